/*
 * Stand-in for UC's NGA ad SDK: what a rewarded-video load is for, and who hears of it.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties {

    private final Activity activity;
    private final String appId;
    private final String positionId;
    private NGAVideoListener listener;

    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        this.activity = activity;
        this.appId = appId;
        this.positionId = positionId;
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public NGAVideoListener getListener() {
        return listener;
    }
}
