/*
 * Lets the user type a name, send it to HousePresenter.searchPointName, and pick one of the
 * returned places to hand back to the caller. Results reach houseSearchEstateListSuccess, which
 * fills AddressAdapter, and each row's click listener ends the activity with that row's
 * coordinates. The presenter is created in init and stopped in onDestroy; the other HouseView
 * callbacks are left empty.
 */
package com.example.housebaby.ui.activities.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

/**
 * Searches places and estates by name; a tapped result goes back with result code 1000 and its
 * "lat" and "lon" as Strings.
 */
public class MapSearchPageActivity extends BaseActivity implements HouseView {
    @BindView(R.id.edt_input_name)
    EditText mEdtInputName;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    /**
     * Created in init; onViewClicked sends the search through it and onDestroy stops it.
     */
    private HousePresenter mHousePresenter;
    private AddressAdapter mAddressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAddressAdapter = new AddressAdapter(R.layout.item_map_address);
        mRvAddress.setAdapter(mAddressAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String name = mEdtInputName.getText().toString();
                // TextUtils.isEmpty does not trim, so a name of only spaces still goes to the
                // presenter; an empty field shows a toast and sends nothing.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入搜索内容！");
                } else {
                    mHousePresenter.searchPointName(name);
                }
                break;
        }
    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> dataList) {
        // The empty view is set before the data so that a search with no matches shows
        // layout_empty_no_search instead of a blank list; setNewInstance replaces earlier results
        // rather than adding to them.
        mAddressAdapter.setEmptyView(R.layout.layout_empty_no_search);
        mAddressAdapter.setNewInstance(dataList);
    }

    private class AddressAdapter extends BaseQuickAdapter<EstateReleaseSearchEntity, BaseViewHolder> {

        public AddressAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, EstateReleaseSearchEntity item) {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_address, item.getAddress());
            // The listener is set on every bind, so a recycled row gets a fresh lambda that
            // captures its current item, and the coordinates returned match the tapped row. The
            // caller has to check for result code 1000 rather than RESULT_OK, which is -1.
            holder.itemView.setOnClickListener(view -> {
                setResult(1000, new Intent().putExtra("lat", item.getLatitude()).putExtra("lon", item.getLongitude()));
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        // Show and hide the loading dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This screen issues only searchPointName, so the HouseView callbacks from here on have
     * nothing to do.
     */
    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchListEntities) {

    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }
}
