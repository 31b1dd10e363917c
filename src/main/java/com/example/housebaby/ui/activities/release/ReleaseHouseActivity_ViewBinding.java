/*
 * Binds ReleaseHouseActivity's form views to its fields and sends clicks on eleven views to its
 * single onViewClicked method. Most clickable views are also fields: each is found once, cast to
 * the field's type, stored for unbind and given a debounced listener. The back and confirm views
 * get only a listener. Plain input views, the tag list, the image grids and the counter are bound
 * without listeners. Lookups run in order and each is required, so the first missing or mistyped
 * view throws and the rest stay unbound. unbind nulls all twenty fields and then detaches every
 * listener, and it can run only once.
 */
package com.example.housebaby.ui.activities.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.example.housebaby.R;
import com.example.housebaby.ui.widgets.MyGridView;

public class ReleaseHouseActivity_ViewBinding implements Unbinder {
    private ReleaseHouseActivity target;

    /**
     * One reference per clickable view, used only by unbind; the count and order match the
     * listeners set in the constructor.
     */
    private View viewStvWholeRent;
    private View viewStvSingleRent;
    private View viewEdtHouseName;
    private View viewEdtInputHouseNumber;
    private View viewTvSelectPayWay;
    private View viewTvSelectHouseClassify;
    private View viewTvSelectDirection;
    private View viewSllUploadHousePic;
    private View viewTvSelectClassify;
    private View viewIvBack;
    private View viewStvConfirmRelease;

    public ReleaseHouseActivity_ViewBinding(ReleaseHouseActivity target) {
        // Uses the window's decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseHouseActivity_ViewBinding(final ReleaseHouseActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description string names both the field and the method, so the error message shows
        // what the view was meant for.
        view = Utils.findRequiredView(source, R.id.stv_whole_rent, "field 'mStvWholeRent' and method 'onViewClicked'");
        target.mStvWholeRent = Utils.castView(view, R.id.stv_whole_rent, "field 'mStvWholeRent'", ShapeTextView.class);
        viewStvWholeRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tag images are fields only, with no click handling.
        target.iv_whole_tag = Utils.findRequiredViewAsType(source, R.id.iv_whole_tag, "field 'iv_whole_tag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.stv_single_rent, "field 'mStvSingleRent' and method 'onViewClicked'");
        target.mStvSingleRent = Utils.castView(view, R.id.stv_single_rent, "field 'mStvSingleRent'", ShapeTextView.class);
        viewStvSingleRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_single_tag = Utils.findRequiredViewAsType(source, R.id.iv_single_tag, "field 'iv_single_tag'", ImageView.class);
        // House name and house number are cast to TextView, not EditText, and a tap on either
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.edt_house_name, "field 'mEdtHouseName' and method 'onViewClicked'");
        target.mEdtHouseName = Utils.castView(view, R.id.edt_house_name, "field 'mEdtHouseName'", TextView.class);
        viewEdtHouseName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_input_house_number, "field 'mEdtInputHouseNumber' and method 'onViewClicked'");
        target.mEdtInputHouseNumber = Utils.castView(view, R.id.edt_input_house_number, "field 'mEdtInputHouseNumber'", TextView.class);
        viewEdtInputHouseNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Money, area, description and the value in edt_input_house_yj are bound as plain EditText
        // fields, without listeners.
        target.mEdtInputHouseMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_house_money, "field 'mEdtInputHouseMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_pay_way, "field 'mTvSelectPayWay' and method 'onViewClicked'");
        target.mTvSelectPayWay = Utils.castView(view, R.id.tv_select_pay_way, "field 'mTvSelectPayWay'", TextView.class);
        viewTvSelectPayWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_house_classify, "field 'mTvSelectHouseClassify' and method 'onViewClicked'");
        target.mTvSelectHouseClassify = Utils.castView(view, R.id.tv_select_house_classify, "field 'mTvSelectHouseClassify'", TextView.class);
        viewTvSelectHouseClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtInputHouseArea = Utils.findRequiredViewAsType(source, R.id.edt_input_house_area, "field 'mEdtInputHouseArea'", EditText.class);
        // Unlike most fields here, this one uses the view id's own name as the field name.
        view = Utils.findRequiredView(source, R.id.tv_select_direction, "field 'tv_select_direction' and method 'onViewClicked'");
        target.tv_select_direction = Utils.castView(view, R.id.tv_select_direction, "field 'tv_select_direction'", TextView.class);
        viewTvSelectDirection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
        target.mEdtInputDesc = Utils.findRequiredViewAsType(source, R.id.edt_input_desc, "field 'mEdtInputDesc'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        // MyGridView is the app's own widget; the cast requires that class.
        target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
        // The upload area is a ShapeLinearLayout that is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.sll_upload_house_pic, "field 'mSllUploadHousePic' and method 'onViewClicked'");
        target.mSllUploadHousePic = Utils.castView(view, R.id.sll_upload_house_pic, "field 'mSllUploadHousePic'", ShapeLinearLayout.class);
        viewSllUploadHousePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGvPicDesc = Utils.findRequiredViewAsType(source, R.id.gv_pic_desc, "field 'mGvPicDesc'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_classify, "field 'tv_select_classify' and method 'onViewClicked'");
        target.tv_select_classify = Utils.castView(view, R.id.tv_select_classify, "field 'tv_select_classify'", TextView.class);
        viewTvSelectClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_input_house_yj = Utils.findRequiredViewAsType(source, R.id.edt_input_house_yj, "field 'edt_input_house_yj'", EditText.class);
        // Back and confirm-release are listeners only, so no field of the activity refers to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_confirm_release, "method 'onViewClicked'");
        viewStvConfirmRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes a second call fail at this check instead
        // of clearing again.
        ReleaseHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are released first; the listener references below are handled separately.
        target.mTvTitle = null;
        target.mStvWholeRent = null;
        target.iv_whole_tag = null;
        target.mStvSingleRent = null;
        target.iv_single_tag = null;
        target.mEdtHouseName = null;
        target.mEdtInputHouseNumber = null;
        target.mEdtInputHouseMoney = null;
        target.mTvSelectPayWay = null;
        target.mTvSelectHouseClassify = null;
        target.mEdtInputHouseArea = null;
        target.tv_select_direction = null;
        target.mRvTag = null;
        target.mEdtInputDesc = null;
        target.mTvNumber = null;
        target.mGvPic = null;
        target.mSllUploadHousePic = null;
        target.mGvPicDesc = null;
        target.tv_select_classify = null;
        target.edt_input_house_yj = null;

        // Each listener is removed before its reference is dropped, so a click on a view that
        // stays alive cannot reach the unbound activity.
        viewStvWholeRent.setOnClickListener(null);
        viewStvWholeRent = null;
        viewStvSingleRent.setOnClickListener(null);
        viewStvSingleRent = null;
        viewEdtHouseName.setOnClickListener(null);
        viewEdtHouseName = null;
        viewEdtInputHouseNumber.setOnClickListener(null);
        viewEdtInputHouseNumber = null;
        viewTvSelectPayWay.setOnClickListener(null);
        viewTvSelectPayWay = null;
        viewTvSelectHouseClassify.setOnClickListener(null);
        viewTvSelectHouseClassify = null;
        viewTvSelectDirection.setOnClickListener(null);
        viewTvSelectDirection = null;
        viewSllUploadHousePic.setOnClickListener(null);
        viewSllUploadHousePic = null;
        viewTvSelectClassify.setOnClickListener(null);
        viewTvSelectClassify = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewStvConfirmRelease.setOnClickListener(null);
        viewStvConfirmRelease = null;
    }
}
