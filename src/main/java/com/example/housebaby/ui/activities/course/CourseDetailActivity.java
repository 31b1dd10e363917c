/*
 * Shows one course, whose id arrives as the "id" int extra, and lets the user switch between its
 * description, section table and materials lists. The detail is requested from CoursePresenter in
 * onResume and arrives in getCourseInfoDetailsSuccess, which fills the header and all three
 * adapters from the same response. Tapping a section's video or check-in control opens
 * VideoPlayActivity or MainClockActivity. The share button asks for a poster, which
 * courseSharePosterInfoSuccess shows in a dialog. The presenter is created and attached in init,
 * used by onResume and the click handler, and stopped in onDestroy.
 */
package com.example.housebaby.ui.activities.course;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.BannerEntity;
import com.example.housebaby.service.model.ClockMainInfoEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.CourseDetailEntity;
import com.example.housebaby.service.model.CourseFirstClassifyEntity;
import com.example.housebaby.service.model.CourseSecondListEntity;
import com.example.housebaby.service.model.FirstClassifyEntity;
import com.example.housebaby.service.model.FirstInfoEntity;
import com.example.housebaby.service.model.MyCourseListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.model.ShareHBEntity;
import com.example.housebaby.service.presenter.CoursePresenter;
import com.example.housebaby.service.view.CourseView;
import com.example.housebaby.ui.activities.clock.MainClockActivity;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.ThreePartShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程详情: 详情、课表、资料三个标签, 课表的小节进入打卡和视频
 */
public class CourseDetailActivity extends BaseActivity implements CourseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_course_pic)
    ImageView mIvCoursePic;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_progress_value)
    TextView mTvProgressValue;
    @BindView(R.id.tv_detail_desc)
    TextView mTvDetailDesc;
    @BindView(R.id.indicator_detail_desc)
    ShapeTextView mIndicatorDetailDesc;
    @BindView(R.id.tv_course_table)
    TextView mTvCourseTable;
    @BindView(R.id.indicator_course_table)
    ShapeTextView mIndicatorCourseTable;
    @BindView(R.id.tv_course_data)
    TextView mTvCourseData;
    @BindView(R.id.indicator_course_data)
    ShapeTextView mIndicatorCourseData;
    @BindView(R.id.rv_course_desc)
    RecyclerView mRvCourseDesc;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    @BindView(R.id.rv_course_data)
    RecyclerView mRvCourseData;

    /**
     * Created in init and stopped in onDestroy; onResume and the share click both call it, so it
     * must exist before the first onResume.
     */
    private CoursePresenter mCoursePresenter;
    /**
     * Course id from the launching Intent; getIntExtra gives 0 when the extra is absent, and that
     * 0 is then sent to both presenter requests.
     */
    private int id;
    /**
     * Two instances of the same string adapter: one holds the single description line, the other
     * one line per section.
     */
    private TextAdapter mDescAdapter;
    private TextAdapter mDataAdapter;
    private SectionAdapter mSectionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        mTvTitle.setText("课程详情");
        id = getIntent().getIntExtra("id", 0);
        mDescAdapter = new TextAdapter();
        mDataAdapter = new TextAdapter();
        mSectionAdapter = new SectionAdapter();
        mRvCourseDesc.setLayoutManager(new LinearLayoutManager(this));
        mRvCourseDesc.setAdapter(mDescAdapter);
        mRvCourseList.setLayoutManager(new LinearLayoutManager(this));
        mRvCourseList.setAdapter(mSectionAdapter);
        mRvCourseData.setLayoutManager(new LinearLayoutManager(this));
        mRvCourseData.setAdapter(mDataAdapter);
        // Only these two child ids report clicks, so the else branch below means a tap on
        // tv_clock.
        mSectionAdapter.addChildClickViewIds(R.id.tv_clock, R.id.tv_video);
        mSectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseDetailEntity.CourseSectionInfoBean section = mSectionAdapter.getItem(position);
            if (view.getId() == R.id.tv_video) {
                // The receiver gets the section's video URL under the key "audioUrl".
                startActivity(new Intent(this, VideoPlayActivity.class).putExtra("audioUrl", section.getVideo_url()));
            } else {
                // The check-in screen gets every section id in adapter order plus the tapped
                // index, not just the tapped id; e.g. sections with ids 11, 12, 13 and a tap on
                // the second give sectionIds {11, 12, 13} and position 1.
                int[] ids = new int[mSectionAdapter.getData().size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = mSectionAdapter.getItem(i).getId();
                }
                startActivity(new Intent(this, MainClockActivity.class).putExtra("sectionIds", ids).putExtra("position", position));
            }
        });
        mCoursePresenter = new CoursePresenter(this);
        mCoursePresenter.onCreate();
        // attachView registers this activity for CourseView callbacks, and the success callbacks
        // below use the adapters created above.
        mCoursePresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        // Android calls onResume on first display as well as on every return, so this is the only
        // place the detail is fetched; each response replaces the contents of all three lists.
        super.onResume();
        // 打卡回来后刷新进度
        mCoursePresenter.getCourseInfoDetails(id);
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.rl_detail_desc, R.id.rl_course_table, R.id.rl_course_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // This only requests the poster; the dialog appears when
                // courseSharePosterInfoSuccess is called.
                mCoursePresenter.courseSharePosterInfo(id);
                break;
            case R.id.rl_detail_desc:
                selectTab(mRvCourseDesc);
                break;
            case R.id.rl_course_table:
                selectTab(mRvCourseList);
                break;
            case R.id.rl_course_data:
                selectTab(mRvCourseData);
                break;
        }
    }

    /**
     * The three arrays are parallel: index 0 is the description tab, 1 the section table, 2 the
     * materials. Lists that are not selected become GONE and free their space, while their
     * indicators become INVISIBLE so the tab row keeps its layout. For example,
     * selectTab(mRvCourseList) shows only the section list and indicator 1 and paints title 1
     * blue, with titles 0 and 2 in textColorTwo. The comparison is by reference, so an argument
     * other than these three fields hides all of them.
     */
    private void selectTab(RecyclerView list) {
        RecyclerView[] lists = {mRvCourseDesc, mRvCourseList, mRvCourseData};
        ShapeTextView[] indicators = {mIndicatorDetailDesc, mIndicatorCourseTable, mIndicatorCourseData};
        TextView[] titles = {mTvDetailDesc, mTvCourseTable, mTvCourseData};
        for (int i = 0; i < lists.length; i++) {
            lists[i].setVisibility(lists[i] == list ? View.VISIBLE : View.GONE);
            indicators[i].setVisibility(lists[i] == list ? View.VISIBLE : View.INVISIBLE);
            titles[i].setTextColor(getResources().getColor(lists[i] == list ? R.color.blue : R.color.textColorTwo));
        }
    }

    @Override
    public void getCourseInfoDetailsSuccess(CourseDetailEntity courseDetailEntity) {
        loadImage(courseDetailEntity.getCover_image(), mIvCoursePic);
        mTvCourseTitle.setText(courseDetailEntity.getTitle());
        // The same value drives the bar and its label, e.g. 40 puts the bar at 40 and the text at
        // "40%".
        mProgress.setProgress(courseDetailEntity.getProgress());
        mTvProgressValue.setText(courseDetailEntity.getProgress() + "%");
        // The description tab always shows exactly one row, the course sub-title.
        mDescAdapter.setList(Collections.singletonList(courseDetailEntity.getSub_title()));
        // The section table and the materials list come from the same section list, so both have
        // one row per section in the same order.
        mSectionAdapter.setList(courseDetailEntity.getCourse_section_info());
        List<String> data = new ArrayList<>();
        for (CourseDetailEntity.CourseSectionInfoBean section : courseDetailEntity.getCourse_section_info()) {
            // Each materials row joins the section title and content with a full-width colon, e.g.
            // title "Bath" and content "Water at 38 degrees" give "Bath：Water at 38 degrees".
            data.add(section.getTitle() + "：" + section.getContent());
        }
        mDataAdapter.setList(data);
    }

    @Override
    public void courseSharePosterInfoSuccess(ShareHBEntity shareHBEntity) {
        // The poster is inflated without a parent and becomes the dialog's content; it is built
        // anew on every successful poster response.
        View poster = getLayoutInflater().inflate(R.layout.pop_course_poster, null);
        loadImage(shareHBEntity.getCover_image(), poster.findViewById(R.id.iv_cover));
        ((TextView) poster.findViewById(R.id.tv_title)).setText(shareHBEntity.getTitle());
        ((TextView) poster.findViewById(R.id.tv_sub_title)).setText(shareHBEntity.getSub_title());
        ((TextView) poster.findViewById(R.id.tv_user)).setText(shareHBEntity.getShare_user_name() + " 邀请你一起学习");
        ((TextView) poster.findViewById(R.id.tv_qrcode)).setText(shareHBEntity.getQrcode_url());
        // Both actions use the same link. The positive button sends the title, sub-title, cover
        // and the qrcode_url link to a WeChat chat (WXSceneSession), and the neutral button passes
        // that link to KeyboardUtils.copyText.
        new AlertDialog.Builder(this).setView(poster)
                .setPositiveButton("分享给微信好友", (dialog, which) -> ThreePartShareUtils.shareWxMessage(this, iwxapi,
                        shareHBEntity.getTitle(), shareHBEntity.getSub_title(), shareHBEntity.getCover_image(),
                        shareHBEntity.getQrcode_url(), SendMessageToWX.Req.WXSceneSession))
                .setNeutralButton("复制链接", (dialog, which) -> KeyboardUtils.copyText(shareHBEntity.getQrcode_url(), this))
                .show();
    }

    /**
     * Puts each string in tv_value of item_house_zj; the same class serves both the description
     * and the materials tabs.
     */
    private class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        TextAdapter() {
            super(R.layout.item_house_zj);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_value, item);
        }
    }

    /**
     * Section rows show the title and a check-in state: "已打卡" when is_check is true, "未打卡"
     * otherwise. The tv_clock and tv_video children get no data here; their clicks go to the
     * listener set in init.
     */
    private class SectionAdapter extends BaseQuickAdapter<CourseDetailEntity.CourseSectionInfoBean, BaseViewHolder> {

        SectionAdapter() {
            super(R.layout.item_course_section);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailEntity.CourseSectionInfoBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_state, item.isIs_check() ? "已打卡" : "未打卡");
        }
    }

    /**
     * mCustomDialogOne is not declared in this class, so it comes from BaseActivity; these two
     * methods only show and dismiss it.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Of the presenter's requests, this class issues only getCourseInfoDetails and
     * courseSharePosterInfo, so the CourseView callbacks from here on are left empty.
     */
    @Override
    public void getHomeConfigInfoSuccess(FirstInfoEntity firstInfoEntity) {
    }

    @Override
    public void getCourseInfoListDataSuccess(CourseSecondListEntity receiveInfoEntity) {
    }

    @Override
    public void getOSSParamsSuccess(OssParamsEntity ossParamsEntity, List<String> uriList) {
    }

    @Override
    public void uploadFilesSuccess(List<String> urlList) {
    }

    @Override
    public void saveMyClockInfoSuccess() {
    }

    @Override
    public void getMyCourseInfoListSuccess(MyCourseListEntity myCourseListEntity) {
    }

    @Override
    public void getCourseFirstClassifySuccess(List<CourseFirstClassifyEntity> courseFirstClassifyEntityList) {
    }

    @Override
    public void getClockInfoListSuccess(ClockUserInfoEntity clockUserInfoEntity) {
    }

    @Override
    public void courseCheckLikeInfo(int position, int type) {
    }

    @Override
    public void courseCheckCommentInfoAddSuccess(List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean> commentList, int position) {
    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity appUploadEntity) {
    }

    @Override
    public void firstClassifyListInfoSuccess(List<FirstClassifyEntity> firstClassifyEntityList) {
    }

    @Override
    public void getFirstBannerListSuccess(List<BannerEntity> bannerEntityList) {
    }

    @Override
    public void courseSectionInfoDetailsSuccess(ClockMainInfoEntity clockMainInfoEntity) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // init must have run before this, or mCoursePresenter is null here.
        mCoursePresenter.onStop();
    }
}
