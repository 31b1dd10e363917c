/*
 * Collects a baby's name, sex and birth date, and sends them to LoginPresenter.userBabyInfoAdd
 * once the name and the date are checked as non-blank. The presenter is created and attached in
 * init and stopped in onDestroy. Of the LoginView callbacks, only showProgress and hideProgress do
 * any work here.
 */
package com.example.housebaby.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.ToastUtil;

/**
 * 完善宝宝信息: name, sex (1 boy, 2 girl) and birth date go to userBabyInfoAdd, which opens
 * MainActivity on success.
 */
public class InfoCollectionActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_baby_name)
    EditText mEdtBabyName;
    @BindView(R.id.rb_boy)
    RadioButton mRbBoy;
    @BindView(R.id.edt_born)
    EditText mEdtBorn;

    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("完善宝宝信息");
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                // Both inputs are trimmed first, so " Lily " is sent as "Lily" and a field of only
                // spaces counts as empty; the name is checked before the date, so each tap shows
                // at most one toast.
                String name = mEdtBabyName.getText().toString().trim();
                String born = mEdtBorn.getText().toString().trim();
                if ("".equals(name)) {
                    ToastUtil.showToast("请输入宝宝姓名！");
                } else if ("".equals(born)) {
                    ToastUtil.showToast("请输入出生日期！");
                } else {
                    // Sex is 1 when rb_boy is checked and 2 in every other case, including when no
                    // button is checked; the birth date is sent as typed, with no format check.
                    mLoginPresenter.userBabyInfoAdd(name, mRbBoy.isChecked() ? 1 : 2, born);
                }
                break;
        }
    }

    /**
     * This screen calls only userBabyInfoAdd, so the LoginView callbacks below are left empty.
     */
    @Override
    public void registerSuccess(LoginEntity data) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void loginAppSuccess(LoginEntity data) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void threePartLoginAppSuccess(LoginEntity data, String code) {

    }

    @Override
    public void passwordJudge(String message) {

    }

    @Override
    public void idCardAuthSuccess() {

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
    protected void onDestroy() {
        super.onDestroy();
        mLoginPresenter.onStop();
    }
}
