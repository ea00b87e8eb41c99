/*
 * Shows the noble "shouting" banner over a live room's RelativeLayout, keeps it placed correctly,
 * and forwards incoming shouting messages to the public chat revenue feed. The constructor
 * subscribes to NobleEvent on RxBus, registers with the core manager for bus events and builds the
 * NobleShoutingView. onEventReceive either opens a web popup (integer type 3905) or plays a
 * banner, running init() on the first play to lay the view out. Chat input, orientation, PK and
 * video-mode events recompute the banner's layout params. onDestroy undoes the subscriptions and
 * registrations and resets initstate, so the next shout lays the view out again.
 */
package com.yy.mobile.ui.noble;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.duowan.mobile.entlive.events.INNobleClient_onNobleShoutingMessage_EventArgs;
import com.duowan.mobile.entlive.events.IPKClient_onPKStart_EventArgs;
import com.duowan.mobile.entlive.events.IPKClient_onPKStop_EventArgs;
import com.duowan.mobile.entlive.events.IPublicChatBroadcastClient_appendRevenueMessage_EventArgs;
import com.unionyy.coverage_lib.CoverageLogger;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.video.MediaVideoViewSiteChangeEvent;
import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatInputSwitch_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yy.mobile.ui.publicchat.PublicChatRevenueController;
import com.yy.mobile.ui.utils.CommonWebPopupComponent;
import com.yy.mobile.util.ActivityUtilKt;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.mobilelive.MobileLiveUriProvider;
import com.yymobile.core.noble.INNobleCore;
import com.yymobile.core.noble.bean.NobleInfoBean;
import com.yymobile.core.noble.bean.NobleShoutingBean;
import com.yymobile.core.noble.event.NobleEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NobleShoutigController implements EventCompat {
    static {
        CoverageLogger.Log("com/yy/mobile/ui/noble/NobleShoutigController:<clinit>:()V");
    }

    /**
     * These paddings are converted from dp once, when the class loads, so BasicConfig must already
     * hold the app context by then.
     */
    public static final int Common_PaddingLeft = (int) ResolutionUtils.convertDpToPixel(7f, BasicConfig.getInstance().getAppContext());
    public static final int NobleShouting_PaddingRight = (int) ResolutionUtils.convertDpToPixel(50f, BasicConfig.getInstance().getAppContext());
    public static final int Normal_PaddingRight = (int) ResolutionUtils.convertDpToPixel(4f, BasicConfig.getInstance().getAppContext());

    private final int itemHeight = (int) ResolutionUtils.convertDpToPixel(50f, BasicConfig.getInstance().getAppContext());
    /* 普通竖屏*/
    private final int vNormalLiveMarginBottom = 222;
    /* 直播流横屏*/
    private final int lLiveMarginTop = 93;
    /* 主播横屏*/
    private final int lAnchorMarginTop = 93;
    /**
     * Compared with currentModelType in getLlayoutParmas: 1 selects the anchor top margin and 2
     * the live one.
     */
    private final int anchorModelType = 1;

    private final int commonTopAreaHeight = (int) ResolutionUtils.convertDpToPixel(100f, BasicConfig.getInstance().getAppContext());

    public static final int webDialogWidth = (int) ResolutionUtils.convertDpToPixel(250f, BasicConfig.getInstance().getAppContext());
    public static final int webDialogHeight = (int) ResolutionUtils.convertDpToPixel(330f, BasicConfig.getInstance().getAppContext());
    //pk状态时提示语需要往下偏移3个像素
    private final int offsetYInPkShow = 3;

    private Context mContext;
    private RelativeLayout mView;
    private boolean mIsLandscape = false;
    private boolean initstate = false;

    NobleShoutingView mShoutingView = null;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    //大厅(竖屏)
    private RelativeLayout.LayoutParams vlayoutParmas;
    /**
     * Stored in dp, not pixels; getVlayoutParmas converts it before using it as bottomMargin.
     */
    private int vCurrentMarginBottom = vNormalLiveMarginBottom;
    //主播(横屏)
    private RelativeLayout.LayoutParams llayoutParmas;
    private int mLCurrentMarginTop = lLiveMarginTop;
    private int currentModelType = anchorModelType;
    private MediaVideoViewSite mediaVideoViewSite;

    private int screenHeight;
    private int screenWidth;
    private boolean chatInputSwitch;
    private CommonWebPopupComponent commonWebPopupComponent;

    private SafeDispatchHandler safeDispatchHandler = new SafeDispatchHandler(Looper.getMainLooper());
    private EventBinder mNobleShoutigControllerSniperEventBinder;

    @Override
    public void onEventBind() {
        // The binder is created once and reused, so calling bind again after an unbind does not
        // build a new one.
        if (mNobleShoutigControllerSniperEventBinder == null) {
            mNobleShoutigControllerSniperEventBinder = new NobleShoutigController$$EventBinder();
        }
        mNobleShoutigControllerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mNobleShoutigControllerSniperEventBinder != null) {
            mNobleShoutigControllerSniperEventBinder.unBindEvent();
        }
    }

    /**
     * type is the model type used for landscape margins (1 is anchor, 2 is live). The view is
     * created last, and onEventReceive uses it without a null check.
     */
    public NobleShoutigController(Context context, RelativeLayout relativeLayout, int type) {
        this.mContext = context;
        this.mView = relativeLayout;
        currentModelType = type;
        // Delivery is moved to the main thread because onEventReceive changes views and shows a
        // dialog fragment.
        Disposable disposable = RxBus.getDefault().register(NobleEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NobleEvent>() {
            @Override
            public void accept(NobleEvent event) {
                onEventReceive(event);
            }
        }, RxUtils.errorConsumer("NobleShoutigController", "NobleEvent error"));
        compositeDisposable.add(disposable);
        // Read from the current foreground activity, not from mContext. After this, only
        // onOrientationChanged updates it.
        this.mIsLandscape = isLandscape();

        // The first video frame's style decides the portrait bottom margin, and it is fetched
        // again on every video mode change.
        mediaVideoViewSite = ICoreManagerBase.getCore(IMediaVideoBasicCore.class).getFirstVideoViewFrame();

        screenHeight = ResolutionUtils.getScreenHeight(mContext);
        screenWidth = ResolutionUtils.getScreenWidth(mContext);

        ICoreManagerBase.addClient(this);
        mShoutingView = new NobleShoutingView(mContext, mView);
        mShoutingView.getRootView();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @BusEvent
    public void onChatInputSwitch(IChatEmotionClient_onChatInputSwitch_EventArgs eventArgs) {
        // When true, getVlayoutParmas pins the banner to the top of the parent instead of the
        // bottom. It only applies in portrait, since landscape uses separate params.
        this.chatInputSwitch = eventArgs.getChatInputSwitch();
        if (mShoutingView != null && !mIsLandscape) {
            boolean ispk = CoreFactory.getCore(IPkCore.class).isPkShow();
            mShoutingView.setRootViewLayoutParams(getVlayoutParmas(ispk));
        }
    }

    public void onOrientationChanged(boolean isLandscape) {
        this.mIsLandscape = isLandscape;
        if (mShoutingView != null) {
            if (mIsLandscape) {
                mShoutingView.setRootViewLayoutParams(getLlayoutParmas());
            } else {
                boolean ispk = CoreFactory.getCore(IPkCore.class).isPkShow();
                mShoutingView.setRootViewLayoutParams(getVlayoutParmas(ispk));
            }
        }
    }

    public void onDestroy() {
        // Resetting initstate makes a later shout call init() again, and it makes
        // onNobleShoutingMessage use the full 6000 ms duration.
        initstate = false;
        compositeDisposable.clear();
        safeDispatchHandler.removeCallbacksAndMessages(null);
        ICoreManagerBase.removeClient(this);
        if (mShoutingView != null) {
            mShoutingView.onDisponse();
        }
    }

    final void onEventReceive(NobleEvent ev) {
        MLog.debug("NobleShoutigController", "wwd noble NobleShouting onReceive!");
        if (ev.getMessage() instanceof Integer) {
            int notificationType = (int) ev.getMessage();
            // Builds a popup URL from the noble type and a distance of 600 minus asset/1000, with
            // integer division, clamped at 0. For example, asset 250000 gives 350, asset 700000
            // gives -100 and then 0, and no noble info gives type=0 and asset=600.
            if (notificationType == 3905) {
                NobleInfoBean nobleinfo = ICoreManagerBase.getCore(INNobleCore.class).getNobleInfoBean();

                StringBuilder url = new StringBuilder(MobileLiveUriProvider.NOBLE_SHOUTING_WEB_RUL);
                url.append("?");
                url.append("type=");
                url.append(nobleinfo == null ? 0 : nobleinfo.type);
                long distance = nobleinfo == null ? 600L : 600L - (nobleinfo.asset / 1000L);
                if (distance <= 0L) {
                    distance = 0L;
                }
                url.append("&");
                url.append("asset=");
                url.append(distance);

                if (commonWebPopupComponent == null) {
                    commonWebPopupComponent = new CommonWebPopupComponent();
                }
                // The popup component is reused between shows. mContext must be a FragmentActivity
                // here, or the cast throws.
                commonWebPopupComponent.setUrl(url.toString())
                        .setWidth(webDialogWidth)
                        .setHeight(webDialogHeight)
                        .setBackground(true)
                        .setBackgroundTransparent(true)
                        .setCanceledOnTouchOutside(true)
                        .setGravity(Gravity.CENTER)
                        .setWebViewEventListener(null).show(((FragmentActivity) mContext).getSupportFragmentManager(), "NobleShoutingWebTag");

            }
        } else {
            try {
                // Any message that is not an Integer is cast to NobleShoutingBean. A different
                // type throws ClassCastException, which the catch below swallows; it is logged
                // only when the log level is not above verbose.
                NobleShoutingBean shoutingBean = (NobleShoutingBean) ev.getMessage();
                // Beans marked isQueue are ignored here, and only non-queued beans play
                // immediately.
                if (shoutingBean != null && !shoutingBean.isQueue) {
                    MLog.debug("NobleShoutigController", "wwd noble PlayShoutingView");
                    // Layout is applied lazily, on the first played shout after creation or
                    // destroy, using the current orientation and PK state.
                    if (!initstate) {
                        init();
                    }
                    // With a custom view, the type, nick and message setters are skipped.
                    // setCustomView is still called either way, with a null view for plain shouts.
                    if (shoutingBean.customView == null) {
                        mShoutingView.setNobleType(shoutingBean.nobleType);
                        mShoutingView.setNobleNick(shoutingBean.name);
                        mShoutingView.setMessage(shoutingBean.msg);
                    }
                    mShoutingView.setCustomView(shoutingBean.customView,shoutingBean.customParams);
                    mShoutingView.start();
                }
            } catch (Exception e) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.info("NobleShoutigController", "error:" + e.toString());
                }
            }
        }
    }

    @BusEvent(busType = 1, busName = "Live", sync = true)
    public void onNobleShoutingMessage(INNobleClient_onNobleShoutingMessage_EventArgs eventArgs) {
        // Type-1 messages are dropped only in multi-live rooms. Both checks return false in this
        // class, so every message continues.
        if (eventArgs.getMsgType() == 1 && (isMulitLiveTemplate() || isMultiLive())) {
            return;
        }
        String nick = eventArgs.getNick();
        String content = eventArgs.getContent();
        int type = eventArgs.getType();
        boolean isSelf = eventArgs.getIsSelf();
        final int SHOW_DURATION_TIME = 6 * 1000;
        final int SHOW_DURATION_TIME_COMPAT = SHOW_DURATION_TIME - 500;
        MLog.debug("NobleShoutigController", "wwd noble onNobleShoutingMessage");
        NobleShoutingQueueBean shoutingBean = new NobleShoutingQueueBean();
        // The display time is 6000 ms, or 5500 ms once the banner view has been laid out by
        // init().
        shoutingBean.time = (initstate ? SHOW_DURATION_TIME_COMPAT : SHOW_DURATION_TIME);
        shoutingBean.msg = content;
        shoutingBean.nobleLevel = type;
        shoutingBean.nickname = nick;
        shoutingBean.customView = eventArgs.getCustomView();
        shoutingBean.customParams = eventArgs.getCustomParams();
        // The uid is filled in only for the user's own shouts; for everyone else it stays at its
        // default.
        if (isSelf) {
            shoutingBean.uid = LoginUtil.getUid();
        }
        // The shout is not played here. It is wrapped as a queue bean and posted to the public
        // chat with NOBLE_CHAT priority.
        PluginBus.INSTANCE.get().post(new IPublicChatBroadcastClient_appendRevenueMessage_EventArgs(shoutingBean, PublicChatRevenueController.Priority.NOBLE_CHAT));
    }

    private boolean isMultiLive() {
        return false;
    }

    private boolean isMulitLiveTemplate() {
        return false;
    }

    /**
     * Chooses the landscape or portrait params from mIsLandscape and the current PK state, then
     * marks the view as initialized.
     */
    private void init() {
        boolean isPk = CoreFactory.getCore(IPkCore.class).isPkShow();
        if (mIsLandscape) {
            mShoutingView.setRootViewLayoutParams(getLlayoutParmas());
        } else {
            mShoutingView.setRootViewLayoutParams(getVlayoutParmas(isPk));
        }
        initstate = true;

    }

    @BusEvent(sync = true)
    public void onPKStart(IPKClient_onPKStart_EventArgs eventArgs) {
        // Landscape layout does not depend on PK state, so only portrait is updated.
        if (!mIsLandscape && mShoutingView != null) {
            mShoutingView.setRootViewLayoutParams(getVlayoutParmas(true));
        }
    }

    @BusEvent(sync = true)
    public void onPKStop(IPKClient_onPKStop_EventArgs eventArgs) {
        // Resets the stored dp margin to the default before the params are recomputed without the
        // PK offset.
        vCurrentMarginBottom = vNormalLiveMarginBottom;
        if (!mIsLandscape && mShoutingView != null) {
            mShoutingView.setRootViewLayoutParams(getVlayoutParmas(false));
        }

    }

    @BusEvent(sync = true)
    public void onMediaVideoModeChange(MediaVideoViewSiteChangeEvent eventArgs) {
        // The new video site is stored in both orientations, but portrait params are rebuilt only
        // after init(), so the view is never positioned before its first shout.
        mediaVideoViewSite = ICoreManagerBase.getCore(IMediaVideoBasicCore.class).getFirstVideoViewFrame();
        if (!mIsLandscape && initstate) {
            boolean isPk = CoreFactory.getCore(IPkCore.class).isPkShow();
            if (mShoutingView != null) {
                mShoutingView.setRootViewLayoutParams(getVlayoutParmas(isPk));
            }
        }
    }

    //大厅竖屏
    private RelativeLayout.LayoutParams getVlayoutParmas(boolean isPk) {

        // A single params object is reused and changed on each call. Because RelativeLayout rules
        // persist, each branch sets the bottom and top rules both ways; addRule with 0 removes a
        // rule.
        if (vlayoutParmas == null) {
            vlayoutParmas = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (chatInputSwitch) {
            vlayoutParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);//取消底部
            vlayoutParmas.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//添加顶部
            vlayoutParmas.topMargin = 20;
        } else {
            vlayoutParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);//添加底部
            vlayoutParmas.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);//去掉顶部
            vlayoutParmas.topMargin = 0;
            // Uses a pixel formula only for video style 1 when the logged-in user is not
            // broadcasting mobile live. For example, a 1080x1920 screen at density 3 gives
            // 1920-810-150-300-20 = 640 px, or 637 under PK.
            if (mediaVideoViewSite != null && mediaVideoViewSite.getStyle() == 1
                    && !ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {

                //"公屏高度设置":屏幕高度-视频高度-礼物区域高度-大厅特有区域高度-(与视频和礼物区域的间距20)
                int bottomScreenRange = screenHeight - screenWidth * 3 / 4 - itemHeight - commonTopAreaHeight - 20;
                if (isPk) {
                    bottomScreenRange -= offsetYInPkShow;
                }
                vlayoutParmas.bottomMargin = bottomScreenRange;
            } else {
                // Outside that case, PK still uses the same pixel formula with the 3 px offset.
                // Without PK, the fixed 222 dp margin is converted to pixels.
                if (isPk) {
                    int bottomScreenRange = screenHeight - screenWidth * 3 / 4 - itemHeight - commonTopAreaHeight - 20;
                    bottomScreenRange -= offsetYInPkShow;
                    vlayoutParmas.bottomMargin = bottomScreenRange;
                } else {
                    vCurrentMarginBottom = vNormalLiveMarginBottom;
                    vlayoutParmas.bottomMargin = (int) ResolutionUtils.convertDpToPixel(vCurrentMarginBottom, BasicConfig.getInstance().getAppContext());
                }
            }
        }
        return vlayoutParmas;
    }

    //直播横屏等
    private RelativeLayout.LayoutParams getLlayoutParmas() {

        if (llayoutParmas == null) {
            llayoutParmas = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both model types map to 93 dp, so the result is currently the same. Any type other than
        // 1 or 2 keeps the last value of mLCurrentMarginTop.
        if (currentModelType == anchorModelType) {//主播
            mLCurrentMarginTop = lAnchorMarginTop;
        } else if (currentModelType == 2) {//直播
            mLCurrentMarginTop = lLiveMarginTop;
        }
        // Adding the top rule again on each call is harmless, because the params object is shared
        // and the rule never changes.
        llayoutParmas.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        llayoutParmas.topMargin = (int) ResolutionUtils.convertDpToPixel(mLCurrentMarginTop, BasicConfig.getInstance().getAppContext());
        return llayoutParmas;
    }

    private boolean isLandscape() {
        // The result depends on whichever activity is in front when this runs, which may differ
        // from the activity passed in as mContext.
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        return ActivityUtilKt.isLandScape(activity);
    }

}
