/*
 * Robolectric tests of the settings screen and the way into it: MainActivity's menu button, the
 * sound switch that MainActivity reads back, and the buttons that open social profiles. Started
 * activities are never launched; each test takes the requested intent from the activity's shadow.
 * Robolectric begins every test with empty shared preferences, so the switch starts at its
 * default.
 */
package com.elredor.juegogato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Builds a new activity on each call, so a second call reads the stored switch value afresh.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void menuButtonPlaysTheClickAndOpensSettings() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // placeSound is forced to PREPARED so that the menu click's sound shows up as a change of
        // state.
        shadowOf(main.placeSound).setState(ShadowMediaPlayer.State.PREPARED);
        main.findViewById(R.id.menuButton).performClick();
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(main.placeSound).getState());
        // Removes and returns the intent the click asked for; SettingsActivity itself is not
        // launched.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void soundSwitchStartsFromTheStoredValueAndMainActivityFollowsIt() {
        // MainActivity stays paused while the switch changes, so resume() is where it must pick up
        // the stored value.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        SettingsActivity settings = settings();
        Switch soundSwitch = settings.findViewById(R.id.soundSwitch);
        // Nothing is stored yet, so the switch is on; one click turns it off and stores that.
        assertTrue(soundSwitch.isChecked());
        soundSwitch.performClick();
        main.resume();
        assertFalse(main.get().soundEnabled);
        assertFalse(((Switch) settings().findViewById(R.id.soundSwitch)).isChecked());
    }

    @Test
    public void openLinkUsesTheAppOrElseTheBrowser() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.instagramButton).performClick();
        // By default Robolectric does not check for a handler, so the app intent counts as
        // started.
        Intent app = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals("http://instagram.com/_u/sampleprofile", app.getDataString());

        // Without the app only a browser takes the link.
        shadowOf(settings.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "BrowserActivity";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sampleprofile"));
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        settings.findViewById(R.id.instagramButton).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertNull(opened.getPackage());
        assertEquals("https://instagram.com/sampleprofile", opened.getDataString());
    }

    @Test
    public void eachNetworkButtonOpensItsApp() {
        SettingsActivity settings = settings();
        int[] buttons = {R.id.instagramButton, R.id.facebookButton, R.id.youtubeButton, R.id.tiktokButton};
        // Read by index together with buttons and links: button i must open links[i] in
        // packages[i].
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.google.android.youtube", "com.zhiliaoapp.musically"};
        String[] links = {"http://instagram.com/_u/sampleprofile", "fb://facewebmodal/f?href=https://www.facebook.com/sampleprofile",
                "https://www.youtube.com/@sampleprofile", "https://www.tiktok.com/@sampleprofile"};
        for (int i = 0; i < buttons.length; i++) {
            settings.findViewById(buttons[i]).performClick();
            // Taking each intent off the queue leaves the next round only its own.
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(packages[i], started.getPackage());
            assertEquals(links[i], started.getDataString());
        }
    }
}
