package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The test host's application. On a device utilcodex's own start-up provider hands it the app;
 * Robolectric starts no providers, so this does it, for each test's new application.
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
