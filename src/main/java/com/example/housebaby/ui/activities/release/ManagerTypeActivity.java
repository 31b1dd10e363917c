/*
 * Lists house categories and lets the user add, rename and delete them. init sets up a vertical
 * list backed by TypeSelectAdapter and asks HousePresenter for the category page;
 * getHouseTypePageSuccess replaces the list. The create button and each row's edit button both
 * open the same input dialog, and they share the id field. create leaves id null, and edit sets it
 * to the row's id first and fills in the current name. Confirming sends id and the typed name to
 * houseTypeSave, and closing the dialog sets id back to null. Delete calls houseTypeDeleted with
 * the row's id at once.
 */
package com.example.housebaby.ui.activities.release;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.presenter.HousePresenter;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.utils.ToastUtil;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ManagerTypeActivity extends BaseActivity implements HouseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    private HousePresenter mHousePresenter;
    /**
     * Holds the dialog from the latest popLayerParam call; each call replaces it.
     */
    private  Layer mAnyLayerParam;
    private TypeSelectAdapter mTypeSelectAdapter;
    /**
     * Id of the category being edited; null means the dialog creates a new one. It is written by
     * the row edit button and cleared in onDismiss.
     */
    private Integer id;
    /**
     * Text from the last confirmed dialog, read when confirm is tapped.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mTvTitle.setText("所属分类");
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rv_type.setLayoutManager(manager);
        mTypeSelectAdapter = new TypeSelectAdapter(R.layout.item_select_type);
        rv_type.setAdapter(mTypeSelectAdapter);
        // Issued after the adapter is attached, so getHouseTypePageSuccess always has an adapter
        // to fill.
        mHousePresenter.getHouseTypePage();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.stv_create_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The right-hand title action also just closes the screen.
            case R.id.tv_right:
                finish();
                break;
            case R.id.stv_create_type:
                // An empty string leaves the input blank; id is null here because each dialog
                // dismissal resets it.
                popLayerParam("");
                break;
        }
    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity data) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> list) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity data) {
        // setList replaces all current rows with the returned list.
        mTypeSelectAdapter.setList(data.getList());
    }
    @Override
    public void getHouseListDataSuccess(HouseListEntity data) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity data) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity data) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> data) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {

    }

    /**
     * Shows a centered dialog with a bottom slide animation; content fills the input when
     * non-empty.
     */
    public void popLayerParam(String content) {
        mAnyLayerParam = AnyLayer.dialog(this)
                .contentView(R.layout.pop_input_type_content)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // The dialog's views are looked up in onShow, because they are reached
                        // through the shown layer.
                        TextView tv_cancel = layer.getView(R.id.tv_cancel);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        EditText edt_input_content = layer.getView(R.id.edt_input_content);
                        if (!TextUtils.isEmpty(content)){
                            edt_input_content.setText(content);
                        }
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The text is read at tap time; an empty name shows a toast and
                                // leaves the dialog open.
                                name = edt_input_content.getText().toString();
                                if (TextUtils.isEmpty(name)){
                                    ToastUtil.showToast("请输入分类名称");
                                } else {
                                    // id is evaluated before dismiss() triggers onDismiss, so
                                    // editing row 5 to "B" sends houseTypeSave(5, "B") and only
                                    // then resets id to null.
                                    mHousePresenter.houseTypeSave(id,name);
                                    layer.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // Prevents a later create from reusing the id of a category edited
                        // earlier.
                        id = null;
                    }
                })
                .show();
    }
    /**
     * Binds each category as a row with its name and visible edit and delete buttons.
     */
    private class TypeSelectAdapter extends BaseQuickAdapter<TypeNameEntity.ListBean, BaseViewHolder> {

        public TypeSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeNameEntity.ListBean item) {
            TextView tv_type = helper.getView(R.id.tv_type);
            ImageView iv_select = helper.getView(R.id.iv_select);
            TextView tv_editor = helper.getView(R.id.tv_editor);
            TextView tv_delete = helper.getView(R.id.tv_delete);
            // Edit and delete are made visible on every row, since the item layout is also bound
            // here.
            tv_editor.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_type.setText(item.getName());

            tv_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // id must be set before popLayerParam so the dialog's confirm saves over this
                    // category.
                    id = item.getId();
                    popLayerParam(item.getName());
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes at once with no confirmation step.
                    mHousePresenter.houseTypeDeleted(item.getId());
                }
            });
        }
    }
}
