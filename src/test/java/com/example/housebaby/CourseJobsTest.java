/*
 * Runs the course screens against TestBackend: course detail with its tabs, sections and share
 * poster, the course video, the clock-in screen with media, likes, comments and edits, the
 * clock-in video and the overlay screen. clock opens MainClockActivity on the two sections 11 and
 * 12 and records each controller in opened, and tearDown shuts them down so none keeps taking
 * events in a later test. row lays a RecyclerView out so a row's views can be read and clicked,
 * and pick feeds a chosen file back through the gallery's result. Permission for audio and storage
 * is granted in setUp, and one test denies the microphone again.
 */
package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.example.housebaby.TestBackend.click;
import static com.example.housebaby.TestBackend.newPhone;
import static com.example.housebaby.TestBackend.signUp;
import static com.example.housebaby.TestBackend.type;
import static com.example.housebaby.TestBackend.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.housebaby.ui.activities.clock.LookBigVideoActivity;
import com.example.housebaby.ui.activities.clock.MainClockActivity;
import com.example.housebaby.ui.activities.clock.OverlayActivity;
import com.example.housebaby.ui.activities.course.CourseDetailActivity;
import com.example.housebaby.ui.activities.course.VideoPlayActivity;
import com.example.housebaby.ui.activities.mine.MyAchievementActivity;
import com.example.housebaby.ui.widgets.JzvdStdPlayNext;
import com.example.housebaby.utils.CustomGSYVideoPlayer;
import com.example.housebaby.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Issue 9: course detail, course video, clock-in with likes and comments, clock-in video, overlay. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * Only MainClockActivity controllers are tracked, because those are the screens tearDown must
     * shut down.
     */
    private final List<ActivityController<MainClockActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        // With these granted, recording and picking media go ahead without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A screen left open would still take the app's events (permission granted) from the next test. */
    @After
    public void tearDown() {
        for (ActivityController<MainClockActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** A new user, signed in as the app keeps it. */
    private static void login() {
        SPUtils.put("token", signUp(newPhone()).getToken());
    }

    private static View row(RecyclerView list, int position) {
        // Exactly 1080 px wide and an unbounded height, so every row gets laid out. Without this
        // layout, findViewHolderForAdapterPosition finds no holder and itemView would throw on
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the first row, the newest clock-in. */
    private static String content(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString();
    }

    private ActivityController<MainClockActivity> clock(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainClockActivity.class)
                .putExtra("sectionIds", new int[]{11, 12}).putExtra("position", position);
        ActivityController<MainClockActivity> controller = Robolectric.buildActivity(MainClockActivity.class, intent).setup();
        // the section, and the first answer of the clock-in list (a refresh still running would drop the next)
        TestBackend.await(() -> text(controller.get(), R.id.tv_course_title).length() > 0
                && text(controller.get(), R.id.tv_commit_num).length() > 0);
        opened.add(controller);
        return controller;
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Three bytes are enough to give the file a length, and the upload is checked only by
            // what comes back.
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    private static void pick(Activity activity, int viewId, LocalMedia media) throws InterruptedException {
        Thread.sleep(850); // the gallery ignores a second open within 800 ms
        click(activity.findViewById(viewId));
        TestBackend.idleFor(100);
        // The tap only starts the gallery intent, so the test answers it itself with one chosen
        // file.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertNotNull("gallery opened", gallery);
        // putIntentResult packs the list as the gallery would, so the screen's onActivityResult
        // reads it as a real pick.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void courseDetailShowsTabsSharesAndOpensSections() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", 1);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        RecyclerView sections = activity.findViewById(R.id.rv_course_list);
        // Course 1 has two sections. Waiting for both means the course answer has arrived and the
        // header and tabs are filled.
        TestBackend.await(() -> sections.getAdapter().getItemCount() == 2);
        assertEquals("租房避坑指南", text(activity, R.id.tv_course_title));
        // 0% because this new user has not clocked in on any section.
        assertEquals("0%", text(activity, R.id.tv_progress_value));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_course_desc)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_course_data)).getAdapter().getItemCount());

        // The course-table tab swaps the description list for the sections list.
        click(activity.findViewById(R.id.rl_course_table));
        assertEquals(View.VISIBLE, sections.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_course_desc).getVisibility());

        click(row(sections, 1).findViewById(R.id.tv_clock));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainClockActivity.class.getName(), next.getComponent().getClassName());
        // Section row 1 opens the clock-in on that section: position 1 with the course's ids, of
        // which index 1 is 12.
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(12, next.getIntArrayExtra("sectionIds")[1]);
        click(row(sections, 0).findViewById(R.id.tv_video));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("audioUrl").endsWith("/files/lesson.mp4"));

        click(activity.findViewById(R.id.tv_share));
        // The poster dialog appears only after its data comes back, so the test waits for it.
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog poster = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("租房避坑指南", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) poster.findViewById(R.id.tv_qrcode)).getText().toString().contains("code="));
    }

    @Test
    public void leavingTheCourseBeforeItsAnswer() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", 1);
        TestBackend.leaveBeforeTheAnswer(Robolectric.buildActivity(CourseDetailActivity.class, intent), () -> { });
    }

    @Test
    public void courseVideoPlaysToTheEndAndCloses() {
        login();
        // start() returns the server's port, so the URL matches the one the course answer hands
        // out for row 1.
        String url = "http://127.0.0.1:" + TestBackend.start() + "/files/lesson.mp4";
        // MediaInfo(1000, 0) gives this URL a 1000 ms duration and no preparation delay, so the
        // shadow player can prepare and finish it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", 1);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, course).setup().get();
        RecyclerView sections = detail.findViewById(R.id.rv_course_list);
        TestBackend.await(() -> sections.getAdapter().getItemCount() == 2);
        click(row(sections, 1).findViewById(R.id.tv_video));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(url, intent.getStringExtra("audioUrl"));
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        CustomGSYVideoPlayer player = activity.findViewById(R.id.course_video);
        player.getFullscreenButton().performClick();
        // The fullscreen button turns the screen to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // 2000 ms of looper time passes the 1000 ms duration, so completion has fired: the toast
        // is shown and the screen finishes.
        TestBackend.idleFor(2000);
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        VideoPlayActivity again = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        ((CustomGSYVideoPlayer) again.findViewById(R.id.course_video)).getBackButton().performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void clockInWithTextPicturesVideoAndAudioThenLikeAndComment() throws Exception {
        login();
        // A first user clocks in on section 11 so the list already holds someone else's clock-in.
        // After the second user's own clock-in, that entry sits at row 1.
        ActivityController<MainClockActivity> other = clock(0);
        type(other.get(), R.id.edt_input_what, "第一节学完了");
        click(other.get().findViewById(R.id.stv_commit_clock));
        TestBackend.await(() -> other.get().findViewById(R.id.sll_my_clock).getVisibility() == View.VISIBLE);

        // A new account takes over the saved token, so the clock-in screen opened next belongs to
        // a user who has not clocked in.
        login();
        MainClockActivity activity = clock(0).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sll_to_clock).getVisibility());
        // Keeps only the digits of the 已有N人打卡 prompt, for example 1 after the first user's
        // clock-in.
        int people = Integer.parseInt(text(activity, R.id.tv_prompt_first).replaceAll("\\D", ""));
        type(activity, R.id.edt_input_what, "看房要看采光");
        LocalMedia picture = new LocalMedia();
        picture.setCompressed(true);
        // A compressed picture is taken from its compress path and a video from its real path, so
        // each is set where the screen reads it.
        picture.setCompressPath(file("room.jpg").getPath());
        pick(activity, R.id.ll_picture_click, picture);
        LocalMedia video = new LocalMedia();
        video.setRealPath(file("room.mp4").getPath());
        pick(activity, R.id.ll_video_click, video);
        // The grid holds one picture and one video: 2 items.
        assertEquals(2, ((GridView) activity.findViewById(R.id.gv_pic_video)).getAdapter().getCount());

        // a microphone that gives 20 ms of silence a read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // Returning size reports a full buffer on every read, so the recorder keeps
                // collecting data until it is stopped.
                return size;
            }
        });
        // The first tap starts recording and the second, 200 ms later, stops it. With 20 ms per
        // read, that is about ten reads of data.
        click(activity.findViewById(R.id.ll_audio_click));
        assertEquals("正在录音，再次点击结束", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        click(activity.findViewById(R.id.ll_audio_click));
        RecyclerView audio = activity.findViewById(R.id.rv_audio);
        TestBackend.await(() -> audio.getAdapter().getItemCount() == 1);
        File wav = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("clock_"))[0];
        // 44 bytes is the standard WAV header, so a longer file holds recorded samples.
        assertTrue(wav.length() > 44);
        // The recording is registered as 1000 ms long so the shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        CheckBox play = row(audio, 0).findViewById(R.id.cb_play);
        click(play);
        TestBackend.idleFor(600);
        // After 600 ms playing, the row shows the 1000 ms total as 00:01.
        assertEquals("00:01", ((TextView) row(audio, 0).findViewById(R.id.tv_total_time)).getText().toString());
        TestBackend.idleFor(1000);
        // By 1600 ms playback has ended and the play box is unticked again.
        assertFalse(play.isChecked());

        click(activity.findViewById(R.id.stv_commit_clock));
        RecyclerView mine = activity.findViewById(R.id.rv_my_clock);
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 1);
        // The integral toast uses a custom view, so its text is read from that view.
        assertEquals("潜龙币 + 10", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.sll_to_clock).getVisibility());
        LinearLayout media = row(mine, 0).findViewById(R.id.ll_media);
        // Three media children: the picture, the video and the recording.
        assertEquals(3, media.getChildCount());
        assertEquals("已有" + (people + 1) + "人打卡", text(activity, R.id.tv_prompt_first));

        RecyclerView list = activity.findViewById(R.id.rv_clock_content);
        // The newest clock-in, this user's, is row 0, so row 1 is the first user's entry, which
        // gets the like and the comment.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0 && content(list).equals("看房要看采光"));
        click(row(list, 1).findViewById(R.id.tv_like));
        TestBackend.await(() -> ((TextView) row(list, 1).findViewById(R.id.tv_like)).getText().toString().equals("已赞 1"));
        click(row(list, 1).findViewById(R.id.tv_comment));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("写得好");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.await(() -> ((TextView) row(list, 1).findViewById(R.id.tv_comments)).getText().toString().endsWith("写得好"));

        // Media child 1 of the newest clock-in is the video, and tapping it opens
        // LookBigVideoActivity on its URL.
        click(((LinearLayout) row(list, 0).findViewById(R.id.ll_media)).getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookBigVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("videoUrl").endsWith(".mp4"));

        // 编辑 replaces my clock-in: new text, the media kept, no second clock-in and no integral again
        String total = text(activity, R.id.tv_commit_num);
        click(activity.findViewById(R.id.tv_editor_clock));
        type(activity, R.id.edt_input_what, "看房要看采光和水电");
        click(activity.findViewById(R.id.stv_commit_clock));
        TestBackend.await(() -> content(list).equals("看房要看采光和水电") && content(mine).equals("看房要看采光和水电"));
        assertEquals(3, ((LinearLayout) row(mine, 0).findViewById(R.id.ll_media)).getChildCount());
        // The clock-in count and the prompt stay the same after the edit. Total integral 10 shows
        // the award was paid once.
        assertEquals(total, text(activity, R.id.tv_commit_num));
        assertEquals("已有" + (people + 1) + "人打卡", text(activity, R.id.tv_prompt_first));
        MyAchievementActivity achievements = Robolectric.buildActivity(MyAchievementActivity.class).setup().get();
        click(achievements.findViewById(R.id.ll_click_integral));
        TestBackend.await(() -> text(achievements, R.id.tv_total_integral).equals("总积分：10"));
    }

    @Test
    public void clockInVideoPlaysAndClosesWhenDone() throws Exception {
        String url = "http://127.0.0.1:" + TestBackend.start() + "/files/clock.mp4";
        // MediaInfo(500, 0) makes the clip 500 ms long, so completion comes within the polling
        // loop below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBigVideoActivity.class).putExtra("videoUrl", url);
        LookBigVideoActivity activity = Robolectric.buildActivity(LookBigVideoActivity.class, intent).setup().get();
        // the display hands the player its surface
        JZMediaInterface.SAVED_SURFACE = null;
        JzvdStdPlayNext player = activity.findViewById(R.id.video_player);
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        // At most 50 rounds of 100 ms looper time and 20 ms real sleep, about 5 s of player time,
        // stopping as soon as the screen finishes.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            TestBackend.idleFor(100); // the player runs on its own thread: let it see the time pass
            Thread.sleep(20);
        }
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlayAddsItsFloatingViewAndRemovesItOnClose() {
        OverlayActivity asks = Robolectric.buildActivity(OverlayActivity.class).setup().get();
        // Without overlay permission the screen only sends the user to the system settings page
        // and finishes.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(asks).getNextStartedActivity().getAction());
        assertTrue(asks.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<OverlayActivity> controller = Robolectric.buildActivity(OverlayActivity.class).setup();
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getSystemService(WindowManager.class));
        int shown = windows.getViews().size();
        // With permission it adds at least two views to the window manager.
        assertTrue(shown >= 2);
        controller.pause().stop().destroy();
        // Destroying the screen removes exactly the two views it added. For example, 3 views shown
        // would leave 1.
        assertEquals(shown - 2, windows.getViews().size());
    }

    @Test
    public void clockInRefusesEmptyTextAndEmptyCommentAndNeedsTheMicrophone() {
        login();
        // clock(1) opens section 12 for a new user.
        MainClockActivity activity = clock(1).get();
        click(activity.findViewById(R.id.stv_commit_clock));
        assertEquals("请输入打卡内容", ShadowToast.getTextOfLatestToast());
        TestBackend.idleFor(500);
        // After a refused empty clock-in, the to-clock panel is still there half a second later.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sll_to_clock).getVisibility());

        type(activity, R.id.edt_input_what, "先打卡");
        click(activity.findViewById(R.id.stv_commit_clock));
        RecyclerView list = activity.findViewById(R.id.rv_clock_content);
        // A clock-in is needed first so there is a row whose comment button can be tried.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0 && content(list).equals("先打卡"));
        click(row(list, 0).findViewById(R.id.tv_comment));
        // Confirming the dialog with nothing typed is refused with a toast.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        // Takes back the microphone that setUp granted, so the audio tap must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(activity.findViewById(R.id.ll_audio_click));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answers the screen's own request with its request code and permissions, as the system
        // would after a refusal.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestBackend.idleFor(100);
        assertEquals("请授权,否则无法使用此功能", ShadowToast.getTextOfLatestToast());
        // A refused microphone records nothing, so the audio list stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_audio)).getAdapter().getItemCount());
    }

    @Test
    public void sectionsStepAndTheClockInMovesTheCourseProgress() {
        login();
        MainClockActivity activity = clock(0).get();
        // At section 0 the previous-section arrow is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_left_last).getVisibility());
        // The toggle shows the section details and changes its label to 收起.
        click(activity.findViewById(R.id.tv_show_or_hide));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_detail).getVisibility());
        assertEquals("收起", text(activity, R.id.tv_show_or_hide));
        click(activity.findViewById(R.id.iv_right_last));
        TestBackend.await(() -> text(activity, R.id.tv_second_title).equals("第2节 怎样签约"));
        // On the last of the two sections, the next-section arrow is hidden too.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_right_last).getVisibility());

        type(activity, R.id.edt_input_what, "签约前核对房产证");
        // This clock-in goes to section 12, the one now shown.
        click(activity.findViewById(R.id.stv_commit_clock));
        TestBackend.await(() -> activity.findViewById(R.id.sll_my_clock).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.tv_editor_clock));
        // Editing fills the input with the clock-in's existing text.
        assertEquals("签约前核对房产证", text(activity, R.id.edt_input_what));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", 1);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // One of the two sections clocked in gives 50% in the course detail.
        TestBackend.await(() -> text(detail, R.id.tv_progress_value).equals("50%"));
        RecyclerView sections = detail.findViewById(R.id.rv_course_list);
        // The section rows show 已打卡 only for section 12, at row 1. Section 11 at row 0 stays 未打卡.
        assertEquals("已打卡", ((TextView) row(sections, 1).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("未打卡", ((TextView) row(sections, 0).findViewById(R.id.tv_state)).getText().toString());
    }
}
