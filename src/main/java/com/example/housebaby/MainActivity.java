/*
 * Hosts the app's three bottom tabs and checks for a newer release. init stores the screen size,
 * adds the first-page fragment, then starts listening to the RadioGroup. Each tab change builds
 * one FragmentTransaction that hides every fragment created so far, then either adds the chosen
 * one on its first visit or shows it again, so fragments are kept rather than recreated. A
 * MinePresenter is asked for version info, and of its callbacks only uploadVersionSuccess acts.
 * Leaving the app takes two back presses within 1500 ms.
 */
package com.example.housebaby;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.AllActivitiesHolder;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.constants.MyApplication;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.presenter.MinePresenter;
import com.example.housebaby.service.view.MineView;
import com.example.housebaby.ui.fragments.FirstPageFragment;
import com.example.housebaby.ui.fragments.MineFragment;
import com.example.housebaby.ui.fragments.MyCourseFragment;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.PermissionUtils;
import com.example.housebaby.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MineView {
    /**
     * Request code shared by the permission request and onRequestPermissionsResult, which ignores
     * results carrying any other code.
     */
    public static int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    /**
     * Each fragment field stays null until its tab is first opened, and hideFragments skips the
     * null ones.
     */
    private FirstPageFragment mFirstPageFragment;
    private MyCourseFragment mMyCourseFragment;
    private MineFragment mMineFragment;
    @BindView(R.id.myFragment)
    FrameLayout mMyFragment;
    @BindView(R.id.rb_first_page)
    RadioButton mRbFirstPage;
    @BindView(R.id.rb_my_course)
    RadioButton mRbMyCourse;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.bottom_tab)
    RadioGroup mBottomTab;
    /**
     * Both are reassigned on every tab switch, so a committed transaction is never reused.
     */
    private FragmentManager fm;
    private FragmentTransaction transaction;
    /**
     * Epoch milliseconds of the last unanswered back press; 0 means no exit tap is pending.
     */
    private long lastBackPressedTime = 0;
    private MinePresenter mMinePresenter;


    /**
     * On Lollipop and later this asks for a stable fullscreen layout with a transparent status bar
     * before returning the layout id. setSystemUiVisibility replaces all flags, so the later calls
     * in setDefaultFragment and onCheckedChanged overwrite these.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The course tab is shown only when ConstantInfo.isAndroid is true.
        if (!ConstantInfo.isAndroid) {
            mRbMyCourse.setVisibility(View.GONE);
        } else {
            mRbMyCourse.setVisibility(View.VISIBLE);
        }

        registerEvent();
        // Screen size is read once here and kept in static MyApplication fields for other code to
        // use.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        MyApplication.screenWidth = dm.widthPixels;
        MyApplication.screenHeight = dm.heightPixels;
        // This must come before the listener is set. setChecked(true) on the first tab would
        // otherwise fire onCheckedChanged, which creates a FirstPageFragment, and
        // setDefaultFragment would then add a second one.
        setDefaultFragment();
        mBottomTab.setOnCheckedChangeListener(this);

        //检查版本更新
        mMinePresenter = new MinePresenter(this);
        // The presenter is set up and given this activity as its MineView before uploadVersion is
        // requested. The answer comes back through uploadVersionSuccess.
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.uploadVersion();


    }

    /**
     * On Android 6.0 and later, checks every entry of PermissionUtils.allpermissions. If at least
     * one is not granted, it requests the whole list at once under
     * WRITE_COARSE_LOCATION_REQUEST_CODE. Below 6.0 it does nothing.
     */
    private void verifyStoragePermissions() {
        boolean permission = false;
        // Check whether any of the required permissions is missing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < PermissionUtils.allpermissions.length; i++) {
                int write_permission_check = ContextCompat.checkSelfPermission(this, PermissionUtils.allpermissions[i]);
                if (write_permission_check != PackageManager.PERMISSION_GRANTED) {
                    permission = true;
                }
            }
            if (permission) {
                ActivityCompat.requestPermissions(
                        this,
                        PermissionUtils.allpermissions,
                        WRITE_COARSE_LOCATION_REQUEST_CODE
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions[i] and grantResults[i] are paired by index, and only coarse location is
        // acted on. When granted, the shared flag is set and LOCATION_SUCCESS is posted on the
        // EventBus. When denied, the flag is cleared and a toast asks the user to turn on location
        // permission.
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ConstantInfo.isLocationSuccess = true;
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.LOCATION_SUCCESS, true));
                    }
                } else {
                    if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ConstantInfo.isLocationSuccess = false;
                        ToastUtil.showToast("请先去权限里面打开应用的定位或位置权限");
                    }
                }
            }

        }
    }


    /**
     * On this first call every fragment field is still null, so hideFragments hides nothing and
     * the first tab's fragment is simply added.
     */
    private void setDefaultFragment() {
        mRbFirstPage.setChecked(true);
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        hideFragments(transaction);
        mFirstPageFragment = new FirstPageFragment();
        transaction.add(R.id.myFragment, mFirstPageFragment);
        //状态栏使用深色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mFirstPageFragment != null) {
            transaction.hide(mFirstPageFragment);
        }

        if (mMyCourseFragment != null) {
            transaction.hide(mMyCourseFragment);
        }

        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * For example, tapping Mine after First Page hides the first-page fragment, then creates and
     * adds MineFragment. Tapping First Page again hides Mine and shows the existing first-page
     * fragment instead of building a new one.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            case R.id.rb_first_page:
                if (mFirstPageFragment == null) {
                    mFirstPageFragment = new FirstPageFragment();
                    transaction.add(R.id.myFragment, mFirstPageFragment);
                } else {
                    transaction.show(mFirstPageFragment);
                }
                break;
            case R.id.rb_my_course:
                // This tab sets the flags on every version without touching the status bar color.
                // The first-page case sets no flags, so it keeps whatever the previous tab left.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (mMyCourseFragment == null) {
                    mMyCourseFragment = new MyCourseFragment();
                    transaction.add(R.id.myFragment, mMyCourseFragment);
                } else {
                    transaction.show(mMyCourseFragment);
                }
                break;
            case R.id.rb_mine:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    View decorView = getWindow().getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(option);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.myFragment, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                break;
        }
        // A single commit applies the hides and the add or show together.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A player in full screen takes the press and only leaves full screen.
        if (JzvdStd.backPress()) {
            return;
        }
        // For example, presses at t and t+1000 ms exit the app. Presses at t and t+2000 ms only
        // show the toast again and restart the 1500 ms window.
        Date date = new Date();
        if (date.getTime() - lastBackPressedTime < 1500) {
            // Resetting to 0 means any later press must start a new pair.
            lastBackPressedTime = 0;
            // Finishes every activity tracked by AllActivitiesHolder, not just this one.
            AllActivitiesHolder.finishAllAct();
        } else {
            ToastUtil.showToast("再次点击退出");
            lastBackPressedTime = date.getTime();
        }
        // super.onBackPressed is never called.
    }

    /**
     * Writes nothing into outState and skips the superclass call.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets a shared flag each time this activity stops.
        ConstantInfo.isWalkStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        // Releases RichText's shared state and ends the presenter together with this activity.
        RichText.recycle();
        mMinePresenter.onStop();
    }

    /**
     * This screen only requests the version, so these MineView callbacks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void uploadFilesSuccess(String url) {

    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity data) {
        // A response updates only when its versionCode is strictly greater than this build's
        // VERSION_CODE. For example, 13 prompts an update, while 12 or lower is ignored.
        if (data.getVersionCode() > BuildConfig.VERSION_CODE) {
            // The URL, version, force flag and log come from the response, while the file size and
            // MD5 value are fixed here. The result is passed to AppUpdateUtils.checkUpdate.
            DownloadInfo downloadInfo = new DownloadInfo()
                    .setApkUrl(data.getDownurl())
                    .setFileSize(31338250)
                    .setProdVersionCode(data.getVersionCode())
                    .setProdVersionName(data.getVersionName())
                    .setMd5Check("68919BF998C29DA3F5BD2C0346281AC0")
                    .setForceUpdateFlag(data.getIsForceUpdate())
                    .setUpdateLog(data.getUpdateLog());
            AppUpdateUtils.getInstance()
                    .checkUpdate(downloadInfo);
        }
    }

    @Override
    public void getOSSParamsSuccess(OssParamsEntity data) {

    }

    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity data) {

    }

    @Override
    public void getUserStudyLogListSuccess(ClockUserInfoEntity data) {

    }

    @Override
    public void getUserMedalListSuccess(List<MyPrizeEntity> data) {

    }

    @Override
    public void getUserIntegralLogListSuccess(IntegralEntity data) {

    }

    @Override
    public void myShareUserListSuccess(MyShareUserListEntity data) {

    }
}
