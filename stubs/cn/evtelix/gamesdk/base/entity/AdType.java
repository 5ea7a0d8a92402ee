/*
 * Stand-in for the game SDK's ad types.
 */
package cn.evtelix.gamesdk.base.entity;

public enum AdType {

    REWARD_VIDEO(1);

    private final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
