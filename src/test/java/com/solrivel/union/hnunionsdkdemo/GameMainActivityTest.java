/*
 * Drives GameMainActivity under Robolectric through the same JavaToJs object the page gets. It
 * checks the results in the captured log, the WebView's last script, dialogs, toasts and activity
 * fields. The test runs on the main thread, so ui runs each call at once, and HNAd and HNCUnionSDK
 * also call back at once. This lets every assertion follow its call directly.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.lang.reflect.Proxy;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;
    private JavaToJs page;

    @Before
    public void start() {
        // These statics live on the class, not the activity. A value left by an earlier test, such
        // as a recent show time or isClickBack, would change which branch a new activity takes, so
        // they are cleared before the activity is built.
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mRewardVideoTime2 = 0;
        GameMainActivity.mFullVideoTime = 0;
        GameMainActivity.isClickBack = false;
        GameMainActivity.isFull = false;
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
        // Takes the object the activity registered under JavaToJs, so test calls pass through the
        // bridge's ui step just as the page's calls do.
        page = (JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
    }

    private static String log() {
        // Joins every captured line as tag: msg with newlines, so the (?s) regexes below can check
        // the order of calls across tags.
        return ShadowLog.getLogs().stream().map(l -> l.tag + ": " + l.msg).collect(Collectors.joining("\n"));
    }

    private static String received() {
        return shadowOf(GameMainActivity.webview).getLastEvaluatedJavascript();
    }

    @Test
    public void startShowsThePageWithTheBridgeAndLoadsTheAds() {
        assertEquals("file:///android_asset/web/index.html", shadowOf(GameMainActivity.webview).getLastLoadedUrl());
        assertNotNull(page);
        String log = log();
        assertTrue(log.contains("HNCUnionSDK: onMainActivityCreate"));
        assertTrue(log.contains("custom data str : {}"));
        // HNAd becomes ready as soon as loadAd gets an id, which is why both ads are ready by the
        // check below without any further call.
        assertTrue(log.contains("HNAd: INTERSTITIAL loadAd 1000003862"));
        assertTrue(log.contains("HNAd: REWARDVIDEO loadAd 10000013768"));
        assertTrue(log.contains("HNAd: FULLVIDEO loadAd 1000007627"));
        assertTrue(log.matches("(?s).*login onSuccess.*userName=guest.*"));
        assertTrue(activity.rewardVideoAd.isReady() && activity.fullVideoAd.isReady());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void rewardVideoRewardsClosesReloadsAndKeepsItsOwnClock() {
        page.showRewardVideoAd();
        // HNAd gives the reward and then the dismiss in one show, so the last script is the close
        // code 10. received() keeps only the latest script, so any earlier code is overwritten.
        assertTrue(log().matches("(?s).*rewardVideo onAdReward.*rewardVideo onAdDismissed.*"));
        assertEquals("onNativeCode(10)", received());
        assertTrue(activity.rewardVideoAd.isReady());

        ShadowLog.clear();
        // A second show right after the first is refused, with no showAd logged.
        // showRewardVideoAd2 keeps its own time field, so it still shows with its own id.
        page.showRewardVideoAd();
        assertFalse(log().contains("showAd"));
        page.showRewardVideoAd2();
        assertTrue(log().contains("REWARDVIDEO showAd 1000007635"));

        ShadowLog.clear();
        // Moving the stored show time 3001 ms into the past makes the last show old enough, so the
        // first placement shows again.
        GameMainActivity.mRewardVideoTime -= 3001;
        page.showRewardVideoAd();
        assertTrue(log().contains("REWARDVIDEO showAd 10000013768"));
    }

    @Test
    public void unreadyRewardVideoIsOnlyLoaded() {
        // Every method of this proxy listener does nothing, so the replacement ad starts unready
        // and its callbacks reach nothing in the activity.
        IHNAdListener quiet = (IHNAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IHNAdListener.class}, (proxy, method, args) -> null);
        activity.rewardVideoAd = new HNAd(activity, quiet, HNAdType.REWARDVIDEO);
        ShadowLog.clear();
        page.showRewardVideoAd();
        assertTrue(log().contains("reward video ad is not ready"));
        assertTrue(log().contains("REWARDVIDEO loadAd 10000013768"));
        // HNAd.showAd would itself log a showAd line before loading, so the absence of that line
        // proves the activity only loaded.
        assertFalse(log().contains("showAd"));
    }

    @Test
    public void fullVideoClearsIsFullAndReloadsOnClose() {
        page.showFullVideoAd();
        assertTrue(log().matches("(?s).*fullVideo onAdShow.*fullVideo onAdDismissed.*FULLVIDEO loadAd.*"));
        assertFalse(GameMainActivity.isFull);
        assertTrue(activity.fullVideoAd.isReady());
    }

    @Test
    public void interstitialShowsClosesAndIsReadyAgain() {
        page.showInterstitialAd();
        assertTrue(log().matches("(?s).*interstitial onAdShow.*interstitial onAdDismissed.*"));
        assertTrue(activity.interstitialAd.isReady());
    }

    @Test
    public void feedLoadsWhenUnreadyThenShowsAndHides() {
        // The feed ad is not ready yet, so showing it first loads it and then makes it visible.
        // HNAd sends no dismiss for FEED, so the ad stays up until it is hidden.
        page.setFeedShow1(true);
        assertTrue(activity.mFeedIsShow);
        assertTrue(log().matches("(?s).*FEED loadAd 1000007628.*feed onAdReady.*FEED setVisibility true.*"));
        ShadowLog.clear();
        page.setFeedShow1(false);
        assertTrue(log().contains("FEED setVisibility false"));
    }

    @Test
    public void bannerAndInfeedKeepTheRequestedState() {
        page.setBannerShow(true);
        page.setInfeedShow(true);
        assertTrue(activity.mBannerIsShow && activity.mInfeedIsShow);
    }

    @Test
    public void payFailsUnpaidWithA22DigitOrderId() {
        page.pay();
        // The failure message must carry the activity's order id, matched as exactly 22 digits
        // between word boundaries, followed by the pay code test1.
        assertTrue(log().matches("(?s).*pay onFailure errMsg=.*\\b\\d{22}\\b.*test1.*"));
    }

    @Test
    public void missingOrdersFail() {
        page.checkMissingOrders();
        assertTrue(log().contains("checkMissingOrders onFailure errMsg=no missing orders"));
    }

    @Test
    public void subscriptionQueriesReachTheSdk() {
        page.querySubscriptionStatus();
        page.querySubscriptionRecords();
        assertTrue(log().matches("(?s).*querySubscriptionStatus.*querySubscriptionRecords.*"));
    }

    @Test
    public void loginLogsTheGuest() {
        ShadowLog.clear();
        page.login();
        // The user id is a random UUID, 36 characters of hex digits and dashes, fixed once per
        // class load of HNCUnionSDK, so only its form is checked.
        assertTrue(log().matches("(?s).*login onSuccess.*UserInfo\\{userId=[0-9a-f-]{36}, userName=guest}.*"));
    }

    @Test
    public void specialAreaJumps() {
        page.jumpSpecialArea();
        assertEquals("Special area asked for", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameInfoReportCarriesAllEightKeys() {
        page.reportUserGameInfoData();
        String log = log();
        for (String key : new String[] {"roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter",
                "combatValue", "pointValue"}) {
            // The report map is logged with Map.toString, which prints each entry as key=value.
            // The key is the assertion message, so a failure names the missing key.
            assertTrue(key, log.contains(key + "="));
        }
    }

    @Test
    public void eventsCarryIdDataAndCount() {
        page.onEvent("start");
        page.onEventObject("boss");
        page.onEventValue("coins", 3);
        String log = log();
        assertTrue(log.contains("HNCUnionSDK: onEvent start"));
        assertTrue(log.contains("HNCUnionSDK: onEventObject boss {ss=1}"));
        assertTrue(log.contains("HNCUnionSDK: onEventValue coins {} 3"));
    }

    private void assertQuitDialogThenCancel(Runnable trigger) {
        // Clearing the record first makes the latest dialog the one this trigger opened, not one
        // left from an earlier call.
        ShadowAlertDialog.reset();
        trigger.run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyBackPressAndClickBackVideosOpenTheQuitDialog() {
        assertQuitDialogThenCancel(() -> activity.dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertQuitDialogThenCancel(activity::onBackPressed);
        // With isClickBack set, showing the second reward video or the full video is expected to
        // open the quit dialog as well.
        GameMainActivity.isClickBack = true;
        assertQuitDialogThenCancel(page::showRewardVideoAd2);
        assertQuitDialogThenCancel(page::showFullVideoAd);
    }

    @Test
    public void lifecycleReachesTheSdkAndEachAd() {
        ShadowLog.clear();
        controller.pause().resume();
        assertEachAdGot("onPause", "onResume");
        ShadowLog.clear();
        controller.pause().stop().destroy();
        assertEachAdGot("onStop", "onDestroy");
    }

    // initAd builds two interstitials, two reward videos and one ad of each other type.
    private static void assertEachAdGot(String... calls) {
        // Each message must equal the type and the call exactly, as HNAd logs them. For example,
        // after destroy, INTERSTITIAL onDestroy must appear twice and FEED onDestroy once.
        for (String call : calls) {
            assertTrue(log().contains("HNCUnionSDK: " + call));
            for (HNAdType type : HNAdType.values()) {
                long times = ShadowLog.getLogsForTag("HNAd").stream()
                        .filter(l -> l.msg.equals(type + " " + call)).count();
                boolean two = type == HNAdType.INTERSTITIAL || type == HNAdType.REWARDVIDEO;
                assertEquals(type + " " + call, two ? 2 : 1, times);
            }
        }
    }

    @Test
    public void metaDataGivesTheValueOrTheDefaultAndBanner1KeepsItsOwnFlag() {
        // No metadata is set yet, so the default comes back. The bundle written below then gives a
        // string as it is, an int 5 as "5", and an empty string as the default.
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(activity, "name", "def"));
        Bundle metaData = new Bundle();
        metaData.putString("name", "value");
        metaData.putInt("count", 5);
        metaData.putString("empty", "");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("value", GameMainActivity.getMetaDataFromApplication(activity, "name", "def"));
        assertEquals("5", GameMainActivity.getMetaDataFromApplication(activity, "count", "def"));
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(activity, "empty", "def"));

        // Called statically. Banner 1 sets its own flag and leaves the first banner's flag false.
        GameMainActivity.setBannerShow1(true);
        assertTrue(activity.mBannerIsShow1);
        assertFalse(activity.mBannerIsShow);
    }
}
