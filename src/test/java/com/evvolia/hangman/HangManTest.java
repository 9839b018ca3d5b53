/*
 * Starts the package's launcher activity under Robolectric and checks how HangMan takes calls from
 * the native side through NetworkJNI. Game results go into fields and notice texts into statics,
 * and the save and store-page messages reach the main-thread handler. A last test checks that
 * pause, resume and destroy reach Admob.
 */
package com.evvolia.hangman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HangManTest {
    private ActivityController<? extends Activity> controller;
    private HangMan act;

    /** Launches what the launcher entry of the package names, as the Android host does. */
    @Before
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evvolia.hangman");
        // The launcher entry is read from the manifest, so the cast to HangMan fails if that entry
        // names another activity.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(start, intent).setup();
        act = (HangMan) controller.get();
    }

    @Test
    public void startSetsTheActivityAndItsAds() {
        assertSame(act, HangMan.m_Act);
        assertSame(act, act._admob.mAct);
    }

    @Test
    public void jniMessagesRecordResultsAndReachTheHandler() {
        List<Message> got = new ArrayList<>();
        // The handler is replaced so that each message NetworkJNI sends can be counted;
        // Message.obtain copies each one because the looper recycles a message once it has been
        // handled.
        act.m_Handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        };
        NetworkJNI.doJniMessage(117, 5, 3);
        NetworkJNI.doJniMessage(118, 26, 7);
        NetworkJNI.doJniMessage(118, 27, 9);
        NetworkJNI.doJniMessage(118, 28, 11);
        shadowOf(Looper.getMainLooper()).idle();

        // Code 117 carries wins and losses, and code 118 with 26 or 27 carries stars or survival.
        // All four calls, 28 included, post one message each, the last with its three values
        // packed as bytes under the key msg.
        assertEquals(5, act.m_iWin);
        assertEquals(3, act.m_iLose);
        assertEquals(7, act.m_iStar);
        assertEquals(9, act.m_iSurvival);
        assertEquals(4, got.size());
        assertEquals(117, got.get(0).what);
        assertArrayEquals(new byte[] {118, 28, 11}, got.get(3).getData().getByteArray("msg"));
    }

    @Test
    public void noticeTextsAreStoredByType() {
        for (int type = 40; type <= 46; type++) NetworkJNI.doToastNotice(type, "text " + type);
        // Type 47 lies outside 40 to 46, so it stores nothing and posts no message.
        NetworkJNI.doToastNotice(47, "ignored");

        assertEquals("text 40", HangMan.Toast_Fail_Create_Room);
        assertEquals("text 41", HangMan.Toast_User_Cancel);
        assertEquals("text 42", HangMan.Toast_Disconnect);
        assertEquals("text 43", HangMan.Toast_EPlayer_Left);
        assertEquals("text 44", HangMan.Toast_Error_MoveMain);
        assertEquals("text 45", HangMan.Toast_Wait_Opponent);
        assertEquals("text 46", HangMan.Toast_Invited_Multi);
        assertFalse(act.m_Handler.hasMessages(47));
    }

    @Test
    public void saveGameDataIsWrittenToTheSnapshotFile() throws Exception {
        // Type 71 is expected to set mSaveGameData from the text; once the looper runs, the
        // handler writes those bytes to the private snapshot file.
        NetworkJNI.doToastNotice(71, "level=3;score=120");
        shadowOf(Looper.getMainLooper()).idle();

        try (InputStream in = act.openFileInput("snapshot")) {
            assertArrayEquals("level=3;score=120".getBytes(), in.readAllBytes());
        }
    }

    @Test
    public void moreGamesOpensTheStorePage() {
        NetworkJNI.doToastNotice(98, "com.evvolia.sudoku");
        shadowOf(Looper.getMainLooper()).idle();

        // Type 98 is expected to keep the text as a package name, which the handler appends to the
        // store URL.
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(NetworkJNI.GPLUS_ONE_URL + "com.evvolia.sudoku"), view.getData());
    }

    @Test
    public void lifecycleReachesTheAds() {
        List<String> calls = new ArrayList<>();
        act._admob = new Admob(act) {
            @Override public void pause() { calls.add("pause"); }
            @Override public void resume() { calls.add("resume"); }
            @Override public void destroy() { calls.add("destroy"); }
        };
        // HangMan does not override onStop, so the stop adds nothing, and the recorded calls are
        // pause, resume, pause and destroy in that order.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("pause", "resume", "pause", "destroy"), calls);
    }
}
