/*
 * Requests a set of runtime permissions through the Acp library while a dialog at the top of the
 * screen explains why. Either outcome closes that dialog. A grant is announced by posting an
 * EventMessage with the given state and Boolean true on the default EventBus, and a denial shows a
 * toast. Callers therefore learn of success only through an EventBus subscriber for that state.
 */
package com.example.housebaby.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 权限申请: 先显示用途说明, 授权后通过EventBus通知
 */
public class PermissionUtils {

    public static String[] allpermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 存储权限, 通过后发送CC_PERMISSION_PASS
     */
    public static void checkSavePermissionOne(Activity activity, String title, String desc) {
        request(activity, title, desc, EventMessage.EventState.CC_PERMISSION_PASS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 拍照和存储权限, 通过后发送CAMERA_RECORD_ONE
     */
    public static void checkSavePermissionThreeOne(Activity activity, String title, String desc) {
        request(activity, title, desc, EventMessage.EventState.CAMERA_RECORD_ONE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * create is used instead of the builder's show, so the dialog's window can be moved to the top
     * before it appears. The notice is shown before the request starts, so it is already up while
     * the system prompt is answered.
     */
    private static void request(Activity activity, String title, String desc, EventMessage.EventState state, String... permissions) {
        Dialog notice = new AlertDialog.Builder(activity).setTitle(title).setMessage(desc).create();
        notice.getWindow().setGravity(Gravity.TOP);
        notice.show();
        Acp.getInstance(activity).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
            @Override
            public void onGranted() {
                notice.dismiss();
                // The payload is always true, so subscribers tell requests apart by state alone.
                EventBus.getDefault().post(new EventMessage<>(state, true));
            }

            @Override
            public void onDenied(List<String> permissions) {
                // No event is posted on denial, so a subscriber waiting for this state gets
                // nothing.
                notice.dismiss();
                ToastUtil.showToast("请授权,否则无法使用此功能");
            }
        });
    }
}
