/*
 * Handles a checked change in the mode toggle group. When sound is on, it plays MainActivity's
 * shared placeSound and then calls setMode. The three branches repeat the same restart-and-play
 * steps and differ only in the mode number they pass. The activity's soundEnabled flag and player
 * are read on every event, so a change made in settings takes effect without rebuilding the
 * listener.
 */
package app.ui;

import android.media.MediaPlayer;

import com.elredor.juegogato.MainActivity;
import com.elredor.juegogato.R;

import togglegroup.CheckedChangeCallback;

/**
 * Maps the toggle selection to a mode: modePvE 1, modePvPlus 2, mode10x5 3. Unchecks, id -1 and
 * other ids change nothing and play no sound.
 */
public final class ModeSelectionListener implements CheckedChangeCallback {
    /**
     * Held for the listener's whole life; all state comes from it at the time of each event.
     */
    public final MainActivity activity;

    public ModeSelectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChecked(int checkedId, boolean isChecked) {
        MainActivity mainActivity = this.activity;
        MediaPlayer mediaPlayer = mainActivity.placeSound;
        // Uncheck events are dropped here, so a button losing its check never plays the sound or
        // changes the mode.
        if (isChecked && checkedId != -1) {
            if (checkedId == R.id.modePvE) {
                // The null check uses the player read on entry. The click sound plays before the
                // mode switch, and a player in an illegal state is ignored.
                if (mainActivity.soundEnabled && mediaPlayer != null) {
                    try {
                        // A sound that is still playing is rewound to 0, so a quick second click
                        // restarts it instead of leaving it to finish.
                        if (mediaPlayer.isPlaying()) {
                            mainActivity.placeSound.seekTo(0);
                        }
                        mainActivity.placeSound.start();
                    } catch (IllegalStateException ignored) {
                    }
                }
                // setMode runs even when sound is off or the player threw, so the mode change
                // never depends on the click sound.
                mainActivity.setMode(1);
            } else if (checkedId == R.id.mode10x5) {
                if (mainActivity.soundEnabled && mediaPlayer != null) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mainActivity.placeSound.seekTo(0);
                        }
                        mainActivity.placeSound.start();
                    } catch (IllegalStateException ignored) {
                    }
                }
                mainActivity.setMode(3);
            } else if (checkedId == R.id.modePvPlus) {
                // The same sound steps as the other branches, followed by mode 2.
                if (mainActivity.soundEnabled && mediaPlayer != null) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mainActivity.placeSound.seekTo(0);
                        }
                        mainActivity.placeSound.start();
                    } catch (IllegalStateException ignored) {
                    }
                }
                mainActivity.setMode(2);
            }
        }
    }
}
