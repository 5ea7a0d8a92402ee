/*
 * Stand-in for UC's NGA ad SDK. It fetches no ad: it answers on the main looper after the call
 * returns, as the real SDK does. init succeeds when the appId is set; a loaded rewarded video is
 * ready at once, and showing it plays it through, unless its activity is finishing or destroyed.
 */
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.Map;

public class NGASDK {

    NGASDK() {
    }

    public interface InitCallback {

        void success();

        void fail(Throwable throwable);
    }

    public void init(Activity activity, Map<String, Object> config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty((String) config.get("appId"))) {
                callback.fail(new Throwable("appId is empty"));
            } else {
                callback.success();
            }
        });
    }

    public void loadAd(NGAVideoProperties properties) {
        NGAVideoListener listener = properties.getListener();
        Activity activity = properties.getActivity();
        NGAdController controller = () -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                listener.onErrorAd(8306, "activity is finishing or destroyed");
                return;
            }
            listener.onShowAd();
            listener.onCompletedAd();
            listener.onCloseAd();
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRequestAd();
            listener.onReadyAd(controller);
        });
    }
}
