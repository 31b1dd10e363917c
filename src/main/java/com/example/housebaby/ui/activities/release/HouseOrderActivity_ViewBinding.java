/*
 * Connects HouseOrderActivity to its layout. The constructor looks up eleven views by id, casts
 * them to their types and assigns them to the activity's fields. It also hooks four clickable
 * views to onViewClicked and keeps each in a field. unbind later uses those fields to remove the
 * listeners and null every reference. A binding can be cleared only once.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class HouseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private HouseOrderActivity target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view7f0a01b4;

  private View view7f0a02d5;

  private View view7f0a02d0;

  private View view7f0a0383;

  public HouseOrderActivity_ViewBinding(HouseOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HouseOrderActivity_ViewBinding(final HouseOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHousePic = Utils.findRequiredViewAsType(source, R.id.iv_house_pic, "field 'mIvHousePic'", ImageView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mIvWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay, "field 'mIvWeixinPay'", ImageView.class);
    target.mIvAlipy = Utils.findRequiredViewAsType(source, R.id.iv_alipy, "field 'mIvAlipy'", ImageView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // The same local view is reused for each clickable id, and each is saved to its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b4 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_weixin, "method 'onViewClicked'");
    view7f0a02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_alipy, "method 'onViewClicked'");
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm_pay, "method 'onViewClicked'");
    view7f0a0383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseOrderActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHousePic = null;
    target.mTvTitleName = null;
    target.mTvTag = null;
    target.mTvMoney = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTime = null;
    target.mTvOrderMoney = null;
    target.mIvWeixinPay = null;
    target.mIvAlipy = null;
    target.tv_total_money = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
    view7f0a0383.setOnClickListener(null);
    view7f0a0383 = null;
  }
}
