/*
 * Search screen for estates. The user types a keyword, and a search click sends it along with the
 * "type" extra to HousePresenter, which reports back through the HouseView callbacks. Only
 * showProgress, hideProgress and getHouseEstateListSuccess act here; the other callbacks are
 * empty. Results go into an inner BaseQuickAdapter whose rows show either an estate block or a
 * publisher block. Tapping a row opens WholeTenancyActivity with that row's data. The presenter is
 * created and attached in init and stopped in onDestroy.
 */
package com.example.housebaby.ui.activities.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HouseSearchActivity extends BaseActivity implements HouseView {
    @BindView(R.id.edt_input_name)
    EditText mEdtInputName;
    @BindView(R.id.iv_clean_content)
    ImageView mIvCleanContent;
    @BindView(R.id.rv_house)
    RecyclerView mRvHouse;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private HousePresenter mHousePresenter;
    private HouseEstateAdapter mHouseEstateAdapter;
    /**
     * Holds the "type" extra, or 0 if it is absent; it is sent with each search and passed on to
     * the detail screen.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // The presenter is created, started and attached in init, so it is ready before the first
        // search click.
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHouse.setLayoutManager(layoutManager);
        // One adapter instance lives as long as the screen, and each result list replaces its
        // data.
        mHouseEstateAdapter = new HouseEstateAdapter(R.layout.item_house_estate);
        mRvHouse.setAdapter(mHouseEstateAdapter);

        // Focus must come first, because showSoftInput only acts on a focused view. With
        // SHOW_IMPLICIT the system may decline to show the keyboard.
        mEdtInputName.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEdtInputName, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick({R.id.iv_back, R.id.iv_clean_content, R.id.tv_search})
    public void onViewClicked(View view) {
        // Each case matches one of the three ids in @OnClick, and the binding class routes all
        // three clicks here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean_content:
                // Clears only the text; any results already shown stay in the list.
                mEdtInputName.setText("");
                break;
            case R.id.tv_search:
                String keyword = mEdtInputName.getText().toString();
                // Empty text shows a toast and sends nothing. The text is not trimmed, so a
                // keyword made only of spaces is sent as typed.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showToast("请输入搜索内容！");
                } else {
                    mHousePresenter.getHouseEstateList(keyword, type);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is the inherited dialog that shows while the presenter works.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchListEntities) {
        // The empty view is set before the data, so an empty result list shows the no-search
        // layout instead of a blank list.
        mHouseEstateAdapter.setEmptyView(R.layout.layout_empty_no_search);
        mHouseEstateAdapter.setNewInstance(searchListEntities);
    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> entity) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity orderEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    //房屋 列表
    private class HouseEstateAdapter extends BaseQuickAdapter<SearchListEntity, BaseViewHolder> {

        public HouseEstateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchListEntity item) {
            RelativeLayout mRlReleasePeople = holder.getView(R.id.rl_release_people);
            LinearLayout mLlSearchHouse = holder.getView(R.id.ll_search_house);
            TextView mTvName = holder.getView(R.id.tv_name);//小区名称
            TextView mTvLocationDistance = holder.getView(R.id.tv_location_distance);//地址
            TextView mTvHouseNums = holder.getView(R.id.tv_house_nums);

            // Type 1 shows the estate block and hides the publisher block, and type 2 does the
            // reverse. Any other type leaves both visibilities unchanged.
            if (item.getType() == 1) {
                mLlSearchHouse.setVisibility(View.VISIBLE);
                mRlReleasePeople.setVisibility(View.GONE);
            } else if (item.getType() == 2) {
                mLlSearchHouse.setVisibility(View.GONE);
                mRlReleasePeople.setVisibility(View.VISIBLE);
            }

            mTvName.setText(item.getName());
            // Joins province and city with a middle dot, then adds a bar, 距您 and the distance
            // value exactly as returned.
            mTvLocationDistance.setText(item.getProvince() + "·" + item.getCity() + "|" + "距您" + item.getDistance());
            mTvHouseNums.setText("在租" + " " + item.getNums() + "套");
            // A new listener is set on each bind and replaces the one a reused row had, so a tap
            // opens the item currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HouseSearchActivity.this, WholeTenancyActivity.class);
                    intent.putExtra("id", item.getEstateId());
                    intent.putExtra("name", item.getName());
                    intent.putExtra("num", item.getNums());
                    intent.putExtra("mType", item.getType());
                    intent.putExtra("userId", item.getUserId());
                    // The screen's search type goes out as "type", while "mType" carries the row's
                    // own type.
                    intent.putExtra("isJump", true);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });

            ImageFilterView mIfvHeadIcon = holder.getView(R.id.ifv_head_icon);//头像
            TextView mTvReleaseName = holder.getView(R.id.tv_release_name);//名称
            TextView mTvReleaseNum = holder.getView(R.id.tv_release_num);//发布数量
            // The head image loads only when the URL is non-null and non-empty; otherwise nothing
            // is loaded.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), mIfvHeadIcon);
            }
            mTvReleaseName.setText(item.getName());
            // Reuses getNums for the publisher's count, so 3 gives 发布  3  套 with two spaces on
            // each side of the number.
            mTvReleaseNum.setText("发布" + "  " + item.getNums() + "  " + "套");
        }
    }
}
