/*
 * Stand-in for the game SDK (sign-in, billing, ads). It reaches no server: login signs in a guest
 * kept on the device and signs the result with the config's cp key, pay always answers unpaid,
 * and rewarded video is handed to the channel's ad plug-in, FuseAdUc. Lifecycle calls do nothing.
 */
package cn.evtelix.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import cn.evtelix.channel.uc.ad.FuseAdUc;
import cn.evtelix.gamesdk.base.entity.GameAdInfo;
import cn.evtelix.gamesdk.base.entity.GameChargeInfo;
import cn.evtelix.gamesdk.base.entity.GameInitInfo;
import cn.evtelix.gamesdk.base.entity.GameRoleInfo;
import cn.evtelix.gamesdk.base.inter.IAd;
import cn.evtelix.gamesdk.base.inter.IAdLoadCallback;
import cn.evtelix.gamesdk.base.inter.IAdServerLoadCallback;
import cn.evtelix.gamesdk.base.inter.IGameSdkCallback;
import cn.evtelix.gamesdk.base.utils.ClConfigUtils;
import cn.evtelix.gamesdk.base.utils.Logger;
import cn.evtelix.support.encryption.Md5Utils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EvtelixPlaySdk {

    private static final EvtelixPlaySdk instance = new EvtelixPlaySdk();
    private IGameSdkCallback callback;
    private IAd ad;
    private String currentUserId = "";

    public static EvtelixPlaySdk getInstance() {
        return instance;
    }

    public void init(Activity activity, GameInitInfo initInfo, IGameSdkCallback callback) {
        this.callback = callback;
        ad = new FuseAdUc();
        ad.init(activity);
        callback.initOnFinish(0, "初始化成功");
    }

    /** Signs in this device's guest, whose id is made at the first login and kept. */
    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("evtelix_sdk", Activity.MODE_PRIVATE);
        String userId = prefs.getString("guest_id", null);
        if (userId == null) {
            userId = "guest_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("guest_id", userId).apply();
        }
        currentUserId = userId;
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String cpKey = ClConfigUtils.getInstance(activity).readProperties("SdkGroup", "cp_key");
        try {
            callback.loginOnFinish(0, new JSONObject()
                    .put("user_id", userId)
                    .put("timestamp", timestamp)
                    .put("cp_sign", Md5Utils.encodeByMD5(userId + timestamp + cpKey))
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void reLogin(Activity activity) {
        currentUserId = "";
        callback.reLoginByFloatWindow(0, "已退出登录");
    }

    public void roleCreate(Activity activity, GameRoleInfo roleInfo) {
        Logger.i("roleCreate " + roleInfo);
    }

    public void roleLogin(Activity activity, GameRoleInfo roleInfo) {
        Logger.i("roleLogin " + roleInfo);
    }

    public void roleUpgrade(Activity activity, GameRoleInfo roleInfo) {
        Logger.i("roleUpgrade " + roleInfo);
    }

    /** No billing here: every charge ends unpaid. */
    public void pay(Activity activity, GameChargeInfo chargeInfo) {
        callback.payOnCancel(-1, "未支付");
    }

    public void loadAdVideo(Activity activity, GameAdInfo adInfo, IAdLoadCallback loadCallback) {
        ad.loadVideo(activity, adInfo, null, new IAdServerLoadCallback() {
            @Override
            public void onAdLoadError(int code, String msg) {
                loadCallback.onAdLoadError(code, msg);
            }

            @Override
            public void onAdReward(String positionId, int adChannel, int adType) {
                loadCallback.onAdReward(positionId);
            }

            @Override
            public void onPlayComplete(String positionId) {
                loadCallback.onPlayComplete(positionId);
            }

            @Override
            public void onAdClick(String positionId, int adChannel, int adType) {
                loadCallback.onAdClick(positionId);
            }

            @Override
            public void onAdClose(String positionId) {
                loadCallback.onAdClose(positionId);
            }
        });
    }

    public boolean hasExitView(Activity activity) {
        return false;
    }

    public void showExitView(Activity activity) {
        callback.exitOnFinish(0, "退出游戏");
    }

    public void showPrivacyNoticeUrl(Activity activity) {
        String url = ClConfigUtils.getInstance(activity).readProperties("SdkGroup", "privacy_url");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume(Activity activity) {
    }

    public void onReStart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
