/*
 * Shows one course section with everyone's check-ins, and lets the user compose and submit their
 * own check-in with text, pictures or a video, and a recording. The intent's section id array and
 * position choose the section; the arrows move through that array, and loadSection asks the
 * presenter for its details. The refresh layout pages through the check-in list. Each presenter
 * request answers through a CourseView callback on this activity, which updates the adapters.
 * Submitting uploads files first; uploadFilesSuccess then saves the check-in, and
 * saveMyClockInfoSuccess clears the draft and reloads everything.
 */
package com.example.housebaby.ui.activities.clock;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.MyApplication;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.BannerEntity;
import com.example.housebaby.service.model.ClockMainInfoEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.CourseDetailEntity;
import com.example.housebaby.service.model.CourseFirstClassifyEntity;
import com.example.housebaby.service.model.CourseSecondListEntity;
import com.example.housebaby.service.model.FirstClassifyEntity;
import com.example.housebaby.service.model.FirstInfoEntity;
import com.example.housebaby.service.model.LocalAudioEntity;
import com.example.housebaby.service.model.MyCourseListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.model.PlayStatusEntity;
import com.example.housebaby.service.model.ShareHBEntity;
import com.example.housebaby.service.presenter.CoursePresenter;
import com.example.housebaby.service.view.CourseView;
import com.example.housebaby.ui.widgets.MyGridView;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.GlideEngine;
import com.example.housebaby.utils.PermissionUtils;
import com.example.housebaby.utils.ToastUtil;
import com.example.housebaby.utils.audioplay.MediaPlayerUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * 课程小节打卡: 小节内容、打卡列表(点赞、评论)、我的打卡(文字、图片、视频、录音)
 */
public class MainClockActivity extends BaseActivity implements CourseView {

    @BindView(R.id.edt_input_what)
    EditText mEdtInputWhat;
    @BindView(R.id.rv_audio)
    RecyclerView mRvAudio;
    @BindView(R.id.gv_pic_video)
    MyGridView mGvPicVideo;
    @BindView(R.id.ll_audio_click)
    LinearLayout mLlAudioClick;
    @BindView(R.id.ll_video_click)
    LinearLayout mLlVideoClick;
    @BindView(R.id.ll_picture_click)
    LinearLayout mLlPictureClick;
    @BindView(R.id.rv_clock_content)
    RecyclerView mRvClockContent;
    @BindView(R.id.iv_left_last)
    ImageView mIvLeftLast;
    @BindView(R.id.tv_second_title)
    TextView mTvSecondTitle;
    @BindView(R.id.iv_right_last)
    ImageView mIvRightLast;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;
    @BindView(R.id.tv_show_or_hide)
    TextView mTvShowOrHide;
    @BindView(R.id.iv_show_or_hide)
    ImageView mIvShowOrHide;
    @BindView(R.id.tv_prompt_first)
    TextView mTvPromptFirst;
    @BindView(R.id.sll_to_clock)
    ShapeLinearLayout mSllToClock;
    @BindView(R.id.rv_my_clock)
    RecyclerView mRvMyClock;
    @BindView(R.id.sll_my_clock)
    ShapeLinearLayout mSllMyClock;
    @BindView(R.id.tv_commit_num)
    TextView mTvCommitNum;
    @BindView(R.id.sll_clock_list)
    ShapeLinearLayout mSllClockList;
    @BindView(R.id.nsc_back)
    NestedScrollView nsc_back;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    @BindView(R.id.tv_content_num)
    TextView tv_content_num;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;

    /**
     * Rows requested per page of the check-in list; the last_page in each reply decides how many
     * pages exist.
     */
    private static final int PAGE_SIZE = 10;
    private CoursePresenter mCoursePresenter;
    /**
     * Ids of the sections the arrows can reach, taken from the intent's sectionIds extra.
     * mPosition indexes into this array, and loadSection keeps it in range by hiding the arrow at
     * each end.
     */
    private int[] mSectionIds;
    private int mPosition;
    private int mCourseId;
    /**
     * page is the 1-based check-in page last requested, and totalPage is the last_page from the
     * latest reply; load-more compares the two before it asks for another page.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Trimmed text captured when submit is pressed and read later in uploadFilesSuccess, so the
     * saved text is what the box held at that moment.
     */
    private String content;
    /**
     * Latest section details; null until courseSectionInfoDetailsSuccess first runs.
     */
    private ClockMainInfoEntity mSection;
    /**
     * Two instances of the same adapter, type 0 for everyone's check-ins and type 1 for the user's
     * own, so like replies can be routed back by type.
     */
    private ClockAdapter mClockAdapter;
    private ClockAdapter mMyClockAdapter;
    private DetailAdapter mDetailAdapter;
    private AudioAdapter mAudioAdapter;
    private UriAdapter mUriAdapter;
    /**
     * 选择的图片和视频的本地路径
     */
    private final List<String> mDataPath = new ArrayList<>();
    /**
     * Recorded clips for the draft; startRecord keeps this list at a single entry.
     */
    private final List<LocalAudioEntity> mAudioList = new ArrayList<>();
    /**
     * PictureMimeType value set by the last picture or video click, and read by selectMedia once
     * storage permission comes through.
     */
    private int mPickType;
    /**
     * True while IdealRecorder is running, so the audio button toggles between start and stop, and
     * onDestroy knows whether to stop it.
     */
    private boolean mRecording;
    /**
     * Plays the draft recording. mEntryPlayer is a separate player for audio in posted check-ins,
     * so stopping one does not stop the other.
     */
    private final MediaPlayerUtils mMediaPlayerUtils = new MediaPlayerUtils();
    private final MediaPlayerUtils mEntryPlayer = new MediaPlayerUtils();
    /**
     * Views of the most recently bound audio row, replaced on every AudioAdapter.convert;
     * playLocalAudio and the progress task drive these views.
     */
    private PlayStatusEntity mPlayStatus;
    /**
     * Bound to the main looper, so the progress task runs where it can update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = mMediaPlayerUtils.getMediaPlayer();
            // Returns without reposting, so the polling loop ends by itself once playback is
            // paused or finishes or no row has been bound; playLocalAudio posts it again.
            if (mPlayStatus == null || !mPlayStatus.isPlaying()) {
                return;
            }
            // If the status says playing but the player is not running yet, nothing is drawn, but
            // the task keeps polling.
            if (player != null && player.isPlaying()) {
                // The seek bar's max and progress are both player milliseconds, so its range
                // matches the clip length.
                mPlayStatus.getMusicSeekBar().setMax(player.getDuration());
                mPlayStatus.getMusicSeekBar().setProgress(player.getCurrentPosition());
                mPlayStatus.getTvCurrentTime().setText(time(player.getCurrentPosition()));
                mPlayStatus.getTvTotalTime().setText(time(player.getDuration()));
            }
            // Polls every 500 ms, so the time labels update about twice a second.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_clock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needs a non-null, non-empty sectionIds extra, because loadSection reads its length and
        // indexes it at once. position defaults to 0, the first section.
        mSectionIds = getIntent().getIntArrayExtra("sectionIds");
        mPosition = getIntent().getIntExtra("position", 0);
        // The presenter is created and attached before any request is made, since every result
        // comes back through this activity's CourseView methods.
        mCoursePresenter = new CoursePresenter(this);
        mCoursePresenter.onCreate();
        mCoursePresenter.attachView(this);

        mDetailAdapter = new DetailAdapter();
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_detail.setAdapter(mDetailAdapter);
        // Types 0 and 1 also travel with like requests, which is how courseCheckLikeInfo finds the
        // list to update.
        mClockAdapter = new ClockAdapter(0);
        mRvClockContent.setLayoutManager(new LinearLayoutManager(this));
        mRvClockContent.setAdapter(mClockAdapter);
        mMyClockAdapter = new ClockAdapter(1);
        mRvMyClock.setLayoutManager(new LinearLayoutManager(this));
        mRvMyClock.setAdapter(mMyClockAdapter);
        mAudioAdapter = new AudioAdapter();
        mRvAudio.setLayoutManager(new LinearLayoutManager(this));
        mRvAudio.setAdapter(mAudioAdapter);
        mUriAdapter = new UriAdapter();
        mGvPicVideo.setAdapter(mUriAdapter);

        mEdtInputWhat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character of the input, spaces included, after each edit.
                tv_content_num.setText("已输入" + s.length() + "字");
            }
        });
        smartLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts at page 1, which getClockInfoListSuccess treats as the
            // signal to replace the list rather than append.
            page = 1;
            mCoursePresenter.getClockInfoList(page, PAGE_SIZE);
        });
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // With totalPage 3 and page 3, the spinner closes at once with a toast. With page 2,
            // page becomes 3 before the request, so that reply is appended.
            if (page >= totalPage) {
                smartLayout.finishLoadMore();
                ToastUtil.showToast("没有更多内容了！");
            } else {
                mCoursePresenter.getClockInfoList(++page, PAGE_SIZE);
            }
        });
        // Section details are requested first; autoRefresh then fires the refresh listener, which
        // requests page 1 of the check-ins.
        loadSection();
        smartLayout.autoRefresh();
    }

    private void loadSection() {
        // With 4 sections, position 0 shows only the right arrow and position 3 only the left; an
        // invisible arrow gets no clicks, so mPosition never leaves the array.
        mIvLeftLast.setVisibility(mPosition > 0 ? View.VISIBLE : View.INVISIBLE);
        mIvRightLast.setVisibility(mPosition < mSectionIds.length - 1 ? View.VISIBLE : View.INVISIBLE);
        nsc_back.scrollTo(0, 0);
        // The reply arrives in courseSectionInfoDetailsSuccess, which fills the header and chooses
        // which panel to show.
        mCoursePresenter.courseSectionInfoDetails(mSectionIds[mPosition]);
    }

    @OnClick({R.id.ll_audio_click, R.id.ll_video_click, R.id.ll_picture_click, R.id.iv_left_last, R.id.iv_right_last,
            R.id.tv_show_or_hide, R.id.iv_back, R.id.stv_commit_clock, R.id.tv_editor_clock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_left_last:
                mPosition--;
                loadSection();
                break;
            case R.id.iv_right_last:
                mPosition++;
                loadSection();
                break;
            case R.id.tv_show_or_hide:
                // Toggles based on the current visibility: while the detail list shows, the label
                // reads 收起 and the arrow is turned 180 degrees.
                boolean show = rv_detail.getVisibility() != View.VISIBLE;
                rv_detail.setVisibility(show ? View.VISIBLE : View.GONE);
                mTvShowOrHide.setText(show ? "收起" : "展开");
                mIvShowOrHide.setRotation(show ? 180 : 0);
                break;
            case R.id.tv_editor_clock:
                // Prefills the box with the saved check-in text and swaps the panels. This needs
                // mSection.getMy_check() to be non-null, which is the case whenever
                // courseSectionInfoDetailsSuccess showed the own check-in panel.
                mEdtInputWhat.setText(mSection.getMy_check().getContent());
                mSllMyClock.setVisibility(View.GONE);
                mSllToClock.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_picture_click:
            case R.id.ll_video_click:
                // The type is stored here because the gallery opens later, from onMessageEvent,
                // once a CC_PERMISSION_PASS event arrives.
                mPickType = view.getId() == R.id.ll_video_click ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
                PermissionUtils.checkSavePermissionOne(this, "存储权限说明", "用于选择本地图片和视频，上传打卡内容。");
                break;
            case R.id.ll_audio_click:
                // The flag is cleared before stop, so the next click starts a fresh recording.
                if (mRecording) {
                    mRecording = false;
                    IdealRecorder.getInstance().stop();
                } else {
                    // Recording starts only after RECORD_AUDIO is granted; if it is denied,
                    // nothing starts and mRecording stays false.
                    Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            startRecord();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.showToast("请授权,否则无法使用此功能");
                        }
                    });
                }
                break;
            case R.id.stv_commit_clock:
                // Text is required even when media is attached; empty or whitespace-only input
                // stops the submit here.
                content = mEdtInputWhat.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入打卡内容");
                    break;
                }
                // 图片、视频和录音先上传, 在uploadFilesSuccess里保存打卡
                List<String> files = new ArrayList<>(mDataPath);
                for (LocalAudioEntity audio : mAudioList) {
                    files.add(audio.getPlayPath());
                }
                // With no attachments, the upload step is skipped and the save runs at once with
                // an empty URL list.
                if (files.isEmpty()) {
                    uploadFilesSuccess(files);
                } else {
                    mCoursePresenter.updatePics(files);
                }
                break;
        }
    }

    private void startRecord() {
        // Each recording gets a new timestamped .wav file in the app cache directory.
        String path = new File(getCacheDir(), "clock_" + System.currentTimeMillis() + ".wav").getPath();
        // start() reports whether recording began, and that result becomes mRecording, so a failed
        // start leaves the button ready to start again.
        mRecording = IdealRecorder.getInstance().setWavFilePath(path).setStatusListener(new StatusListener() {
            @Override
            public void onFileSaveSuccess(String fileUri) {
                // 只保留最新的一条录音
                mMediaPlayerUtils.stop();
                mAudioList.clear();
                mAudioList.add(new LocalAudioEntity(0, 0, fileUri));
                mAudioAdapter.setList(mAudioList);
            }
        }).start();
        ToastUtil.showToast(mRecording ? "正在录音，再次点击结束" : "录音失败");
    }

    private void playLocalAudio(LocalAudioEntity audio, boolean play) {
        // The entry's type tracks the row state: 1 playing, 2 paused, 0 stopped. A pause sets 2, a
        // play from 2 resumes where it stopped, and any other play starts the file from the
        // beginning.
        if (!play) {
            mMediaPlayerUtils.pause();
            audio.setType(2);
        } else if (audio.getType() == 2) {
            mMediaPlayerUtils.resume();
            audio.setType(1);
        } else {
            // The completion callback resets the row to 0, marks it as played, and, through
            // mPlayStatus, unchecks the button and zeroes the seek bar.
            mMediaPlayerUtils.play(audio.getPlayPath(), mp -> {
                audio.setType(0);
                audio.setIsPlayDone(1);
                mPlayStatus.setPlaying(false);
                mPlayStatus.getCbPlayOrPause().setChecked(false);
                mPlayStatus.getMusicSeekBar().setProgress(0);
            });
            audio.setType(1);
        }
        // Each call updates the status flag and posts the progress task; after a pause, the task
        // sees the flag is false on its next run and stops.
        mPlayStatus.setPlaying(play);
        mHandler.post(mProgressTask);
    }

    private static String time(int millis) {
        // Minutes are not wrapped at 60: 125000 ms gives 125000 / 60000 = 2 and 125 % 60 = 5, so
        // 02:05, while 3600000 ms gives 60:00.
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * 选择图片(最多9张)或一个视频
     */
    private void selectMedia() {
        // Compression is requested only for images; onActivityResult matches the CHOOSE_REQUEST
        // code used here.
        boolean video = mPickType == PictureMimeType.ofVideo();
        PictureSelector.create(this)
                .openGallery(mPickType)
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(video ? 1 : 9)
                .selectionMode(video ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isCompress(!video)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the gallery request is handled; a cancel leaves mDataPath
        // as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed file when one was made, otherwise the original path. Results
                // are appended, so earlier picks stay until they are removed in the grid or
                // cleared after saving.
                mDataPath.add(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
            }
            mUriAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Storage permission has passed, so the gallery opens with the type set in onViewClicked;
        // all other events go to BaseActivity.
        if (msg.getState() == EventMessage.EventState.CC_PERMISSION_PASS) {
            selectMedia();
        } else {
            super.onMessageEvent(msg);
        }
    }

    @Override
    public void courseSectionInfoDetailsSuccess(ClockMainInfoEntity clockMainInfoEntity) {
        mSection = clockMainInfoEntity;
        // The course id is kept for saveMyClockInfo, which sends it along with the section id.
        mCourseId = mSection.getCourse_id();
        tv_course_title.setText(mSection.getCourse_title());
        // Section numbers shown to the user are 1-based, so position 0 reads as section 1.
        mTvSecondTitle.setText("第" + (mPosition + 1) + "节 " + mSection.getTitle());
        mTvPromptFirst.setText("已有" + mSection.getCheck_number() + "人打卡");
        // Splitting on newlines makes each line of the section text one detail row; text with no
        // newline becomes a single row.
        mDetailAdapter.setList(Arrays.asList(mSection.getContent().split("\n")));
        // A non-null my_check means the user has already checked in: the own check-in panel shows
        // and the compose panel hides, and the reverse otherwise.
        boolean done = mSection.getMy_check() != null;
        mSllMyClock.setVisibility(done ? View.VISIBLE : View.GONE);
        mSllToClock.setVisibility(done ? View.GONE : View.VISIBLE);
        mMyClockAdapter.setList(done ? Collections.singletonList(mSection.getMy_check()) : null);
    }

    @Override
    public void getClockInfoListSuccess(ClockUserInfoEntity clockUserInfoEntity) {
        // The last_page in each reply bounds later load-more requests.
        totalPage = clockUserInfoEntity.getLast_page();
        mTvCommitNum.setText("共" + clockUserInfoEntity.getTotal() + "条打卡");
        // page is 1 after a refresh, so the list is replaced; any higher page is appended after
        // the rows already shown.
        if (page == 1) {
            smartLayout.finishRefresh();
            mClockAdapter.setList(clockUserInfoEntity.getData());
        } else {
            smartLayout.finishLoadMore();
            mClockAdapter.addData(clockUserInfoEntity.getData());
        }
    }

    @Override
    public void uploadFilesSuccess(List<String> urlList) {
        // Saves against the section at mPosition, with mPosition + 1 as its 1-based number,
        // together with the uploaded URLs and the kept text.
        mCoursePresenter.saveMyClockInfo(urlList, content, mCourseId, mSectionIds[mPosition], mPosition + 1);
    }

    @Override
    public void saveMyClockInfoSuccess() {
        // Clears the whole draft (text, media paths and recording) so the next submit starts
        // empty.
        mEdtInputWhat.setText("");
        mDataPath.clear();
        mUriAdapter.notifyDataSetChanged();
        mMediaPlayerUtils.stop();
        mAudioList.clear();
        mAudioAdapter.setList(mAudioList);
        // Reloading the section brings back my_check, which switches the screen to the own
        // check-in panel, and the refresh shows the new entry in the list.
        loadSection();
        smartLayout.autoRefresh();
    }

    @Override
    public void courseCheckLikeInfo(int position, int type) {
        // type routes the reply to the list the like came from.
        ClockAdapter adapter = type == 0 ? mClockAdapter : mMyClockAdapter;
        ClockUserInfoEntity.DataBean item = adapter.getItem(position);
        // Flips the like locally without a refetch: an unliked entry with 4 likes becomes liked
        // with 5, and a second tap takes it back to 4.
        item.setIs_like(!item.isIs_like());
        item.setLike_number(item.getLike_number() + (item.isIs_like() ? 1 : -1));
        adapter.notifyItemChanged(position);
    }

    @Override
    public void courseCheckCommentInfoAddSuccess(List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean> commentList, int position) {
        // Always the public list, because ClockAdapter hides the comment button in the own
        // check-in list; the server's comment list replaces the local one.
        mClockAdapter.getItem(position).setCourse_check_comment_info(commentList);
        mClockAdapter.notifyItemChanged(position);
    }

    private void comment(ClockUserInfoEntity.DataBean item, int position) {
        // A plain EditText in a dialog. The comment is sent only when its trimmed text is
        // non-empty, with the entry's course id and id plus the row position for the reply.
        EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle("评论").setView(input)
                .setPositiveButton("发送", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.showToast("请输入评论内容");
                    } else {
                        mCoursePresenter.courseCheckCommentInfoAdd(item.getCourse_id(), item.getId(), text, position);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打卡列表(type 0)和我的打卡(type 1)
     */
    private class ClockAdapter extends BaseQuickAdapter<ClockUserInfoEntity.DataBean, BaseViewHolder> {
        /**
         * 0 or 1, as given to the constructor; it hides the comment action for type 1 and travels
         * with like requests.
         */
        private final int type;

        ClockAdapter(int type) {
            super(R.layout.item_clock_entry);
            this.type = type;
            addChildClickViewIds(R.id.tv_like, R.id.tv_comment);
            setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_like) {
                    // Passes the row position and list type so courseCheckLikeInfo can update the
                    // right row.
                    mCoursePresenter.courseCheckLikeInfo(getItem(position).getId(), position, type);
                } else {
                    comment(getItem(position), position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ClockUserInfoEntity.DataBean item) {
            // Builds one line per comment as name：content. trim drops the final newline, and an
            // empty builder hides the comments view.
            StringBuilder comments = new StringBuilder();
            for (ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean bean : item.getCourse_check_comment_info()) {
                comments.append(bean.getUser_name()).append("：").append(bean.getContent()).append("\n");
            }
            helper.setText(R.id.tv_name, item.getUser_name())
                    .setText(R.id.tv_time, item.getCreate_time())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_like, (item.isIs_like() ? "已赞 " : "赞 ") + item.getLike_number())
                    .setText(R.id.tv_comments, comments.toString().trim())
                    .setGone(R.id.tv_comments, comments.length() == 0)
                    .setGone(R.id.tv_comment, type == 1);
            LinearLayout media = helper.getView(R.id.ll_media);
            // Rows are recycled, so media views from a previous entry are removed before this
            // entry's are added.
            media.removeAllViews();
            // 80 dp in pixels; audio labels get size / 8 padding and thumbnails size / 16, that is
            // 10 dp and 5 dp.
            int size = MyApplication.getPxFromDp(80);
            for (String url : item.getImages()) {
                // The type is guessed from the file name alone. String.valueOf turns a null guess
                // into the text null, which matches neither audio nor video, so unknown names show
                // as plain images.
                String mime = String.valueOf(URLConnection.guessContentTypeFromName(url));
                if (mime.startsWith("audio")) {
                    TextView audio = new TextView(getContext());
                    audio.setText("▶ 语音");
                    audio.setPadding(size / 8, size / 8, size / 8, size / 8);
                    // Posted audio plays on mEntryPlayer, apart from the draft player, with no
                    // completion callback.
                    audio.setOnClickListener(v -> mEntryPlayer.play(url, null));
                    media.addView(audio);
                    continue;
                }
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(size / 16, size / 16, size / 16, size / 16);
                loadImage(url, image);
                // A video still shows a thumbnail through loadImage, and a tap opens
                // LookBigVideoActivity with the URL.
                if (mime.startsWith("video")) {
                    image.setOnClickListener(v -> startActivity(new Intent(MainClockActivity.this, LookBigVideoActivity.class).putExtra("videoUrl", url)));
                }
                media.addView(image, new LinearLayout.LayoutParams(size, size));
            }
        }
    }

    /**
     * Shows one line of section text per row.
     */
    private class DetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        DetailAdapter() {
            super(R.layout.item_house_zj);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_value, item);
        }
    }

    /**
     * 录音: 播放/暂停、进度、删除
     */
    private class AudioAdapter extends BaseQuickAdapter<LocalAudioEntity, BaseViewHolder> {

        AudioAdapter() {
            super(R.layout.item_clock_audio);
            addChildClickViewIds(R.id.cb_play, R.id.iv_delete);
            setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.cb_play) {
                    // The checkbox has already toggled when this runs, so isChecked is the
                    // requested state: checked plays and unchecked pauses.
                    playLocalAudio(getItem(position), ((CheckBox) view).isChecked());
                } else {
                    // Playback stops before the clip is removed, so the player does not keep
                    // playing a deleted file.
                    mMediaPlayerUtils.stop();
                    mAudioList.remove(position);
                    setList(mAudioList);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalAudioEntity item) {
            CheckBox play = helper.getView(R.id.cb_play);
            // The checked state comes from the entry's type, where 1 means playing.
            play.setChecked(item.getType() == 1);
            // Each bind replaces the shared status with this row's views; with a single recording,
            // this is the row the progress task updates.
            mPlayStatus = new PlayStatusEntity(helper.getView(R.id.sb_music), helper.getView(R.id.tv_total_time),
                    helper.getView(R.id.tv_current_time), play, mMediaPlayerUtils, item.getType() == 1);
        }
    }

    /**
     * 选择的图片和视频
     */
    private class UriAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Backed directly by mDataPath, so changes to that list appear after
            // notifyDataSetChanged.
            return mDataPath.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataPath.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view on every call and does not reuse convertView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, parent, false);
            loadImage(mDataPath.get(position), view.findViewById(R.id.img_url));
            // The delete click uses the position captured at bind time; notifyDataSetChanged
            // rebinds every cell, so later cells pick up their shifted positions.
            view.findViewById(R.id.delete_picture).setOnClickListener(v -> {
                mDataPath.remove(position);
                notifyDataSetChanged();
            });
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        // Stops the progress loop so it no longer touches this activity's views, then stops both
        // players and any running recording before the presenter stops.
        mHandler.removeCallbacks(mProgressTask);
        mMediaPlayerUtils.stop();
        mEntryPlayer.stop();
        if (mRecording) {
            IdealRecorder.getInstance().stop();
        }
        mCoursePresenter.onStop();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The remaining CourseView callbacks are empty, so results of those kinds are ignored on this
     * screen.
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
    public void getMyCourseInfoListSuccess(MyCourseListEntity myCourseListEntity) {
    }

    @Override
    public void getCourseFirstClassifySuccess(List<CourseFirstClassifyEntity> courseFirstClassifyEntityList) {
    }

    @Override
    public void getCourseInfoDetailsSuccess(CourseDetailEntity courseDetailEntity) {
    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity appUploadEntity) {
    }

    @Override
    public void courseSharePosterInfoSuccess(ShareHBEntity shareHBEntity) {
    }

    @Override
    public void firstClassifyListInfoSuccess(List<FirstClassifyEntity> firstClassifyEntityList) {
    }

    @Override
    public void getFirstBannerListSuccess(List<BannerEntity> bannerEntityList) {
    }
}
