/*
 * Shows a single page whose title and background picture depend on the "type" intent extra, with a
 * back button that closes it.
 */
package com.example.housebaby.ui.activities.first;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;

public class HouseClearRepairActivity extends BaseActivity {
    @BindView(R.id.iv_back_pic)
    ImageView mIvBackPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_clear_repair;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 0);
        // Only type 1 gives the cleaning title and image. Type 0, which is the default when the
        // extra is absent, and any other value fall through to the repair branch.
        if (type == 1) {
            mTvTitle.setText("保洁");
            loadImage(ConstantInfo.baojieImg, mIvBackPic);
        } else {
            mTvTitle.setText("维修");
            loadImage(ConstantInfo.weixiuImg, mIvBackPic);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
