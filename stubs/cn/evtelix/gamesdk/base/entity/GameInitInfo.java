/*
 * Stand-in for the game SDK's start settings: screen orientation and the float window's place.
 */
package cn.evtelix.gamesdk.base.entity;

public class GameInitInfo {

    private boolean landscape;
    private int floatPosition;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setFloatPosition(int floatPosition) {
        this.floatPosition = floatPosition;
    }
}
