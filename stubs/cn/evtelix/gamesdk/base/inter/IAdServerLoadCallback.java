/*
 * Stand-in for the game SDK's callback from an ad plug-in to the SDK.
 */
package cn.evtelix.gamesdk.base.inter;

public interface IAdServerLoadCallback {

    void onAdLoadError(int code, String msg);

    void onAdReward(String positionId, int adChannel, int adType);

    void onPlayComplete(String positionId);

    void onAdClick(String positionId, int adChannel, int adType);

    void onAdClose(String positionId);
}
