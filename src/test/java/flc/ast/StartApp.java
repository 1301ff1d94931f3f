/*
 * Smoke test that finds the app's launcher activity through the package manager, starts it under
 * Robolectric, then taps the home screen's tab buttons in turn and saves a PNG of the window after
 * each tap. The last tab opens another activity. The test builds that activity from the intent
 * Robolectric recorded, then saves a picture of it as well. snap does the waiting, layout and
 * drawing, so each capture needs only an activity and a name.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import asdqf.neifwln.sjcka.R;

/**
 * Starts the app as a launcher would, from the manifest's launcher entry, under Robolectric, and
 * writes what each tab shows to target/screen-*.png. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Filtering on the app's own package keeps launcher entries from any other installed
        // package out of the query.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if the manifest
        // declares no launcher activity.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass makes the reflective lookup fail at once with ClassCastException if the entry
        // names a class that is not an Activity.
        Class<? extends Activity> start = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the view tree exists before
        // the first snap.
        Activity home = Robolectric.buildActivity(start, launcher).setup().get();
        snap(home, "play");
        home.findViewById(R.id.ivUrl).performClick();
        snap(home, "url");
        home.findViewById(R.id.ivFile).performClick();
        snap(home, "file");
        home.findViewById(R.id.ivMy).performClick();
        // Robolectric only records the intent for the activity this tab starts, so the test builds
        // that activity itself from the recorded class name; if nothing was started,
        // getNextStartedActivity gives null and this line throws NullPointerException.
        Activity my = Robolectric.buildActivity(Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        snap(my, "my");
    }

    private static void snap(Activity activity, String name) throws IOException {
        // First lets 600 ms of delayed main-thread work run, so posted steps have changed the
        // views before drawing.
        TestSupport.idleFor(600);
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at a fixed 1080 x 1920; otherwise the views would have
        // zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", "screen-" + name + ".png");
        // The path is relative, so target is made under the working directory the test runs in.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }
}
