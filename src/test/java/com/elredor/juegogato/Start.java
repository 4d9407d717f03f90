/*
 * Replays the taps property as a session on MainActivity and the activities it starts, instead of
 * checking results. A stack keeps the paused screens beneath the one in front. After each tap the
 * looper runs: an intent naming a component is set up on top, a link intent is only printed, and a
 * finishing activity is destroyed to uncover the one below. Each tap prints one report line, and
 * the end adds the sound flag and the lines logged under the Ads tag before the picture is saved.
 */
package com.elredor.juegogato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the game on Robolectric's device. mvn -B test -Dtest=Start -Dtaps=4,0,8
 * Each tap is a cell (0-8, row by row), a view id of the screen on top (modePvPlus, resetButton,
 * menuButton, soundSwitch, instagramButton...), back, or si / no in the exit dialog. The main
 * looper runs 1 s after each tap; a finished game is destroyed and 3 s pass. It prints the status
 * and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The device's part: it knows the length of every sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // top receives every tap except cells; below holds the paused screens, newest first.
        ActivityController<? extends Activity> top = main;
        ArrayDeque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
        ShadowToast.reset();
        // With no property set, the split yields one empty entry, which is skipped like any blank
        // one.
        for (String tap : System.getProperty("taps", "").split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) continue;
            Activity activity = top.get();
            // Read before the tap so the report can tell whether the tap replaced the ad.
            Object ad = main.get().interstitialAd;
            if (tap.matches("[0-8]")) {
                // Cells always go to MainActivity, even when another screen is in front.
                main.get().cellButtons[Integer.parseInt(tap)].performClick();
            } else if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (tap.equals("si") || tap.equals("no")) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(tap.equals("si")
                        ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                // Any other word names a view id in the front screen; getIdentifier gives 0 for an
                // unknown name.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            }
            // One second of virtual time runs delayed moves, ticks and dialog dismissals before
            // anything is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Only the tapped activity's intent is read; the current top is paused and kept below.
            if (started != null && started.getComponent() != null) {
                top.pause();
                below.push(top);
                top = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            } else if (started != null) {
                System.out.println("Abre: " + started.getData() + " en " + started.getPackage());
            }
            // With nothing below, three more seconds run whatever is still pending; otherwise the
            // screen below returns to the front.
            if (activity.isFinishing()) {
                top.pause().stop().destroy();
                if (below.isEmpty()) ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                else top = below.pop().resume();
            }
            MainActivity game = main.get();
            // The ad part appears only when interstitialAd changed identity: it is now null, it
            // was null before, or one object replaced another.
            System.out.println(tap + " -> " + game.statusText.getText()
                    + (game.countdownText.getVisibility() == View.VISIBLE ? " [" + game.countdownText.getText() + "]" : "")
                    + (ShadowToast.getTextOfLatestToast() != null ? " | " + ShadowToast.getTextOfLatestToast() : "")
                    + (ad != game.interstitialAd ? " | anuncio: " + (game.interstitialAd == null ? "ninguno" : ad == null ? "cargado" : "mostrado, otro cargado") : "")
                    + (activity.isFinishing() ? " | " + activity.getClass().getSimpleName() + " terminada" : ""));
            ShadowToast.reset();
        }
        System.out.println(main.get().statusText.getText() + " | sonido_on: " + main.get().soundEnabled);
        ShadowLog.getLogsForTag("Ads").forEach(item -> System.out.println("Ads: " + item.msg));

        View screen = top.get().getWindow().getDecorView();
        // NATIVE graphics mode lets the decor view draw real pixels into a bitmap of its own size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, as it does in a Maven build; PNG ignores the
        // quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
