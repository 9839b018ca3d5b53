package com.evvolia.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    private static HangMan launch() {
        return Robolectric.buildActivity(HangMan.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, including ones posted while it runs, such as a
        // reload started by a dismissal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the consent dialog that is on screen. */
    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // A dialog passes the dismissal to its listener as a message, so the consent callback runs
        // only once the looper idles.
        idle();
    }

    /** HangMan with its ads created and loaded, as after consent. */
    private static HangMan withAds() {
        HangMan act = launch();
        act.init_admob();
        idle();
        return act;
    }

    @Test
    public void consentCreatesTheAdsAndIsKeptForTheNextLaunch() {
        HangMan act = launch();
        NetworkJNI.ump_consentRequest();
        assertFalse(NetworkJNI.ump_getConsentProcessEnd());
        idle();
        answer(AlertDialog.BUTTON_POSITIVE);

        assertTrue(NetworkJNI.ump_getConsentProcessEnd());
        assertTrue(NetworkJNI.ump_getConsentOn());
        assertNotNull(act._admob.getBannerAd());
        assertNotNull(act._admob.getMiddleAd());
        assertNotNull(act._admob.getFullAd());
        assertTrue(act._admob.isRewardAdLoad());

        // With the answer stored, the next launch is expected to create ads at once and show no
        // fresh form: after idling, the latest dialog is still the first one.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        HangMan next = launch();
        NetworkJNI.ump_consentRequest();
        assertNotNull(next._admob.getBannerAd());
        assertTrue(NetworkJNI.ump_getConsentProcessEnd());
        idle();
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusedConsentCreatesNoAds() {
        HangMan act = launch();
        NetworkJNI.ump_consentRequest();
        idle();
        answer(AlertDialog.BUTTON_NEGATIVE);

        assertTrue(NetworkJNI.ump_getConsentProcessEnd());
        assertNull(act._admob.getBannerAd());
        assertFalse(act._admob.isRewardAdLoad());
    }

    @Test
    public void consentWithoutNetworkEndsWithoutAds() {
        HangMan act = launch();
        ConnectivityManager manager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        NetworkJNI.ump_consentRequest();
        idle();

        assertTrue(NetworkJNI.ump_getConsentProcessEnd());
        assertFalse(NetworkJNI.ump_getConsentOn());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(act._admob.getBannerAd());
    }

    @Test
    public void privacyOptionsFormKeepsTheAnswer() {
        HangMan act = launch();
        NetworkJNI.ump_showPrivacyOptions();
        idle();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(UserMessagingPlatform.getConsentInformation(act).canRequestAds());
    }

    @Test
    public void bannerAndMiddleStartHiddenAndFollowTheGame() {
        HangMan act = withAds();
        AdView banner = act._admob.getBannerAd();
        AdView middle = act._admob.getMiddleAd();
        // Both views are expected hidden until the game asks; admobsView is expected to set the
        // banner and the middle view from its first two flags.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, middle.getVisibility());

        act._admob.bannerOnlyView(true);
        act._admob.middleOnlyView(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, middle.getVisibility());
        act._admob.bannerOnlyView(false);
        assertEquals(View.GONE, banner.getVisibility());
        act._admob.admobsView(true, false, false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, middle.getVisibility());

        banner.measure(0, 0);
        assertEquals(320, banner.getMeasuredWidth());
        assertEquals(50, banner.getMeasuredHeight());
    }

    @Test
    @Config(qualifiers = "w600dp-h1400dp")
    public void bannerIsAdaptiveWhenItFitsTheMargin() {
        AdView banner = withAds()._admob.getBannerAd();
        banner.measure(0, 0);
        assertEquals(600, banner.getMeasuredWidth());
        assertEquals(90, banner.getMeasuredHeight());
    }

    @Test
    public void interstitialShowsWhenReadyAndLoadsTheNext() {
        HangMan act = withAds();
        InterstitialAd first = act._admob.getFullAd();
        assertNotNull(first);

        act._admob.fullOnlyView();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // A second call while the black screen is still up must neither open another dialog nor
        // drop the current ad.
        act._admob.fullOnlyView();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertSame(first, act._admob.getFullAd());
        idle();
        assertFalse(shown.isShowing());
        assertNotNull(act._admob.getFullAd());
        assertNotSame(first, act._admob.getFullAd());

        act._admob.createFullAd("");
        idle();
        assertNull(act._admob.getFullAd());
        act._admob.fullOnlyView();
        act._admob.admobsView(false, false, true);
        idle();
        assertNull(act._admob.getFullAd());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardedAdRewardsTheGameEachTime() {
        HangMan act = withAds();
        assertTrue(act._admob.isRewardAdLoad());

        act._admob.showRewardAd();
        assertFalse(act._admob.isRewardAdLoad());
        idle();
        act._admob.showRewardAd();
        idle();

        assertEquals(2, act.m_iReward);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(act._admob.isRewardAdLoad());
    }
}
