/*
 * Connects the game SDK's ad interface to the NGA SDK for rewarded video ads. init starts the NGA
 * SDK with a media id read from the UcGroup configuration section and records whether startup
 * succeeded. loadVideo refuses to run until that has succeeded. It then builds video properties
 * for the chosen position and attaches a listener that shows the ad as soon as it is ready. The
 * listener forwards reward, click, close and error events to the caller's callback. The isLoad
 * flag blocks overlapping loads and is cleared on completion, close or error, while the
 * application lifecycle hooks do nothing.
 */
package cn.evtelix.channel.uc.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.evtelix.gamesdk.base.entity.AdType;
import cn.evtelix.gamesdk.base.entity.ChannelAdInfo;
import cn.evtelix.gamesdk.base.entity.GameAdInfo;
import cn.evtelix.gamesdk.base.inter.IAd;
import cn.evtelix.gamesdk.base.inter.IAdServerLoadCallback;
import cn.evtelix.gamesdk.base.inter.IApplication;
import cn.evtelix.gamesdk.base.utils.ClConfigUtils;
import cn.evtelix.gamesdk.base.utils.Logger;
import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.HashMap;
import java.util.Map;

public class FuseAdUc implements IAd, IApplication {

    /**
     * True from the moment loadAd is issued until the listener reports completion, close or error;
     * while it is set, every further loadVideo call is rejected.
     */
    private boolean isLoad;
    private NGAVideoProperties properties;
    private String appId;
    /**
     * Set only by the init callback; a loadVideo call made before the success callback has fired
     * is rejected with initMsg.
     */
    private boolean hasInit;
    /**
     * Message of the Throwable from a failed init, passed as the error text when loadVideo is
     * rejected; stays null if init never reported failure.
     */
    private String initMsg;

    @Override
    public void attachBaseContext(Application application, Context context) {

    }

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void init(Activity activity) {
        initSdk(activity, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Logger.i(" uc init success");
                hasInit=true;

            }

            @Override
            public void fail(Throwable throwable) {
                Logger.e(" uc init fail");
                hasInit=false;
                initMsg=throwable.getMessage();
            }
        });
    }

    private void initSdk(Activity activity, NGASDK.InitCallback initCallback) {

        // appId is kept in a field because loadVideo reuses it to build the video properties.
        appId = ClConfigUtils.getInstance(activity).readProperties("UcGroup", "uc_mediaId");
        Logger.d(appId);

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("appId", appId);
        bundle.put("debugMode", false);

        ngasdk.init(activity, bundle, initCallback);

    }

    @Override
    public void loadVideo(Activity activity, GameAdInfo adInfo, ChannelAdInfo channelAdInfo, IAdServerLoadCallback callback) {
        // A non-empty position id from the channel overrides the one in adInfo, so the later
        // checks and every event report use the channel's id.
        if (adInfo != null && channelAdInfo != null && !TextUtils.isEmpty(channelAdInfo.getAdPositionId())) {
            adInfo.setPositionId(channelAdInfo.getAdPositionId());
        }
        if(!hasInit){
            if(callback!=null){
                callback.onAdLoadError(-1,initMsg);
            }
            return;
        }
        // Captured once so each listener callback reports the id this particular load was made
        // for.
        String positionId = adInfo == null ? null : adInfo.getPositionId();
        if (adInfo == null || TextUtils.isEmpty(positionId) || isLoad) {
            String msg;
            if (isLoad) {
                msg = "广告加载中请勿重复加载";
            } else {
                msg = "请填写广告位信息";
            }
            Logger.e(msg);
            if (callback != null) {
                callback.onAdLoadError(-1, msg);
            }
            return;
        }
        // A fresh properties object per load replaces the previous one.
        properties = new NGAVideoProperties(activity, appId, adInfo.getPositionId());

        // 激励视频侦听器
        NGAVideoListener videoListener = new NGAVideoListener() {
            @Override
            public void onCompletedAd() {
                // Completion both grants the reward and reports play completion; the channel
                // passed is -1 when no channel info was given.
                isLoad = false;
                Logger.i("onCompletedAd");
                if (callback != null) {
                    callback.onAdReward(positionId, channelAdInfo == null ? -1 : channelAdInfo.getAdChannel(), AdType.REWARD_VIDEO.getType());
                    callback.onPlayComplete(positionId);
                }
            }

            @Override
            public void onShowAd() {
                Logger.i("onShowAd");
            }

            @Override
            public void onClickAd() {
                Logger.i("onClickAd");
                if (callback != null) {
                    callback.onAdClick(positionId, channelAdInfo == null ? -1 : channelAdInfo.getAdChannel(), AdType.REWARD_VIDEO.getType());
                }
            }

            @Override
            public void onCloseAd() {

                Logger.i("onCloseAd");
                // Closing clears isLoad even if the video never completed, so a new load is
                // allowed after an early close.
                isLoad = false;
                if (callback != null) {
                    callback.onAdClose(positionId);
                }
            }

            @Override
            public void onErrorAd(int errorCode, String errorMsg) {
                isLoad = false;
                Logger.e(UcAdCode.getMsg(errorCode) + errorMsg);
                if (callback != null) {
                    // The caller gets the text mapped by UcAdCode, while the raw SDK message is
                    // only logged; unknown codes get UcAdCode's generic fallback text.
                    callback.onAdLoadError(errorCode, UcAdCode.getMsg(errorCode));
                }
            }

            @Override
            public void onRequestAd() {
                Logger.i("onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T adController) {
                // The ad is shown immediately once ready and no controller is kept, so callers
                // have no separate show step.
                adController.showAd();
            }
        };
        properties.setListener(videoListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // Set just before loadAd so that a second loadVideo made while this one is pending is
        // rejected.
        isLoad = true;
        ngasdk.loadAd(properties);
    }
}
