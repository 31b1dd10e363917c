/*
 * Collects a feedback text, a chosen feedback type and up to nine local pictures, then submits
 * them through MinePresenter. Picking pictures runs in steps. A tap on the grid's final cell asks
 * PermissionUtils for storage access, and a CC_PERMISSION_PASS message from the event bus opens
 * the PictureSelector gallery. onActivityResult then appends the compressed paths to mDataPath and
 * refreshes the grid. On submit, a non-empty text with pictures first uploads them, and
 * uploadFilesSuccess sends the feedback with the returned string; a text without pictures is sent
 * at once with an empty picture value. mDataPath is shared by the activity, the adapter and the
 * image browser.
 */
package com.example.housebaby.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.example.housebaby.ui.widgets.MyGridView;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.GlideEngine;
import com.example.housebaby.utils.GlideImageEngine;
import com.example.housebaby.utils.GlideUtil;
import com.example.housebaby.utils.PermissionUtils;
import com.example.housebaby.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_content)
    EditText mEdtInputContent;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    @BindView(R.id.iv_fy_question)
    ImageView iv_fy_question;
    @BindView(R.id.iv_xt_question)
    ImageView iv_xt_question;

    /**
     * Local paths of the picked images, in pick order. Each gallery launch caps selection at nine
     * minus the current size, which keeps the total at nine or fewer. It is created as an
     * ArrayList in init, which the image browser's cast relies on.
     */
    private List<String> mDataPath;
    private UriAdapter mUriAdapter;
    private String wechatStr;
    /**
     * Feedback type sent with every submission; it starts as the first type row's string and only
     * the two type rows in onViewClicked change it.
     */
    private String type = "房源问题反馈";//反馈类型
    /**
     * Captured at submit time and kept in a field so uploadFilesSuccess can still send it after
     * the asynchronous picture upload returns.
     */
    private String content;
    private MinePresenter mMinePresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration must come before any permission result is posted, or onMessageEvent never
        // sees CC_PERMISSION_PASS and the gallery never opens; onDestroy unregisters.
        registerEvent();//注册订阅者
        mDataPath = new ArrayList<>();
        mUriAdapter = new UriAdapter();
        mTvTitle.setText("意见反馈");

        // The presenter is created and started before attachView so its callbacks reach this
        // activity as MineView.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);

        mGvPic.setAdapter(mUriAdapter);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the final child reacts. While fewer than nine paths exist, that child is
                // the add tile: with two pictures the grid has three children, so position 2
                // starts the permission check.
                if (position == parent.getChildCount() - 1) {
                    PermissionUtils.checkSavePermissionOne(FeedbackActivity.this, "存储权限说明", "用于查看本地图库照片，上传用户反馈图片。");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.stv_commit, R.id.ll_fy_question, R.id.ll_xt_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The two type rows work as a radio pair: each sets type and swaps the selected and
            // unselected icons on both indicators.
            case R.id.ll_fy_question:
                type = "房源问题反馈";
                iv_fy_question.setBackgroundResource(R.mipmap.btn_xz);
                iv_xt_question.setBackgroundResource(R.mipmap.btn_wxz);
                break;
            case R.id.ll_xt_question:
                type = "系统问题反馈";
                iv_fy_question.setBackgroundResource(R.mipmap.btn_wxz);
                iv_xt_question.setBackgroundResource(R.mipmap.btn_xz);
                break;
            case R.id.stv_commit:
                content = mEdtInputContent.getText().toString();
                // An empty text stops here with a toast, so neither the upload nor the submit
                // runs.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入反馈内容");
                } else {
                    if (mDataPath.size() > 0) {
                        // With pictures, the feedback itself is only sent later from
                        // uploadFilesSuccess, once the upload reports its result.
                        mMinePresenter.updateMutilPics(mDataPath);
                    } else {
                        // Without pictures, an empty string fills the picture slot and the
                        // feedback goes out directly.
                        mMinePresenter.addFeedbackInfo(content, 2, "", type);
                    }
                }
                break;
        }
    }

    /**
     * 使用PictureSelector框架打开系统相册
     */
    public void SelectUpdatePic() {
        // CHOOSE_REQUEST must match the case in onActivityResult. Each pick allows from 1 image
        // up to as many as fill the list to 9, and appends them to mDataPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)//每行显示个数int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataPath.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isPreviewImage(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result changes state; cancelled picks and other request
        // codes leave mDataPath untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < localMedias.size(); i++) {
                        // The compressed path is read because the selector was opened with
                        // compression switched on.
                        String compressPath = localMedias.get(i).getCompressPath();
                        Log.i("path123", compressPath);
                        mDataPath.add(compressPath);//添加进列表里
                    }
                    //刷新GridView
                    mUriAdapter.setData();
                    break;
            }
        }
    }

    @Override
    public void getUserMedalListSuccess(List<MyPrizeEntity> entityList) {

    }

    @Override
    public void myShareUserListSuccess(MyShareUserListEntity body) {

    }

    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity body) {

    }

    @Override
    public void getUserStudyLogListSuccess(ClockUserInfoEntity body) {

    }

    @Override
    public void getUserIntegralLogListSuccess(IntegralEntity body) {

    }

    @Override
    public void getOSSParamsSuccess(OssParamsEntity body) {

    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity body) {

    }

    /**
     * Second half of the picture submit path: body, the upload result, becomes the picture value,
     * sent with the content and type saved at submit.
     */
    @Override
    public void uploadFilesSuccess(String body) {
        mMinePresenter.addFeedbackInfo(content, 2, body, type);
    }

    @Override
    public void showProgress() {
        // Shows the loading dialog inherited from BaseActivity; hideProgress dismisses the same
        // dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        switch (msg.getState()) {
            case CC_PERMISSION_PASS:
                SelectUpdatePic();
                break;
        }
    }

    /**
     * 图片显示适配器
     */
    private class UriAdapter extends BaseAdapter {

        /**
         * One GlideUtil is reused for every cell's image load.
         */
        private GlideUtil mGlideUtil;

        UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        //当选择添加图片后刷新适配器
        void setData() {
            notifyDataSetChanged();
        }

        //返回图片个数，不足9张时多出一个添加按钮
        @Override
        public int getCount() {
            // Adds one cell for the add tile while under nine pictures: 3 paths give 4 cells,
            // while 9 paths give 9 cells and the add tile is gone.
            int size;
            if (mDataPath.size() < 9) {
                size = mDataPath != null ? mDataPath.size() + 1 : 0;
            } else {
                size = mDataPath != null ? mDataPath.size() : 0;
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            // Valid only for picture positions; the add tile sits at position mDataPath.size() and
            // has no item.
            return mDataPath.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh view and ignores convertView, so no listener or
            // visibility carries over from another position.
            final ViewHolder holder = new ViewHolder();
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = view.findViewById(R.id.img_url);
            holder.deleteImg = view.findViewById(R.id.delete_picture);
            // Positions below the list size are pictures. The single position equal to the size is
            // the add tile, whose delete button is hidden.
            if (position < mDataPath.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mDataPath.get(position), FeedbackActivity.this);
                Log.i("uri", mDataPath.get(position));
            } else {
                //加号
                holder.imgUrl.setImageResource(R.mipmap.btn_sctp);
                holder.deleteImg.setVisibility(View.GONE);
            }
            // Removes the path at the position captured when this view was built;
            // notifyDataSetChanged then rebuilds every cell, so the captured positions match the
            // list again.
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataPath.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Only picture cells get a click listener on the image, so taps on the add tile reach
            // the grid's item click listener instead.
            if (position < mDataPath.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the browser at the tapped index over the whole path list, passing
                        // this cell's image view to show.
                        MNImageBrowser.with(FeedbackActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mDataPath).show(holder.imgUrl);
                    }
                });
            }
            return view;
        }

        class ViewHolder {
            ImageView imgUrl;      //图片
            ImageView deleteImg;   //删除按钮
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus and stops the presenter, pairing with the setup in init.
        super.onDestroy();
        unRegisterEvent();//注销订阅者
        mMinePresenter.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
