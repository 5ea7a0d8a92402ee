package com.sy.tower;

/**
 * The calls the game's Unity scripts make on the activity.
 */
public interface ISDKBase {

    void LoaddingTP();

    void showServiceNotice();

    void PlayerTP();

    void sdkinit();

    void SDKServiceInit();

    void pay(String msg);

    void roleCreate(String message);

    void roleLogin(String message);

    void roleUpgrade(String data);

    void exitgame();

    void relogin();

    void login();
}
