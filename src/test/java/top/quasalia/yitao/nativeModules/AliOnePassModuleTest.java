/*
 * Checks the promise contract of AliOnePassModule against the sign-in SDK stub. Before init, both
 * methods reject with 403. After init, isSupport resolves true and login resolves one non-empty
 * token. A second init leaves the first SDK info in place. Empty SDK info makes both reject, with
 * the SDK's raw JSON answer as the third argument. Each module call goes through calls(), which
 * turns what the module does to its Promise into plain lists that assertEquals can compare.
 */
package top.quasalia.yitao.nativeModules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AliOnePassModuleTest {
    /**
     * The expected shape from calls(): method name first, then its arguments in order.
     */
    private static final List<List<Object>> NOT_INITIALISED = List.of(List.of("reject", "403", "请先初始化"));
    private static final List<List<Object>> SUPPORTED = List.of(List.of("resolve", true));
    private AliOnePassModule module;

    /** Made as React Native makes it: through the package, on a context with a resumed activity. */
    public static AliOnePassModule createModule() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resuming the host gives the context a current activity, as a running app would have,
        // before the module is made.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        // The cast and get(0) rely on the package returning exactly one module, an
        // AliOnePassModule.
        return (AliOnePassModule) new AliOnePassPackage().createNativeModules(context).get(0);
    }

    /** Each call that the action makes on its promise: the method's name, then its arguments. */
    public static List<List<Object>> calls(Consumer<Promise> action) {
        List<List<Object>> calls = new ArrayList<>();
        // The proxy stands in for every Promise method, so resolve and each reject overload are
        // all recorded by name rather than told apart by type.
        action.accept((Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[] {Promise.class},
                (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>(List.of(method.getName()));
                    call.addAll(List.of(args));
                    calls.add(call);
                    // null is the return for every method, which suits Promise's void methods.
                    return null;
                }));
        // Calls are read right after accept returns, so only promises settled synchronously are
        // seen; the stub's listener answers at once, which makes that hold.
        return calls;
    }

    @Before
    public void setUp() {
        module = createModule();
    }

    @Test
    public void initThenIsSupportResolvesTrue() {
        module.init("sdk-info");
        assertEquals(SUPPORTED, calls(promise -> module.isSupport(1, promise)));
    }

    @Test
    public void loginResolvesTheTokenOnce() {
        module.init("sdk-info");
        List<List<Object>> calls = calls(module::login);
        assertEquals(1, calls.size());
        assertEquals("resolve", calls.get(0).get(0));
        // The stub hands out a random UUID string, so only non-emptiness is checked, not a value.
        assertFalse(((String) calls.get(0).get(1)).isEmpty());
    }

    @Test
    public void bothRejectWith403BeforeInit() {
        assertEquals(NOT_INITIALISED, calls(promise -> module.isSupport(1, promise)));
        assertEquals(NOT_INITIALISED, calls(module::login));
    }

    @Test
    public void initRunsOnce() {
        module.init("sdk-info");
        // Empty info on a second init would make the stub fail, so a true result below shows the
        // first info stayed in effect.
        module.init("");
        assertEquals(SUPPORTED, calls(promise -> module.isSupport(1, promise)));
    }

    @Test
    public void emptySdkInfoRejectsWithTheRawAnswer() throws Exception {
        module.init("");
        List<Object> check = calls(promise -> module.isSupport(1, promise)).get(0);
        List<Object> login = calls(module::login).get(0);
        // Only the method name and message are compared, because the third argument is the SDK's
        // JSON, whose key order is not fixed.
        assertEquals(List.of("reject", "检测失败"), check.subList(0, 2));
        assertEquals(List.of("reject", "token请求失败"), login.subList(0, 2));
        // Parsing throws JSONException, failing the test, unless the third argument is a JSON
        // object.
        new JSONObject((String) check.get(2));
        new JSONObject((String) login.get(2));
    }
}
