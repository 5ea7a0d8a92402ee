/*
 * Drives MainActivity under Robolectric the way the Unity scripts would, calling its methods
 * directly and reading the results from UnityPlayer.messages, the toasts, the EvtelixSdk log lines
 * and the intents it starts. Most tests first call SDKServiceInit and idle the main looper, so the
 * SDK is initialised before login, pay or ads. setUp clears the static message list, so each test
 * sees only its own activity's messages.
 */
package com.sy.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import cn.evtelix.channel.uc.ad.UcAdCode;
import cn.evtelix.gamesdk.EvtelixPlaySdk;
import cn.evtelix.gamesdk.base.inter.IGameSdkCallback;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A role as the comma-separated text the activity parses: role id, name, level, server id,
     * server name, VIP level and balance, in the order roleReportsReachTheSdk expects them to
     * appear in GameRoleInfo.
     */
    private static final String ROLE = "r1,hero,3,s1,server one,2,500";
    private MainActivity activity;

    @Before
    public void setUp() {
        // The list is static, so without clearing it, messages from earlier tests would break
        // exact-match checks such as the one in startShowsUnityAndSendsServerInit.
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() {
        activity.SDKServiceInit();
        idle();
    }

    /**
     * Checks only that each message is present under the AdMgr prefix, not its order or how many
     * times it was sent.
     */
    private void assertUnityGot(String... messages) {
        for (String message : messages) {
            assertTrue(message + " in " + UnityPlayer.messages, UnityPlayer.messages.contains("AdMgr " + message));
        }
    }

    @Test
    public void startShowsUnityAndSendsServerInit() {
        // setup() alone, with no SDK call, sends exactly this one message.
        assertEquals(List.of("AdMgr OnServerInit 2|1|zw2.game.example|0|0"), UnityPlayer.messages);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondCopyOrBroughtToFrontFinishes() {
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class);
        // A copy that is not the task root is finished in onCreate, and so is a launch carrying
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.create().get().isFinishing());
        Intent toFront = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(MainActivity.class, toFront).create().get().isFinishing());
    }

    @Test
    public void initTellsUnityAndToasts() {
        init();
        assertUnityGot("OnInitCallback 初始化成功");
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSendsUserIdAndPlatform() {
        init();
        activity.login();
        // The user id is read from the SDK rather than predicted, since the activity forwards
        // whatever id the login produced.
        String userId = EvtelixPlaySdk.getInstance().getCurrentUserId();
        assertFalse(userId.isEmpty());
        assertUnityGot("OnLoginCallback " + userId, "OnPlatform 0");
    }

    @Test
    public void reloginTellsUnity() {
        init();
        activity.login();
        activity.relogin();
        assertUnityGot("OnRelogin 已退出登录");
    }

    @Test
    public void roleReportsReachTheSdk() {
        init();
        activity.login();
        activity.roleCreate(ROLE);
        activity.roleLogin(ROLE);
        activity.roleUpgrade(ROLE);
        String role = " GameRoleInfo{userId=" + EvtelixPlaySdk.getInstance().getCurrentUserId()
                + ", roleId=r1, roleName=hero, roleLevel=3, serverId=s1, serverName=server one, vipLevel=2, balance=500}";
        // Role reports are checked through the SDK's log lines under the EvtelixSdk tag, each the
        // report name, a space and GameRoleInfo's text; its userId must equal the logged-in user,
        // so the activity has to fill that field in.
        List<String> logs = ShadowLog.getLogsForTag("EvtelixSdk").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.containsAll(List.of("roleCreate" + role, "roleLogin" + role, "roleUpgrade" + role)));
    }

    @Test
    public void unpaidChargeSendsPayFail() {
        init();
        activity.login();
        // The role text with charge fields appended; the SDK answers with a cancel carrying its
        // unpaid text, and the activity reports that as PayFail.
        activity.pay(ROLE + ",p6,gems,60 gems,6,1,order1");
        assertUnityGot("PayFail 未支付");
    }

    @Test
    public void payFinishFollowsTheResultCode() throws Exception {
        init();
        // Takes the callback the activity registered at init from the SDK's private field by
        // reflection, so both payOnFinish branches can be driven directly: code -2 becomes PayFail
        // and code 0 becomes PaySuc, each carrying the message. Renaming that field breaks this
        // test.
        Field field = EvtelixPlaySdk.class.getDeclaredField("callback");
        field.setAccessible(true);
        IGameSdkCallback callback = (IGameSdkCallback) field.get(EvtelixPlaySdk.getInstance());
        callback.payOnFinish(-2, "支付失败");
        callback.payOnFinish(0, "order1");
        assertUnityGot("PayFail 支付失败", "PaySuc order1");
    }

    @Test
    public void rewardedVideoCompletes() {
        init();
        activity.roleLogin(ROLE);
        // The video's events arrive through the main looper, so the test idles before checking for
        // the reward and complete messages.
        activity.PlayerTP();
        idle();
        assertUnityGot("Result_nt ,", "OnAdComplete ,");
    }

    @Test
    public void videoErrorToastsUcAdCodeTextAndTellsUnity() {
        init();
        // Finishing the activity first makes the ad plug-in report EXPOSE_AD_NO_ACTIVITY; the
        // activity then toasts UcAdCode's text for that code and sends OnAdError.
        activity.finish();
        activity.PlayerTP();
        idle();
        assertUnityGot("OnAdError ,");
        assertEquals(UcAdCode.EXPOSE_AD_NO_ACTIVITY.getMsg(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitWithoutSdkPageTellsUnity() {
        // Runs without init: when the SDK offers no exit page, exitgame reports OnExit right away.
        activity.exitgame();
        assertUnityGot("OnExit ,");
    }

    @Test
    public void serviceNoticeOpensTheConfiguredAddress() {
        // Opens with ACTION_VIEW the privacy_url value from the SdkGroup section of the assets'
        // config file.
        activity.showServiceNotice();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://sdk.example.com/privacy.html", opened.getDataString());
    }

    @Test
    public void doPostSendsTheRecordThroughTheProxy() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 picks a free port. Because the server acts as the HTTP proxy, the request line
        // carries the full absolute address, which getRequestURI returns.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            // Queued only after the response is sent, so doPost is not left waiting; poll allows
            // up to 30 seconds because the post happens off the test thread.
            received.add(exchange.getRequestURI() + " " + body);
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            activity.doPost(new JSONObject().put("event", "show").put("positionId", "p1"));
            assertEquals("http://sdk.hihoulang.com/adv/v1/log {\"event\":\"show\",\"positionId\":\"p1\"}",
                    received.poll(30, TimeUnit.SECONDS));
        } finally {
            // The proxy properties apply to the whole JVM, so they are cleared even when the test
            // fails, keeping later requests away from the stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(1);
        }
    }
}
