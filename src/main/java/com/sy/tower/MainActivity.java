/*
 * Connects the Unity game to a third-party game SDK in both directions. Unity calls the interface
 * methods (login, pay, role reports, rewarded ads, exit). These store role data in shared fields
 * and pass signed requests to the SDK. SDK callbacks registered in inithoulang are turned back
 * into UnityCallback messages. The role fields are written by pay and roleinfo and read by
 * getGameRoleInfo, getGameChargeInfo and PlayerTP, so those readers see whatever the last role
 * report or pay left. Each lifecycle override forwards to the SDK after calling the base class.
 */
package com.sy.tower;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.evtelix.gamesdk.EvtelixPlaySdk;
import cn.evtelix.gamesdk.base.entity.GameAdInfo;
import cn.evtelix.gamesdk.base.entity.GameChargeInfo;
import cn.evtelix.gamesdk.base.entity.GameInitInfo;
import cn.evtelix.gamesdk.base.entity.GameRoleInfo;
import cn.evtelix.gamesdk.base.inter.IAdLoadCallback;
import cn.evtelix.gamesdk.base.inter.IGameSdkCallback;
import cn.evtelix.gamesdk.base.utils.Logger;
import cn.evtelix.support.encryption.Md5Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends  UnityPlayerActivity implements ISDKBase {

    static final String TAG = "com.sy";
    boolean isReady = false;
    int state = 0;
    int mCurrentSelectIndex;


    String neibu = "towerdefense.game.example";
    String mailiang = "zw.game.example";
    String qudao = "zw2.game.example";

    /**
     * Set from the login JSON in loginOnFinish; the charge, role and toast paths read the user id
     * from the SDK's getCurrentUserId instead.
     */
    private String currentUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sent before the task-root check, so Unity receives this pipe-delimited message, whose
        // third field is the qudao host, even when this instance finishes right away.
        UnityCallback.Invoke(UnityCallback.FuncName.OnServerInit,"2|1|"+ qudao+"|0|0");
        Log.i(TAG, "--onCreate");


        // The SDK's onCreate runs before the duplicate checks below, so a duplicate instance still
        // reports creation to the SDK before it finishes.
        EvtelixPlaySdk.getInstance().onCreate(this, savedInstanceState);

        // When the activity is not the root of its task, another instance already hosts the game,
        // so this one closes and returns early.
        if (!isTaskRoot()) {
            Log.i(TAG, "--isTaskRoot");
            finish();
            return;
        }
        Intent intent = this.getIntent();
        int flags = intent.getFlags();
        // A launch flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT also finishes; nothing follows in the
        // method, so no return is needed.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
        }
    }

    @Override
    public void LoaddingTP() {
        Log.i(TAG, "--LoaddingTP");

    }

    @Override
    public void showServiceNotice(){
        EvtelixPlaySdk.getInstance().showPrivacyNoticeUrl(this);
    }

    public void adinit() {

    }

    @Override
    public void PlayerTP() {
        Log.i(TAG, "--PlayerTP");
        // The ad signature concatenates, in this order, the callback URL, the extension, roleId,
        // roleLevel, roleName and the server id "1", with nothing between them; e.g. roleId "7",
        // level "3", name "A" gives url + "extension" + "73A1". Role fields still null before any
        // role report are appended as the text "null".
        StringBuilder str = new StringBuilder();
        String strurl = "http://www.baidu.com";
        String strExt = "extension";
        str.append(strurl);
        str.append(strExt);
        str.append(roleId);
        str.append(roleLevel);
        str.append(roleName);
        str.append("1");
        Logger.i("cp签名" + str.toString());
        // The same values go into the builder fields. The sign is the MD5 of the string above with
        // a fixed key string appended.
        EvtelixPlaySdk.getInstance().loadAdVideo(this, new GameAdInfo.GameAdInfoBuilder()
                .serverId("1")
                .roleId(roleId)
                .roleLevel(roleLevel)
                .roleName(roleName)
                .extension(strExt)
                .callBackUrl(strurl)
                .positionId("YOUR_AD_POSITION_ID")
                .sign(Md5Utils.encodeByMD5(str + "YOUR_CP_KEY"))
                .build(), new IAdLoadCallback() {
            @Override
            public void onAdClose(String positionId) {
                Logger.i("_______________________onAdClose");

            }

            @Override
            public void onAdLoadError(int code, String msg) {
                Logger.i("_______________________onAdLoadError" + msg);
                // The SDK's error text is shown to the player, and Unity gets OnAdError with a
                // bare "," payload.
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                UnityCallback.Invoke(UnityCallback.FuncName.OnAdError, ",");


            }

            @Override
            public void onAdReward(String positionId) {
                Logger.i("________________领取奖励");
            }

            @Override
            public void onAdRewardError(String msg) {
                UnityCallback.Invoke(UnityCallback.FuncName.OnAdError, ",");
                Logger.i("_______________onAdRewardError" + msg);

            }

            @Override
            public void onPlayComplete(String positionId) {
                // Completion sends Result_nt and then OnAdComplete; onAdReward itself sends
                // nothing to Unity, so Unity's reward handling depends on this callback.
                UnityCallback.Invoke(UnityCallback.FuncName.Result_nt, ",");
                UnityCallback.Invoke(UnityCallback.FuncName.OnAdComplete, ",");
                Logger.i("_________________播放完成");
            }

            @Override
            public void onAdClick(String positionId) {
                Logger.i("点击广告");

            }
        });
    }

    public void ptp() {
        isReady = false;
        isReady = false;

    }


    @Override
    public void sdkinit() {
    }

    @Override
    public void SDKServiceInit() {
        // Registers the single callback object through which every later init, login, pay, exit
        // and relogin result is delivered.
        inithoulang();
    }

    protected void inithoulang() {
        Log.e(TAG, "___________inithoulang:\n");

        GameInitInfo gameInitInfo = new GameInitInfo();
        gameInitInfo.setLandscape(true);
        gameInitInfo.setFloatPosition(4);
        EvtelixPlaySdk.getInstance().init(this, gameInitInfo, new IGameSdkCallback() {

            @Override
            public void initOnFinish(int code, String msg) {
                Log.e(TAG, "___________longin1:\n"+msg);
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                // The toast is shown for every result code, but Unity is told about init only on
                // code 0.
                if (code == 0) {
                    UnityCallback.Invoke(UnityCallback.FuncName.Init, msg);
                }
            }

            @Override
            public void loginOnFinish(int code, String msg) {
                Log.e(TAG, "___________longinfinish:\n"+msg);

                try {
                    // The login message must be JSON with user_id, timestamp and cp_sign. A
                    // missing key throws JSONException, which is only printed, so Unity receives
                    // no login message.
                    JSONObject json = new JSONObject(msg);
                    String user_id = json.getString("user_id");
                    // Stored before the signature check, so the field holds this id even when the
                    // check below fails.
                    currentUserId = user_id;
                    String timestamp = json.getString("timestamp");
                    String sign = json.getString("cp_sign");

                    // The expected sign is MD5 of user_id + timestamp + the fixed key. On a match
                    // Unity gets OnLoginCallback with the id and then OnPlatform "0"; a mismatch
                    // is only logged.
                    if (sign.equals(Md5Utils.encodeByMD5(user_id + timestamp + "YOUR_CP_KEY"))) {
                        // 登录sdk 签名成功
                        Toast.makeText(MainActivity.this, "登录结果：user_id = " + EvtelixPlaySdk.getInstance().getCurrentUserId(), Toast.LENGTH_LONG).show();
                        UnityCallback.Invoke(UnityCallback.FuncName.OnLoginCallback, user_id);
                        UnityCallback.Invoke(UnityCallback.FuncName.OnPlatform, "0");
                    } else {
                        Log.e(TAG, "___________login sign mismatch:\n" + user_id);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void payOnFinish(int code, String msg) {
                Log.e(TAG, "___________OnPaySuc1:\n"+code);
                Log.e(TAG, "___________OnPaySuc2:\n"+msg);
                // Code 0 maps to Unity's PaySuc method, any other code to PayFail; the SDK message
                // is passed through unchanged.
                UnityCallback.Invoke(code == 0 ? UnityCallback.FuncName.OnPaySuc : UnityCallback.FuncName.OnPayFail, msg);
            }

            public void payOnCancel(int code, String msg) {
                Log.e(TAG, "___________OnPayFail1:\n"+code);
                Log.e(TAG, "___________OnPayFail2:\n"+msg);
                // A cancelled payment reaches Unity as PayFail, the same method used for failed
                // payments.
                UnityCallback.Invoke(UnityCallback.FuncName.OnPayFail, msg);
            }

            @Override
            public void exitOnFinish(int code, String msg) {
                // Only code 0 closes the activity and ends the process; any other code leaves the
                // game running.
                if (code == 0) {
                    finish();
                    System.exit(0);
                }
            }

            @Override
            public void reLoginByFloatWindow(int code, String msg) {
                Log.e(TAG, "___________OnRelogin:\n"+code);
                // Records the relogin request before forwarding the SDK message to Unity as
                // OnRelogin.
                showreload = true;
                UnityCallback.Invoke(UnityCallback.FuncName.OnRelogin, msg);
            }
        });
    }


    private int logininit = 0;
    /**
     * Role state shared by the role reports, pay and ad loading; each call to roleinfo or pay
     * overwrites it, and it is null until the first of those calls.
     */
    private String roleId;
    private String roleName;
    private String serverId;
    private String roleVipLevel;
    private String rolecoin;
    private String roleLevel;
    private boolean showreload;
    private String serverName;

    /**
     * Fills the charge from the shared role fields and signs it. The sign input is, in order:
     * price, callback info, notify URL, order id, description, product id, product name, count,
     * role id, level, name, vip level, server id, server name, SDK user id, then the fixed key.
     * For price 6 and count 1 the string begins "6towerpayCallback" and the "1" sits right after
     * the product name.
     */
    private GameChargeInfo getGameChargeInfo(String productId, String productName, String productDesc, int price, int count, String cpOrderId) {
        GameChargeInfo chargeInfo = new GameChargeInfo();
        chargeInfo.setRoleId(roleId);
        chargeInfo.setRoleName(roleName);
        chargeInfo.setRoleLevel(roleLevel);
        chargeInfo.setRoleVipLevel(roleVipLevel);
        chargeInfo.setServerId(serverId);
        chargeInfo.setServerName(serverName);
        chargeInfo.setCpOrderId(cpOrderId);
        chargeInfo.setProductId(productId);
        chargeInfo.setProductName(productName);
        chargeInfo.setProductDesc(productDesc);
        chargeInfo.setAmount(price);
        chargeInfo.setRate(count);
        chargeInfo.setCpCallbackInfo("towerpayCallback");
        // One variable feeds both the notify URL setter and the sign string, so the two always
        // match.
        String http = "http://towerdefense.game.example:7800/towerpayCallback.php";
        chargeInfo.setCpNotifyUrl(http);
        chargeInfo.setUserId(EvtelixPlaySdk.getInstance().getCurrentUserId());
        StringBuilder str = new StringBuilder();
        str.append(price);
        str.append("towerpayCallback");
        str.append(http);
        str.append(cpOrderId);
        str.append(productDesc);
        str.append(productId);
        str.append(productName);
        str.append(count);
        str.append(roleId);
        str.append(roleLevel);
        str.append(roleName);
        str.append(roleVipLevel);
        str.append(serverId);
        str.append(serverName);
        str.append(EvtelixPlaySdk.getInstance().getCurrentUserId());
        str.append("YOUR_CP_KEY");
        chargeInfo.setCpSign(Md5Utils.encodeByMD5(str.toString()));
        return chargeInfo;
    }

    @Override
    public void pay(String msg) {
        Log.e(TAG, "___________pay:\n" + msg);
        // Expects at least 13 comma-separated fields in the order read below; fewer throws
        // ArrayIndexOutOfBoundsException, and a comma inside a name shifts every later field.
        String[] data = msg.split(",");
        Log.e(TAG, "___________pay:\n" + data);
        //角色id
        roleId = data[0];
        //角色名
        roleName = data[1];
        //roleLevel
        roleLevel = data[2];
        //服务器ID
        serverId = data[3];
        //游服务器名称
        serverName = data[4];
        //角色等级角色vip
        roleVipLevel = data[5];
        //角色金币数量
        rolecoin = data[6];
        //充值的商品id
        String productId = data[7];
        //充值的商品名称
        String productName = data[8];
        //商品描述
        String productDesc = data[9];
        //price	字符串	是	质疑的商品单价
        String price = data[10];
        //数量下单数目（一般传1）
        String count = data[11];
        //cp的订单号
        String cpOrderId = data[12];

        // Field 10 must parse as an int or NumberFormatException is thrown. The role fields above
        // are already overwritten by then, so a failed pay still changes the stored role data.
        GameChargeInfo chargeInfo = getGameChargeInfo(productId, productName, productDesc, Integer.parseInt(price), 1, cpOrderId);
        EvtelixPlaySdk.getInstance().pay(this, chargeInfo);
    }


    /**
     * Reads the role fields as last set, with the user id taken from the SDK at call time.
     */
    private GameRoleInfo getGameRoleInfo() {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setUserId(EvtelixPlaySdk.getInstance().getCurrentUserId());
        gameRoleInfo.setRoleId(roleId);
        gameRoleInfo.setRoleName(roleName);
        gameRoleInfo.setRoleLevel(roleLevel);
        gameRoleInfo.setServerId(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setVipLevel(roleVipLevel);
        gameRoleInfo.setBalance(rolecoin);

        Log.i(TAG, "_____gameRoleInfo error:" + gameRoleInfo);
        return gameRoleInfo;
    }

    @Override
    public void roleCreate(String message) {
        // Parsing runs first so that getGameRoleInfo below reports the new values; roleLogin and
        // roleUpgrade follow the same order.
        roleinfo(message);
        Log.i(TAG, "_____roleCreate:" + message);
        EvtelixPlaySdk.getInstance().roleCreate(this, getGameRoleInfo());
    }

    public void roleinfo(String message) {
        // Only the first seven fields are used and extra ones are ignored. String.split drops
        // trailing empty strings, so "a,b,c,d,e,f," yields six elements and reading data[6]
        // throws.
        String[] data = message.split(",");
        //角色id
        roleId = data[0];
        //角色名
        roleName = data[1];
        //角色等级
        roleLevel = data[2];
        serverId = data[3];
        //游服务器名称
        serverName = data[4];
        //角色等级角色vip
        roleVipLevel = data[5];
        //角色金币数量
        rolecoin = data[6];
    }

    @Override
    public void roleLogin(String message) {
        roleinfo(message);
        Log.i(TAG, "_____roleLogin:" + message);
        EvtelixPlaySdk.getInstance().roleLogin(this, getGameRoleInfo());

    }

    @Override
    public void roleUpgrade(String data) {
        roleinfo(data);
        Log.i(TAG, "_____roleUpgrade:" + data);
        EvtelixPlaySdk.getInstance().roleUpgrade(this, getGameRoleInfo());

    }

    @Override
    public void exitgame() {
        Log.e(TAG, "___________exitgame:\n");
        // When the SDK supplies its own exit view, its result returns through exitOnFinish.
        // Otherwise Unity gets OnExit so the game can show its own exit dialog.
        if (EvtelixPlaySdk.getInstance().hasExitView(this)) {
            Log.e(TAG, "___________显示sdk带有的退出页面:\n");
            EvtelixPlaySdk.getInstance().showExitView(this);
        } else {
            Log.e(TAG, "___________显示游戏本身的退出游戏页面:\n");
            UnityCallback.Invoke(UnityCallback.FuncName.OnExit, ",");
        }
    }


    @Override
    public void relogin() {
        EvtelixPlaySdk.getInstance().reLogin(this);
    }

    @Override
    public void login() {
        Log.e(TAG, "___________login()\n");
        EvtelixPlaySdk.getInstance().login(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle and result override below calls the base class first and then hands the
        // same arguments to the SDK.
        EvtelixPlaySdk.getInstance().onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EvtelixPlaySdk.getInstance().onReStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EvtelixPlaySdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EvtelixPlaySdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvtelixPlaySdk.getInstance().onDestroy(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "___________onActivityResult:\n");
        super.onActivityResult(requestCode, resultCode, data);
        EvtelixPlaySdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EvtelixPlaySdk.getInstance().onNewIntent(this, intent);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EvtelixPlaySdk.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EvtelixPlaySdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // post表单提交数据的参数包
    JSONObject postparam;

    /**
     *  过DoPost传递数据
     * @param postparam 表单提交数据的参数包
     */
    public void doPost(JSONObject postparam) {
        // The shared runnable reads postparam when its thread runs, not when doPost is called, and
        // each call starts a new thread.
        this.postparam = postparam;
        new Thread(runnable).start();
    }

    /**
     * Runnable接口实现多线程
     * 1.创建URL对象
     * 2.打开链接
     * 3.设置请求方式
     * 4.设置允许输出
     * 5.设置允许输入
     * 6.设置连接时间
     * 7.设置读取时间
     * 8.设置请求属性
     * 9.获取输出流
     * 10.把请求的数据写到输出流里面
     * 11.刷新
     * 12.根据响应码判断请求是否成功
     * 13.关闭到输出流
     * 14.如果请求成功
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            HttpURLConnection con = null;
            BufferedReader buffer = null;
            OutputStreamWriter out = null;

            // Network I/O runs on the worker thread started by doPost. It sends postparam as a
            // JSON POST body with a 30-second connect timeout and a 10-second read timeout.
            try {
                Log.e(TAG, "___________run:\n");
                // 创建URL对象
                URL url = new URL("http://sdk.hihoulang.com/adv/v1/log");
                // 打开链接
                con = (HttpURLConnection) url.openConnection();
                // 设置请求方式
                con.setRequestMethod("POST");
                // 设置允许输出
                con.setDoOutput(true);
                // 设置允许输入
                con.setDoInput(true);
                // 设置连接时间
                con.setConnectTimeout(30000);
                // 设置读取时间
                con.setReadTimeout(10000);
                // 设置请求属性
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept", "application/json");
                // 获取输出流
                out = new OutputStreamWriter(con.getOutputStream());
                // 把请求的数据写到输出流里面
                out.write(postparam.toString());
                Log.e(TAG, "___________postparam:\n"+postparam);
                // 刷新
                out.flush();
                // 关闭到输出流
                out.close();
                // 根据响应码判断请求是否成功
                int code = con.getResponseCode();
                // 如果请求成功
                if (HttpURLConnection.HTTP_OK == code) {
                    // The body is read only for HTTP 200. It is decoded as UTF-8 line by line, and
                    // the lines are printed and concatenated without separators.
                    buffer = new BufferedReader(
                            new InputStreamReader(con.getInputStream(),
                                    "UTF-8"));
                    while (true) {
                        String line = buffer.readLine();
                        if (line == null) {
                            break;
                        } else {
                            sb.append(line);
                            System.out.println(line);
                        }
                    }
                } else {
                    // Any other status is only printed; no result is passed back to the caller.
                    System.out.println("ResponseCode is an error code:" + con.getResponseCode());
                }
            } catch (Exception e) {
                // Any exception, including a null postparam, is logged and swallowed, so the
                // thread ends silently.
                Log.e(TAG, "___________run:\n" + e);
                e.printStackTrace();
            } finally {
                try {
                    // The writer may already be closed by the normal path; closing it again has no
                    // effect. disconnect then releases the connection.
                    if (out != null) {
                        out.close();
                    }
                    if (buffer != null) {
                        buffer.close();
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
