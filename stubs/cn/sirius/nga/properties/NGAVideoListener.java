/*
 * Stand-in for UC's NGA ad SDK: the events of one rewarded-video load.
 */
package cn.sirius.nga.properties;

public interface NGAVideoListener {

    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T adController);

    void onShowAd();

    void onClickAd();

    void onCompletedAd();

    void onCloseAd();

    void onErrorAd(int errorCode, String errorMsg);
}
