/*
 * Runs the one-pass module and the WeChat callbacks as a script rather than as checks: it records
 * each promise call before and after init, then launches both entry activities and lists the
 * intents the WeChat library stub kept. Nothing is asserted, so the printed lines are the only
 * output. Settings come from JVM system properties.
 */
package top.quasalia.yitao;

import static top.quasalia.yitao.nativeModules.AliOnePassModuleTest.calls;

import android.app.Activity;
import android.content.Intent;

import com.wechatlib.WeChatLibModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import top.quasalia.yitao.nativeModules.AliOnePassModule;
import top.quasalia.yitao.nativeModules.AliOnePassModuleTest;
import top.quasalia.yitao.wxapi.WXEntryActivity;
import top.quasalia.yitao.wxapi.WXPayEntryActivity;

// The start (see README): plays React Native's host and WeChat's app, printing what comes back.
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        AliOnePassModule module = AliOnePassModuleTest.createModule();
        // Called before init, so this line shows the not-initialised rejection that the tests
        // expect to be reject("403", ...).
        System.out.println("login before init: " + calls(module::login));
        // Without -DauthSdkInfo, System.getProperty gives null here.
        module.init(System.getProperty("authSdkInfo"));
        // Integer.getInteger falls back to 1 when envType is missing or not a valid integer, e.g.
        // -DenvType=abc still checks with 1.
        System.out.println("isSupport: " + calls(promise -> module.isSupport(Integer.getInteger("envType", 1), promise)));
        System.out.println("login: " + calls(module::login));

        for (Class<? extends Activity> type : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // create() alone is enough, because the activities hand their intent on while being
            // created; errCode 0 is just an extra that the printout shows back.
            Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("errCode", 0)).create();
        }
        // The list is static, so it holds every intent handed on since it was last cleared, in
        // arrival order.
        for (Intent intent : WeChatLibModule.handledIntents) {
            System.out.println("WeChatLibModule got: " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        }
    }
}
