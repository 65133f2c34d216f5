/*
 * Gives React Native one new AliOnePassModule bound to the given context, and no view managers, so
 * the module exposes methods to JavaScript but draws no native views.
 */
package top.quasalia.yitao.nativeModules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

// Registers AliOnePassModule with React Native's host.
public class AliOnePassPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a fresh module, and the test helper casts element 0, so this list must
        // keep the module first.
        return Collections.singletonList(new AliOnePassModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
