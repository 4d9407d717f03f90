/*
 * Robolectric tests that play MainActivity's tic-tac-toe. They click its cell buttons, advance the
 * main looper's virtual clock, and then read the activity's fields directly. Each test starts from
 * a freshly set-up activity, and tap, pass and marks are the shared steps. Some tests skip the
 * buttons: they write gameMode, currentPlayer or the board themselves and call resetGame,
 * computerMove or endGame directly.
 */
package com.elredor.juegogato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import app.ui.TurnRevertTimer;

import com.google.android.material.button.MaterialButton;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can drive this same activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // ShadowMediaPlayer needs media info for each data source, so every sound gets a 200 ms
        // length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks the cells in order; a click the game refuses, such as one on a taken cell, leaves
     * everything as it was.
     */
    private void tap(int... cells) {
        for (int cell : cells) activity.cellButtons[cell].performClick();
    }

    /**
     * Runs every looper message due within millis of virtual time, such as CPU replies, the
     * delayed win line and countdown ticks.
     */
    private void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Gives the board as nine characters row by row, with '.' for the unset '\0', so X alone in
     * the top-left gives X........
     */
    private String marks() {
        StringBuilder marks = new StringBuilder();
        for (char mark : activity.board) marks.append(mark == '\0' ? '.' : mark);
        return marks.toString();
    }

    @Test
    public void startsWithAnEmptyBoardInNormalMode() {
        assertEquals("Turno: X", activity.statusText.getText().toString());
        assertTrue(((MaterialButton) activity.findViewById(R.id.modePvE)).isChecked());
        for (MaterialButton cell : activity.cellButtons) {
            assertEquals("", cell.getText().toString());
            assertTrue(cell.isEnabled());
        }
    }

    @Test
    public void normalModeAlternatesAndEndsInAWinOrADraw() {
        // The repeat tap on cell 0 is refused, so only X is placed and O moves next.
        tap(0, 0);
        assertEquals("X........", marks());
        assertEquals("Turno: O", activity.statusText.getText().toString());
        // O takes 3, X takes 1, O takes 4 and X takes 2, which completes the top row; the tap on 5
        // comes after the win and changes nothing.
        tap(3, 1, 4, 2, 5);
        assertEquals("XXXOO....", marks());
        assertEquals("Ganó: X", activity.statusText.getText().toString());
        for (MaterialButton cell : activity.cellButtons) assertFalse(cell.isEnabled());
        // The win line shows only after a delay; for a row it lies flat and spans the whole board
        // container.
        pass(500);
        assertEquals(View.VISIBLE, activity.winLine.getVisibility());
        assertEquals(0f, activity.winLine.getRotation(), 0.01f);
        assertEquals(activity.findViewById(R.id.boardContainer).getWidth(), activity.winLine.getWidth());

        activity.resetButton.performClick();
        // X on 0,2,3,7,8 and O on 1,4,5,6 give XOX / XOO / OXX with no line of three, so the game
        // is a draw and the old line stays hidden.
        tap(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("Empate", activity.statusText.getText().toString());
        assertEquals(View.GONE, activity.winLine.getVisibility());
    }

    @Test
    public void vsCpuAnswersEachXAndCanWin() {
        activity.findViewById(R.id.modePvPlus).performClick();
        assertEquals("Modo: VS CPU", ShadowToast.getTextOfLatestToast());
        // The tap on 1 comes during the CPU's turn and is refused; 220 ms later O takes the
        // centre.
        tap(0, 1);
        assertEquals("X........", marks());
        pass(220);
        assertEquals("X...O....", marks());
        assertEquals("Turno: X", activity.statusText.getText().toString());
        // X takes 1 and the CPU takes the free corner 2; X takes 3 and the CPU's corner 6
        // completes 2-4-6 for O.
        tap(1);
        pass(220);
        tap(3);
        pass(220);
        assertEquals("XXOXO.O..", marks());
        assertEquals("Ganó: O", activity.statusText.getText().toString());
    }

    @Test
    public void timedModeTakesBackTheLastMarkWhenTimeRunsOut() {
        activity.findViewById(R.id.mode10x5).performClick();
        tap(0, 4);
        assertEquals(View.VISIBLE, activity.countdownText.getVisibility());
        // X's second mark restarts the countdown at 3 and makes cell 8, X's newest mark, blink.
        tap(8, 2);
        assertEquals("3", activity.countdownText.getText().toString());
        assertEquals(activity.cellButtons[8], activity.blinkAnimator.getTarget());
        // Just over a second shows 2, and at the end of the third second X's mark on 8 is taken
        // back.
        pass(1100);
        assertEquals("2", activity.countdownText.getText().toString());
        pass(1000);
        assertEquals("1", activity.countdownText.getText().toString());
        pass(1000);
        assertEquals("X.O.O....", marks());
        // Undoing 8 removes it from the history and the counters: three marks are left, one of
        // them X's on cell 0, and X moves again.
        assertEquals(Arrays.asList(0, 4, 2), activity.moveHistory);
        assertEquals(3, activity.moveCount);
        assertEquals(1, activity.xCount);
        assertEquals(0, activity.lastXIndex);
        assertEquals("Turno: X", activity.statusText.getText().toString());
        // The countdown starts again on X's mark before.
        assertEquals("3", activity.countdownText.getText().toString());
        assertEquals(activity.cellButtons[0], activity.blinkAnimator.getTarget());

        // A move before the end stops X's countdown: its mark stays past X's time.
        pass(2000);
        // X plays 6 two seconds into the new count; 1.5 s more passes that count's deadline.
        tap(6);
        pass(1500);
        assertEquals("X.O.O.X..", marks());
    }

    @Test
    public void resetClearsTheGame() {
        activity.findViewById(R.id.mode10x5).performClick();
        tap(0, 3, 1, 4);
        activity.resetButton.performClick();
        assertEquals(".........", marks());
        assertEquals("Turno: X", activity.statusText.getText().toString());
        assertEquals(View.GONE, activity.countdownText.getVisibility());
        assertEquals(View.GONE, activity.winLine.getVisibility());
        assertNull(activity.countdownTimer);
        for (MaterialButton cell : activity.cellButtons) {
            assertEquals("", cell.getText().toString());
            assertTrue(cell.isEnabled());
        }
    }

    @Test
    public void backPressAsksBeforeLeaving() {
        // The negative button closes the dialog and keeps the activity; pass(0) runs the dismissal
        // that the click posts.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pass(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheCountdownStopsIt() {
        activity.findViewById(R.id.mode10x5).performClick();
        tap(0, 4);
        // The activity is torn down mid-countdown and then 3.5 s pass, beyond the three-second
        // count; countdownTimer must end up null.
        controller.pause().stop().destroy();
        pass(3500);
        assertNull(activity.countdownTimer);
    }

    /** Plays a timed draw (place, tick and draw sounds), then a normal win (line sound). */
    private List<MediaPlayer> playSoundsAndReturnThem() {
        // Each player is forced to PREPARED so that any start() changes its state; a player still
        // PREPARED afterwards never played.
        List<MediaPlayer> players = Arrays.asList(activity.placeSound, activity.tickSound, activity.drawSound, activity.winLineSound);
        for (MediaPlayer player : players) shadowOf(player).setState(ShadowMediaPlayer.State.PREPARED);
        activity.gameMode = 3;
        tap(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("Empate", activity.statusText.getText().toString());
        activity.gameMode = 1;
        activity.resetGame();
        tap(0, 3, 1, 4, 2);
        pass(500);
        return players;
    }

    @Test
    public void soundsPlayOnlyWithSoundOn() {
        for (MediaPlayer player : playSoundsAndReturnThem()) {
            assertTrue(shadowOf(player).getState() != ShadowMediaPlayer.State.PREPARED);
        }
        // commit writes the off value before the new activity reads it, so afterwards every player
        // stays PREPARED.
        activity.getSharedPreferences("gato_prefs", 0).edit().putBoolean("sonido_on", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (MediaPlayer player : playSoundsAndReturnThem()) {
            assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
        }
    }

    @Test
    public void winLinesMapToRowsColumnsAndDiagonals() {
        // Expected values for each WIN_LINES entry: three rows, three columns, then diagonals at
        // 45 and 135 degrees.
        String[] types = {"ROW", "ROW", "ROW", "COL", "COL", "COL", "DIAG", "DIAG"};
        int[] indices = {0, 1, 2, 0, 1, 2, 0, 1};
        float[] angles = {0, 0, 0, 90, 90, 90, 45, 135};
        for (int line = 0; line < MainActivity.WIN_LINES.length; line++) {
            activity.resetGame();
            // On a reset board only the line's three cells hold O, so the lookup for X gives -1.
            for (int cell : MainActivity.WIN_LINES[line]) activity.board[cell] = 'O';
            assertEquals(line, activity.findWinningLine('O'));
            assertEquals(-1, activity.findWinningLine('X'));
            activity.endGame("Ganó: O", line);
            pass(500);
            assertEquals(types[line], activity.winType);
            assertEquals(indices[line], activity.winIndex);
            assertEquals(angles[line], activity.winLine.getRotation(), 0.5f);
        }
        // A new layout of the board puts a moved line back in place.
        float y = activity.winLine.getY();
        // The last line, at 135 degrees, is moved to y 0 before the board is laid out again.
        activity.winLine.setY(0);
        activity.boardView.requestLayout();
        pass(100);
        assertEquals(y, activity.winLine.getY(), 0.01f);
    }

    @Test
    public void computerTakesCentreThenCornersThenLowestFreeCell() {
        activity.gameMode = 2;
        // The order is the centre, then corners 0,2,6,8, then the lowest free cells; 2 comes
        // before 8 even though 0-4-8 would already win.
        int[] expected = {4, 0, 2, 6, 8, 1, 3};
        for (int move : expected) {
            // O's turn is forced and the game reopened each round, because O's mark on 6 completes
            // 2-4-6.
            activity.currentPlayer = 'O';
            activity.gameOver = false;
            activity.computerMove();
            assertEquals('O', activity.board[move]);
        }
    }

    @Test
    public void takeBackBelowTwoMarksStopsTheCountdown() {
        activity.gameMode = 3;
        tap(0, 4);
        // The revert for X's mark on 0 is finished directly instead of by waiting for it.
        new TurnRevertTimer(activity, activity.cellButtons[0], 'X').onFinish();
        // Only O's 4 remains and no X mark is left to count down on, so the countdown is stopped
        // and hidden.
        assertEquals("....O....", marks());
        assertEquals(Arrays.asList(4), activity.moveHistory);
        assertEquals(-1, activity.lastXIndex);
        assertEquals(0, activity.xCount);
        assertNull(activity.countdownTimer);
        assertEquals(View.GONE, activity.countdownText.getVisibility());
    }
}
