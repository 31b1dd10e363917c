/*
 * Shows three tabs of the user's achievements, all loaded through MinePresenter with this activity
 * as the view that receives results. The study-record and points tabs page their data through
 * SmartRefreshLayout. A refresh resets the page to 1 and clears the list, load-more advances the
 * page until last_page, and each success callback appends the new rows and hands the whole list to
 * the adapter. The medal tab fetches its full list on each tab click and shows it in a
 * three-column grid. Tab clicks switch colors, indicators and content visibility through
 * selectTab. Opening the screen auto-refreshes the study records.
 */
package com.example.housebaby.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.presenter.MinePresenter;
import com.example.housebaby.service.view.MineView;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成就: 学习记录, 勋章墙, 积分
 */
public class MyAchievementActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_study_record)
    TextView mTvStudyRecord;
    @BindView(R.id.indicator_study_record)
    ShapeTextView mIndicatorStudyRecord;
    @BindView(R.id.tv_xzq)
    TextView mTvXzq;
    @BindView(R.id.indicator_xzq)
    ShapeTextView mIndicatorXzq;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.indicator_integral)
    ShapeTextView mIndicatorIntegral;
    @BindView(R.id.rv_study_record)
    RecyclerView mRvStudyRecord;
    @BindView(R.id.rv_xzq)
    RecyclerView mRvXzq;
    @BindView(R.id.rv_integral)
    RecyclerView mRvIntegral;
    @BindView(R.id.sll_integral)
    ShapeLinearLayout sll_integral;
    @BindView(R.id.smartLayout_integral)
    SmartRefreshLayout smartLayout_integral;
    @BindView(R.id.smartLayout_record)
    SmartRefreshLayout smartLayout_record;
    @BindView(R.id.tv_total_integral)
    TextView tv_total_integral;

    private MinePresenter mMinePresenter;
    /**
     * Current and last page for each paged tab. The last-page values start at 1, so load-more
     * before any response stops at page 1.
     */
    private int recordPage = 1, recordTotalPage = 1, integralPage = 1, integralTotalPage = 1;
    /**
     * Accumulates every loaded page; refresh clears it.
     */
    private List<ClockUserInfoEntity.DataBean> mRecordList = new ArrayList<>();
    private List<IntegralEntity.DataBean> mIntegralList = new ArrayList<>();
    private BaseQuickAdapter<ClockUserInfoEntity.DataBean, BaseViewHolder> mRecordAdapter;
    private BaseQuickAdapter<MyPrizeEntity, BaseViewHolder> mMedalAdapter;
    private BaseQuickAdapter<IntegralEntity.DataBean, BaseViewHolder> mIntegralAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_achievement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的成就");
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);

        mRecordAdapter = new BaseQuickAdapter<ClockUserInfoEntity.DataBean, BaseViewHolder>(R.layout.item_study_record) {
            @Override
            protected void convert(BaseViewHolder holder, ClockUserInfoEntity.DataBean item) {
                // Fills the row with the entry's content and its create_time.
                holder.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_time, item.getCreate_time());
            }
        };
        mRvStudyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvStudyRecord.setAdapter(mRecordAdapter);

        mMedalAdapter = new BaseQuickAdapter<MyPrizeEntity, BaseViewHolder>(R.layout.item_medal) {
            @Override
            protected void convert(BaseViewHolder holder, MyPrizeEntity item) {
                ImageView iv_medal = holder.getView(R.id.iv_medal);
                loadImage(item.getImage(), iv_medal);
                // A medal not yet earned is shown faded.
                iv_medal.setAlpha(item.isIs_get() ? 1f : 0.3f);
                holder.setText(R.id.tv_name, item.getName());
            }
        };
        // Medals are laid out three per row.
        mRvXzq.setLayoutManager(new GridLayoutManager(this, 3));
        mRvXzq.setAdapter(mMedalAdapter);

        mIntegralAdapter = new BaseQuickAdapter<IntegralEntity.DataBean, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(BaseViewHolder holder, IntegralEntity.DataBean item) {
                // The score is shown with a plus sign, so a score of 5 appears as "+5".
                holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreate_time())
                        .setText(R.id.tv_score, "+" + item.getScore());
            }
        };
        mRvIntegral.setLayoutManager(new LinearLayoutManager(this));
        mRvIntegral.setAdapter(mIntegralAdapter);

        smartLayout_record.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and the list emptied before the request, so the page-1 reply
                // starts from an empty list instead of being appended to old rows.
                recordPage = 1;
                mRecordList.clear();
                mMinePresenter.getUserStudyLogList(recordPage);
            }
        });
        smartLayout_record.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first and rolled back if it passes the last page. With
                // recordTotalPage 3 and recordPage 3, the value becomes 4, which is greater than
                // 3, so it returns to 3, the spinner stops and a toast says there is nothing more.
                recordPage++;
                if (recordPage > recordTotalPage) {
                    recordPage--;
                    smartLayout_record.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mMinePresenter.getUserStudyLogList(recordPage);
                }
            }
        });
        smartLayout_integral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                integralPage = 1;
                // Same reset as the record tab, applied to the points list.
                mIntegralList.clear();
                mMinePresenter.getUserIntegralLogList(integralPage);
            }
        });
        smartLayout_integral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                integralPage++;
                // Same bound check as the record tab, against integralTotalPage.
                if (integralPage > integralTotalPage) {
                    integralPage--;
                    smartLayout_integral.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mMinePresenter.getUserIntegralLogList(integralPage);
                }
            }
        });
        // The listeners are registered above first, because autoRefresh triggers onRefresh, which
        // requests page 1 of the study records.
        smartLayout_record.autoRefresh();
    }

    /**
     * The three tab headers each select a tab and then load its data.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_study_record, R.id.ll_click_xzq, R.id.ll_click_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_study_record:
                selectTab(0);
                // Re-entering the record tab reloads it from page 1.
                smartLayout_record.autoRefresh();
                break;
            case R.id.ll_click_xzq:
                selectTab(1);
                // The medal tab has no refresh layout, so each click requests the full medal list
                // again.
                mMinePresenter.getUserMedalList();
                break;
            case R.id.ll_click_integral:
                selectTab(2);
                // Re-entering the points tab reloads it from page 1, which also updates the total
                // score.
                smartLayout_integral.autoRefresh();
                break;
        }
    }

    /**
     * 0 学习记录, 1 勋章墙, 2 积分
     */
    private void selectTab(int tab) {
        // Takes 0 for study records, 1 for medals and 2 for points. Any other value leaves all
        // headers grey, all indicators hidden and all content gone.
        int blue = getResources().getColor(R.color.blue), grey = getResources().getColor(R.color.textColorTwo);
        mTvStudyRecord.setTextColor(tab == 0 ? blue : grey);
        mTvXzq.setTextColor(tab == 1 ? blue : grey);
        mTvIntegral.setTextColor(tab == 2 ? blue : grey);
        // Indicators use INVISIBLE so the header row keeps its layout; the content panels below
        // use GONE and free their space.
        mIndicatorStudyRecord.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        mIndicatorXzq.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        mIndicatorIntegral.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        smartLayout_record.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        mRvXzq.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        sll_integral.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUserStudyLogListSuccess(ClockUserInfoEntity studyEntity) {
        // A page of 1 means the request came from a refresh, so the refresh animation is ended;
        // otherwise the load-more animation is ended.
        if (recordPage == 1) {
            smartLayout_record.finishRefresh();
        } else {
            smartLayout_record.finishLoadMore();
        }
        // Stored for the next load-more bound check.
        recordTotalPage = studyEntity.getLast_page();
        // New rows are appended, and the adapter is given the whole list built so far.
        mRecordList.addAll(studyEntity.getData());
        mRecordAdapter.setList(mRecordList);
    }

    @Override
    public void getUserMedalListSuccess(List<MyPrizeEntity> prizeEntityList) {
        // Medals are not paged, so each result replaces the adapter's data outright.
        mMedalAdapter.setList(prizeEntityList);
    }

    @Override
    public void getUserIntegralLogListSuccess(IntegralEntity integralEntity) {
        if (integralPage == 1) {
            smartLayout_integral.finishRefresh();
        } else {
            smartLayout_integral.finishLoadMore();
        }
        integralTotalPage = integralEntity.getLast_page();
        // The total score is rewritten on every page that arrives, not only page 1.
        tv_total_integral.setText("总积分：" + integralEntity.getTotal_score());
        mIntegralList.addAll(integralEntity.getData());
        mIntegralAdapter.setList(mIntegralList);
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
    public void getOSSParamsSuccess(OssParamsEntity ossParamsEntity) {

    }

    @Override
    public void uploadFilesSuccess(String filesUri) {

    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity appUploadEntity) {

    }

    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity personalEntity) {

    }

    @Override
    public void myShareUserListSuccess(MyShareUserListEntity myShareUserListEntity) {

    }

    /**
     * Stops the presenter created in init, after the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMinePresenter.onStop();
    }
}
