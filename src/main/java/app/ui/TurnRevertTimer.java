/*
 * Three-second turn countdown with one-second ticks. Each tick shows the seconds left and may play
 * the tick sound. When time runs out, the timed player's most recent mark is taken off the board
 * and the counters are rolled back. The countdown then restarts for the same mark while the game
 * is still on and at least two marks remain.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.elredor.juegogato.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class TurnRevertTimer extends CountDownTimer {
    public final MainActivity activity;
    public final MaterialButton button;
    public final char mark;

    public TurnRevertTimer(MainActivity mainActivity, MaterialButton materialButton, char mark) {
        super(3000, 1000);
        this.activity = mainActivity;
        this.button = materialButton;
        this.mark = mark;
    }

    @Override
    public final void onFinish() {
        MainActivity mainActivity = this.activity;
        mainActivity.countdownText.setVisibility(View.GONE);
        mainActivity.cancelBlink(this.button);
        int lastCellByPlayer = this.mark == 'X' ? mainActivity.lastXIndex : mainActivity.lastOIndex;
        // -1 means the player has no mark on the board, so only the hiding and restart steps run.
        if (lastCellByPlayer != -1) {
            mainActivity.board[lastCellByPlayer] = '\0';
            MaterialButton cellButton = mainActivity.cellButtons[lastCellByPlayer];
            cellButton.setText("");
            cellButton.setEnabled(true);
            cellButton.setAlpha(1.0f);
            ArrayList<Integer> moveHistory = mainActivity.moveHistory;
            // Searching from the end removes the latest history entry for this cell. remove takes
            // an int here, so it deletes by position, not by value.
            for (int index = moveHistory.size() - 1; index >= 0; index--) {
                if (moveHistory.get(index) == lastCellByPlayer) {
                    moveHistory.remove(index);
                    break;
                }
            }
            mainActivity.moveCount--;
            if (this.mark == 'X') {
                mainActivity.xCount--;
                mainActivity.lastXIndex = mainActivity.findLastMove('X');
            } else {
                mainActivity.oCount--;
                mainActivity.lastOIndex = mainActivity.findLastMove('O');
            }
            if (mainActivity.moveCount < 2) {
                mainActivity.stopCountdown();
            }
            // currentPlayer is not changed, so the status repeats whose turn it already was.
            mainActivity.statusText.setText("Turno: " + mainActivity.currentPlayer);
        }
        if (!mainActivity.gameOver && mainActivity.xCount + mainActivity.oCount >= 2) {
            mainActivity.startCountdown(this.mark);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounding up keeps the shown number from dropping early: 2400 ms left displays 3, and
        // 1400 ms displays 2.
        int secondsLeft = (int) Math.ceil(millisUntilFinished / 1000.0);
        MainActivity mainActivity = this.activity;
        mainActivity.countdownText.setText(String.valueOf(secondsLeft));
        if (mainActivity.soundEnabled) {
            mainActivity.tickSound.start();
        }
    }
}
