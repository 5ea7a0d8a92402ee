/*
 * Checks the UC channel's rewarded-video plug-in under Robolectric: a recording callback turns
 * each ad event into a line of text in events, and each test compares that list after draining the
 * main looper. A load's reward, complete and close events come later through the main looper
 * rather than inside loadVideo, so the order of calls and idles decides what a test sees. A last
 * test checks UcAdCode's text for a code it does not know.
 */
package cn.evtelix.channel.uc.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.evtelix.gamesdk.base.entity.ChannelAdInfo;
import cn.evtelix.gamesdk.base.entity.GameAdInfo;
import cn.evtelix.gamesdk.base.inter.IAdServerLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuseAdUcTest {

    /**
     * Every callback event in arrival order; reward records the position and channel but not the
     * ad type, and click records only the position.
     */
    private final List<String> events = new ArrayList<>();
    private final IAdServerLoadCallback callback = new IAdServerLoadCallback() {
        @Override
        public void onAdLoadError(int code, String msg) {
            events.add("error " + code + " " + msg);
        }

        @Override
        public void onAdReward(String positionId, int adChannel, int adType) {
            events.add("reward " + positionId + " " + adChannel);
        }

        @Override
        public void onPlayComplete(String positionId) {
            events.add("complete " + positionId);
        }

        @Override
        public void onAdClick(String positionId, int adChannel, int adType) {
            events.add("click " + positionId);
        }

        @Override
        public void onAdClose(String positionId) {
            events.add("close " + positionId);
        }
    };
    private final FuseAdUc ad = new FuseAdUc();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static GameAdInfo adInfo(String positionId) {
        return new GameAdInfo.GameAdInfoBuilder().positionId(positionId).build();
    }

    private void idle() {
        // Runs every task queued on the main looper, which is where FuseAdUc delivers the events
        // of an accepted load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Traces the refusals: before init the error has code -1 and a null message; after init a null
     * GameAdInfo is refused even with a ChannelAdInfo present, as is an empty positionId, both
     * with the same ask-for-a-position text.
     */
    @Test
    public void refusesBeforeInitWithoutPositionAndWhileLoading() {
        ad.loadVideo(activity, adInfo("pos"), null, callback);
        assertEquals(List.of("error -1 null"), events);
        ad.init(activity);
        idle();
        events.clear();
        ad.loadVideo(activity, null, new ChannelAdInfo("channel_pos", 7), callback);
        ad.loadVideo(activity, adInfo(""), null, callback);
        ad.loadVideo(activity, adInfo("pos"), null, callback);
        // Sent before idling, while the previous load is still in flight, so it is refused; its
        // error therefore lands ahead of that load's reward, which reports channel -1 because no
        // ChannelAdInfo was given.
        ad.loadVideo(activity, adInfo("pos"), null, callback);
        idle();
        assertEquals(List.of("error -1 请填写广告位信息", "error -1 请填写广告位信息", "error -1 广告加载中请勿重复加载",
                "reward pos -1", "complete pos", "close pos"), events);
    }

    @Test
    public void channelPositionIdOverridesTheGames() {
        ad.init(activity);
        idle();
        // With both present, the ChannelAdInfo's position and its channel 7 replace the game's
        // position in every event.
        ad.loadVideo(activity, adInfo("game_pos"), new ChannelAdInfo("channel_pos", 7), callback);
        idle();
        assertEquals(List.of("reward channel_pos 7", "complete channel_pos", "close channel_pos"), events);
    }

    @Test
    public void unknownCodeGetsTheFallbackText() {
        // For a code with no entry, getMsg builds the text from a leading space, the code and a
        // fixed request to contact support.
        assertEquals(" 9999 内部错误，请与客服联系并描述错误回调值", UcAdCode.getMsg(9999));
    }
}
