/*
 * Hosts the game engine's surface view and connects it to an ad mediation SDK and a game-center
 * login and exit SDK. onCreate sets the static app and mContext references, measures the screen in
 * dp, and then, through initAd, creates the reward-video, banner-style native, native and
 * interstitial ad objects, starting loads for the reward video and the interstitial. Static show
 * and hide entry points move their work to the UI thread and read shared static ad slots that the
 * load callbacks fill. After an ad closes, each of these flows requests a replacement, and a
 * finished reward video tells the script layer by evaluating a callback on the GL thread.
 * Interstitials share one cooldown flag, native ads are placed from screen fractions converted
 * through dp to pixels, and lifecycle events are forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hzqnyl.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Nearly all state is static, so the static entry points can reach it without an instance; most of
 * them dereference app and therefore assume onCreate has passed the isTaskRoot check.
 */
public class AppActivity extends Cocos2dxActivity {

    public static Context mContext;
    public static String AppId = "";
    public static  String InterAdId = "";
    public static String InterVideoAdId = "0";
    public static  String VideoAdId = "";
    public static  String BannerAdId = "";
    public static  String NativeAdId = "";
    private static final String TAG = "****AppActivity";
    private FrameLayout mBannerContainer;
    private static MMAdConfig adConfig;
    private static MMAdConfig adVideoConfig;
    private static MMAdInterstitial mIntersAd;
    private static MMInterstitialAd mAd;
    private static MMRewardVideoAd mVideoAd;
    private static MMAdFullScreenInterstitial mInterstitialVideoAd;
    private static com.a.a_2 mAQuery;
    /**
     * Position and size of the native ad as fractions of the screen, later multiplied by
     * screenDPWidth or screenDPHeight; they are static so the asynchronous load callback reads the
     * most recent showNativeAd request.
     */
    private static double mLeft;
    private static double mTop;
    private static double mWidth;
    private static double mHeight;

    /**
     * Screen size in dp written by getAndroidScreenProperty; while they are still zero every
     * native ad size computed from them is zero.
     */
    public static int screenDPWidth;
    public static int screenDPHeight;
    private static FrameLayout mAdContainer;
    private static ViewGroup mNativeAdContent;
    private static RelativeLayout mNativeContainer;
    /**
     * Slot for the loaded full-screen interstitial; it is cleared when the ad is shown so that ad
     * is never shown twice, and refilled by the load callback; LiveData.setValue must be called on
     * the main thread.
     */
    private static MutableLiveData<MMFullScreenInterstitialAd> mFullScreenInterstitialAd = new MutableLiveData<>();
    static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;
    static MMAdFeed.FeedAdListener mFeedAdListener = null;
    private static MutableLiveData<MMFeedAd> mINativeAdData = new MutableLiveData<>();
    static JSONObject js;
    private static Boolean canshowVideo = false;
    private static RelativeLayout mNativeInter;
    //原生广告相关功能
    private static MMFeedAd mmNativeAd;
    private static MMAdFeed mNativeAd;
    static View bannerNativeView;
    static ImageView nativeImageView;
    static View nativeView;
    ImageView bannerNativeIcon;
    TextView bannerNativeTitle;
    TextView bannerNativeDesc;
    private ViewGroup mAdContent;
    private ViewGroup mAdViewContainer;

    /**
     * Set in onCreate and used by the static methods for runOnUiThread, for SDK contexts and as
     * the activity ads are shown in.
     */
    public static AppActivity app;

    /**
     * Reset by playVideo before each show and set by onAdVideoComplete; onAdClosed reads it to
     * decide whether the reward callback fires.
     */
    static boolean videoComplete;
    static MMAdRewardVideo mRewardVideoAd;
    private long exitTime = 0;

    private static MiAccountInfo accountInfo;

    private static ImageView img_iv;
    private static ImageView log_iv;
    private TextView mStatusTv;

    private static boolean isshowbanner = true;

    private static MMFeedAd mmBannerNativeAd;
    private static MMAdFeed mmBannerNativeFeed;


    private static MMAdFeed mmNativeFeed;
    /**
     * True during the cooldown that starts when an interstitial is shown; showInter and
     * showInterVideoAd both return early while it is set.
     */
    static boolean intervideocd;
    static FrameLayout gameLayout;

    private static  boolean isDone=true;
    private static  boolean isInterVideoDone=true;

    private String UM_appId = "";
    private String UM_Channel = "";

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cutout mode is set only on API 28 and above, and before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutDemo cutoutDemo = new DisplayCutoutDemo(this);
            //打开刘海区域
            cutoutDemo.openFullScreenModel();
        }
        super.onCreate(savedInstanceState);
        // An instance that is not the task root returns before any SDK or ad setup; onDestroy
        // makes the same check, so SDKWrapper.onDestroy runs only for an instance that called
        // init.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        // app must be assigned before initAd, because initRewardVideo and initIntersAd read it for
        // their context and activity.
        app = this;

        System.out.println("****主界面初始化2");
        com.umeng.commonsdk.a_2.a(this, UM_appId, UM_Channel, 1, null);
        com.umeng.a.c.a(AppActivity.this, com.umeng.a.c.a_2.E_UM_GAME);
        com.umeng.commonsdk.a_2.a(true);
        com.umeng.a.a.a_2.c(this);
        // The layout must be set before findViewById(R.id.ll) and before initBannerNativeView and
        // initNativeView, which attach their views to the first child of the content frame.
        setContentView(R.layout.activity_banner1);
        // The privacy dialog appears only while the stored flag is false, and false is also the
        // default when the key has never been written.
        if (!Cocos2dxHelper.getBoolForKey("privacy_agreement", false)) {
            new PrivacyAgreement(this).show();
        }

        mContext = this;
        // Only result code 0 keeps the account info; every other code is just printed, and the
        // game goes on either way.
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                switch (code) {
                    case 0:
                        accountInfo = info;
                        System.out.println("" );
                        break;
                    case -18006:
                        System.out.println("" );
                        break;
                    default:
                        System.out.println("" );
                        break;
                }
            }
        });
        gameLayout=findViewById(R.id.ll);

        // The inherited engine frame layout is placed inside the layout's R.id.ll container, so
        // the ad overlays added later sit beside it in the same root.
        gameLayout.addView(mFrameLayout);



        // Must run before any native ad is shown, since showNativeAd scales by screenDPWidth and
        // screenDPHeight.
        getAndroidScreenProperty();
        initAd();


    }



    /**
     * Converts pixel size to dp by dividing by density and truncating; for example, a width of
     * 1080 px at density 2.75 gives 392.7, which is stored as 392.
     */
    public void getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;         // 屏幕宽（像素）
        int screenHeight = dm.heightPixels;       // 屏幕高（像素）
        float density = dm.density;               // 屏幕密度
        int screenDensity = dm.densityDpi;        // 屏幕密度dpi


        int screenDpWidth = (int) (screenWidth / density);  // 屏幕宽度(dp)
        int screenDpHeight = (int) (screenHeight /density); // 屏幕高度(dp)

        Log.d(TAG, "" + screenWidth);
        Log.d(TAG, "" + screenHeight);
        Log.d(TAG, "" + density);
        Log.d(TAG, "" + screenDensity);
        Log.d(TAG, "" + screenDpWidth);
        Log.d(TAG, "" + screenDpHeight);

        screenDPWidth = screenDpWidth;
        screenDPHeight = screenDpHeight;
    }




    /**
     * Each step creates its SDK objects; the reward video and the interstitial start loading right
     * away, while the two native feeds load only when showBanner or showNativeAd asks.
     */
    public void initAd() {
        initRewardVideo();
        initBannerNativeView();
        initNativeView();
        initIntersAd();
    }

    /**
     * Builds a hidden overlay filling the content area with bottom-centre gravity; it becomes
     * visible only when requestBannerNativeAd gets an ad, and its close button hides it without
     * requesting another.
     */
    public void initBannerNativeView() {
        bannerNativeView = getLayoutInflater().inflate(R.layout.view_ad_list_item, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        FrameLayout container = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // The first child of the content frame is the root of the layout set in onCreate, and the
        // cast assumes that root is a ViewGroup.
        ViewGroup vg = (ViewGroup) container.getChildAt(0);
        vg.addView(bannerNativeView, layoutParams);


        bannerNativeIcon = bannerNativeView.findViewById(R.id.view_icon);
        ImageView closeIv = bannerNativeView.findViewById(R.id.view_ad_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "bannerNative onClose========");
                bannerNativeView.setVisibility(View.GONE);
            }
        });
        bannerNativeTitle = bannerNativeView.findViewById(R.id.view_title);
        bannerNativeDesc = bannerNativeView.findViewById(R.id.view_desc);
        bannerNativeView.setVisibility(View.GONE);

        mAdViewContainer = bannerNativeView.findViewById(R.id.view_ad_container);
        mAdContent = bannerNativeView.findViewById(R.id.view_ad_view);

        //创建和填充原生广告
        mmBannerNativeFeed = new MMAdFeed(this.getApplicationContext(), BannerAdId);
        // The feed's onCreate is called before any load is issued on it.
        mmBannerNativeFeed.onCreate();
    }





    /**
     * Only prints; hiding the banner is done by hideBanner.
     */
    public static void Hidebanner1(){
        System.out.println("****销毁bannerview");
    }

    //插屏广告方法
    public void initIntersAd(){
        Log.e(TAG, "initIntersAd=========");
        mIntersAd = new MMAdInterstitial(this.getApplicationContext(), InterAdId);
        mIntersAd.onCreate();
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(app);
        requestInsterAd();

    }
    /**
     * On success only the first ad in the list is kept in mAd; a load error is only logged and
     * leaves mAd as it was.
     */
    public static void requestInsterAd() {

        mIntersAd.load(adConfig, new MMAdInterstitial.InsertAdListener() {
            @Override
            public void onInsertAdLoadError(MMAdError error) {
                Log.e(TAG, "onInsertAdLoadError: " + error.errorCode + ", " + error.errorMessage);
            }

            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                Log.e(TAG, "onInsertAdLoaded========");
                if (list != null) {
                    mAd = list.get(0);
                } else {
                    Log.e(TAG, "onInsertAdLoadError adList is null=====");                }
            }
        });
    }

    /**
     * Must run on the UI thread, so onInter posts it there. During the cooldown it does nothing;
     * with no loaded ad it re-creates and reloads, so nothing is shown on this call.
     */
    public static void showInter(){
        System.out.println("");

        if (intervideocd) {
            return;
        }
        if(mAd!=null){
            mAd.show(action);
        }else{
            app.initIntersAd();
        }
    }
    /**
     * One listener shared by every interstitial show: showing starts the cooldown, and dismissal
     * starts the next load.
     */
    private static MMInterstitialAd.AdInsertActionListener action=new MMInterstitialAd.AdInsertActionListener() {
        @Override
        public void onAdShow() {
            Log.e(TAG, "IntersAd  onAdShow========");
            intervideocd = true;
            // The Handler binds to the current thread's Looper, so onAdShow must arrive on a
            // looper thread; adcd is treated as seconds, so a value of 30 keeps the flag set for
            // 30000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "intervideocd false");
                    intervideocd = false;
                }
            }, CustomSplashActivity.adcd*1000);
        }

        @Override
        public void onAdClicked() {
            Log.e(TAG, "IntersAd  onAdClicked========");
        }

        @Override
        public void onAdDismissed() {
            Log.e(TAG, "IntersAd  onAdDismissed========");
            // Reloading after dismissal lets the next showInter find a fresh ad in mAd.
            requestInsterAd();
        }

        @Override
        public void onAdRenderFail(int code, String msg) {
            Log.e(TAG, "IntersAd  onAdRenderFail: " + code + ", " + msg);
        }
    };

    /**
     * Only prints; the native ad is loaded and shown by showNativeAd.
     */
    public static void loadNativeAd() {
        System.out.println("*****加载原生广告");
    }
    /**
     * Posts showInter to the UI thread, since showing touches views and the SDK.
     */
    public static void onInter(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showInter();
            }
        });
    }

    public static void sendNative() {
    }

    /**
     * Posts playVideo to the UI thread.
     */
    public static void onReward() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("****调用激励视频方法");
                playVideo();

            }
        });
    }
    /**
     * Uses the same path as onReward, with the same reward callback when the video completes.
     */
    public static void onExitVideo() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("****调用激励视频方法");
                playVideo();

            }
        });
    }


    /**
     * Evaluates cc.videocallback(1) on the GL thread, where the script engine runs, to tell the
     * game the reward was earned; an exception from posting is printed and swallowed.
     */
    public static void CallBack(final String value) {
        try {
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.videocallback(1)");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread through onReward or onExitVideo. With an ad loaded it attaches a fresh
     * listener and shows it; otherwise it starts a load and shows a toast.
     */
    private static void playVideo() {
        System.out.println("");

        Log.e(TAG, "showVideoAd========");
        if (mVideoAd != null) {
                // Resetting before each show stops a completion from an earlier show from granting
                // this reward.
                videoComplete = false;
                // 激励视频交互listener
                mVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        Log.e(TAG, "rewardVideo onAdShown=======");
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {
                        Log.e(TAG, "rewardVideo onAdClicked=======");
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        Log.e(TAG, "onAdReward=================");
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {
                        Log.e(TAG, "onAdVideoComplete=================");
                        videoComplete = true;
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        Log.e(TAG, "onAdVideoSkipped=================");
                    }

                    // loadVideo runs first and clears mVideoAd, so the closed ad cannot be shown
                    // again. The callback fires only if the video completed, so skipping or an
                    // error gives no reward.
                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        Log.e(TAG, "onAdClosed=================");
                        loadVideo();
                        if (videoComplete) {
                            CallBack("true");
                        }
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        Log.e(TAG, "rewardVideo show error: " + error.errorCode + ", " + error.errorMessage);
                    }
                });
                // 展示激励视频广告
                mVideoAd.showAd(app);


        } else {
            // The ad is not shown on this call; the user is asked to retry after the new load
            // delivers.
            loadVideo();
            showToast("暂无视频广告，请稍后...");
        }
    }

    /**
     * Builds a new reward-video object and a config asking for one reward, bound to app, so it
     * must run after app is set; it ends by starting the first load.
     */
    public static void initRewardVideo() {
        System.out.println("" + VideoAdId);
        if(mRewardVideoAd!=null){
            mRewardVideoAd=null;
        }
        mRewardVideoAd = new MMAdRewardVideo(app.getApplicationContext(), VideoAdId);
        mRewardVideoAd.onCreate();
        adVideoConfig = new MMAdConfig();
        adVideoConfig.supportDeeplink = true;
        adVideoConfig.imageHeight = 1920;
        adVideoConfig.imageWidth = 1080;
        adVideoConfig.viewHeight = 1920;
        adVideoConfig.viewWidth = 1080;
        adVideoConfig.rewardCount = 1;
        adVideoConfig.rewardName = "videoReward";
        adVideoConfig.userId = "test";
        adVideoConfig.setRewardVideoActivity(app);
        loadVideo();
    }

    /**
     * Clears the slot first, so playVideo sees null until onRewardVideoAdLoaded delivers; a load
     * error leaves it null, and the next playVideo loads again.
     */
    private static void loadVideo(){
        mVideoAd=null;
        mRewardVideoAd.load(adVideoConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG, "onRewardVideoAdLoadError: " + error.errorCode + ", " + error.errorMessage);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    mVideoAd = ad;
                    Log.e(TAG, "onRewardVideoAdLoaded=====");
                } else {
                    Log.e(TAG, "onRewardVideoAdError ad is null=====");
                }
            }
        });

    }
    public static void showInterVideo() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * Must run before showInterVideoAd or loadInterVideo, which use the object and listener
     * created here; initAd does not call it.
     */
    public static void initInterVideo() {
        System.out.println("");
        if (mInterstitialVideoAd!=null){
            mInterstitialVideoAd=null;
        }
        mInterstitialVideoAd = new MMAdFullScreenInterstitial(app, InterVideoAdId);
        mInterstitialVideoAd.onCreate();
        mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd != null){
                    // The ad is stored before the listener is attached, so later callbacks act on
                    // the slot shared with showInterVideoAd.
                    mFullScreenInterstitialAd.setValue(mmFullScreenInterstitialAd);
                    mFullScreenInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            // Clearing the slot on show is what keeps showInterVideoAd from
                            // replaying an ad that was already displayed.
                            mFullScreenInterstitialAd.setValue(null);
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                            // A close triggers the next load, which reuses the same load listener.
                            loadInterVideo();
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                        }
                    });
                }

            }
        };

        MMAdConfig interVideoConfig = new MMAdConfig();
        interVideoConfig.supportDeeplink = true;
        interVideoConfig.imageHeight = 1920;
        interVideoConfig.imageWidth = 1080;
        interVideoConfig.viewWidth = 1080;
        interVideoConfig.viewHeight = 1920;
        interVideoConfig.setInsertActivity(app);
        mInterstitialVideoAd.load(interVideoConfig,mFullScreenInterstitialAdListener);
    }

    /**
     * Returns during the interstitial cooldown; otherwise it shows only when the slot holds a
     * loaded, unshown ad.
     */
    public static  void showInterVideoAd(){
        System.out.println("");
        if (intervideocd) {
            System.out.println("");
            return;
        }
        // 广告未加载或已展示过时不处理
        if (mFullScreenInterstitialAd.getValue() != null) {
            mFullScreenInterstitialAd.getValue().showAd(app);
        }
    }

    /**
     * Builds the same config as initInterVideo and loads it with the shared listener, so
     * initInterVideo must have run first.
     */
    public static void loadInterVideo(){
        MMAdConfig interVideoConfig = new MMAdConfig();
        interVideoConfig.supportDeeplink = true;
        interVideoConfig.imageHeight = 1920;
        interVideoConfig.imageWidth = 1080;
        interVideoConfig.viewWidth = 1080;
        interVideoConfig.viewHeight = 1920;
        interVideoConfig.setInsertActivity(app);
        mInterstitialVideoAd.load(interVideoConfig,mFullScreenInterstitialAdListener);

    }


    public static void loadNativeBannerAd(){
        System.out.println("*****加载原生Banner广告");
    }


    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel; for example, 100
     * dp at density 2.75 gives 275.5, which becomes 275.
     */
    public static int dip2px(Context context, double dipValue) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * The null check covers calls made before initBannerNativeView; hiding keeps the view, and
     * showBanner requests a new ad.
     */
    public static void hideBanner() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerNativeView != null) {
                    Log.e(TAG, "hideBannerNativeAd=======================");
                    bannerNativeView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The null check covers calls made before initNativeView; the close button in the view has the
     * same effect.
     */
    public static void hideNativeAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "hideNativeAd===========================");
                if (nativeView != null) {
                    nativeView.setVisibility(View.GONE);
                }
            }
        });
    }




    public static void nativeAdClick() {

    }

    public static void nativeBannerAdClick() {

    }

    /**
     * Every call starts a new banner load, and the overlay becomes visible only when that load
     * returns an ad.
     */
    public static void showBanner() {

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.requestBannerNativeAd();
            }
        });
    }
    public static  void showBanner1(){


    }


    /**
     * Toast needs a thread with a Looper; the playVideo path reaches it on the UI thread.
     */
    public static void showToast(final String info) {
        Log.d(TAG, info);
        Toast.makeText(app, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Blocking download, so it must not run on the main thread (Android rejects network calls
     * there). Returns null when the URL, the connection, the read or the decode fails, since
     * decodeStream also returns null for data it cannot decode.
     */
    public static Bitmap getHttpBitmap(String url) {
        URL pictureUrl;
        Bitmap bitmap = null;
        try {
            pictureUrl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection)pictureUrl.openConnection();
            //设置超时时间为6000毫秒
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // 获得数据流
            InputStream in = conn.getInputStream();
            // 解析得到图片
            bitmap = BitmapFactory.decodeStream(in);
            // 关闭数据流
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    // 在子线程下载图片，再回到主线程显示
    public static void setHttpBitmap(final String url, final ImageView imageView) {
        // The bitmap can be null; setImageBitmap(null) then leaves the view without an image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getHttpBitmap(url);
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * The arguments are fractions of the screen, not pixels. The method needs initNativeView and
     * getAndroidScreenProperty to have run, and the load callback sizes and shows the overlay.
     */
    public static void showNativeAd(final double left, final double top, final double width, final double height) {
        Log.e(TAG, "left: " + left + ", top: " + top + ", width: " + width + ", height: " + height);
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;

        //创建和填充原生广告
        MMAdConfig adParam = new MMAdConfig();
        adParam.imageWidth = 240;
        adParam.imageHeight = 240;
        adParam.adCount = 1;

        mmNativeFeed.load(adParam, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "NativeAd load fail: " + mmAdError.errorCode + ", " + mmAdError.errorMessage);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> adList) {
                if (adList != null && adList.size() != 0) {
                    Log.e(TAG, "NativeAd loaded===============");
                    MMFeedAd nativeAd = adList.get(0);
                            // Example: a width of 0.5 on a 392 dp screen gives 196 dp, which at
                            // density 2.75 is 539 plus 0.5, truncated to 539 px.
                            int widthPx = dip2px(AppActivity.app.getApplicationContext(), (mWidth * screenDPWidth));
                            int heightPx = dip2px(AppActivity.app.getApplicationContext(), (mHeight * screenDPHeight));
                            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPx, heightPx);
                            layoutParams.leftMargin = dip2px(AppActivity.app.getApplicationContext(), (mLeft * screenDPWidth));
                            layoutParams.topMargin = dip2px(AppActivity.app.getApplicationContext(), (mTop * screenDPHeight));
                            nativeView.findViewById(R.id.view_ad_view).setLayoutParams(layoutParams);
                            // The image arrives asynchronously, so the overlay is shown before its
                            // picture appears.
                            setHttpBitmap(nativeAd.getImageList().get(0).getUrl(), nativeImageView);

                            // The image is given the same pixel size as the container, so it fills
                            // the ad area.
                            final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(widthPx, heightPx);
                            nativeImageView.setLayoutParams(imageParams);
                            nativeView.setVisibility(View.VISIBLE);
                            List<View> list = new ArrayList<>();
                            list.add(nativeImageView);
                            ArrayList<View> clicks = new ArrayList<>();
                            FrameLayout.LayoutParams nativeparams = new FrameLayout.LayoutParams(0, 0);
                            // Hands the container and image view to the SDK along with a listener
                            // that only logs, so clicks and errors change no game state.
                            nativeAd.registerView(AppActivity.app.getApplicationContext(), mNativeAdContent, nativeImageView, list, clicks, nativeparams, new MMFeedAd.FeedAdInteractionListener() {
                                @Override
                                public void onAdClicked(MMFeedAd ad) {
                                    Log.e(TAG, "Native onAdClicked");
                                }

                                @Override
                                public void onAdError(MMFeedAd ad, MMAdError error) {
                                    Log.e(TAG, "Native render fail: " + error.errorCode + ", " + error.errorMessage);
                                }

                                @Override
                                public void onAdShown(MMFeedAd ad) {
                                    Log.e(TAG, "Native onAdShown");
                                }
                            }, null);
                }
                else {
                    Log.e(TAG, "NativeAd load fail: adList is null===========");
                }
            }

        });


    }

    /**
     * Builds a full-screen native overlay that stays hidden until showNativeAd fills it; its close
     * button only hides it, and the feed is created here for later loads.
     */
    void initNativeView() {
        nativeView = getLayoutInflater().inflate(R.layout.view_ad_native, null, false);
        FrameLayout container = this.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup vg = (ViewGroup) container.getChildAt(0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        vg.addView(nativeView, layoutParams);

        ImageView closeIv = nativeView.findViewById(R.id.view_ad_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "nativeView onClose========");
                nativeView.setVisibility(View.GONE);
            }
        });
        nativeImageView = nativeView.findViewById(R.id.view_icon);
        nativeView.setVisibility(View.GONE);
        mNativeAdContent = nativeView.findViewById(R.id.view_ad_view);


        //创建和填充原生广告
        mmNativeFeed = new MMAdFeed(this.getApplicationContext(), NativeAdId);
        mmNativeFeed.onCreate();
    }

    /**
     * Asks for one ad and fills the banner overlay with its first image, title and description
     * before making it visible.
     */
    public void requestBannerNativeAd() {
        MMAdConfig adParam = new MMAdConfig();
        adParam.imageWidth = 240;
        adParam.imageHeight = 240;
        adParam.adCount = 1;

        mmBannerNativeFeed.load(adParam, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "bannerNativeAd load fail: " + mmAdError.errorCode + ", " + mmAdError.errorMessage);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> adList) {
                if (adList != null && adList.size() != 0) {
                    Log.e(TAG, "bannerNativeAd loaded===============");
                    MMFeedAd bannerAd = adList.get(0);
                    // Only the first image is used, and each load replaces the title and
                    // description.
                    setHttpBitmap(bannerAd.getImageList().get(0).getUrl(), bannerNativeIcon);
                    bannerNativeTitle.setText(bannerAd.getTitle());
                    bannerNativeDesc.setText(bannerAd.getDescription());
                    Log.e(TAG, "adimg: " + bannerAd.getImageList().get(0).getUrl());
                    Log.e(TAG, "adtitle: " + bannerAd.getTitle());
                    Log.e(TAG, "addesc: " + bannerAd.getDescription());
                    bannerNativeView.setVisibility(View.VISIBLE);
                    List<View> list = new ArrayList<>();
                    list.add(bannerNativeIcon);
                    ArrayList<View> clicks = new ArrayList<>();
                    FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(0, 0);
                    bannerAd.registerView(AppActivity.this.getApplicationContext(), mAdContent, bannerNativeIcon, list, clicks, bannerParams, new MMFeedAd.FeedAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFeedAd ad) {
                            Log.e(TAG, "bannerNative onAdClicked");
                            // A click requests a replacement, so the banner rotates to a new ad.
                            app.requestBannerNativeAd();
                        }

                        @Override
                        public void onAdError(MMFeedAd ad, MMAdError error) {
                            Log.e(TAG, "bannerNative render fail: " + error.errorCode + ", " + error.errorMessage);
                        }

                        @Override
                        public void onAdShown(MMFeedAd ad) {
                            Log.e(TAG, "bannerNative onAdShown");
                        }
                    }, null);
                } else {
                    Log.e(TAG, "bannerNativeAd load fail: adList is null===========");
                }
            }
        });
    }






    /**
     * Lifecycle calls are forwarded to SDKWrapper; pause and resume are also reported to the SDK
     * started in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        com.umeng.a.c.b(this);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();

        com.umeng.a.c.a(this);

    }

    /**
     * Skips SDKWrapper teardown for a non-root instance, matching the early return in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();

    }

    /**
     * super is never called, so Back never finishes the activity directly; the exit dialog
     * decides, and any code other than 10001 leaves the game running.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        MiCommplatform.getInstance().miAppExit(AppActivity.app, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001：确认退出
                if (code==10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onStart() {
        // The wrapper hears onStart before the activity's own start.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

}
