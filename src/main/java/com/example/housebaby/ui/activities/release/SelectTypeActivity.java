/*
 * Shows the type list fetched through HousePresenter as a single-choice list and returns the
 * chosen type's id and name. init sets up the title bar, creates and attaches the presenter, and
 * requests the list. getHouseTypePageSuccess loads the list into TypeSelectAdapter. The adapter's
 * convert marks the row at currentPos and copies that row's id and name into the activity fields.
 * Confirm returns those fields with result code 301. tv_right opens ManagerTypeActivity, and the
 * list is fetched again on restart.
 */
package com.example.housebaby.ui.activities.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import java.util.List;

public class SelectTypeActivity extends BaseActivity implements HouseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private TypeSelectAdapter mTypeSelectAdapter;

    /**
     * This is the index of the selected row. It starts at 0, so the first row is selected before
     * any tap. It is not reset when the list reloads, so the same index stays selected after a
     * reload even if that row now holds another type.
     */
    private int currentPos;

    /**
     * id and name are set by the adapter, when it binds the row at currentPos, and cleared when a
     * list arrives.
     */
    private int id;

    private String name;

    private HousePresenter mHousePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("所属分类");
        mTvRight.setText("管理分类");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(getResources().getColor(R.color.blue));

        // The presenter is created, started and attached here, and onDestroy stops it.
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_type.setLayoutManager(linearLayoutManager);
        mTypeSelectAdapter = new TypeSelectAdapter(R.layout.item_select_type);
        rv_type.setAdapter(mTypeSelectAdapter);

        mHousePresenter.getHouseTypePage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user returns from a stopped state, such as after
        // ManagerTypeActivity, so the list is fetched again to show changes made there.
        mHousePresenter.getHouseTypePage();
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm_select, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm_select:
                // If the list was empty or no row at currentPos has been bound since the last
                // load, this returns id 0 and a null name. For example, with three types where the
                // user tapped the third row, it returns the id and name of index 2.
                Intent intent = new Intent();
                intent.putExtra("typeId", id);
                intent.putExtra("typeName", name);
                setResult(301, intent);
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ManagerTypeActivity.class));
                break;
        }
    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {
        // Replaces the whole list. This rebinds the rows, which refreshes id and name; with no row
        // left at currentPos they stay cleared, so a deleted type is not returned.
        id = 0;
        name = null;
        mTypeSelectAdapter.setNewInstance(typeNameEntity.getList());
    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity entity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity entity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity entity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> list) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }


    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity, which shows and hides the loading state
        // for presenter calls.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> list) {

    }

    private class TypeSelectAdapter extends BaseQuickAdapter<TypeNameEntity.ListBean, BaseViewHolder> {

        public TypeSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, TypeNameEntity.ListBean listBean) {
            TextView tvType = holder.getView(R.id.tv_type);
            ImageView ivSelect = holder.getView(R.id.iv_select);
            tvType.setText(listBean.getName());
            // Only the row whose position equals currentPos gets the icon, blue text and the
            // id/name copy. For example, with currentPos 1, binding rows 0, 1 and 2 marks only row
            // 1.
            if (currentPos == holder.getAdapterPosition()) {
                ivSelect.setVisibility(View.VISIBLE);
                tvType.setTextColor(getResources().getColor(R.color.blue));
                id = listBean.getId();
                name = listBean.getName();
            } else {
                ivSelect.setVisibility(View.GONE);
                tvType.setTextColor(getResources().getColor(R.color.textColor));
            }

            // The listener is set on every bind because holders are recycled. It reads the
            // position when the tap happens, not when the row is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing all rows removes the old marker and lets convert on the new row
                    // update id and name.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
