/* Stand-in of the com.hn.union SDK (ad, billing, sign-in, analytics), which cannot be had here: not the SDK. */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

/**
 * One ad placement. Nothing is fetched or drawn: a load with an id makes the ad ready, a show uses
 * it up, and every callback comes at once on the caller's thread.
 */
public class HNAd {
    private static final String TAG = "HNAd";

    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private boolean visible;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
        log("new for " + activity.getClass().getSimpleName());
    }

    private void log(String call) {
        Log.i(TAG, type + " " + call);
    }

    public void loadAd(String id) {
        log("loadAd " + id);
        if (TextUtils.isEmpty(id)) {
            listener.onAdFailed(new HNAdError(-1, "no placement id"));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String id) {
        log("showAd " + id);
        if (!ready) {
            loadAd(id);
            if (!ready) {
                return;
            }
        }
        ready = false;
        listener.onAdShow();
        if (type == HNAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        if (type != HNAdType.FEED) {
            listener.onAdDismissed();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
        log("setVisibility " + visible);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState " + outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }
}
