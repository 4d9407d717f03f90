/*
 * Handles a tap on one board cell. It places the current player's mark, then ends the game on a
 * win or a full board, or hands the turn over and starts the follow-up for the active game mode.
 */
package app.ui;

import android.view.View;

import com.elredor.juegogato.MainActivity;

public final class CellClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int cellIndex;

    public CellClickListener(MainActivity activity, int cellIndex) {
        this.activity = activity;
        this.cellIndex = cellIndex;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Taps are ignored after game over, on occupied cells, and on O's turn in
        // mode 2, where the computer plays O.
        if (!mainActivity.gameOver && mainActivity.board[this.cellIndex] == '\0' && (mainActivity.gameMode != 2 || mainActivity.currentPlayer != 'O')) {
            mainActivity.placeMark(mainActivity.currentPlayer, this.cellIndex);
            // findWinningLine returns -1 when the mark has no line; any other value is passed on
            // to endGame to say which line won.
            int winCombo = mainActivity.findWinningLine(mainActivity.currentPlayer);
            if (winCombo != -1) {
                mainActivity.endGame("Ganó: " + mainActivity.currentPlayer, winCombo);
            } else if (mainActivity.moveCount == 9) {
                mainActivity.endGame("Empate", -1);
            } else {
                mainActivity.currentPlayer = mainActivity.currentPlayer == 'X' ? 'O' : 'X';
                mainActivity.statusText.setText("Turno: " + mainActivity.currentPlayer);
                if (mainActivity.gameMode == 2 && mainActivity.currentPlayer == 'O' && !mainActivity.gameOver) {
                    // In mode 2 the computer's O move runs 220 ms later on the activity's handler,
                    // through MainActivityTask action 0.
                    mainActivity.handler.postDelayed(new MainActivityTask(mainActivity, 0), 220);
                }
                if (mainActivity.gameMode == 3) {
                    // In mode 3 the turn countdown starts for the new player only once two moves
                    // exist; before that it is stopped.
                    if (mainActivity.moveCount >= 2) {
                        mainActivity.startCountdown(mainActivity.currentPlayer);
                    } else {
                        mainActivity.stopCountdown();
                    }
                }
            }
        }
    }
}
