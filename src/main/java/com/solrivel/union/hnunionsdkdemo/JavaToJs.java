/*
 * Exposes the activity's static ad, payment, sign-in, event and subscription calls to the page's
 * JavaScript, and sends codes back to it. Each annotated method wraps the GameMainActivity static
 * method of the same name in a Runnable and passes its arguments unchanged. It hands that Runnable
 * to ui, so the page's call returns nothing and the work happens on the UI thread. send goes the
 * other way, through the shared static webview. Both statics, mGameMainActivity and webview, must
 * be set before the first call, or it throws a NullPointerException.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.webkit.JavascriptInterface;

/**
 * The bridge between the game page and the activity. The page calls the methods below under the
 * name JavaToJs; the WebView calls them off the UI thread, so each one runs its call on it.
 */
public class JavaToJs {

    /**
     * Hands a code to the page (10: video closed, 11: reward) through its onNativeCode function.
     */
    public void send(final int code) {
        // Not annotated, so the page cannot call it, because WebView exposes only
        // @JavascriptInterface methods. The int is spliced into the script, so send(11) runs
        // onNativeCode(11) in the page, and the null callback drops whatever the script returns.
        // It goes through ui because WebView must be used on its UI thread.
        ui(() -> GameMainActivity.webview.evaluateJavascript("onNativeCode(" + code + ")", null));
    }

    private static void ui(Runnable call) {
        // runOnUiThread runs the call at once when it is already on the UI thread, and otherwise
        // posts it. A call from the page is therefore queued and runs after the bridge method has
        // returned.
        GameMainActivity.mGameMainActivity.runOnUiThread(call);
    }

    /**
     * Without this annotation the WebView hides the method from the page. Every method below has
     * the same shape: one annotated public method for each activity call.
     */
    @JavascriptInterface
    public void showRewardVideoAd() {
        ui(GameMainActivity::showRewardVideoAd);
    }

    @JavascriptInterface
    public void showRewardVideoAd2() {
        ui(GameMainActivity::showRewardVideoAd2);
    }

    @JavascriptInterface
    public void loadRewardVideoAd() {
        ui(GameMainActivity::loadRewardVideoAd);
    }

    @JavascriptInterface
    public void loadRewardVideoAd2() {
        ui(GameMainActivity::loadRewardVideoAd2);
    }

    @JavascriptInterface
    public void showFullVideoAd() {
        ui(GameMainActivity::showFullVideoAd);
    }

    @JavascriptInterface
    public void loadFullVideoAd() {
        ui(GameMainActivity::loadFullVideoAd);
    }

    @JavascriptInterface
    public void showInterstitialAd() {
        ui(GameMainActivity::showInterstitialAd);
    }

    @JavascriptInterface
    public void showInterstitialAd2() {
        ui(GameMainActivity::showInterstitialAd2);
    }

    @JavascriptInterface
    public void showInterstitialAd3() {
        ui(GameMainActivity::showInterstitialAd3);
    }

    @JavascriptInterface
    public void showInterstitialAd4() {
        ui(GameMainActivity::showInterstitialAd4);
    }

    @JavascriptInterface
    public void loadBanner() {
        ui(GameMainActivity::loadBanner);
    }

    @JavascriptInterface
    public void loadBanner1() {
        ui(GameMainActivity::loadBanner1);
    }

    @JavascriptInterface
    public void setBannerShow(boolean isShow) {
        // The lambda captures the page's boolean, so the queued call applies the value given at
        // call time.
        ui(() -> GameMainActivity.setBannerShow(isShow));
    }

    @JavascriptInterface
    public void setBannerShow1(boolean isShow) {
        ui(() -> GameMainActivity.setBannerShow1(isShow));
    }

    @JavascriptInterface
    public void loadFeedAd() {
        ui(GameMainActivity::loadFeedAd);
    }

    @JavascriptInterface
    public void loadFeedAd2() {
        ui(GameMainActivity::loadFeedAd2);
    }

    @JavascriptInterface
    public void setFeedShow1(boolean isShow) {
        ui(() -> GameMainActivity.setFeedShow1(isShow));
    }

    @JavascriptInterface
    public void setFeedShow2(boolean isShow) {
        ui(() -> GameMainActivity.setFeedShow2(isShow));
    }

    @JavascriptInterface
    public void loadInfeedAd() {
        ui(GameMainActivity::loadInfeedAd);
    }

    @JavascriptInterface
    public void setInfeedShow(boolean isShow) {
        ui(() -> GameMainActivity.setInfeedShow(isShow));
    }

    @JavascriptInterface
    public void pay() {
        ui(GameMainActivity::pay);
    }

    @JavascriptInterface
    public void checkMissingOrders() {
        ui(GameMainActivity::checkMissingOrders);
    }

    @JavascriptInterface
    public void login() {
        ui(GameMainActivity::login);
    }

    @JavascriptInterface
    public void jumpSpecialArea() {
        ui(GameMainActivity::jumpSpecialArea);
    }

    @JavascriptInterface
    public void reportUserGameInfoData() {
        ui(GameMainActivity::reportUserGameInfoData);
    }

    @JavascriptInterface
    public void onEvent(String Id) {
        ui(() -> GameMainActivity.onEvent(Id));
    }

    @JavascriptInterface
    public void onEventObject(String Id) {
        ui(() -> GameMainActivity.onEventObject(Id));
    }

    @JavascriptInterface
    public void onEventValue(String Id, int du) {
        ui(() -> GameMainActivity.onEventValue(Id, du));
    }

    @JavascriptInterface
    public void querySubscriptionStatus() {
        ui(GameMainActivity::querySubscriptionStatus);
    }

    @JavascriptInterface
    public void querySubscriptionRecords() {
        ui(GameMainActivity::querySubscriptionRecords);
    }
}
