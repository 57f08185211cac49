/*
 * Builds AppActivity under Robolectric and drives its static entry points as the game's scripts
 * would, checking views, log lines and toasts. The ad loaders used here answer through posts to
 * the main looper, so each step that loads an ad is followed by idle() before its result is
 * checked. Static state on AppActivity outlives each activity, so start() clears the interstitial
 * cooldown flag before building a new one. The feed-ad tests serve a picture from a local HTTP
 * server and hand its address, title and description to the feed ads through system properties.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzqnyl.mi.R;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** AppActivity driven the way the game's scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        // Statics outlive an activity; a cooldown left by an earlier test would hide the ads.
        AppActivity.intervideocd = false;
        // setup() runs create, start and resume, so the ads are requested before any test begins,
        // and idle() then delivers the posted load answers.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task already due on the main looper, which includes the ad loaders' posted
     * answers and anything AppActivity posts itself.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private static field by reflection; get(null) works only because the field is
     * static.
     */
    private static Object field(String name) throws Exception {
        Field field = AppActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Counts the log lines under tag whose message equals message exactly, so any change in
     * wording makes the count zero.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    /**
     * Interstitial shows are seen only through this exact tag and message, so a change to either
     * makes every count here zero.
     */
    private static long interstitialsShown() {
        return logged("****AppActivity", "IntersAd  onAdShow========");
    }

    @Test
    public void startLaysOutEngineAndAdsAndLoadsAds() throws Exception {
        ViewGroup engine = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll)).getChildAt(0);
        assertTrue(engine.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // Robolectric's default screen is 320 by 470 dp, and AppActivity is expected to record
        // that size at start.
        assertEquals(320, AppActivity.screenDPWidth);
        assertEquals(470, AppActivity.screenDPHeight);
        assertEquals(View.GONE, AppActivity.bannerNativeView.getVisibility());
        assertEquals(View.GONE, AppActivity.nativeView.getVisibility());
        // Both ad views are hidden but already attached, so showing them later only needs a change
        // of visibility.
        assertNotNull(AppActivity.bannerNativeView.getParent());
        assertNotNull(AppActivity.nativeView.getParent());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Only being set is checked for these two fields, which shows that their loaders were made
        // during start.
        assertNotNull(field("mVideoAd"));
        assertNotNull(field("mAd"));
    }

    @Test
    public void interstitialShowsAgainOnlyAfterCooldown() {
        AppActivity.onInter();
        idle();
        assertEquals(1, interstitialsShown());
        // This call falls inside the cooldown that the first show started, so the count stays at
        // 1.
        AppActivity.onInter();
        idle();
        assertEquals(1, interstitialsShown());
        // Moves the main looper's clock on by adcd seconds (30) and runs the tasks due by then,
        // which ends the cooldown.
        shadowOf(Looper.getMainLooper()).idleFor(CustomSplashActivity.adcd, TimeUnit.SECONDS);
        // No idle() follows this call, so the ad reloaded after the first show must already be
        // loaded, and it must show at once.
        AppActivity.onInter();
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void rewardVideoCallsBackAfterCompletionAndToastsWhenNoneIsLoaded() {
        String callback = "cc.videocallback(1)";
        AppActivity.onReward();
        assertEquals(1, logged(Cocos2dxJavascriptJavaBridge.TAG, callback));
        // A video was ready from start, so playing it needs no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // onReward used the loaded video and its replacement is still a posted load answer, so
        // this call finds no video and only toasts.
        AppActivity.onExitVideo();
        assertEquals("暂无视频广告，请稍后...", ShadowToast.getTextOfLatestToast());
        idle();
        // Once idle() has delivered the reload, this call plays the video, and its callback is the
        // second logged script line.
        AppActivity.onExitVideo();
        assertEquals(2, logged(Cocos2dxJavascriptJavaBridge.TAG, callback));
    }

    @Test
    public void fullScreenVideoShowsReloadsAndWaitsForCooldown() throws Exception {
        // The loaded full-screen video is kept in this LiveData, and null means none is ready.
        MutableLiveData<?> loaded = (MutableLiveData<?>) field("mFullScreenInterstitialAd");
        AppActivity.initInterVideo();
        idle();
        Object first = loaded.getValue();
        assertNotNull(first);
        AppActivity.showInterVideoAd();
        // The stub video plays and closes inside showAd, so the value is already cleared when the
        // call returns, and the new video arrives only after idle().
        assertNull(loaded.getValue());
        idle();
        Object second = loaded.getValue();
        assertNotNull(second);
        assertNotSame(first, second);

        // onInter starts the cooldown, so the next showInterVideoAd is expected to leave the
        // loaded video untouched.
        AppActivity.onInter();
        AppActivity.showInterVideoAd();
        assertSame(second, loaded.getValue());
    }

    /** Serves a 4x3 picture as the feed ads' image once release is counted down. */
    private static HttpServer servePicture(CountDownLatch release) throws Exception {
        // A blank picture whose width of 4 is what showWithHeldPicture checks to prove that the
        // served picture is the one shown.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            try {
                // The server's handler thread blocks here until release or for 5 seconds, so the
                // picture stays unavailable while the view is checked for emptiness.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        // Feed ads read this property when each ad is built, so it must be set before the ad is
        // loaded.
        System.setProperty("mimo.feed.image", "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png");
        return server;
    }

    /** Shows an ad while its picture is held: the picture must not be fetched inside the load callback on
     * the main thread, only shown there once it arrives. */
    private static void showWithHeldPicture(Runnable show, ImageView view) throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = servePicture(release);
        try {
            show.run();
            // This runs the load answer on the main thread; a fetch made there would wait out the
            // 5-second hold, then fill the view and fail the next check.
            idle();
            assertNull(view.getDrawable());
            release.countDown();
            // Polls for up to 5 seconds of wall time, idling each round so that a result posted
            // back from the fetching thread runs on the main looper.
            for (long end = System.currentTimeMillis() + 5000; view.getDrawable() == null && System.currentTimeMillis() < end; ) {
                idle();
            }
            assertEquals(4, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        } finally {
            // Stopping the server and clearing the property run even when a check fails, so later
            // tests never see an address that is gone.
            server.stop(0);
            System.clearProperty("mimo.feed.image");
        }
    }

    @Test
    public void bannerShowsServedAdReloadsOnClickAndHides() throws Exception {
        System.setProperty("mimo.feed.title", "Title one");
        System.setProperty("mimo.feed.description", "Description one");
        showWithHeldPicture(AppActivity::showBanner, activity.bannerNativeIcon);
        View banner = AppActivity.bannerNativeView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Title one", ((TextView) banner.findViewById(R.id.view_title)).getText().toString());
        assertEquals("Description one", ((TextView) banner.findViewById(R.id.view_desc)).getText().toString());

        // Only the title changes before the click, so seeing Title two proves the click loaded a
        // new ad rather than reusing the old one.
        System.setProperty("mimo.feed.title", "Title two");
        activity.bannerNativeIcon.performClick();
        idle();
        System.clearProperty("mimo.feed.title");
        System.clearProperty("mimo.feed.description");
        assertEquals("Title two", ((TextView) banner.findViewById(R.id.view_title)).getText().toString());

        // The close button hides the banner, yet showBanner makes it visible again, so closing
        // does not turn the banner off.
        banner.findViewById(R.id.view_ad_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppActivity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeAdIsPlacedAtScreenFractionsAndHides() throws Exception {
        showWithHeldPicture(() -> AppActivity.showNativeAd(0.25, 0.5, 0.5, 0.2), AppActivity.nativeImageView);
        View nativeView = AppActivity.nativeView;
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        RelativeLayout.LayoutParams place =
                (RelativeLayout.LayoutParams) nativeView.findViewById(R.id.view_ad_view).getLayoutParams();
        // On Robolectric's default 320 by 470 dp screen: left 0.25×320=80, top 0.5×470=235, width
        // 0.5×320=160, height 0.2×470=94, which must be rounded down from 94.
        assertEquals(80, place.leftMargin);
        assertEquals(235, place.topMargin);
        assertEquals(160, place.width);
        assertEquals(94, place.height);

        nativeView.findViewById(R.id.view_ad_close).performClick();
        assertEquals(View.GONE, nativeView.getVisibility());
        AppActivity.showNativeAd(0.25, 0.5, 0.5, 0.2);
        idle();
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        // Script calls come on the engine's thread, not the main thread.
        ExecutorService engine = Executors.newSingleThreadExecutor();
        try {
            // get() only waits for the call to return on the worker thread; the view is expected
            // to change only after idle(), that is, through a post to the main thread.
            engine.submit(AppActivity::hideNativeAd).get();
        } finally {
            engine.shutdown();
        }
        idle();
        assertEquals(View.GONE, nativeView.getVisibility());
    }

    @Test
    public void backKeyExitsThroughSignInService() {
        activity.onBackPressed();
        // The exit call answers 10001 at once, after which AppActivity is expected to kill its own
        // process, which ShadowProcess records without ending the test run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
