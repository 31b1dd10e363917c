/*
 * Connects a WholeTenancyActivity to its view tree. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes clicks on four views to the activity's single
 * onViewClicked method through debouncing listeners. The clicked views are also kept in this
 * object so that unbind can detach their listeners later. unbind may run only once, and it leaves
 * the activity's view fields null.
 */
package com.example.housebaby.ui.activities.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholeTenancyActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a second call.
   */
  private WholeTenancyActivity target;

  /**
   * One field per clicked view. Only tv_right is also a field on the activity, so for iv_back,
   * ll_zj and ll_lx these fields are the only references unbind can use to remove the listeners.
   */
  private View tvRightClickView;

  private View ivBackClickView;

  private View llZjClickView;

  private View llLxClickView;

  public WholeTenancyActivity_ViewBinding(WholeTenancyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public WholeTenancyActivity_ViewBinding(final WholeTenancyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted field name if the id is missing or the
    // view is not of the given class, so dropping any of these ids from the layout makes
    // construction fail instead of leaving a null field.
    target.mRvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'mRvHouse'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.ll_house_filter = Utils.findRequiredViewAsType(source, R.id.ll_house_filter, "field 'll_house_filter'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_search_xq = Utils.findRequiredViewAsType(source, R.id.ll_search_xq, "field 'll_search_xq'", LinearLayout.class);
    target.tv_xq_name = Utils.findRequiredViewAsType(source, R.id.tv_xq_name, "field 'tv_xq_name'", TextView.class);
    target.tv_xq_house_num = Utils.findRequiredViewAsType(source, R.id.tv_xq_house_num, "field 'tv_xq_house_num'", TextView.class);
    target.tv_zj_money = Utils.findRequiredViewAsType(source, R.id.tv_zj_money, "field 'tv_zj_money'", TextView.class);
    // tv_right is both a field and a click source, so the view is looked up once and then cast to
    // ImageView; the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", ImageView.class);
    tvRightClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handed off, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, ll_zj and ll_lx only need listeners and are not stored on the activity, so
    // onViewClicked must tell all four views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onViewClicked'");
    llZjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onViewClicked'");
    llLxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WholeTenancyActivity target = this.target;
    // A repeat call throws here instead of reaching the click-view fields below, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHouse = null;
    target.mSmartLayout = null;
    target.ll_house_filter = null;
    target.tv_title = null;
    target.ll_search_xq = null;
    target.tv_xq_name = null;
    target.tv_xq_house_num = null;
    target.tv_zj_money = null;
    target.tv_right = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // views that may outlive this binding.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llZjClickView.setOnClickListener(null);
    llZjClickView = null;
    llLxClickView.setOnClickListener(null);
    llLxClickView = null;
  }
}
