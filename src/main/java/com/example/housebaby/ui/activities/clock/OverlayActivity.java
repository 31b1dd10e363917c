/*
 * Shows a small blue floating view over other apps, added straight to the WindowManager near the
 * top-left corner, once the overlay permission is granted. Without the permission, the activity
 * opens the settings screen for it and closes. The view is removed again when the activity is
 * destroyed.
 */
package com.example.housebaby.ui.activities.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.housebaby.R;

public class OverlayActivity extends AppCompatActivity {
    /**
     * Kept so onDestroy removes the view from the same manager; stays null when onCreate returns
     * early.
     */
    private WindowManager windowManager;
    private View mFloatingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the draw-over-other-apps permission addView throws: ask for it and close, the
        // next opening shows the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            finish();
            return;
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mFloatingView = new TextView(this);
        mFloatingView.setBackgroundColor(Color.BLUE);
        mFloatingView.setOnClickListener(view -> {
        });

        setContentView(R.layout.activity_overlay);
        // Apps may use TYPE_APPLICATION_OVERLAY from Android 8.0 on, TYPE_PHONE before; both need
        // the overlay permission. FLAG_NOT_FOCUSABLE sends key input to the windows behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        // Offsets are pixels from the gravity corner, so the view sits 100 px below the top edge
        // at the left.
        params.y = 100;
        // Added outside the activity's content, the view stays visible over other apps for as long
        // as this activity lives.
        windowManager.addView(mFloatingView, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the permission branch, where onCreate returned before creating the
        // view. Otherwise removeView is required, or the floating window would outlive the
        // activity.
        if (mFloatingView != null) {
            windowManager.removeView(mFloatingView);
        }
    }
}
