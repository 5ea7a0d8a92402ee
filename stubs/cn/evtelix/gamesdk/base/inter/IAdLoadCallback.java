/*
 * Stand-in for the game SDK's rewarded-video callback to the game.
 */
package cn.evtelix.gamesdk.base.inter;

public interface IAdLoadCallback {

    void onAdClose(String positionId);

    void onAdLoadError(int code, String msg);

    void onAdReward(String positionId);

    void onAdRewardError(String msg);

    void onPlayComplete(String positionId);

    void onAdClick(String positionId);
}
