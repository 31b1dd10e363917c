/*
 * A screen for sending feedback about one house. init reads the house id and description from the
 * launching intent, fills a single-choice list of feedback types from ConstantInfo.feedbackList,
 * and creates a FirstPresenter attached to this activity. Tapping a row records its position and
 * text in currentPos and type, which the adapter reads back when it redraws the selection images.
 * The commit button sends the typed text, house id and chosen type through the presenter once both
 * are present. The FirstView data callbacks are empty here.
 */
package com.example.housebaby.ui.activities.house;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.FirstBannerEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.presenter.FirstPresenter;
import com.example.housebaby.service.view.FirstView;
import com.example.housebaby.utils.ToastUtil;

import java.util.List;

public class HouseFeedbackActivity extends BaseActivity implements FirstView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_house_info)
    TextView mTvHouseInfo;
    @BindView(R.id.rv_feedback_type)
    RecyclerView mRvFeedbackType;
    @BindView(R.id.edt_feedback_content)
    EditText mEdtFeedbackContent;

    private FirstPresenter mFirstPresenter;
    private feedbackTypeAdapter mFeedbackTypeAdapter;
    /**
     * -1 means no row is chosen, so every row shows the unselected image until the first tap.
     */
    private int currentPos = -1;
    /**
     * Null until a row is tapped; commit refuses to send while it is null.
     */
    private String type;
    private int houseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("房源反馈");
        // Defaults to 0 when the intent has no houseId extra, and that 0 is what commit would
        // send.
        houseId = getIntent().getIntExtra("houseId", 0);
        mTvHouseInfo.setText(getIntent().getStringExtra("desc"));

        //房源反馈类型列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvFeedbackType.setLayoutManager(mLinearLayoutManager);
        mFeedbackTypeAdapter = new feedbackTypeAdapter(R.layout.item_question_type);
        mRvFeedbackType.setAdapter(mFeedbackTypeAdapter);
        mFeedbackTypeAdapter.setNewInstance(ConstantInfo.feedbackList);

        // The presenter is created, started and attached before any commit click can reach
        // housefeedback; onDestroy stops it.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                // The checks run in order, so with no type chosen and an empty text box only the
                // type prompt is shown.
                String desc = mEdtFeedbackContent.getText().toString();
                if(type == null){
                    ToastUtil.showToast("请选择反馈类型");
                    return;
                }
                else if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showToast("请输入反馈内容！");
                    return;
                }
                // After sending, the activity stays open and the inputs are left as they are.
                mFirstPresenter.housefeedback(desc, houseId, type);
        }
    }

    //选择反馈类型
    private class feedbackTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * The row layout must contain iv_select and tv_type_name, because convert looks up both
         * views.
         */
        public feedbackTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            ImageView iv_btn_select = helper.getView(R.id.iv_select);
            ((TextView) helper.getView(R.id.tv_type_name)).setText(s);
            // The selection state is recomputed on every bind by comparing this row's adapter
            // position with currentPos, so a recycled row never keeps another row's selected
            // image.
            if (currentPos == helper.getAdapterPosition()) {
                iv_btn_select.setBackgroundResource(R.mipmap.btn_xz);
            } else {
                iv_btn_select.setBackgroundResource(R.mipmap.btn_wxz);
            }
            // A new listener is set on each bind and captures this row's string s, so type always
            // matches the text shown in the tapped row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPos = helper.getAdapterPosition();
                    type = s;
                    // Rebinding all rows clears the old image and sets the new one. For example, a
                    // tap on row 2 after row 0 changes currentPos from 0 to 2, and both rows are
                    // redrawn.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Required by FirstView; this screen loads no banners or house lists, so the data callbacks do
     * nothing.
     */
    @Override
    public void getFirstBannerDataSuccess(List<FirstBannerEntity> mDataList) {

    }

    @Override
    public void getMyHouseListSuccess(HouseListEntity mEntity) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity mEntity) {

    }

    @Override
    public void getHouseConfigDataSuccess(HouseConfigEntity mEntity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that init created and started.
        mFirstPresenter.onStop();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
