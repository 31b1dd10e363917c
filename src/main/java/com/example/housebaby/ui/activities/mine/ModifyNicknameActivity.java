/*
 * Lets the user type a nickname and hands it back to the calling screen. Saving finishes with
 * result code 103 and the text under the "name" extra; back finishes without setting a result.
 */
package com.example.housebaby.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;

public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_nick)
    EditText mEdtInputNick;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("修改昵称");
    }

    @OnClick({R.id.iv_back, R.id.stv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_save:
                Intent intent = new Intent();
                // The text is returned as typed, including an empty string; this screen does no
                // checking.
                intent.putExtra("name", mEdtInputNick.getText().toString());
                setResult(103, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }
}
