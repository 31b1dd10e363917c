/*
 * Fragment counterpart of BaseActivity. It inflates the subclass layout without attaching it,
 * binds views with ButterKnife once the view exists, creates the image helper and the dialog, and
 * then calls initView. After the host activity is created, getDatas receives the fragment
 * arguments. Bindings are released in onDestroyView and rebuilt on the next onViewCreated.
 * EventBus registration is left to subclasses, and goOutLogin repeats the activity's session wipe
 * and jump to login.
 */
package com.example.housebaby.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.housebaby.R;
import com.example.housebaby.constants.AllActivitiesHolder;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.constants.MyApplication;
import com.example.housebaby.ui.activities.login.PasswordLoginActivity;
import com.example.housebaby.ui.widgets.CustomDialogOne;
import com.example.housebaby.utils.GlideUtil;
import com.example.housebaby.utils.SPUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 子部件基类
 */
public abstract class BaseFragment extends Fragment {


    protected Context mContext;
    Unbinder unbinder;
    public CustomDialogOne mCustomDialogOne;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds the host activity as context from attach onward and is null before onAttach.
        mContext = activity;
    }

    /**
     * 绑定的表示的布局文件
     */
    public abstract int initLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(initLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //黄油刀注解
        unbinder = ButterKnife.bind(this, view);
        mGlideUtil = new GlideUtil();
        mCustomDialogOne = new CustomDialogOne(getActivity(), R.style.CustomDialogOne);
        // Called last so initView finds bound fields, mGlideUtil and the dialog ready.
        initView(view, savedInstanceState);
    }

    /**
     * 初始化控件
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle extras = getArguments();
        // Runs after onViewCreated, so getDatas may use bound views. extras is null when no
        // arguments were set, and overrides must handle that.
        getDatas(extras);
    }

    /**
     * 如果extras不为空，则取出数据，否则不需要
     *
     * @param extras
     */
    protected void getDatas(Bundle extras) {
    }

    private GlideUtil mGlideUtil;

    public void loadImage(String url, ImageView imageView) {
        mGlideUtil.attach(imageView).injectImageWithNull(url);
    }

    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings die with the view while the fragment instance may outlive it and bind again in
        // the next onViewCreated.
        unbinder.unbind();
    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public IWXAPI iwxapi;

    protected void wxInit() {
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    /**
     * Same wipe as BaseActivity.goOutLogin. It needs an attached fragment, since getActivity and
     * startActivity both go through the host.
     */
    public void goOutLogin() {
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.cityName = "";
        ConstantInfo.city = "";
        ConstantInfo.province = "";
        ConstantInfo.isVip = false;
        ConstantInfo.userPhone = "";
        ConstantInfo.rightSkipNext = true;

        ConstantInfo.addMyWrong = true;
        ConstantInfo.removeMyWrong = true;

        SPUtils.put("token", ConstantInfo.user_token);
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("city", ConstantInfo.city);
        SPUtils.put("province", ConstantInfo.province);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
        SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
        SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
        AllActivitiesHolder.finishAllAct();
        startActivity(new Intent(getActivity(), PasswordLoginActivity.class));
    }
}
