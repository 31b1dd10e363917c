/*
 * Connects a HouseDetailActivity to its view tree. The constructor resolves 34 required views into
 * the activity's fields and attaches debouncing click listeners to eleven views, all of which call
 * the activity's one onViewClicked method. Three of the clicked views, srl_look_person,
 * edit_house_info and down_house, are also stored on the activity. The other eight are held only
 * in this object's fields. unbind reverses both steps and throws if it is called a second time.
 */
package com.example.housebaby.ui.activities.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.example.housebaby.R;
import com.youth.banner.Banner;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private HouseDetailActivity target;

  /**
   * One field per clicked view. unbind needs these to clear the listeners, and for the eight views
   * not assigned to the activity they are the only references kept.
   */
  private View srlLookPersonClickView;

  private View editHouseInfoClickView;

  private View downHouseClickView;

  private View ivBackClickView;

  private View ivFeedbackClickView;

  private View ivShareClickView;

  private View sllPhoneCallClickView;

  /**
   * iv_back, iv_feedback and iv_share each have a _one counterpart bound to the same handler. All
   * six ids are required, so the layout must contain both sets.
   */
  private View ivBackOneClickView;

  private View ivFeedbackOneClickView;

  private View ivShareOneClickView;

  private View rlNaviClickView;

  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view fails the class check. For example,
    // banner must be a Banner and stv_picture_num a ShapeTextView.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mStvPictureNum = Utils.findRequiredViewAsType(source, R.id.stv_picture_num, "field 'mStvPictureNum'", ShapeTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
    target.mTvAllInterviews = Utils.findRequiredViewAsType(source, R.id.tv_all_interviews, "field 'mTvAllInterviews'", TextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    // srl_look_person is needed both as a ShapeRelativeLayout field and as a click source, so one
    // findRequiredView serves both and castView performs the type check.
    view = Utils.findRequiredView(source, R.id.srl_look_person, "field 'srl_look_person' and method 'onViewClicked'");
    target.srl_look_person = Utils.castView(view, R.id.srl_look_person, "field 'srl_look_person'", ShapeRelativeLayout.class);
    srlLookPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups below follow the same pattern. Fields and listeners are assigned in whatever order
    // the ids are listed, so a failure part way leaves earlier fields already set on the activity.
    target.mIfvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ifv_head_icon, "field 'mIfvHeadIcon'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mStvLookNums = Utils.findRequiredViewAsType(source, R.id.stv_look_nums, "field 'mStvLookNums'", ShapeTextView.class);
    target.mTvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'mTvLookTime'", TextView.class);
    target.mTvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'mTvHouseNum'", TextView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
    target.mTvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'mTvHouseArea'", TextView.class);
    target.mRvHouseDetail = Utils.findRequiredViewAsType(source, R.id.rv_house_detail, "field 'mRvHouseDetail'", RecyclerView.class);
    target.mRvHouseDesc = Utils.findRequiredViewAsType(source, R.id.rv_house_desc, "field 'mRvHouseDesc'", RecyclerView.class);
    target.mNsvMain = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mNsvMain'", NestedScrollView.class);
    target.mIfvSalesIcon = Utils.findRequiredViewAsType(source, R.id.ifv_sales_icon, "field 'mIfvSalesIcon'", ImageFilterView.class);
    // The cast is checked against TextView, so the view with id ifv_sales_name must be a TextView
    // in the layout.
    target.mIfvSalesName = Utils.findRequiredViewAsType(source, R.id.ifv_sales_name, "field 'mIfvSalesName'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTvHouseDescText = Utils.findRequiredViewAsType(source, R.id.tv_house_desc_text, "field 'mTvHouseDescText'", TextView.class);
    target.ll_show_hx = Utils.findRequiredViewAsType(source, R.id.ll_show_hx, "field 'll_show_hx'", LinearLayout.class);
    // v_hx and v_distance_no_number are taken as plain View, so no class check applies and any
    // widget with these ids is accepted.
    target.v_hx = Utils.findRequiredView(source, R.id.v_hx, "field 'v_hx'");
    target.v_distance_no_number = Utils.findRequiredView(source, R.id.v_distance_no_number, "field 'v_distance_no_number'");
    target.tv_house_orientation = Utils.findRequiredViewAsType(source, R.id.tv_house_orientation, "field 'tv_house_orientation'", TextView.class);
    target.sll_applying = Utils.findRequiredViewAsType(source, R.id.sll_applying, "field 'sll_applying'", ShapeLinearLayout.class);
    target.sll_refuse_reason = Utils.findRequiredViewAsType(source, R.id.sll_refuse_reason, "field 'sll_refuse_reason'", ShapeLinearLayout.class);
    // Like srl_look_person, edit_house_info and down_house are both stored and clickable, and each
    // must be a ShapeLinearLayout.
    view = Utils.findRequiredView(source, R.id.edit_house_info, "field 'edit_house_info' and method 'onViewClicked'");
    target.edit_house_info = Utils.castView(view, R.id.edit_house_info, "field 'edit_house_info'", ShapeLinearLayout.class);
    editHouseInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_house, "field 'down_house' and method 'onViewClicked'");
    target.down_house = Utils.castView(view, R.id.down_house, "field 'down_house'", ShapeLinearLayout.class);
    downHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'", TextView.class);
    target.tv_house_yj = Utils.findRequiredViewAsType(source, R.id.tv_house_yj, "field 'tv_house_yj'", TextView.class);
    // From here on, the clicked views are not stored on the activity, so onViewClicked can only
    // distinguish them by id. For example, iv_back and iv_back_one reach it as two different ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
    ivFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sll_phone_call is only a click target here; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.sll_phone_call, "method 'onViewClicked'");
    sllPhoneCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_one, "method 'onViewClicked'");
    ivBackOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback_one, "method 'onViewClicked'");
    ivFeedbackOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_one, "method 'onViewClicked'");
    ivShareOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_navi is the last required view; if it is missing, every earlier listener has already been
    // attached when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.rl_navi, "method 'onViewClicked'");
    rlNaviClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailActivity target = this.target;
    // A repeat call throws here, before the click-view fields, which are null after the first
    // unbind, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, every bound field on the activity reads null, so activity code
    // running after unbind must not use them.
    target.mBanner = null;
    target.mStvPictureNum = null;
    target.mTvPrice = null;
    target.mTvWay = null;
    target.mTvAllInterviews = null;
    target.mTvHouseName = null;
    target.mTvLocation = null;
    target.mTvDistance = null;
    target.srl_look_person = null;
    target.mIfvHeadIcon = null;
    target.mTvName = null;
    target.mStvLookNums = null;
    target.mTvLookTime = null;
    target.mTvHouseNum = null;
    target.mTvHouseType = null;
    target.mTvHouseArea = null;
    target.mRvHouseDetail = null;
    target.mRvHouseDesc = null;
    target.mNsvMain = null;
    target.mIfvSalesIcon = null;
    target.mIfvSalesName = null;
    target.mRlBottom = null;
    target.mRlTop = null;
    target.mTvHouseDescText = null;
    target.ll_show_hx = null;
    target.v_hx = null;
    target.v_distance_no_number = null;
    target.tv_house_orientation = null;
    target.sll_applying = null;
    target.sll_refuse_reason = null;
    target.edit_house_info = null;
    target.down_house = null;
    target.tv_refuse_reason = null;
    target.tv_house_yj = null;

    // Listeners are cleared so the views no longer reference the anonymous listeners that capture
    // the activity; each field is nulled right after.
    srlLookPersonClickView.setOnClickListener(null);
    srlLookPersonClickView = null;
    editHouseInfoClickView.setOnClickListener(null);
    editHouseInfoClickView = null;
    downHouseClickView.setOnClickListener(null);
    downHouseClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivFeedbackClickView.setOnClickListener(null);
    ivFeedbackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    sllPhoneCallClickView.setOnClickListener(null);
    sllPhoneCallClickView = null;
    ivBackOneClickView.setOnClickListener(null);
    ivBackOneClickView = null;
    ivFeedbackOneClickView.setOnClickListener(null);
    ivFeedbackOneClickView = null;
    ivShareOneClickView.setOnClickListener(null);
    ivShareOneClickView = null;
    rlNaviClickView.setOnClickListener(null);
    rlNaviClickView = null;
  }
}
