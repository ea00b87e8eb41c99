/*
 * Robolectric tests for the noble shouting banner, driving NobleShoutingActivity and checking what
 * the banner shows, where it sits, which popup opens and what reaches the revenue queue. Each test
 * starts a fresh activity, finds the banner, posts events on the default bus or PluginBus and
 * idles the main looper so main-thread deliveries run before the asserts. Core state is changed
 * through the implementations the application registered, cast back from ICoreManagerBase.getCore.
 * In placement strings, -1 marks a rule as set and 0 as unset.
 */
package com.yy.mobile.ui.noble;

import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.duowan.mobile.entlive.events.*;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.liveapi.pk.*;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatInputSwitch_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.ui.meidabasicvideoview.uicore.*;
import com.yy.mobile.ui.publicchat.PublicChatRevenueController;
import com.yy.mobile.ui.utils.CommonWebPopupComponent;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.*;
import com.yymobile.core.noble.*;
import com.yymobile.core.noble.bean.*;
import com.yymobile.core.noble.event.NobleEvent;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class NobleShoutigControllerTest {
    private ActivityController<NobleShoutingActivity> controller;
    private NobleShoutingActivity activity;
    private LinearLayout banner;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(NobleShoutingActivity.class).setup();
        activity = controller.get();
        // Takes the RelativeLayout set as content and its first child, which the tests treat as
        // the banner.
        banner = (LinearLayout) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @After
    public void tearDown() {
        // startAndClose destroys the activity itself; otherwise destroying here runs the
        // controller's unbind and destroy before the next test.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void startAndClose() {
        assertEquals(GONE, banner.getVisibility());
        List<Object> revenue = revenue();
        // After destroy the banner must be detached, and neither a shown bean nor a PluginBus
        // message may reach the banner or the revenue queue.
        controller.pause().stop().destroy();
        assertNull(banner.getParent());
        show(bean(1, "hi"));
        PluginBus.INSTANCE.get().post(message(false));
        assertEquals(GONE, banner.getVisibility());
        assertTrue(revenue.isEmpty());
    }

    @Test
    public void playsShoutingBanner() {
        show(bean(3, "hello"));
        assertEquals(VISIBLE, banner.getVisibility());
        assertEquals("hello", message());
        // Bottom rule set with a 222 dp bottom margin, e.g. 444 pixels at density 2.
        assertEquals("0 -1 0 " + dp(222), placement());
        int colour = ((ColorDrawable) banner.getBackground()).getColor();
        show(bean(4, "again"));
        // Types 3 and 4 fall on different entries of NobleShoutingView's colour table.
        assertNotEquals(colour, ((ColorDrawable) banner.getBackground()).getColor());

        NobleShoutingBean custom = bean(4, "custom");
        custom.customView = new View(activity);
        custom.customParams = new LayoutParams(10, 10);
        show(custom);
        // A custom view replaces the text views, and a plain bean afterwards brings the message
        // TextView back as child 1.
        assertSame(custom.customView, banner.getChildAt(0));
        show(bean(4, "plain"));
        assertEquals("plain", message());

        // Six seconds of looper time runs the hide task that start scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(GONE, banner.getVisibility());
        NobleShoutingBean queued = bean(5, "queued");
        queued.isQueue = true;
        // A bean marked for the queue must leave the hidden banner hidden.
        show(queued);
        assertEquals(GONE, banner.getVisibility());

        // Verbose logging for the MLog tag makes isLogLevelAboveVerbose false; a non-bean message
        // must then be logged as an error and later beans still shown.
        ShadowLog.setLoggable("MLog", Log.VERBOSE);
        post(new NobleEvent("not a bean"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NobleShoutigController");
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("error:"));
        show(bean(2, "after"));
        assertEquals(VISIBLE, banner.getVisibility());
    }

    @Test
    public void opensNobleWebPopup() {
        // This number must open no popup, while the one openPopup posts must.
        post(new NobleEvent(1));
        assertNull(popup());
        String url = MobileLiveUriProvider.NOBLE_SHOUTING_WEB_RUL;
        // Expected query: with no NobleInfoBean, type 0 and asset 600; asset 700000 then gives 0
        // and 250000 gives 350.
        assertEquals(url + "?type=0&asset=600", openPopup());
        NobleInfoBean info = new NobleInfoBean();
        info.type = 3;
        info.asset = 700000;
        ((NNobleCoreImpl) ICoreManagerBase.getCore(INNobleCore.class)).setNobleInfoBean(info);
        assertEquals(url + "?type=3&asset=0", openPopup());
        info.asset = 250000;
        assertEquals(url + "?type=3&asset=350", openPopup());

        // The popup window must be 250 by 330 dp, centred and cancelable by an outside touch.
        WindowManager.LayoutParams window = popup().getDialog().getWindow().getAttributes();
        assertEquals(dp(250) + "x" + dp(330) + " " + Gravity.CENTER, window.width + "x" + window.height + " " + window.gravity);
        assertTrue(shadowOf(popup().getDialog()).isCancelableOnTouchOutside());
    }

    @Test
    public void handsMessageToRevenueQueue() {
        List<Object> revenue = revenue();
        INNobleClient_onNobleShoutingMessage_EventArgs message = message(false);
        // Another user's message must yield a queued bean with time 6000, level 5, nick Lord, uid
        // 0 and the same custom view.
        PluginBus.INSTANCE.get().post(message);
        IPublicChatBroadcastClient_appendRevenueMessage_EventArgs args =
                (IPublicChatBroadcastClient_appendRevenueMessage_EventArgs) revenue.get(0);
        assertEquals(PublicChatRevenueController.Priority.NOBLE_CHAT, args.getPriority());
        NobleShoutingQueueBean queued = (NobleShoutingQueueBean) args.getMessage();
        assertEquals("6000 hi 5 Lord 0", queued.time + " " + queued.msg + " " + queued.nobleLevel + " " + queued.nickname + " " + queued.uid);
        assertSame(message.getCustomView(), queued.customView);

        show(bean(1, "hi"));
        // An own message after logging in as 42 must carry uid 42 and time 5500.
        LoginUtil.setUid(42);
        PluginBus.INSTANCE.get().post(message(true));
        queued = (NobleShoutingQueueBean) ((IPublicChatBroadcastClient_appendRevenueMessage_EventArgs) revenue.get(1)).getMessage();
        assertEquals("5500 42", queued.time + " " + queued.uid);
    }

    @Test
    public void keepsBannerPlaced() {
        show(bean(1, "hi"));
        String bottom = "0 -1 0 ";
        // Opening chat input moves the banner to the top with a 20-pixel top margin; closing it
        // restores the bottom placement.
        post(new IChatEmotionClient_onChatInputSwitch_EventArgs(true));
        assertEquals("-1 0 20 " + dp(222), placement());
        post(new IChatEmotionClient_onChatInputSwitch_EventArgs(false));
        assertEquals(bottom + dp(222), placement());

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Margin expected beside a PK or a style-1 frame: height minus three quarters of the
        // width, 50 dp, 100 dp and 20, e.g. 1920 - 810 - 150 - 300 - 20 = 640 at 1080x1920,
        // density 3.
        int screen = metrics.heightPixels - metrics.widthPixels * 3 / 4 - dp(50) - dp(100) - 20;
        PkCoreImpl pk = (PkCoreImpl) ICoreManagerBase.getCore(IPkCore.class);
        pk.setPkShow(true);
        // While a PK shows the margin is 3 pixels less.
        assertEquals(bottom + (screen - 3), placement());
        pk.setPkShow(false);
        assertEquals(bottom + dp(222), placement());
        MediaVideoBasicCoreImpl video = (MediaVideoBasicCoreImpl) ICoreManagerBase.getCore(IMediaVideoBasicCore.class);
        video.setFirstVideoViewFrame(new MediaVideoViewSite(1));
        assertEquals(bottom + screen, placement());
        ((MobileLiveCoreImpl) ICoreManagerBase.getCore(IMobileLiveCore.class)).setLoginUserMobileLive(true);
        video.setFirstVideoViewFrame(new MediaVideoViewSite(1));
        assertEquals(bottom + dp(222), placement());

        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape puts the banner at the top with a 93 dp top margin and no bottom margin;
        // portrait restores the default.
        activity.onConfigurationChanged(config);
        assertEquals("-1 0 " + dp(93) + " 0", placement());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(config);
        assertEquals(bottom + dp(222), placement());
    }

    /* The banner's top rule, bottom rule, top margin and bottom margin. */
    private String placement() {
        LayoutParams params = (LayoutParams) banner.getLayoutParams();
        return params.getRules()[ALIGN_PARENT_TOP] + " " + params.getRules()[ALIGN_PARENT_BOTTOM] + " "
                + params.topMargin + " " + params.bottomMargin;
    }

    private void post(Object event) {
        RxBus.getDefault().post(event);
        // Idling runs deliveries the binder moved to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(NobleShoutingBean bean) {
        post(new NobleEvent(bean));
    }

    private CommonWebPopupComponent popup() {
        return (CommonWebPopupComponent) activity.getSupportFragmentManager().findFragmentByTag("NobleShoutingWebTag");
    }

    /**
     * Dismissing any open popup first makes the tag lookup find the one this call opens.
     */
    private String openPopup() {
        if (popup() != null) {
            popup().dismiss();
        }
        post(new NobleEvent(3905));
        // The URL the popup's WebView last loaded.
        return shadowOf((WebView) popup().getView()).getLastLoadedUrl();
    }

    private List<Object> revenue() {
        List<Object> revenue = new ArrayList<>();
        // No thread switch, so events posted on the main thread land in the list at once.
        PluginBus.INSTANCE.get().register(IPublicChatBroadcastClient_appendRevenueMessage_EventArgs.class).subscribe(revenue::add);
        return revenue;
    }

    private INNobleClient_onNobleShoutingMessage_EventArgs message(boolean isSelf) {
        // msgType 0, nick Lord, content hi, type 5, with a fresh custom view and 10 by 10 params.
        return new INNobleClient_onNobleShoutingMessage_EventArgs(0, "Lord", "hi", 5, isSelf, new View(activity),
                new LayoutParams(10, 10));
    }

    private String message() {
        // Child 1 is the message TextView while no custom view is in place.
        return ((TextView) banner.getChildAt(1)).getText().toString();
    }

    private static NobleShoutingBean bean(int type, String msg) {
        NobleShoutingBean bean = new NobleShoutingBean();
        bean.nobleType = type;
        bean.name = "Lord";
        bean.msg = msg;
        return bean;
    }

    private int dp(float dp) {
        // The int cast truncates, so 222 dp at density 1.5 gives 333 and 93 dp gives 139.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }
}
