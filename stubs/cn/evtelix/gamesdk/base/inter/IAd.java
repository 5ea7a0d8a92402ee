/*
 * Stand-in for the game SDK's ad plug-in interface, which a channel's ad plug-in implements.
 */
package cn.evtelix.gamesdk.base.inter;

import android.app.Activity;

import cn.evtelix.gamesdk.base.entity.ChannelAdInfo;
import cn.evtelix.gamesdk.base.entity.GameAdInfo;

public interface IAd {

    void init(Activity activity);

    void loadVideo(Activity activity, GameAdInfo adInfo, ChannelAdInfo channelAdInfo, IAdServerLoadCallback callback);
}
