/*
 * Binds HouseSearchActivity's input, clear icon, list and refresh layout from its window. It also
 * wires three clickable views, the clear icon, back and search, to onViewClicked(View). The clear
 * icon is both a field and a click source, so it is looked up once and then cast. unbind nulls the
 * four fields and detaches all three listeners, and it may run only once.
 */
package com.example.housebaby.ui.activities.first;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseSearchActivity_ViewBinding implements Unbinder {
  private HouseSearchActivity target;

  /**
   * Kept so unbind can detach the clear icon's listener; the next two fields do the same for back
   * and search.
   */
  private View view7f0902f1;

  private View view7f0902dd;

  private View view7f090615;

  public HouseSearchActivity_ViewBinding(HouseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseSearchActivity_ViewBinding(final HouseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'mEdtInputName'", EditText.class);
    // One lookup serves both roles. findRequiredView fails if the id is absent, and castView then
    // fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clean_content, "field 'mIvCleanContent' and method 'onViewClicked'");
    target.mIvCleanContent = Utils.castView(view, R.id.iv_clean_content, "field 'mIvCleanContent'", ImageView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'mRvHouse'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f090615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward the clicked view, so the activity's switch on its id picks
        // the action.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseSearchActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputName = null;
    target.mIvCleanContent = null;
    target.mRvHouse = null;
    target.mSmartLayout = null;

    // Listeners are removed before the view references are dropped, so these views no longer keep
    // the activity reachable through a listener.
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f090615.setOnClickListener(null);
    view7f090615 = null;
  }
}
