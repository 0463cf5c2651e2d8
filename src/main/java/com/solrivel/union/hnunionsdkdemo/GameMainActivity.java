/*
 * Hosts a game page in a WebView and connects it to the union SDK for ads, login, payment,
 * analytics and quitting. onCreate registers the activity with the SDK and creates and preloads
 * the ad objects in initAd. It then starts login and builds the WebView, which creates the
 * JavaToJs bridge that ad callbacks use to send numeric codes to the page. Static helpers reach
 * the ads through the static mGameMainActivity reference, so they work only after onCreate has
 * assigned it. Most show helpers start a load when an ad is not ready, and dismiss callbacks
 * reload so the next show can find an ad.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its own instance in a static field so static helpers can act on the current activity's ad
 * objects without being handed the activity.
 */
public class GameMainActivity extends Activity {

    public static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Assigned in onCreate; the static helpers dereference it without a null check, so calling one
     * before onCreate throws NullPointerException.
     */
    public static GameMainActivity mGameMainActivity = null;

    //banner
    public boolean mBannerIsShow=false;
    /**
     * Ad objects stay null until initAd creates them; the helpers and lifecycle forwarders check
     * for null first, so a call on an uncreated ad does nothing.
     */
    public HNAd bannerAd;

    /**
     * Records the visibility last requested through setBannerShow1; it is written before the null
     * check on bannerAd1.
     */
    public boolean mBannerIsShow1=false;
    public HNAd bannerAd1;

    //插屏
    public HNAd interstitialAd;

    /**
     * Each interstitial slot is paired with a fixed placement string in its own show helper, and
     * the same string is used for loading and for showing.
     */
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;

    //激励视频
    public static long mRewardVideoTime = 0;//记录激励视频单次

    /**
     * Time of the last accepted showRewardVideoAd2 call, kept apart from mRewardVideoTime so the
     * two reward slots throttle independently; 0 means no call has been accepted yet.
     */
    public static long mRewardVideoTime2 = 0;

    /**
     * Read by the rewardVideoAd2 and fullVideoAd callbacks: while it is true, a dismissal, a
     * reward or a load failure on those ads calls onExit.
     */
    public static boolean isClickBack = false;// 再展示激励视频时判断是退出游戏
    public HNAd rewardVideoAd;// 加载成功持有对象

    public HNAd rewardVideoAd2;// 加载成功持有对象

    //全屏视频
    public static long mFullVideoTime = 0;//记录全屏视频单次

    /**
     * Set true when the full-screen video is shown and false again after it is dismissed; a load
     * failure leaves it unchanged.
     */
    public static boolean isFull = false;
    public HNAd fullVideoAd;

    //Feed
    public boolean mFeedIsShow=false;
    public HNAd feedAd;

    public boolean mFeedIsShow2 = false;
    public HNAd feedAd2;

    public boolean mFeedIsShow3 = false;
    public HNAd feedAd3;

    //信息流
    public boolean mInfeedIsShow=false;
    public HNAd infeedAd;

    /**
     * Created in webview() and exposed to the page as JavaToJs; the reward-video callbacks call
     * send on it, so it must exist before those callbacks fire.
     */
    public static JavaToJs j2j;

    /**
     * Holds the WebView once webview() has configured it, so static code can reach the page view.
     */
    public static WebView webview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the activity is registered with the SDK before custom data, ads or
        // login are requested, and webview() runs last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        // Must be set before initAd and login: login passes this static field to the SDK, and ad
        // callbacks such as the feed ready callback read it.
        mGameMainActivity = this;
        Log.d("[AdManager]", "initSdk");
        /**
         * 在主 Activity 的 onCreate 方法中调用 onMainActivityCreate()
         */
        HNCUnionSDK.onMainActivityCreate(this);

        // Both outcomes only log the string that the SDK returns.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String str) {
                Log.i(TAG, "custom data str : " + str);
            }

            @Override
            public void onFail(String str) {
                Log.i(TAG, str);
            }
        });

        // initAd runs before webview(), so j2j is still null at this point; the reward callbacks
        // that call j2j.send rely on webview() having finished by the time they fire.
        initAd();
        login();

        Utils.changeFullScreen(this,true);
        // Configures the WebView, loads the bundled page and creates the j2j bridge.
        webview();
    }

    /**
     * 请求其他自定义数据
     */
    static public void requestCustomData(Activity activity, IHNCustomListener listener) {
        // Static wrapper so code without an activity instance can request the data; the listener
        // receives either the SDK's string result or its error text.
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    public void onTestClick(View view) {
    }

    /**
     * 初始化广告
     */
    public void initAd() {
        // Each block runs only while its field is still null, so calling initAd again creates no
        // duplicate ad objects and issues no second initial load.
        if (interstitialAd == null) {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloading after dismissal lets the next showInterstitialAd call find a ready
                    // ad instead of only starting a load.
                    if (interstitialAd!=null){
                        interstitialAd.loadAd("1000003862");
                    }

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // Preloads right after creation, using the same placement string that
            // showInterstitialAd later passes to showAd.
            interstitialAd.loadAd("1000003862");
        }
        if (interstitialAd2 == null) {
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd2!=null){
                        interstitialAd2.loadAd("1000003863");
                    }

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd("1000003863");
        }

        //激励视频
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");

                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Code 10 is sent on every dismissal, whether or not onAdReward fired; code 11
                    // comes only from onAdReward, so the page tells the two events apart by the
                    // number.
                    j2j.send(10);
                    if (rewardVideoAd!=null){
                        // Reloads with the same placement string that loadRewardVideoAd and
                        // showRewardVideoAd use.
                        rewardVideoAd.loadAd("10000013768");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
            // The first load goes through the static helper, which reads the field via
            // mGameMainActivity; onCreate assigns that field before initAd runs.
            loadRewardVideoAd();
        }

        //激励视频
        if (rewardVideoAd2 == null) {
            rewardVideoAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    // With isClickBack set, a failed load still leads to the quit flow, so exiting
                    // does not depend on the video loading.
                    if (GameMainActivity.isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());

                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");

                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // The dismiss code is sent before onExit, so the page receives it even when
                    // the quit flow follows.
                    j2j.send(10);

                    if (GameMainActivity.isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    // The reload still runs after onExit, because onExit only starts the SDK quit
                    // flow; the process ends only when the SDK calls onQuit.
                    if (rewardVideoAd2!=null){
                        rewardVideoAd2.loadAd("1000007635");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");

                    // Here onExit runs before j2j.send(11), the reverse of the order in the
                    // dismiss callback above.
                    if (GameMainActivity.isClickBack) {
                        mGameMainActivity.onExit();
                    }

                    j2j.send(11);

                }
            }, HNAdType.REWARDVIDEO);
            loadRewardVideoAd2();
        }


        //全屏视频
        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    isFull = true;
                }

                @Override
                public void onAdFailed(HNAdError error) {

                    if (GameMainActivity.isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");

                    if (GameMainActivity.isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    if (fullVideoAd!=null){
                        fullVideoAd.loadAd("1000007627");
                    }
                    isFull = false;
                }

                @Override
                public void onAdReward() {

                    // The full-video reward callback only checks isClickBack and logs; unlike the
                    // reward-video slots, it sends nothing to the page.
                    if (GameMainActivity.isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd("1000007627");
        }

        //feed
        if (feedAd == null) {
            // No load is started when feedAd is created; the first request comes from setFeedShow1
            // or loadFeedAd, both of which end in showAd.
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Re-applies the last requested visibility. If the game asked to show the feed
                    // while it was loading, mFeedIsShow is true and setFeedShow1 now finds the ad
                    // ready and makes it visible; if it asked to hide it in the meantime, the view
                    // is set hidden.
                    setFeedShow1(mGameMainActivity.mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clearing the flag first means the ready callback from this reload keeps the
                    // feed hidden until setFeedShow1(true) is called again.
                    mGameMainActivity.mFeedIsShow = false;
                    feedAd.loadAd("1000007628");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
    }

    //feed信息流
    public static void loadFeedAd() {
        // Calls showAd rather than loadAd; setFeedShow1 takes this path when the ad is not yet
        // ready.
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd("1000007628");
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd2 != null) {
            mGameMainActivity.feedAd2.showAd("1000003865");
        }
    }

    //设置feed广告视图状态
    public static void setFeedShow1(boolean isShow) {
        // The requested state is stored first so the ready callback can re-apply it. Example:
        // setFeedShow1(true) while the ad is not ready stores true and calls loadFeedAd; the later
        // onAdReady calls setFeedShow1(true) again, which now finds the ad ready and sets the view
        // visible.
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(isShow);
                } else {
                    loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(isShow);
            }
        }
    }

    public static void setFeedShow2(boolean isShow) {
        // Same steps as setFeedShow1, applied to feedAd2 and mFeedIsShow2; hiding needs no
        // readiness check.
        mGameMainActivity.mFeedIsShow2 = isShow;
        if (mGameMainActivity.feedAd2 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(isShow);
                } else {
                    loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(isShow);
            }
        }
    }

    /**
     * 加载全屏视频
     */
    public static void loadFullVideoAd() {
        // Only issues a load; showing is left to showFullVideoAd.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG,"加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd("1000007627");
        }
    }

    /**
     * 展示全屏视频
     *
     */
    public static void showFullVideoAd() {
        // Calls within 3000 ms of the last accepted call are dropped. Example: a call accepted at
        // t=10000, then a call at t=12500 gives 2500 <= 3000 and is ignored without updating the
        // time, and a call at t=13001 gives 3001 and goes through. The zero check lets the very
        // first call pass.
        boolean isLoad = true;
        long curTime = System.currentTimeMillis();
        if (0 != mFullVideoTime && curTime - mFullVideoTime <= 3000) {
            isLoad = false;
        }
        if (isLoad) {
            // The timestamp is updated even when the ad is not ready and only a load starts, so a
            // retry must also wait out the 3 seconds.
            mFullVideoTime = curTime;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd("1000007627");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    // When the ad is not ready, this only starts a load; the ready callback here
                    // just logs, so the caller has to call again to show the ad.
                    mGameMainActivity.fullVideoAd.loadAd("1000007627");
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG,"加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd("10000013768");
        }
    }
    public static void loadRewardVideoAd2() {
        if (mGameMainActivity.rewardVideoAd2 != null) {
            Log.i(TAG,"加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd2.loadAd("1000007635");
        }
    }
    /**
     * 展示激励视频
     */
    public static void showRewardVideoAd() {
        boolean isLoad = true;
        long curTime = System.currentTimeMillis();
        // Same 3000 ms throttle as showFullVideoAd, tracked in mRewardVideoTime, where zero means
        // no call has been accepted yet.
        if (0 != mRewardVideoTime && curTime - mRewardVideoTime <= 3000) {
            isLoad = false;
        }
        if (isLoad) {
            mRewardVideoTime = curTime;

            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd("10000013768");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd("10000013768");
                }
            }
        }
    }

    public static void showRewardVideoAd2() {
        boolean isLoad = true;
        long curTime = System.currentTimeMillis();
        // Uses mRewardVideoTime2, so an accepted call on slot 1 does not block slot 2 within the
        // same 3 seconds.
        if (0 != mRewardVideoTime2 && curTime - mRewardVideoTime2 <= 3000) {
            isLoad = false;
        }
        if (isLoad) {
            mRewardVideoTime2 = curTime;

            if (mGameMainActivity.rewardVideoAd2 != null) {
                if (mGameMainActivity.rewardVideoAd2.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd2.showAd("1000007635");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd2.loadAd("1000007635");
                }
            }
        }
    }

    /**
     * 插屏
     */
    public static void showInterstitialAd() {
        // Interstitials have no time throttle: each call either shows a ready ad or starts a load.
        if (mGameMainActivity.interstitialAd != null) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd("1000003862");
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd("1000003862");
            }
        }
    }

    public static void showInterstitialAd2() {
        Log.i(TAG, "展示插屏---->");
        Log.d("[AdManager]", "展示插屏---->");
        if (mGameMainActivity.interstitialAd2 != null) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd("1000003863");
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd("1000003863");
            }
        }
    }

    public static void showInterstitialAd3() {
        if (mGameMainActivity.interstitialAd3 != null) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd("1000003864");
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd("1000003864");
            }
        }
    }

    public static void showInterstitialAd4() {
        if (mGameMainActivity.interstitialAd4 != null) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd("1000003864");
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd("1000003864");
            }
        }
    }

    //banner
    public static void loadBanner() {
        // Calls showAd rather than loadAd; setBannerShow takes this path when the banner is not
        // ready.
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd("1000003858");
        }
    }

    //设置banner广告视图状态
    public static void setBannerShow(boolean isShow) {
        // Same flow as setFeedShow1: store the requested state, then show the banner if it is
        // ready or call loadBanner if it is not; hiding skips the readiness check.
        mGameMainActivity.mBannerIsShow = isShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    //banner
    public static void loadBanner1() {
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd1.showAd("1000003858");
        }
    }

    //设置banner广告视图状态
    public static void setBannerShow1(boolean isShow) {
        mGameMainActivity.mBannerIsShow1 = isShow;
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true);
                } else {
                    loadBanner1();
                }
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }

    //显示贴片广告
    public static void loadInfeedAd() {
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd("");
        }
    }

    //设置贴片广告视图状态
    public static void setInfeedShow(boolean isShow) {
        mGameMainActivity.mInfeedIsShow = isShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /**
     * 支付
     */
    public static void pay() {
        PayInfo payInfo = new PayInfo();
        // The order id comes from getOrderIdByTime and the pay code is fixed. All three results
        // only log, and cancellation does nothing.
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(GameMainActivity.mGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess "+paymentResultInfo.toString());

            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);

            }

            @Override
            public void onCancel() {

            }
        });

    }

    public static String getOrderIdByTime()
    {
        // The id is the 17 date-time digits from this pattern plus a 5-digit random suffix, 22
        // characters in all.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom r = new SecureRandom();

        // Taking the remainder before flipping the sign keeps num within -99999..99999, so the
        // negation cannot overflow, even for Integer.MIN_VALUE. Example: nextInt() = -1234567
        // gives -34567, then 34567.
        int num = r.nextInt() % 100000;
        num = (num < 0) ? -num : num;
        String strNum = df.format(new Date());
        // %05d pads smaller values, for example 42 becomes 00042, so the suffix is always five
        // digits.
        strNum += String.format("%05d", num);
        return strNum;
    }

    /**
     * 查单
     */
    public static void checkMissingOrders() {
        // Both the success and the failure results are only written to the log.
        HNCUnionSDK.checkMissingOrders(GameMainActivity.mGameMainActivity, new IMissingRewardResultListener() {
            /**
             * 用于接收补单数据回调
             */
            @Override
            public void onSuccess(PaymentResultInfo m_paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess "+m_paymentResultInfo.toString());

            }

            /**
             * 用于接收补单失败回调
             */
            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);

            }
        });
    }

    /**
     * 登录
     */
    public static void login() {
        // Called from onCreate through the static field, so mGameMainActivity must already be set.
        // A null userInfo on success is tolerated, and only the plain success line is logged.
        HNCUnionSDK.login(GameMainActivity.mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String sdkUserId = userInfo.getUserId();

                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String sdkUserName = userInfo.getUserName();
                    }
                }

            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);

            }
        });
    }

    /**
     * 跳转特殊地区
     */
    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(GameMainActivity.mGameMainActivity);
    }

    /**
     * 上报用户游戏信息
     */
    public static void reportUserGameInfoData() {
        // Every key is sent with an empty string as its value; the key names listed below are what
        // the SDK call receives.
        Map gameInfo = new HashMap();
        //角色ID
        gameInfo.put("roleId", "");

        //角色名
        gameInfo.put("roleName", "");

        //角色等级
        gameInfo.put("roleLevel", "");

        //服务器ID
        gameInfo.put("areaId", "");

        //服务器名
        gameInfo.put("areaName", "");

        //所处章节
        gameInfo.put("chapter", "");

        //战力值
        gameInfo.put("combatValue", "");

        //积分数
        gameInfo.put("pointValue", "");

        /**
         * 上报用户游戏信息
         */
        HNCUnionSDK.reportUserGameInfoData(GameMainActivity.mGameMainActivity, gameInfo);
    }

    /**
     * 自定义事件
     *
     * @param Id 要触发的事件id
     */
    public static void onEvent(String Id) {
        // Passes the id straight to the SDK together with the current activity.
        HNCUnionSDK.onEvent(GameMainActivity.mGameMainActivity, Id);
    }

    /**
     * 自定义对象事件
     *
     * @param Id 要触发的自定义对象事件id
     */
    public static void onEventObject(String Id) {
        Map<String, Object> eventData = new HashMap<>();
        // The extra data is a single fixed entry, so every call sends the same payload and only
        // the event id changes.
        eventData.put("ss", "1");
        HNCUnionSDK.onEventObject(GameMainActivity.mGameMainActivity, Id, eventData);
    }

    /**
     * 自定义数值事件
     *
     * @param Id  要触发的数值事件id
     * @param du 要触发的数值事件发生次数
     */
    public static void onEventValue(String Id, int du) {
        Map eventData = new HashMap();
        // An empty map is passed, so only the id and the count du carry information to the SDK.
        HNCUnionSDK.onEventValue(GameMainActivity.mGameMainActivity, Id, eventData, du);
    }

    public static void querySubscriptionStatus(){
        HNCUnionSDK.querySubscriptionStatus(GameMainActivity.mGameMainActivity, new IHNQuerySubsResultListener() {
            /**
             * 用于接收查询数据回调
             */
            @Override
            public void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfoList) {
                // A null list is handled like an empty one: the loop is skipped.
                if(epSubscriptionInfoList != null){
                    for (int i = 0; i < epSubscriptionInfoList.size(); i++){
                        EPSubscriptionInfo epSubscriptionInfo = epSubscriptionInfoList.get(i);
                        // 产品ID
                        String payCode = epSubscriptionInfo.getPayCode();
                        // 订阅状态/true-订阅状态/False-未订阅状态
                        boolean isSubsValid = epSubscriptionInfo.isSubsValid();
                        // 购买时间
                        String purchaseTime = epSubscriptionInfo.getPurchaseTime();
                        // 到期时间
                        String expirationDate = epSubscriptionInfo.getExpirationDate();

                    }
                }
            }

            /**
             * 用于接收查询失败数据回调
             */
            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    public static void querySubscriptionRecords(){
        HNCUnionSDK.querySubscriptionRecords(GameMainActivity.mGameMainActivity, new IHNQuerySubsResultListener() {
            /**
             * 用于接收查询数据回调
             */
            @Override
            public void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfoList) {
                // Same handling as querySubscriptionStatus, except that no validity flag is read
                // for each record.
                if(epSubscriptionInfoList != null){
                    for (int i = 0; i < epSubscriptionInfoList.size(); i++){
                        EPSubscriptionInfo epSubscriptionInfo = epSubscriptionInfoList.get(i);
                        // 产品ID
                        String payCode = epSubscriptionInfo.getPayCode();
                        // 购买时间
                        String purchaseTime = epSubscriptionInfo.getPurchaseTime();
                        // 到期时间
                        String expirationDate = epSubscriptionInfo.getExpirationDate();
                    }
                }

            }

            /**
             * 用于接收查询失败数据回调
             */
            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is intercepted. Returning true consumes it, while the
        // matching ACTION_UP and all other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG,"调用退出接口---->");
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // Finishes the activity and then ends the whole process, so no activity or ad
                    // state survives a confirmed quit.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                // Cancelling leaves the game running, and there is nothing to undo.
                @Override
                public void onCancel() {
                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        Log.d("[AdManager]", "onBackPressed");
        // Shares the quit flow with the reward and full-video callbacks by going through onExit.
        onExit();
    }

    public void onExit(){
        Log.d(TAG, "onExit");
        // Starts the SDK quit flow. The process ends only if the SDK calls onQuit, and onCancel
        // returns to the game.
        HNCUnionSDK.quit(this, new IHNQuitResultListener() {
            /**
             * 通知游戏进行退出
             */
            @Override
            public void onQuit() {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * onStart
     */
    @Override
    protected void onStart() {
        super.onStart();
        // super runs first, then the SDK, then each ad, the same order the other forwarders use,
        // except onDestroy.
        HNCUnionSDK.onStart(this);

        // The same eight ad objects appear in every lifecycle forwarder below. An ad field added
        // here needs adding to each of them.
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    /**
     * onRestart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);

        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        HNCUnionSDK.onResume(this);

        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    /**
     * onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        HNCUnionSDK.onPause(this);

        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    /**
     * onStop
     */
    @Override
    protected void onStop() {
        super.onStop();
        HNCUnionSDK.onStop(this);

        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        // Here the SDK and the ads are torn down first and super.onDestroy runs last, so their
        // cleanup happens before the framework finishes destroying the activity.
        HNCUnionSDK.onDestroy(this);

        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * onNewIntent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);

        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the ad objects receive the bundle; this callback is not forwarded to HNCUnionSDK.
        super.onSaveInstanceState(outState);

        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    /**
     * onConfigurationChanged
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);

        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    /**
     * onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SDK receives activity results; the ad objects are not given this callback, or
        // the permission results below.
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * onRequestPermissionsResult
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static String getMetaDataFromApplication(Context context, String key, String defalutValue) {
        // Returns an empty string, not defalutValue, when context is null, key is empty, appInfo
        // is null or the lookup throws; defalutValue is used only when the lookup succeeds and the
        // key is absent or maps to an empty string.
        String rlt = "";
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    // metaData is null when the manifest declares no meta-data: every key is missing.
                    Bundle metaData = appInfo.metaData;
                    Object metaDataObject = metaData == null ? null : metaData.get(key);
                    // 判断meta-data标签值是否为空，为空或空字符串，使用默认值
                    if (metaDataObject == null) {
                        rlt = defalutValue;
                    } else {
                        if (metaDataObject instanceof String && ((String) metaDataObject).isEmpty()) {
                            rlt = defalutValue;
                        } else {
                            // Non-string values are converted with String.valueOf: an integer
                            // meta-data value of 5 becomes "5", and a boolean true becomes "true".
                            rlt = String.valueOf(metaDataObject);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as PackageManager.NameNotFoundException, is printed and
                // swallowed, leaving rlt as the empty string.
                e.printStackTrace();
            }
        }
        return rlt;
    }

    public void webview(){
        WebView wv = findViewById(R.id.wv);
        // JavaScript must be enabled for the page and for the JavaToJs bridge added below; DOM
        // storage gives the page localStorage.
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        try {
            // The file-URL access setting is reached by reflection and only on API 16 and later;
            // on older versions a toast is shown and the setting keeps its default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wv.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wv.getSettings(), true);
                }
            } else {
                Toast.makeText(GameMainActivity.mGameMainActivity, "sdk版本太低", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            // Each reflection failure is printed and ignored, so the page still loads with the
            // default setting.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Loads the page from the app's assets at web/index.html.
        wv.loadUrl("file:///android_asset/web/index.html");//需要加载的url
        // Setting a WebViewClient whose override defers to super keeps link navigation inside this
        // WebView instead of handing it to another app.
        wv.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // j2j is created here, after initAd, and the page's JavaScript sees it under the name
        // JavaToJs; the ad callbacks call send on this same object.
        j2j = new JavaToJs();
        Log.d("[AdManager]", "initJavatoJS");
        wv.addJavascriptInterface(j2j, "JavaToJs");

        // Published last, after the settings, the client and the bridge are all in place.
        webview = wv;
    }


}
