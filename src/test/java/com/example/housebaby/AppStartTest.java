/*
 * Launches the app as a device would: it takes the launcher activity from the package manager's
 * launch intent rather than naming it. With TestBackend started, the test lets the splash screen's
 * delay pass, accepts the privacy dialog and checks that the app routes to PasswordLoginActivity.
 * Each screen and the dialog's title are printed as they appear.
 */
package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.housebaby.ui.activities.login.PasswordLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a device does: the launcher activity of the manifest, with the backend stand-in
 * running. The README's start command runs this and it prints each screen the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsPrivacyThenPasswordLogin() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Reading the launch intent from the manifest means the test follows whichever activity
        // the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + start.getClass().getSimpleName());

        // Lets the splash screen's delayed work run so the privacy dialog exists before it is
        // fetched.
        TestBackend.idleFor(300);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("privacy dialog", privacy);
        System.out.println("Dialog: " + shadowOf(privacy).getTitle());
        // Accepting the privacy terms lets the splash screen go on. The second idle gives it time
        // to start the next screen.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(300);

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(PasswordLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the exact intent the splash screen started, extras
        // included.
        Activity login = Robolectric.buildActivity(PasswordLoginActivity.class, next).setup().get();
        System.out.println("Screen: " + login.getClass().getSimpleName());
    }
}
