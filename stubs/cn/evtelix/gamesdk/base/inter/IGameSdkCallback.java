/*
 * Stand-in for the game SDK's callback to the game: init, login, pay, exit and relogin results.
 */
package cn.evtelix.gamesdk.base.inter;

public interface IGameSdkCallback {

    void initOnFinish(int code, String msg);

    void loginOnFinish(int code, String msg);

    void payOnFinish(int code, String msg);

    void payOnCancel(int code, String msg);

    void exitOnFinish(int code, String msg);

    void reLoginByFloatWindow(int code, String msg);
}
