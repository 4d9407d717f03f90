/*
 * Runs a tic-tac-toe game on nine buttons. The board array is kept in step with the buttons, the
 * move history, the last-move indices and the counters, which placeMark changes together and
 * resetGame restores. In mode 2 computerMove plays O by a fixed preference, then checks for a win
 * or a full board before passing the turn. endGame turns a WIN_LINES index into a row, column or
 * diagonal, and showWinLine waits for a laid-out board before positionWinLine places a rotated
 * line view. In mode 3 the current player's last mark blinks while a TurnRevertTimer counts down.
 */
package com.elredor.juegogato;

import compat.InsetsListener;
import compat.InsetsSupport;

import app.ui.CellCenterFunction;
import app.ui.ModeSelectionListener;
import app.ui.WinLinePositionTask;
import app.ui.TurnRevertTimer;
import app.ui.InterstitialLoadCallback;
import app.ui.LayoutChangeListener;
import app.ui.MenuClickListener;
import app.ui.CellClickListener;
import app.ui.DeferredCall;
import app.ui.MainActivityTask;
import app.ui.BackPressHandler;

import ads.AdLoadRequest;
import ads.RequestBuilder;

import interstitial.FullScreenAd;
import interstitial.InterstitialHandle;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.F_2;
import androidx.activity.G_2;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.activity.t_2;
import androidx.activity.u_2;

import appbase.BaseActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import edge.WindowStyler;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Index i shows board[i]; cells run row by row, so cell = row * 3 + column, the layout
     * WIN_LINES assumes.
     */
    public final MaterialButton[] cellButtons = new MaterialButton[9];
    public View winLine;
    public TextView statusText;
    public MaterialButton resetButton;
    public MaterialButtonToggleGroup modeToggleGroup;
    /**
     * 1 is the normal game, 2 lets computerMove play O, 3 adds the turn countdown; setMode labels
     * every other value as the CPU mode.
     */
    public int gameMode = 1;

    public TextView countdownText;
    public CountDownTimer countdownTimer;
    public ObjectAnimator blinkAnimator;

    /**
     * '\0' marks an empty cell, otherwise the char of the player who took it.
     */
    public final char[] board = new char[9];
    public char currentPlayer = 'X';
    public boolean gameOver = false;

    public InterstitialHandle interstitialAd;

    public int moveCount = 0;
    /**
     * Cell indices in the order they were played; findLastMove scans it from the end.
     */
    public final ArrayList<Integer> moveHistory = new ArrayList<>();
    /**
     * -1 means that player has no mark yet; startCountdown returns early on it.
     */
    public int lastXIndex = -1;
    public int lastOIndex = -1;

    public int xCount = 0;
    public int oCount = 0;

    public View boardView;

    public final Handler handler = new Handler();

    /**
     * endGame relies on this order: entries 0 to 2 are rows, 3 to 5 columns, 6 the diagonal from
     * cell 0 and 7 the one from cell 2.
     */
    public static final int[][] WIN_LINES = {
            {0,1,2},{3,4,5},{6,7,8},
            {0,3,6},{1,4,7},{2,5,8},
            {0,4,8},{2,4,6}
    };

    /**
     * Filled by endGame on a win and handed to showWinLine; resetGame leaves them as they were.
     */
    public String winType = null;
    public int winIndex = -1;

    public MediaPlayer placeSound;
    public MediaPlayer winLineSound;
    public MediaPlayer drawSound;
    public MediaPlayer tickSound;

    public boolean firstWinLine = true;

    public boolean soundEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // System bar styling for the running API level
        Function1 darkModeCheck = F_2.n;
        G_2 transparentStyle = new G_2(0, 0, darkModeCheck);
        G_2 scrimStyle = new G_2(p_2.a, p_2.b, darkModeCheck);
        View decorView = getWindow().getDecorView();
        boolean transparentDark = (Boolean) darkModeCheck.invoke(decorView.getResources());
        boolean scrimDark = (Boolean) darkModeCheck.invoke(decorView.getResources());
        // Levels are checked from the highest down, so each device takes the first styler whose
        // minimum level it meets; API 29, for example, gets t_2.
        int sdkInt = Build.VERSION.SDK_INT;
        WindowStyler styler;
        if (sdkInt >= 30) {
            styler = new u_2();
        } else if (sdkInt >= 29) {
            styler = new t_2();
        } else if (sdkInt >= 28) {
            styler = new s_2();
        } else if (sdkInt >= 26) {
            styler = new r_2();
        } else {
            styler = new q_2();
        }
        styler.applyStyle(transparentStyle, scrimStyle, getWindow(), decorView, transparentDark, scrimDark);
        styler.adjustWindow(getWindow());
        setContentView(R.layout.activity_main);

        // Sound defaults to on when the preference was never written; onResume reads it again so a
        // change made while paused takes effect.
        SharedPreferences prefs = getSharedPreferences("gato_prefs", MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("sonido_on", true);

        placeSound = MediaPlayer.create(this, R.raw.colocar_ficha);
        winLineSound = MediaPlayer.create(this, R.raw.mostrar_linea);
        drawSound = MediaPlayer.create(this, R.raw.sonido_empate);
        tickSound = MediaPlayer.create(this, R.raw.sonido_cuenta_regresiva);

        View root = findViewById(R.id.main);

        InsetsSupport.setInsetsListener(root, new InsetsListener(2));

        new Thread(new MainActivityTask(this, 2)).start();

        // Admob
        AdView mAdView = findViewById(R.id.adView);
        RequestBuilder requestBuilder = new RequestBuilder(1);
        mAdView.loadAd(new AdLoadRequest(requestBuilder));

        loadInterstitial();

        i().a(this, new BackPressHandler(this));

        boardView = findViewById(R.id.boardView);
        winLine = findViewById(R.id.winLine);
        statusText = findViewById(R.id.statusText);
        resetButton = findViewById(R.id.resetButton);
        modeToggleGroup = findViewById(R.id.modeToggleGroup);
        countdownText = findViewById(R.id.countdownText);

        View boardContainer = findViewById(R.id.boardContainer);

        boardView.addOnLayoutChangeListener(new LayoutChangeListener(0, this));
        boardContainer.addOnLayoutChangeListener(new LayoutChangeListener(1, this));

        ImageView menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new MenuClickListener(this, 0));

        int[] cellIds = {
                R.id.c0, R.id.c1, R.id.c2,
                R.id.c3, R.id.c4, R.id.c5,
                R.id.c6, R.id.c7, R.id.c8
        };

        // Each listener is given its own cell index i, matching the board slot.
        for (int i = 0; i < 9; i++) {
            cellButtons[i] = findViewById(cellIds[i]);
            cellButtons[i].setOnClickListener(new CellClickListener(this, i));
        }

        resetButton.setOnClickListener(new MenuClickListener(this, 1));

        modeToggleGroup.o.add(new ModeSelectionListener(this));

        // resetGame runs before the mode toggle is set, so the board and labels are in their start
        // state first.
        resetGame();
        modeToggleGroup.b(R.id.modePvE, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A running countdown would tick on the released tick sound.
        stopCountdown();
        // Each player is released once and nulled; placeMark checks placeSound for null before
        // using it.
        if (placeSound != null) { placeSound.release(); placeSound = null; }
        if (winLineSound != null) { winLineSound.release(); winLineSound = null; }
        if (drawSound != null) { drawSound.release(); drawSound = null; }
        if (tickSound != null) { tickSound.release(); tickSound = null; }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("gato_prefs", MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("sonido_on", true);
    }

    /**
     * Every call starts a new interstitial load; the result goes to an InterstitialLoadCallback
     * that holds this activity.
     */
    public final void loadInterstitial() {
        RequestBuilder requestBuilder = new RequestBuilder(1);

        FullScreenAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                new AdLoadRequest(requestBuilder),
                new InterstitialLoadCallback(this)
        );
    }

    public final void resetGame() {
        // stopCountdown cancels the timer and any blink, restoring its cell's alpha, before the
        // cells are reset.
        stopCountdown();
        blinkAnimator = null;

        countdownText.setVisibility(View.GONE);

        // Each cell is emptied and re-enabled, and scale and alpha go back to 1 in case a
        // placeMark animation or a blink left them part way.
        for (int i = 0; i < board.length; i++) {
            board[i] = '\0';
            MaterialButton b = cellButtons[i];
            b.setText("");
            b.setEnabled(true);
            b.setAlpha(1f);
            b.setScaleX(1f);
            b.setScaleY(1f);
        }

        moveHistory.clear();
        lastXIndex = -1;
        lastOIndex = -1;

        oCount = 0;
        xCount = 0;
        moveCount = 0;
        gameOver = false;
        currentPlayer = 'X';
        statusText.setText("Turno: " + currentPlayer);

        // Dropping the listener before cancel keeps a cancelled win-line animation from reporting
        // to it.
        winLine.animate().setListener(null);
        winLine.animate().cancel();
        winLine.clearAnimation();
        winLine.setVisibility(View.GONE);
        winLine.setAlpha(1f);
        winLine.setScaleX(1f);
        winLine.setScaleY(1f);

        if (gameMode == 2 && currentPlayer == 'O') {
            handler.postDelayed(new MainActivityTask(this, 0), 200);
        }
    }

    /**
     * Changing mode always starts a new game, then a toast names the mode: 1 Normal, 3 timed,
     * anything else VS CPU.
     */
    public final void setMode(int mode) {
        gameMode = mode;
        resetGame();
        String modeText = (mode == 1) ? "Modo: Normal" :
                (mode == 3) ? "Modo: Por tiempo" :
                        "Modo: VS CPU";
        Toast.makeText(this, modeText, Toast.LENGTH_SHORT).show();

        if (gameMode == 2 && currentPlayer == 'O') {
            computerMove();
        }
    }

    /**
     * Stops any earlier countdown, then blinks the given player's last mark and starts the timer;
     * with no mark for that player it returns right after stopping, leaving the countdown hidden.
     */
    public final void startCountdown(char player) {

        stopCountdown();

        int index = (player == 'X') ? lastXIndex : lastOIndex;

        if (index == -1) return;

        MaterialButton b = cellButtons[index];
        cancelBlink(b);

        // Alpha swings from 1 to 0.3 over 400 ms and back, repeating until cancelBlink or
        // stopCountdown cancels it.
        blinkAnimator = ObjectAnimator.ofFloat(b, "alpha", 1f, 0.3f);
        blinkAnimator.setDuration(400);
        blinkAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        blinkAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        blinkAnimator.start();

        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText("3");

        if (soundEnabled){
        tickSound.start();
        }

        // start() returns the timer, kept so stopCountdown can cancel it; the cell and player are
        // passed on to TurnRevertTimer.
        countdownTimer = new TurnRevertTimer(this, b, player).start();
    }

    /**
     * Does nothing once the game is over or when it is not O's turn.
     */
    public final void computerMove() {
        if (gameOver || currentPlayer != 'O') return;

        int moveIndex;

        // Preference is the center 4, then the first free corner in the order 0, 2, 6, 8, then the
        // lowest free cell. Example: X holds 4 and 0, so O takes 2.
        if (board[4] == '\0') {

            moveIndex = 4;

        } else {

            int[] corners = {0, 2, 6, 8};
            moveIndex = -1;

            for (int c : corners) {
                if (board[c] == '\0') {
                    moveIndex = c;
                    break;
                }
            }

            // The preset 0 is kept only if no cell is empty.
            if (moveIndex == -1) {
                moveIndex = 0;
                for (int i = 0; i < 9; i++) {
                    if (board[i] == '\0') {
                        moveIndex = i;
                        break;
                    }
                }
            }
        }

        placeMark('O', moveIndex);

        // The win check comes before the draw check so a ninth mark that completes a line counts
        // as a win.
        int result = findWinningLine('O');
        if (result != -1) {
            endGame("Ganó: O", result);
            return;
        }

        if (moveCount == 9) {
            endGame("Empate", -1);
            return;
        }

        currentPlayer = 'X';
        statusText.setText("Turno: " + currentPlayer);

        // In timed mode X's countdown starts once at least two marks are down; after X's first
        // mark and O's reply moveCount is 2, so the countdown begins on that first mark.
        if (gameMode == 3) {
            if (moveCount >= 2) startCountdown(currentPlayer);
            else stopCountdown();
        }
    }

    /**
     * Callers must pass an empty cell from 0 to 8; nothing here checks bounds or occupancy. Board,
     * history, last index, the player's counter and moveCount change together, then the cell is
     * disabled and pops in from scale 0.7 and alpha 0 over 120 ms.
     */
    public final void placeMark(char player, int index) {
        board[index] = player;
        moveHistory.add(index);

        if (player == 'X') {
            lastXIndex = index;
            xCount++;
        } else {
            lastOIndex = index;
            oCount++;
        }

        moveCount++;

        MaterialButton b = cellButtons[index];
        b.setEnabled(false);
        b.setText(String.valueOf(player));
        b.setScaleX(0.7f);
        b.setScaleY(0.7f);
        b.setAlpha(0f);
        b.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(120)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        // --- Podemos usar la misma variable soundEnabled para este control también ---
        if (soundEnabled) {
            if (placeSound != null) {
                try {
                    // A sound still playing is rewound so quick moves each restart it; an
                    // IllegalStateException from the player is ignored and the move still stands.
                    if (placeSound.isPlaying()) placeSound.seekTo(0);
                    placeSound.start();
                } catch (IllegalStateException ignored) {}
            }
        }

        // Ends a blink running on this same cell; a blink on another cell keeps going.
        cancelBlink(b);
    }

    /**
     * Each step checks its own state, so this can run when no countdown is active, as resetGame
     * and endGame do.
     */
    public final void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        cancelBlink(null);
        countdownText.setVisibility(View.GONE);
    }

    /**
     * A null button cancels any blink, otherwise only a blink targeting that button. The target's
     * alpha is set back to 1 because cancel leaves it wherever the fade stopped.
     */
    public final void cancelBlink(MaterialButton b) {
        if (blinkAnimator != null) {
            if (b == null || blinkAnimator.getTarget() == b) {
                blinkAnimator.cancel();
                Object target = blinkAnimator.getTarget();
                if (target instanceof View) {
                    ((View) target).setAlpha(1f);
                }
                blinkAnimator = null;
            }
        }
    }

    /**
     * Returns the first matching WIN_LINES index in array order, or -1 when the player has no full
     * line.
     */
    public final int findWinningLine(char player) {
        for (int i = 0; i < WIN_LINES.length; i++) {
            int[] line = WIN_LINES[i];
            if (board[line[0]] == player && board[line[1]] == player && board[line[2]] == player) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks the game over, stops the countdown and disables every cell; a -1 index means a draw
     * and plays the draw sound if sound is enabled.
     */
    public final void endGame(String msg, int winningLineIndex) {
        gameOver = true;
        statusText.setText(msg);
        stopCountdown();

        for (MaterialButton b : cellButtons) b.setEnabled(false);

        if (winningLineIndex != -1) {
            // Example: index 4 falls in 3 to 5, so winType is COL and winIndex 4 - 3 = 1, the
            // cells 1, 4, 7; index 7 gives DIAG with winIndex 1.
            if (winningLineIndex <= 2) {
                winType = "ROW";
                winIndex = winningLineIndex;
            } else if (winningLineIndex <= 5) {
                winType = "COL";
                winIndex = winningLineIndex - 3;
            } else if (winningLineIndex == 6) {
                winType = "DIAG";
                winIndex = 0;
            } else {
                winType = "DIAG";
                winIndex = 1;
            }

            showWinLine(winType, winIndex);
        } else if (soundEnabled) {
            drawSound.start();
        }
    }

    /**
     * While the container or the first cell still has zero width, a DeferredCall with the same
     * type and index is posted to the container and nothing else happens, so the sound plays only
     * once sizes exist.
     */
    public final void showWinLine(String type, int index) {
        View boardContainer = findViewById(R.id.boardContainer);

        if (boardContainer.getWidth() == 0 || cellButtons[0].getWidth() == 0) {
            boardContainer.post(new DeferredCall(this, type, index));
            return;
        }

        winLine.animate().setListener(null);
        winLine.animate().cancel();
        winLine.clearAnimation();

        if (soundEnabled) {
        winLineSound.start();
        }

        // The sound starts first; the line itself is placed in a task posted to boardView.
        boardView.post(new WinLinePositionTask(this, boardContainer, type, index));
    }

    /**
     * Places the win line in boardView coordinates by subtracting boardView's screen position from
     * screen positions; returns with no change while sizes are still zero.
     */
    public final void positionWinLine(String type, int index) {
        View boardContainer = findViewById(R.id.boardContainer);
        if (boardContainer.getWidth() == 0 || cellButtons[0].getWidth() == 0) return;

        float density = getResources().getDisplayMetrics().density;
        // The line is 4 dp thick, for example 11 px at density 2.75.
        int linePx = Math.round(4 * density);

        int[] boardContainerLocation = new int[2];
        int[] boardViewLocation = new int[2];
        boardView.getLocationOnScreen(boardViewLocation);
        boardContainer.getLocationOnScreen(boardContainerLocation);

        float length, centerX, centerY, angle;

        // Its apply results are used as the screen x and y of a cell's center, since boardView's
        // screen location is subtracted from them.
        CellCenterFunction centerMapper = new CellCenterFunction(this, 0);

        switch (type) {
            // A row line starts at the container's left edge and spans its width, raised by half
            // its thickness so it is centered on the row's first cell, index * 3; row 2 uses cell
            // 6.
            case "ROW": {
                int indexCell = index * 3;
                float[] cellCenter = centerMapper.apply(indexCell);
                centerX = boardContainerLocation[0] - boardViewLocation[0];
                centerY = cellCenter[1] - boardViewLocation[1] - linePx / 2f;
                length = boardContainer.getWidth();
                angle = 0f;
                break;
            }
            // A column line starts at the container's top at the x of cell index and, turned 90
            // degrees about its left-middle pivot, runs down the container's height.
            case "COL": {

                int indexCell = index;
                float[] cellCenter = centerMapper.apply(indexCell);
                centerX = cellCenter[0] - boardViewLocation[0];
                centerY = boardContainerLocation[1] - boardViewLocation[1] - linePx / 2f;
                length = boardContainer.getHeight();
                angle = 90f;
                break;
            }
            default: {
                // Any other type is drawn as a diagonal
                int start = (index == 0) ? 0 : 2;
                int end = (index == 0) ? 8 : 6;
                // Index 0 runs from cell 0 to 8 and any other from 2 to 6; the length is the
                // distance between the two centers and the angle follows atan2, for example 45
                // degrees for 0 to 8 on a square grid and 135 for 2 to 6.
                float[] p1 = centerMapper.apply(start);
                float[] p2 = centerMapper.apply(end);

                float dx = p2[0] - p1[0];
                float dy = p2[1] - p1[1];
                length = (float) Math.hypot(dx, dy);
                angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                centerX = p1[0] - boardViewLocation[0];
                centerY = p1[1] - boardViewLocation[1] - linePx / 2f;
                break;
            }
        }

        ViewGroup.LayoutParams lp = winLine.getLayoutParams();
        // Only a new size is set: setting one asks for a layout, whose listeners call this again.
        if (lp.width != Math.round(length) || lp.height != linePx) {
            lp.width = Math.round(length);
            lp.height = linePx;
            winLine.setLayoutParams(lp);
        }
        // The pivot sits at the left end, mid-thickness, so the rotation turns the line about the
        // start point set by setX and setY.
        winLine.setPivotX(0f);
        winLine.setPivotY(linePx / 2f);
        winLine.setRotation(angle);
        winLine.setX(centerX);
        winLine.setY(centerY);
        // Scale, alpha and visibility are set explicitly because resetGame hides the line and an
        // earlier animation may have changed them.
        winLine.setScaleX(1f);
        winLine.setScaleY(1f);
        winLine.setAlpha(1f);
        winLine.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the history newest first and returns the first cell still holding the player's mark,
     * or -1 if none does.
     */
    public final int findLastMove(char player) {
        for (int i = moveHistory.size() - 1; i >= 0; i--) {
            int idx = moveHistory.get(i);
            if (board[idx] == player) return idx;
        }
        return -1;
    }
}
