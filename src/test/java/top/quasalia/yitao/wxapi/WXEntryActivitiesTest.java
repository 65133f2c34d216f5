/*
 * Launches each WeChat entry activity with a result intent tagged by its class name. It checks
 * that each activity finishes within creation and that the WeChat library stub received both
 * intents in launch order.
 */
package top.quasalia.yitao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wechatlib.WeChatLibModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {
    @Test
    public void bothHandTheirResultIntentOnAndFinish() {
        // The recorded list is static and shared with other tests, so it is emptied first for the
        // size and index checks.
        WeChatLibModule.handledIntents.clear();
        for (Class<? extends Activity> type : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("result", type.getSimpleName());
            // Only create() runs, so isFinishing is true only if finish() is called during
            // onCreate.
            assertTrue(Robolectric.buildActivity(type, intent).create().get().isFinishing());
        }
        assertEquals(2, WeChatLibModule.handledIntents.size());
        // The class-name tags show which activity handed on which intent and that order was kept.
        assertEquals("WXEntryActivity", WeChatLibModule.handledIntents.get(0).getStringExtra("result"));
        assertEquals("WXPayEntryActivity", WeChatLibModule.handledIntents.get(1).getStringExtra("result"));
    }
}
