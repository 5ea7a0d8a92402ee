/*
 * Stand-in for the game SDK's channel ad settings: the channel's own position id for an ad.
 */
package cn.evtelix.gamesdk.base.entity;

public class ChannelAdInfo {

    private final String adPositionId;
    private final int adChannel;

    public ChannelAdInfo(String adPositionId, int adChannel) {
        this.adPositionId = adPositionId;
        this.adChannel = adChannel;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public int getAdChannel() {
        return adChannel;
    }
}
