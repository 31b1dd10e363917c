// Stand-in for Acp (not served here): asks for the permissions through the activity's result
// registry (the framework's permission request) and reports onGranted, or onDenied with the
// permissions refused. Outside an activity it only checks what is already granted.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private static int sRequests;
    private final Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    /**
     * No rationale or denied dialog is shown here, unlike the library, which requests through its
     * own activity and can show the messages set in AcpOptions.
     */
    public void request(final AcpOptions options, final AcpListener listener) {
        if (!(mContext instanceof ComponentActivity)) {
            List<String> refused = new ArrayList<>();
            for (String permission : options.mPermissions) {
                if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permission);
                }
            }
            report(refused, listener);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) mContext).getActivityResultRegistry().register("acp" + sRequests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    List<String> refused = new ArrayList<>();
                    for (String permission : options.mPermissions) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            refused.add(permission);
                        }
                    }
                    report(refused, listener);
                }));
        launcher.get(0).launch(options.mPermissions);
    }

    private static void report(List<String> refused, AcpListener listener) {
        if (refused.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(refused);
        }
    }
}
