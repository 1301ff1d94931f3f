/*
 * Drives the home screen under Robolectric. One test taps each bottom tab and checks which
 * fragment sits in the fragContent container. The other taps ivMy, follows the started intent into
 * SettingsActivity, and checks that the switch image goes from kai1 to guan1 on a tap. A freshly
 * built SettingsActivity must still show guan1, so the setting outlives the screen that changed
 * it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import asdqf.neifwln.sjcka.R;
import flc.ast.activity.SettingsActivity;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.UrlFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Returns whatever fragment currently occupies fragContent. If nothing is attached it returns
     * null, which makes every instanceof check below fail.
     */
    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragContent);
    }

    @Test
    public void tabsShowTheirFragments() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(activity) instanceof PlayFragment);

        // Each tap is followed by idleFor(0) before the lookup, so work the tap posted to the main
        // looper can finish. Going Url, File, then Play again also proves that PlayFragment comes
        // back after it has been replaced.
        activity.findViewById(R.id.ivUrl).performClick();
        TestSupport.idleFor(0);
        assertTrue(shown(activity) instanceof UrlFragment);

        activity.findViewById(R.id.ivFile).performClick();
        TestSupport.idleFor(0);
        assertTrue(shown(activity) instanceof FileFragment);

        activity.findViewById(R.id.ivPlay).performClick();
        TestSupport.idleFor(0);
        assertTrue(shown(activity) instanceof PlayFragment);
    }

    @Test
    public void myOpensSettingsWhoseSwitchIsKept() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivMy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // The screen is built from the intent the home screen actually started, so anything that
        // intent carries reaches SettingsActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ImageView toggle = settings.findViewById(R.id.ivSettingsSwitch);
        assertEquals(R.drawable.kai1, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(R.drawable.guan1, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // This second instance is built without that intent. It shows guan1 only if the tapped
        // state was stored outside the first activity.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ImageView shownAgain = again.findViewById(R.id.ivSettingsSwitch);
        assertEquals(R.drawable.guan1, shadowOf(shownAgain.getDrawable()).getCreatedFromResId());
    }
}
