/*
 * Runs a two-player snakes-and-ladders game on a full-screen MIDP canvas. A background thread
 * calls repaint every 60 ms, and each paint both advances and draws whichever screen the static
 * GameState.currentScreen selects. Key and pointer callbacks route by the same screen number to
 * small handlers that change selection indices, button states and turn flags in the shared
 * GameState object, and paint reads those flags on its next pass. During play, drawGame calls
 * updateGame before drawing; updateGame rolls both dice, steps the pieces five pixels per tick
 * along the zig-zag rows and applies ladder and snake jumps. The lowest winning move count for
 * player 1 is kept as record 1 of a StorageStore and shown on the record screen.
 */
package snakes;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen codes used through the class are 1 and 2 for the splashes, 3 menu, 4 play, 5 and 6 help,
 * 7 pause, 8 player 2 won, 9 player 1 won and 10 record. Implementing Runnable lets a thread run
 * the repaint loop in run.
 */
final class GameCanvas extends Canvas implements Runnable {
	/**
	 * Holds all game and UI state; the handlers and draw methods read and write it directly.
	 * GameState.currentScreen is static, so the current screen is shared beyond this instance.
	 */
	private GameState gameData;
	/**
	 * Used only to call notifyDestroyed when the exit icon is chosen.
	 */
	private Snakes midlet;
	/**
	 * Holds player 1's best winning move count as record 1; drawFirstWin and drawRecord write it
	 * when a lower count appears.
	 */
	private StorageStore storage;

	/**
	 * Images must be loaded before resetGame, because resetGame reads the sizes of
	 * piece1WalkRight[0], piece2WalkRight[0] and boardCell. The screen size fields are filled
	 * afterwards, since resetGame does not use them.
	 */
	GameCanvas(Snakes midlet) {
		this.midlet = midlet;
		gameData = new GameState();
		setFullScreenMode(true);
		gameData.loadImages();
		gameData.loadBoard();
		storage = new StorageStore();
		// An empty store is seeded with "1000" so record 1 exists before it is read, and any first
		// win in fewer than 1000 moves then replaces it.
		if (storage.count() == 0) {
			storage.addRecord("1000");
			storage.save();
		}
		gameData.actualRecord1 = storage.read(1);
		resetGame();
		gameData.screenWidth = getWidth();
		gameData.screenHeight = getHeight();
		// Start on the first splash screen; paint moves on from here.
		GameState.currentScreen = 1;
	}

    /**
     * Puts both pieces back at the start cell and clears the turn, animation, dice and
     * jump-position state. It leaves extraTurn1, extraTurn2, piecesTogether, lastWinMoves,
     * rotateDiceIndex, intIconSelect and soundOn as they are, so those carry over or are set by
     * the caller.
     */
    private void resetGame() {
        gameData.overshootCheck1 = false;
        gameData.overshootCheck2 = false;
        // Zeroing this makes the next FIRE release during play count as the first press, which
        // onGameKey only counts instead of rolling.
        gameData.movementCounter1 = 0;
        gameData.ladderRow = 0;
        gameData.ladderCol = 0;
        gameData.moves1 = 0;
        gameData.moves2 = 0;
        gameData.player1Won = false;
        gameData.hit_index1 = 0;
        gameData.actualPos2 = 0;
        gameData.actualPos1 = 0;
        gameData.cell1 = 0;
        gameData.cell2 = 0;
        gameData.position1 = 0;
        gameData.position2 = 0;
        gameData.diceTick = 0;
        gameData.diceFrame = 0;
        gameData.counterHive1Tick = 0;
        gameData.counterHive1 = 0;
        gameData.hiveStart2Tick = 0;
        gameData.counterStart1 = 0;
        gameData.piece2_2_counter = 0;
        gameData.piece2WalkRightFrame = 0;
        gameData.piece2Prototype4_Counter = 0;
        gameData.piece2Prototype4_Index = 0;
        gameData.rotateDice1 = 0;
        gameData.rotateDice2 = 0;
        gameData.direction1 = 0;
        gameData.direction2 = 0;
        // Both pieces start at pixel (7, 138), the first cell of the bottom row, and startPos
        // holds the x from which the next walk is measured.
        gameData.piece1X = 7;
        gameData.piece2X = 7;
        // Centers use the first walking frame's size, the same formula updateGame applies each
        // tick, so the overlap tests start from matching values.
        gameData.centerX1 = gameData.piece1X
                + gameData.piece1WalkRight[0].getWidth() / 2;
        gameData.centerX2 = gameData.piece2X
                + gameData.piece2WalkRight[0].getWidth() / 2;
        gameData.startPos1 = 7;
        gameData.startPos2 = 7;
        gameData.piece1Y = 138;
        gameData.piece2Y = 138;
        gameData.centerY1 = gameData.piece1Y
                + gameData.piece1WalkRight[0].getHeight() / 2;
        gameData.centerY2 = gameData.piece2Y
                + gameData.piece2WalkRight[0].getHeight() / 2;
        gameData.isMoving1 = false;
        gameData.isMoving2 = false;
        gameData.isMovingTurn1 = false;
        gameData.isSteping1 = false;
        gameData.isSteping2 = false;
        gameData.turn1Finished = false;
        gameData.turn2Finished = false;
        gameData.playHitEffect = false;
        gameData.isOverlapping = false;
        gameData.pause = false;
        gameData.rollAnimation = false;
        gameData.isMovingTurn2 = false;
        // Ladder and snake anchor coordinates are zeroed here and are filled again by drawGame's
        // board scan on the next game paint.
        gameData.escalaX3 = 0;
        gameData.escalaY3 = 0;
        gameData.escalaX0 = 0;
        gameData.escalaY0 = 0;
        gameData.escalaX1 = 0;
        gameData.escalaY1 = 0;
        gameData.escalaX2 = 0;
        gameData.escalaY2 = 0;
        gameData.serpienteX = 0;
        gameData.serpienteY = 0;
        gameData.serpienteX3 = 0;
        gameData.serpienteY3 = 0;
        gameData.serpienteX0 = 0;
        gameData.serpienteY0 = 0;
        gameData.serpienteX1 = 0;
        gameData.serpienteY1 = 0;
        gameData.playHitEffect = false;
        gameData.playHitEffect2 = false;
        gameData.hit_index1 = 0;
        gameData.hit_index2 = 0;
        // cellWidth is the horizontal distance a piece walks per die pip; the movement code
        // multiplies it by position1 or position2.
        gameData.cellWidth = gameData.boardCell.getWidth();
    }

    // ---------------------
    // Método principal Paint
    // ---------------------
    protected final void paint(Graphics g) {
        // Liberamos memoria en cada repintado
        System.gc();

        // paint is both the frame step and the renderer: each call advances the current screen by
        // one tick, so the timings below are counted in paints, one per 60 ms tick of run when
        // repaints are serviced in time.
        switch (GameState.currentScreen) {
            // Each splash is shown for 30 paints, about 1.8 seconds at the 60 ms tick, and then
            // the next paint switches to the following screen.
            case 1:
                // Pantalla de splash 1
                if (gameData.splashOneFrames < 30) {
                    g.drawImage(gameData.splashOne, 0, 0, 0);
                    gameData.splashOneFrames++;
                } else {
                    GameState.currentScreen = 2;
                }
                break;

            case 2:
                // Pantalla de splash 2
                if (gameData.splashTwoFrames < 30) {
                    g.drawImage(gameData.splashTwo, 0, 0, 0);
                    gameData.splashTwoFrames++;
                } else {
                    GameState.currentScreen = 3;
                }
                break;

            // Game music is stopped on every menu paint, and drawMenu then starts the menu music.
            case 3: {
                // Menú principal
                gameData.stopGameMusic();

                drawMenu(g);
                break;
            }

            // drawGame runs the game logic through updateGame and then draws it, so the game only
            // advances while this screen is showing.
            case 4: {
                // Modo de juego principal
                drawGame(g);
                break;
            }

            case 5:
                // Pantalla informativa 1
                drawHelp1(g);
                break;

            case 6:
                // Pantalla informativa 2
                drawHelp2(g);
                break;

            // Pause stops game music on each paint; drawGame starts it again when play resumes.
            case 7: {
                // Pausa
                gameData.stopGameMusic();

                drawPauseScreen(g);
                break;
            }

            case 8: {
                // Victoria del jugador 2
                gameData.stopGameMusic();

                drawSecondWin(g);
                break;
            }

            case 9:
                // Victoria del jugador 1
                gameData.stopGameMusic();
                drawFirstWin(g);
                break;

            case 10:
                // Pantalla de récord
                drawRecord(g);
                break;

            default:
                // Otros estados no dibujan nada
                break;
        }

        // Sonido
        if (!gameData.soundOn) {
            // These stop calls run after the screen code, so with sound off any music a draw
            // method started earlier in this same paint is cut again before the frame ends.
            gameData.stopGameMusic();
            gameData.stopLadderEffect();
            gameData.stopMenuMusic();
        }
    }

    // ---------------------
    // Bucle del Thread
    // ---------------------
    public final void run() {
        // Sleeps 60 ms between repaint requests, about 16 frames per second. An interrupt only
        // prints its trace, and the outer loop goes back to sleeping, so an interrupt does not end
        // the thread.
        while (true) {
            try {
                while (true) {
                    Thread.sleep(60L);
                    repaint();
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    // ---------------------
    // Input desde teclado/táctil
    // ---------------------

    private boolean onMenuPointer(int paramInt1, int paramInt2, int paramInt3) {
        // paramInt1 is 0 for a press and 1 for a release; paramInt2 and paramInt3 are the pointer
        // x and y. A press only highlights the icon under the pointer and the action happens on
        // release, so pressing one icon and releasing on another acts on the second. Icons sit on
        // a three-by-two grid at x = width/7.272, width/2.222 or width/1.311 and y = height/3 or
        // height/1.714; on a 240 by 320 screen that is x 33, 108, 183 and y 106, 186.
        if (paramInt1 == 0) { // pressed
            if (containsPoint((int) (gameData.screenWidth / 7.272D),
                    gameData.screenHeight / 3,
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.intIconSelect = 1;
            }

            if (containsPoint((int) (gameData.screenWidth / 2.222D),
                    gameData.screenHeight / 3,
                    gameData.mongusGrande2[0].getWidth(),
                    gameData.mongusGrande2[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.intIconSelect = 2;
            }

            if (containsPoint((int) (gameData.screenWidth / 7.272D),
                    (int) (gameData.screenHeight / 1.714D),
                    gameData.mongusGrande3[0].getWidth(),
                    gameData.mongusGrande3[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.intIconSelect = 3;
            }

            if (containsPoint((int) (gameData.screenWidth / 2.222D),
                    (int) (gameData.screenHeight / 1.714D),
                    gameData.mongusGrande4[0].getWidth(),
                    gameData.mongusGrande4[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.intIconSelect = 4;
            }

            if (containsPoint((int) (gameData.screenWidth / 1.311D),
                    gameData.screenHeight / 3,
                    gameData.mongusGrande6[0].getWidth(),
                    gameData.mongusGrande6[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.intIconSelect = 5;
            }

            if (containsPoint((int) (gameData.screenWidth / 1.311D),
                    (int) (gameData.screenHeight / 1.714D),
                    gameData.mongusGrande5[0].getWidth(),
                    gameData.mongusGrande5[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.intIconSelect = 6;
            }
        }

        // Release actions by grid slot: top-left starts play (4), top-middle opens the record
        // screen (10), bottom-left toggles sound, bottom-middle opens help screen 6, top-right
        // opens help screen 5, and bottom-right exits the MIDlet. The release hit tests here all
        // take their size from mongusGrande1[0].
        if (paramInt1 == 1) { // released
            if (containsPoint((int) (gameData.screenWidth / 7.272D),
                    gameData.screenHeight / 3,
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                GameState.currentScreen = 4; // modo juego
            }

            if (containsPoint((int) (gameData.screenWidth / 2.222D),
                    gameData.screenHeight / 3,
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                GameState.currentScreen = 10;
            }

            if (containsPoint((int) (gameData.screenWidth / 7.272D),
                    (int) (gameData.screenHeight / 1.714D),
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.soundOn = !gameData.soundOn;
            }

            if (containsPoint((int) (gameData.screenWidth / 2.222D),
                    (int) (gameData.screenHeight / 1.714D),
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                GameState.currentScreen = 6; // pantalla informativa 2
            }

            if (containsPoint((int) (gameData.screenWidth / 1.311D),
                    gameData.screenHeight / 3,
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                GameState.currentScreen = 5; // pantalla informativa 1
            }

            if (containsPoint((int) (gameData.screenWidth / 1.311D),
                    (int) (gameData.screenHeight / 1.714D),
                    gameData.mongusGrande1[0].getWidth(),
                    gameData.mongusGrande1[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                midlet.notifyDestroyed();
            }

            // Cleared on each release, whether or not an icon was hit, so no highlight stays after
            // a tap.
            gameData.intIconSelect = 0;
        }

        // The pointer callbacks do not read this result.
        return true;
    }

    /**
     * Dispatches a key press by screen. The play and back handlers take (state, key) while the
     * pause and win handlers take (key, state), with state 0 for a press and 1 for a release.
     */
    protected final void keyPressed(int paramInt) {
        switch (GameState.currentScreen) {
            case 3: { // menú
                switch (getGameAction(paramInt)) {
                    default:
                        return;

                    // Steps the selection back and wraps from 1 to 6; from 0, when nothing is
                    // selected, it also lands on 6.
                    case UP:
                    case LEFT:
                        if (gameData.intIconSelect > 1) {
                            gameData.intIconSelect--;
                            return;
                        }
                        gameData.intIconSelect = 6;
                        return;

                    // Steps the selection forward and wraps from 6 to 1; from 0 it lands on 1.
                    case RIGHT:
                    case DOWN:
                        if (gameData.intIconSelect != 6) {
                            gameData.intIconSelect++;
                            return;
                        }
                        gameData.intIconSelect = 1;
                        return;

                    // FIRE runs the selected icon's action, matching the pointer release actions,
                    // and does nothing when the selection is 0. Only the play choice clears the
                    // selection here; the sound toggle keeps its icon highlighted so it can be
                    // pressed again.
                    case FIRE:
                        switch (gameData.intIconSelect) {
                            case 1:
                                GameState.currentScreen = 4;
                                gameData.intIconSelect = 0;
                                break;

                            case 2:
                                GameState.currentScreen = 10;
                                break;

                            case 3:
                                gameData.soundOn = !gameData.soundOn;
                                return;

                            case 4:
                                GameState.currentScreen = 6;
                                return;

                            case 5:
                                GameState.currentScreen = 5;
                                return;

                            case 6:
                                midlet.notifyDestroyed();
                                return;
                        }
                        return;
                }
            }

            case 4: // juego principal
                onGameKey(0, paramInt);
                return;

            case 5:  // pantalla informativa 1
            case 6:  // pantalla informativa 2
            case 10: // récord
                onBackKey(0, paramInt);
                return;

            case 7: // pausa
                onPauseKey(paramInt, 0);
                return;

            case 8: // victoria del jugador 2
                onSecondWinKey(paramInt, 0);
                break;

            case 9: // victoria del jugador 1
                onFirstWinKey(paramInt, 0);
                return;

            // Screen 11 ignores keys; nothing in this class sets it.
            case 11:
                // noop
                return;

            default:
                // cualquier otro estado no hace nada
                break;
        }
    }

    /**
     * Menu actions fire on press, so releases on screen 3 are ignored. The other screens act on
     * release and only highlight on press.
     */
    protected final void keyReleased(int paramInt) {
        switch (GameState.currentScreen) {
            case 3: // no hay comportamiento específico
                return;

            case 4: // juego
                onGameKey(1, paramInt);
                return;

            case 5:
            case 6:
            case 10:
                onBackKey(1, paramInt);
                return;

            case 7:
                onPauseKey(paramInt, 1);
                return;

            case 8:
                onSecondWinKey(paramInt, 1);
                return;

            case 9:
                onFirstWinKey(paramInt, 1);
                break;

            case 11:
                // noop
                return;

            default:
                // cualquier otro estado no hace nada
                break;
        }
    }

    private boolean onGamePointer(
            int paramInt1,
            int paramInt2,
            int paramInt3)
    {
        // The roll button sits in the bottom-right corner and the pause button in the top-right. A
        // press shows the pressed frame, and a release inside the same box acts.
        if (paramInt1 == 0) { // pressed
            if (containsPoint(
                    gameData.screenWidth
                            - gameData.rollButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.rollButton[0].getHeight(),
                    gameData.rollButton[0].getWidth(),
                    gameData.rollButton[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.rollButtonState = 1;
            }

            if (containsPoint(
                    gameData.screenWidth
                            - gameData.pauseButton[0].getWidth(),
                    0.0F,
                    gameData.pauseButton[0].getWidth(),
                    gameData.pauseButton[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.pauseButtonState = 1;
            }
        }

        if (paramInt1 == 1) { // released
            if (containsPoint(
                    gameData.screenWidth
                            - gameData.rollButton[1].getWidth(),
                    gameData.screenHeight
                            - gameData.rollButton[1].getHeight(),
                    gameData.rollButton[0].getWidth(),
                    gameData.rollButton[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                gameData.rollButtonState = 0;
                // Releasing on roll starts a turn only when neither piece is walking. updateGame
                // picks up isMovingTurn1 on the next paint and rolls both dice. Unlike the FIRE
                // key, a tap rolls on the first release, with no press count.
                if (!gameData.isMoving1 && !gameData.isMoving2) {
                    gameData.isMovingTurn1 = true;
                }
            }

            if (containsPoint(
                    gameData.screenWidth
                            - gameData.pauseButton[0].getWidth(),
                    0.0F,
                    gameData.pauseButton[0].getWidth(),
                    gameData.pauseButton[0].getHeight(),
                    paramInt2,
                    paramInt3))
            {
                // Switching to screen 7 means drawGame is no longer called, so all movement and
                // animation freeze until play resumes.
                gameData.pauseButtonState = 0;
                GameState.currentScreen = 7;
                gameData.stopGameMusic();
            }
        }

        return true;
    }

    /**
     * paramInt1 is 0 for a press and 1 for a release. paramInt2 is the raw key code: it is
     * compared with -7 directly for the right soft key and mapped to a game action for FIRE.
     */
    private void onGameKey(int paramInt1, int paramInt2) {
        int i = getGameAction(paramInt2);

        if (paramInt1 == 0) { // pressed
            if (paramInt2 == -7) { // soft right -> pausa
                gameData.pauseButtonState = 1;
            }

            switch (i) {
                case FIRE:
                    gameData.rollButtonState = 1;
                    break;

                default:
                    break;
            }
        }

        if (paramInt1 == 1) { // released
            switch (i) {
                case FIRE:
                    // resetGame zeroes movementCounter1, so this count happens once per game; from
                    // the second FIRE release on, FIRE rolls when neither piece is walking. On
                    // that counted release rollButtonState is left at 1, so the pressed frame
                    // stays until a later release.
                    if (gameData.movementCounter1 > 0) {
                        if (!gameData.isMoving1 && !gameData.isMoving2) {
                            gameData.isMovingTurn1 = true;
                        }
                        gameData.rollButtonState = 0;
                    } else {
                        // La primera pulsación solo se cuenta, no tira el dado
                        gameData.isMovingTurn1 = false;
                        gameData.movementCounter1++;
                    }
                    break;

                default:
                    break;
            }

            // The right soft key pauses on release, after any FIRE handling for the same key.
            if (paramInt2 == -7) { // soft right
                GameState.currentScreen = 7;
                gameData.pauseButtonState = 0;
                gameData.stopGameMusic();
            }
        }
    }

    /**
     * Selection 1 is the left button, which goes back to the menu and resets the game; selection 2
     * is the right button, which resumes play. FIRE acts on the selection, while the soft keys act
     * directly on release and also preselect on press, so the matching button lights up while
     * held.
     */
    private void onPauseKey(int paramInt1, int paramInt2) {
        int i = getGameAction(paramInt1);

        if (paramInt2 == 1) { // released
            switch (i) {
                case FIRE:
                    switch (gameData.intIconSelect) {
                        case 1:
                            GameState.currentScreen = 3;
                            resetGame();
                            break;

                        case 2:
                            GameState.currentScreen = 4;
                            break;

                        default:
                            // nada
                            break;
                    }
                    break;

                default:
                    break;
            }
        }

        if (paramInt2 == 1) { // released
            if (paramInt1 == -6) { // soft left
                GameState.currentScreen = 3;
                resetGame();
            }

            if (paramInt1 == -7) { // soft right
                GameState.currentScreen = 4;
            }
        }

        if (paramInt2 == 0) { // pressed
            if (paramInt1 == -6) {
                gameData.intIconSelect = 1;
            }

            if (paramInt1 == -7) {
                gameData.intIconSelect = 2;
            }

            // LEFT and RIGHT flip between the two buttons; from 0, LEFT lands on 2 and RIGHT on 1.
            switch (i) {
                case LEFT:
                    if (gameData.intIconSelect > 1) {
                        gameData.intIconSelect--;
                    } else {
                        gameData.intIconSelect = 2;
                    }
                    return;

                case RIGHT:
                    if (gameData.intIconSelect != 2) {
                        gameData.intIconSelect++;
                    } else {
                        gameData.intIconSelect = 1;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Hit tests use isNear with zero margin, which accepts any point within one button width and
     * height of the button's top-left corner in either direction. For a 60-pixel-wide right button
     * on a 240-pixel screen, with its left edge at 180, any x from 120 up counts; the left button
     * at x 0 accepts x from 0 to its width. A press highlights, and a release acts and then clears
     * the selection.
     */
    private boolean onPausePointer(int paramInt1, int paramInt2, int paramInt3) {
        if (paramInt1 == 0) { // pressed
            if (isNear(
                    gameData.screenWidth
                            - gameData.menuSoca1[0].getWidth(),
                    gameData.screenHeight
                            - gameData.menuSoca1[0].getHeight(),
                    gameData.menuSoca1[0].getWidth(),
                    gameData.menuSoca1[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                gameData.intIconSelect = 2;
            }

            if (isNear(
                    0.0F,
                    gameData.screenHeight
                            - gameData.menuSoca2[0].getHeight(),
                    gameData.menuSoca2[0].getWidth(),
                    gameData.menuSoca2[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                gameData.intIconSelect = 1;
            }
        }

        if (paramInt1 == 1) { // released
            if (isNear(
                    gameData.screenWidth
                            - gameData.menuSoca1[0].getWidth(),
                    gameData.screenHeight
                            - gameData.menuSoca1[0].getHeight(),
                    gameData.menuSoca1[0].getWidth(),
                    gameData.menuSoca1[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                // The right button resumes play without resetting; the left button below returns
                // to the menu and resets the game.
                GameState.currentScreen = 4;
            }

            if (isNear(
                    0.0F,
                    gameData.screenHeight
                            - gameData.menuSoca2[0].getHeight(),
                    gameData.menuSoca2[0].getWidth(),
                    gameData.menuSoca2[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                GameState.currentScreen = 3;
                resetGame();
            }

            gameData.intIconSelect = 0;
        }

        return true;
    }

    // ---------------------
    // Render de las diferentes pantallas
    // ---------------------

    private void drawMenu(Graphics g) {
        // Menu music is started and game music stopped on every menu paint. A highlighted icon is
        // drawn as frame 0 with frame 1 over it, and the other icons show frame 0 only.
        gameData.startMenuMusic();
        gameData.stopGameMusic();

        g.drawImage(gameData.menuImage, 0, 0, 0);

        if (gameData.intIconSelect == 1) {
            g.drawImage(
                    gameData.mongusGrande1[0],
                    (int) (gameData.screenWidth / 7.272D),
                    gameData.screenHeight / 3,
                    0);
            g.drawImage(
                    gameData.mongusGrande1[1],
                    (int) (gameData.screenWidth / 7.272D),
                    gameData.screenHeight / 3,
                    0);
        } else {
            g.drawImage(
                    gameData.mongusGrande1[0],
                    (int) (gameData.screenWidth / 7.272D),
                    gameData.screenHeight / 3,
                    0);
        }

        if (gameData.intIconSelect == 2) {
            g.drawImage(
                    gameData.mongusGrande2[0],
                    (int) (gameData.screenWidth / 2.222D),
                    gameData.screenHeight / 3,
                    0);
            g.drawImage(
                    gameData.mongusGrande2[1],
                    (int) (gameData.screenWidth / 2.222D),
                    gameData.screenHeight / 3,
                    0);
        } else {
            g.drawImage(
                    gameData.mongusGrande2[0],
                    (int) (gameData.screenWidth / 2.222D),
                    gameData.screenHeight / 3,
                    0);
        }

        // The sound icon has four frames: 0 and 1 for on and off when not selected, and 2 and 3
        // for on and off when selected, so it shows the current soundOn state either way.
        if (gameData.intIconSelect == 3) {
            if (gameData.soundOn) {
                g.drawImage(
                        gameData.mongusGrande3[2],
                        (int) (gameData.screenWidth / 7.272D),
                        (int) (gameData.screenHeight / 1.714D),
                        0);
            } else {
                g.drawImage(
                        gameData.mongusGrande3[3],
                        (int) (gameData.screenWidth / 7.272D),
                        (int) (gameData.screenHeight / 1.714D),
                        0);
            }
        } else if (gameData.soundOn) {
            g.drawImage(
                    gameData.mongusGrande3[0],
                    (int) (gameData.screenWidth / 7.272D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
        } else {
            g.drawImage(
                    gameData.mongusGrande3[1],
                    (int) (gameData.screenWidth / 7.272D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
        }

        if (gameData.intIconSelect == 4) {
            g.drawImage(
                    gameData.mongusGrande4[0],
                    (int) (gameData.screenWidth / 2.222D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
            g.drawImage(
                    gameData.mongusGrande4[1],
                    (int) (gameData.screenWidth / 2.222D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
        } else {
            g.drawImage(
                    gameData.mongusGrande4[0],
                    (int) (gameData.screenWidth / 2.222D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
        }

        // Slot 5 (top-right) draws mongusGrande6 and slot 6 (bottom-right) draws mongusGrande5,
        // the same pairing the press hit tests use.
        if (gameData.intIconSelect == 5) {
            g.drawImage(
                    gameData.mongusGrande6[0],
                    (int) (gameData.screenWidth / 1.311D),
                    gameData.screenHeight / 3,
                    0);
            g.drawImage(
                    gameData.mongusGrande6[1],
                    (int) (gameData.screenWidth / 1.311D),
                    gameData.screenHeight / 3,
                    0);
        } else {
            g.drawImage(
                    gameData.mongusGrande6[0],
                    (int) (gameData.screenWidth / 1.311D),
                    gameData.screenHeight / 3,
                    0);
        }

        if (gameData.intIconSelect == 6) {
            g.drawImage(
                    gameData.mongusGrande5[0],
                    (int) (gameData.screenWidth / 1.311D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
            g.drawImage(
                    gameData.mongusGrande5[1],
                    (int) (gameData.screenWidth / 1.311D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
        } else {
            g.drawImage(
                    gameData.mongusGrande5[0],
                    (int) (gameData.screenWidth / 1.311D),
                    (int) (gameData.screenHeight / 1.714D),
                    0);
        }
    }

    /**
     * While playHitEffect is set, after a ladder jump by player 1, the ladder sound plays
     * alongside the game music; otherwise it is stopped. Only player 1's flag is checked here.
     */
    private void drawGame(Graphics g) {
        if (!gameData.playHitEffect) {
            gameData.startGameMusic();
            gameData.stopLadderEffect();
            gameData.stopMenuMusic();
        } else {
            gameData.startGameMusic();
            gameData.startLadderEffect();
            gameData.stopMenuMusic();
        }

        // Logic runs before drawing, so the pieces and dice are drawn at this tick's positions.
        // The ladder and snake anchors that updateGame tests against come from the board scan
        // below, so they are the ones stored by the previous game paint; after resetGame, the
        // first update still sees them at 0.
        updateGame();

        g.drawImage(gameData.background[0], 0, 0, 0);
        g.drawImage(gameData.boardImage, 0, 0, 0);
        // The counters panel is placed with its right edge at the screen's horizontal center and
        // its bottom at the bottom of the screen.
        g.drawImage(
                gameData.countersImage,
                gameData.screenWidth / 2 - gameData.countersImage.getWidth(),
                gameData.screenHeight - gameData.countersImage.getHeight(),
                0);

        // Dibujar cada renglón de serpientes
        for (gameData.snakeRow = 0; gameData.snakeRow < 10; gameData.snakeRow++) {
            // The board cell origin is (width/7.38, height/14.01), with 0.2 px between rows and
            // 1.4 px between columns. On a 240 by 320 screen the origin is (32, 22); with a
            // 16-pixel cell, column 3 lands at (int)(32 + 48 + 4.2) = 84.
            gameData.cellX = (int) (gameData.screenWidth / 7.38D);
            gameData.cellY = (int) (gameData.screenHeight / 14.01D);
            gameData.cellRowSpacing = 0.2F;
            gameData.cellColSpacing = 1.4F;

            gameData.boardY = (int) (gameData.cellY
                    + gameData.boardCell.getHeight() * gameData.snakeRow
                    + gameData.snakeRow * gameData.cellRowSpacing);

            for (gameData.snakeCol = 0; gameData.snakeCol < 10; gameData.snakeCol++) {
                // Cells holding 47, 57, 80 or 93 in board2d mark the four snakes. Each match draws
                // its sprite with a fixed offset and stores the cell's pixel position in a
                // serpiente pair, which updateGame uses as the origin of that snake's hit box.
                if (gameData.board2d[gameData.snakeRow][gameData.snakeCol] == 47) {
                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.snakeRow
                            + gameData.snakeRow * gameData.cellRowSpacing);

                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.snakeCol
                            + gameData.snakeCol * gameData.cellColSpacing);

                    gameData.serpienteX = gameData.boardX;
                    gameData.serpienteY = gameData.boardY;

                    g.drawImage(
                            gameData.snakeImages[2],
                            gameData.serpienteX - 15,
                            gameData.serpienteY - 10,
                            0);
                }

                if (gameData.board2d[gameData.snakeRow][gameData.snakeCol] == 57) {
                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.snakeRow
                            + gameData.snakeRow * gameData.cellRowSpacing);

                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.snakeCol
                            + gameData.snakeCol * gameData.cellColSpacing);

                    gameData.serpienteX3 = gameData.boardX;
                    gameData.serpienteY3 = gameData.boardY;

                    g.drawImage(
                            gameData.snakeImages[3],
                            gameData.serpienteX3,
                            gameData.serpienteY3 - 5,
                            0);
                }

                if (gameData.board2d[gameData.snakeRow][gameData.snakeCol] == 80) {
                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.snakeRow
                            + gameData.snakeRow * gameData.cellRowSpacing);

                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.snakeCol
                            + gameData.snakeCol * gameData.cellColSpacing);

                    gameData.serpienteX0 = gameData.boardX;
                    gameData.serpienteY0 = gameData.boardY;

                    g.drawImage(
                            gameData.snakeImages[0],
                            gameData.serpienteX0,
                            gameData.serpienteY0,
                            0);
                }

                if (gameData.board2d[gameData.snakeRow][gameData.snakeCol] == 93) {
                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.snakeRow
                            + gameData.snakeRow * gameData.cellRowSpacing);

                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.snakeCol
                            + gameData.snakeCol * gameData.cellColSpacing);

                    gameData.serpienteX1 = gameData.boardX;
                    gameData.serpienteY1 = gameData.boardY;

                    g.drawImage(
                            gameData.snakeImages[1],
                            gameData.serpienteX1 - 30,
                            gameData.serpienteY1,
                            0);
                }
            }
        }

        // Dibujar cada renglón de escalas
        for (gameData.ladderRow = 0; gameData.ladderRow < 10; gameData.ladderRow++) {
            // The ladder scan repeats the same cell arithmetic with 1.3 px column spacing, so its
            // x for a given column can differ by about a pixel from the snake scan's.
            gameData.cellX = (int) (gameData.screenWidth / 7.38D);
            gameData.cellY = (int) (gameData.screenHeight / 14.01D);
            gameData.cellRowSpacing = 0.2F;
            gameData.cellColSpacing = 1.3F;

            gameData.boardY = (int) (gameData.cellY
                    + gameData.boardCell.getHeight() * gameData.ladderRow
                    + gameData.ladderRow * gameData.cellRowSpacing);

            for (gameData.ladderCol = 0; gameData.ladderCol < 10; gameData.ladderCol++) {
                // Values 9, 22, 62 and 70 mark the four ladders. Each sprite is drawn 45 px above
                // its cell, and the cell position is kept in an escala pair for updateGame's
                // overlap tests.
                if (gameData.board2d[gameData.ladderRow][gameData.ladderCol] == 9) {
                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.ladderCol
                            + gameData.ladderCol * gameData.cellColSpacing);

                    g.drawImage(
                            gameData.ladderImages[0],
                            gameData.boardX - 25,
                            gameData.boardY - 45,
                            0);

                    gameData.escalaX3 = gameData.boardX;
                    gameData.escalaY3 = gameData.boardY;
                }

                if (gameData.board2d[gameData.ladderRow][gameData.ladderCol] == 22) {
                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.ladderCol
                            + gameData.ladderCol * gameData.cellColSpacing);

                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.ladderRow
                            + gameData.ladderRow * gameData.cellRowSpacing);

                    g.drawImage(
                            gameData.ladderImages[1],
                            gameData.boardX - 10,
                            gameData.boardY - 45,
                            0);

                    gameData.escalaX0 = gameData.boardX;
                    gameData.escalaY0 = gameData.boardY;
                }

                if (gameData.board2d[gameData.ladderRow][gameData.ladderCol] == 62) {
                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.ladderCol
                            + gameData.ladderCol * gameData.cellColSpacing);

                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.ladderRow
                            + gameData.ladderRow * gameData.cellRowSpacing);

                    g.drawImage(
                            gameData.ladderImages[2],
                            gameData.boardX - 10,
                            gameData.boardY - 45,
                            0);

                    gameData.escalaX1 = gameData.boardX;
                    gameData.escalaY1 = gameData.boardY;
                }

                if (gameData.board2d[gameData.ladderRow][gameData.ladderCol] == 70) {
                    gameData.boardX = (int) (gameData.cellX
                            + gameData.boardCell.getWidth() * gameData.ladderCol
                            + gameData.ladderCol * gameData.cellColSpacing);

                    gameData.boardY = (int) (gameData.cellY
                            + gameData.boardCell.getHeight() * gameData.ladderRow
                            + gameData.ladderRow * gameData.cellRowSpacing);

                    g.drawImage(
                            gameData.ladderImages[3],
                            gameData.boardX - 17,
                            gameData.boardY - 45,
                            0);

                    gameData.escalaX2 = gameData.boardX;
                    gameData.escalaY2 = gameData.boardY;
                }
            }
        }

        // PIECE 1
        if (gameData.isMoving1) {
            // Walking frames advance once every three paints: the tick counter must exceed 2, and
            // is then reset and incremented back to 1. The frame index rises to the last frame and
            // wraps to 0, but the test against 10 holds it at 10 if the array has more than 11
            // frames.
            if (gameData.direction1 == 0) {
                if (!gameData.playHitEffect) {
                    if (gameData.counterHive1Tick > 2) {
                        if (gameData.counterHive1 < gameData.piece1WalkRight.length - 1) {
                            if (gameData.counterHive1 < 10) {
                                gameData.counterHive1++;
                            }
                        } else {
                            gameData.counterHive1 = 0;
                        }
                        gameData.counterHive1Tick = 0;
                    }

                    gameData.counterHive1Tick++;

                    g.drawImage(
                            gameData.piece1WalkRight[gameData.counterHive1],
                            gameData.piece1X,
                            gameData.piece1Y,
                            0);
                } else {
                    // While the ladder hit effect is on, the piece is not drawn. hit_index1 counts
                    // 15 paints, about 0.9 seconds, then clears playHitEffect, which also lets
                    // drawGame stop the ladder sound on the next paint.
                    if (gameData.hit_index1 < 15) {
                        gameData.hit_index1++;
                        if (gameData.hit_index1 >= 15) {
                            gameData.hit_index1 = 0;
                            gameData.playHitEffect = false;
                        }
                    }
                }
            }

            // Facing left uses its own tick and frame counters with the same three-paint timing.
            if (gameData.direction1 == 1) {
                if (!gameData.playHitEffect) {
                    if (gameData.hiveStart2Tick > 2) {
                        if (gameData.counterStart1 < gameData.piece1WalkLeft.length - 1) {
                            if (gameData.counterStart1 < 10) {
                                gameData.counterStart1++;
                            }
                        } else {
                            gameData.counterStart1 = 0;
                        }
                        gameData.hiveStart2Tick = 0;
                    }

                    gameData.hiveStart2Tick++;

                    g.drawImage(
                            gameData.piece1WalkLeft[gameData.counterStart1],
                            gameData.piece1X,
                            gameData.piece1Y,
                            0);
                } else {
                    if (gameData.hit_index1 < 15) {
                        gameData.hit_index1++;
                        if (gameData.hit_index1 >= 15) {
                            gameData.hit_index1 = 0;
                            gameData.playHitEffect = false;
                        }
                    }
                }
            }
        } else {
            // When standing still, the piece shows its idle sprite, or the shared two-piece sprite
            // when updateGame found both centers equal.
            if (gameData.direction1 == 0) {
                if (!gameData.playHitEffect) {
                    if (gameData.piecesTogether) {
                        g.drawImage(
                                gameData.piecesTogetherRight,
                                gameData.piece1X,
                                gameData.piece1Y,
                                0);
                    } else {
                        g.drawImage(
                                gameData.piece1IdleRight,
                                gameData.piece1X,
                                gameData.piece1Y,
                                0);
                    }
                } else {
                    if (gameData.hit_index1 < 15) {
                        gameData.hit_index1++;
                        if (gameData.hit_index1 >= 15) {
                            gameData.hit_index1 = 0;
                            gameData.playHitEffect = false;
                        }
                    }
                }
            }

            if (gameData.direction1 == 1) {
                if (!gameData.playHitEffect) {
                    if (gameData.piecesTogether) {
                        g.drawImage(
                                gameData.piecesTogetherLeft,
                                gameData.piece1X,
                                gameData.piece1Y,
                                0);
                    } else {
                        g.drawImage(
                                gameData.piece1IdleLeft,
                                gameData.piece1X,
                                gameData.piece1Y,
                                0);
                    }
                } else {
                    if (gameData.hit_index1 < 15) {
                        gameData.hit_index1++;
                        if (gameData.hit_index1 >= 15) {
                            gameData.hit_index1 = 0;
                            gameData.playHitEffect = false;
                        }
                    }
                }
            }
        }

        // Dados del player 1
        if (gameData.rollAnimation) {
            // The dice spin for 16 paints: rotateDice1 counts from 1 to 16, and the roll ends on
            // reaching 16. Only then does isSteping1 let updateGame walk piece 1, and the face to
            // show is taken from position1.
            if (gameData.rotateDice1 <= 15) {
                gameData.rotateDice1++;
                g.drawImage(
                        nextDiceFrame(),
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);

                if (gameData.rotateDice1 > 15) {
                    gameData.rollAnimation = false;
                    gameData.isSteping1 = true;
                    gameData.rotateDice1 = 0;
                    gameData.rotateDiceIndex = gameData.position1;
                }
            }
        } else {
            // The resting face is drawn over frame 0 using frame 12 − 2 × index, so a 3 shows
            // frame 6 and a 6 shows frame 0 again; any other index leaves frame 0 alone.
            // rotateDiceIndex is also set when player 2's spin ends, so the face shows the last
            // roll of either player.
            g.drawImage(
                    gameData.dadoRoll[0],
                    gameData.screenWidth
                            - gameData.dadoRoll[0].getWidth(),
                    gameData.screenHeight
                            - gameData.dadoRoll[0].getHeight(),
                    0);

            if (gameData.rotateDiceIndex == 1) {
                g.drawImage(
                        gameData.dadoRoll[10],
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);
            }

            if (gameData.rotateDiceIndex == 2) {
                g.drawImage(
                        gameData.dadoRoll[8],
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);
            }

            if (gameData.rotateDiceIndex == 3) {
                g.drawImage(
                        gameData.dadoRoll[6],
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);
            }

            if (gameData.rotateDiceIndex == 4) {
                g.drawImage(
                        gameData.dadoRoll[4],
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);
            }

            if (gameData.rotateDiceIndex == 5) {
                g.drawImage(
                        gameData.dadoRoll[2],
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);
            }

            if (gameData.rotateDiceIndex == 6) {
                g.drawImage(
                        gameData.dadoRoll[0],
                        gameData.screenWidth
                                - gameData.dadoRoll[0].getWidth(),
                        gameData.screenHeight
                                - gameData.dadoRoll[0].getHeight(),
                        0);
            }
        }

        // Indicador de turno
        if (!gameData.isMovingTurn2
                && !gameData.isMoving2
                && !gameData.extraTurn2)
        {
            // Player 1's turn banner shows when player 2 is not waiting to roll, not walking, and
            // extraTurn2 is clear; the extra-turn variant marks a rolled 6. All banners are
            // centered using turnImage2's size.
            if (gameData.extraTurn1) {
                g.drawImage(
                        gameData.turnImage1Extra,
                        gameData.screenWidth / 2
                                - gameData.turnImage2.getWidth() / 2,
                        gameData.screenHeight
                                - gameData.turnImage2.getHeight(),
                        0);
            } else {
                g.drawImage(
                        gameData.turnImage1,
                        gameData.screenWidth / 2
                                - gameData.turnImage2.getWidth() / 2,
                        gameData.screenHeight
                                - gameData.turnImage2.getHeight(),
                        0);
            }
        }

        // PIECE 2
        if (gameData.isMoving2) {
            // While piece 2 walks, its banner is drawn instead of player 1's. The extra-turn
            // variant is used only when player 2 rolled a 6 and player 1 did not.
            if (gameData.extraTurn2 && !gameData.extraTurn1) {
                g.drawImage(
                        gameData.turnImage2Extra,
                        gameData.screenWidth / 2
                                - gameData.turnImage2.getWidth() / 2,
                        gameData.screenHeight
                                - gameData.turnImage2.getHeight(),
                        0);
            } else {
                g.drawImage(
                        gameData.turnImage2,
                        gameData.screenWidth / 2
                                - gameData.turnImage2.getWidth() / 2,
                        gameData.screenHeight
                                - gameData.turnImage2.getHeight(),
                        0);
            }

            // Piece 2 animates with its own counters on the same three-paint timing, and while
            // playHitEffect2 is on it is hidden for 15 paints counted by hit_index2.
            if (gameData.direction2 == 0) {
                if (!gameData.playHitEffect2) {
                    if (gameData.piece2_2_counter > 2) {
                        if (gameData.piece2WalkRightFrame < gameData.piece2WalkRight.length - 1) {
                            if (gameData.piece2WalkRightFrame < 10) {
                                gameData.piece2WalkRightFrame++;
                            }
                        } else {
                            gameData.piece2WalkRightFrame = 0;
                        }
                        gameData.piece2_2_counter = 0;
                    }

                    gameData.piece2_2_counter++;

                    g.drawImage(
                            gameData.piece2WalkRight[gameData.piece2WalkRightFrame],
                            gameData.piece2X,
                            gameData.piece2Y,
                            0);
                } else {
                    if (gameData.hit_index2 < 15) {
                        gameData.hit_index2++;
                        if (gameData.hit_index2 >= 15) {
                            gameData.hit_index2 = 0;
                            gameData.playHitEffect2 = false;
                        }
                    }
                }
            }

            if (gameData.direction2 == 1) {
                if (!gameData.playHitEffect2) {
                    if (gameData.piece2Prototype4_Counter > 2) {
                        if (gameData.piece2Prototype4_Index < gameData.piece2WalkLeft.length - 1) {
                            if (gameData.piece2Prototype4_Index < 10) {
                                gameData.piece2Prototype4_Index++;
                            }
                        } else {
                            gameData.piece2Prototype4_Index = 0;
                        }
                        gameData.piece2Prototype4_Counter = 0;
                    }

                    gameData.piece2Prototype4_Counter++;

                    g.drawImage(
                            gameData.piece2WalkLeft[gameData.piece2Prototype4_Index],
                            gameData.piece2X,
                            gameData.piece2Y,
                            0);
                } else {
                    if (gameData.hit_index2 < 15) {
                        gameData.hit_index2++;
                        if (gameData.hit_index2 >= 15) {
                            gameData.hit_index2 = 0;
                            gameData.playHitEffect2 = false;
                        }
                    }
                }
            }
        } else {
            // At rest, piece 2 draws its idle sprite, or the shared sprite at piece 1's position
            // when both centers matched.
            if (gameData.direction2 == 0) {
                if (!gameData.playHitEffect2) {
                    if (gameData.piecesTogether) {
                        g.drawImage(
                                gameData.piecesTogetherRight,
                                gameData.piece1X,
                                gameData.piece1Y,
                                0);
                    } else {
                        g.drawImage(
                                gameData.piece2IdleRight,
                                gameData.piece2X,
                                gameData.piece2Y,
                                0);
                    }
                } else {
                    if (gameData.hit_index2 < 15) {
                        gameData.hit_index2++;
                        if (gameData.hit_index2 >= 15) {
                            gameData.hit_index2 = 0;
                            gameData.playHitEffect2 = false;
                        }
                    }
                }
            }

            if (gameData.direction2 == 1) {
                if (!gameData.playHitEffect2) {
                    if (gameData.piecesTogether) {
                        g.drawImage(
                                gameData.piecesTogetherLeft,
                                gameData.piece1X,
                                gameData.piece1Y,
                                0);
                    } else {
                        g.drawImage(
                                gameData.piece2IdleLeft,
                                gameData.piece2X,
                                gameData.piece2Y,
                                0);
                    }
                } else {
                    if (gameData.hit_index2 < 15) {
                        gameData.hit_index2++;
                        if (gameData.hit_index2 >= 15) {
                            gameData.hit_index2 = 0;
                            gameData.playHitEffect2 = false;
                        }
                    }
                }
            }
        }

        // Dados del player 2
        if (gameData.isMovingTurn2 && gameData.rotateDice2 <= 15) {
            // Player 2's spin starts once updateGame hands over the turn through isMovingTurn2 and
            // runs for 16 paints; it then starts piece 2 walking and shows its face. The same
            // nextDiceFrame counters serve both players' spins.
            gameData.rotateDice2++;

            g.drawImage(
                    nextDiceFrame(),
                    gameData.screenWidth
                            - gameData.dadoRoll[0].getWidth(),
                    gameData.screenHeight
                            - gameData.dadoRoll[0].getHeight(),
                    0);

            if (gameData.rotateDice2 > 15) {
                // La ficha 2 cuenta su tirada cuando la anda, no en el turno extra del 1
                gameData.cell2 = gameData.cell2 + gameData.position2;
                gameData.isMoving2 = true;
                gameData.isSteping2 = true;
                gameData.isMovingTurn2 = false;
                gameData.rotateDice2 = 0;
                gameData.rotateDiceIndex = gameData.position2;
            }
        }

        // The roll button shows frame 1 while rollButtonState is 1, that is, between a press and
        // the release that handles it.
        if (gameData.rollButtonState == 1) {
            g.drawImage(
                    gameData.rollButton[1],
                    gameData.screenWidth
                            - gameData.rollButton[1].getWidth(),
                    gameData.screenHeight
                            - gameData.rollButton[1].getHeight(),
                    0);
        } else {
            g.drawImage(
                    gameData.rollButton[0],
                    gameData.screenWidth
                            - gameData.rollButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.rollButton[0].getHeight(),
                    0);
        }

        // A pressed pause button draws frame 1 over frame 0.
        if (gameData.pauseButtonState == 1) {
            g.drawImage(
                    gameData.pauseButton[0],
                    gameData.screenWidth
                            - gameData.pauseButton[0].getWidth(),
                    0,
                    0);
            g.drawImage(
                    gameData.pauseButton[1],
                    gameData.screenWidth
                            - gameData.pauseButton[1].getWidth(),
                    0,
                    0);
        } else {
            g.drawImage(
                    gameData.pauseButton[0],
                    gameData.screenWidth
                            - gameData.pauseButton[0].getWidth(),
                    0,
                    0);
        }

        // Move counters are drawn for player 1 at (width/3.5, height/1.3) and for player 2 at
        // (width/3.5, height/1.1 − 2); on a 240 by 320 screen that is (68, 246) and (68, 288).
        gameData.drawNumber(g,
                gameData.moves1,
                (int) (gameData.screenWidth / 3.5D),
                (int) (gameData.screenHeight / 1.3D));

        gameData.drawNumber(g,
                gameData.moves2,
                (int) (gameData.screenWidth / 3.5D),
                (int) (gameData.screenHeight / 1.1D - 2.0D));
    }

    /**
     * Help screens lay their text image over the menu background. The back button is drawn pressed
     * when intIconSelect is 1, which onBackKey sets on any key press and onBackPointer sets on a
     * press near the button.
     */
    private void drawHelp1(Graphics g) {
        g.drawImage(gameData.menuImage, 0, 0, 0);
        g.drawImage(gameData.help1Image, 0, 0, 0);

        if (gameData.intIconSelect == 1) {
            g.drawImage(
                    gameData.backButton[0],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
            g.drawImage(
                    gameData.backButton[1],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
        } else {
            g.drawImage(
                    gameData.backButton[0],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
        }
    }

    /**
     * Same layout as drawHelp1, with the second help image.
     */
    private void drawHelp2(Graphics g) {
        g.drawImage(gameData.menuImage, 0, 0, 0);
        g.drawImage(gameData.help2Image, 0, 0, 0);

        if (gameData.intIconSelect == 1) {
            g.drawImage(
                    gameData.backButton[0],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
            g.drawImage(
                    gameData.backButton[1],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
        } else {
            g.drawImage(
                    gameData.backButton[0],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
        }
    }

    /**
     * Shown after player 2 wins. Selection 1 (left, menu) and selection 2 (right, new game) both
     * reset the game, clear the selection and stop the menu music that drawSecondWin starts on
     * each paint. The soft keys act directly on release and preselect on press.
     */
    private void onSecondWinKey(int paramInt1, int paramInt2) {
        int i = getGameAction(paramInt1);

        if (paramInt2 == 1) { // released
            switch (i) {
                case FIRE:
                    switch (gameData.intIconSelect) {
                        case 1:
                            GameState.currentScreen = 3;
                            resetGame();
                            gameData.intIconSelect = 0;
                            gameData.stopMenuMusic();
                            break;

                        case 2:
                            GameState.currentScreen = 4;
                            resetGame();
                            gameData.intIconSelect = 0;
                            gameData.stopMenuMusic();
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

            if (paramInt1 == -6) {
                GameState.currentScreen = 3;
                resetGame();
                gameData.intIconSelect = 0;
                gameData.stopMenuMusic();
            }
            if (paramInt1 == -7) {
                GameState.currentScreen = 4;
                resetGame();
                gameData.intIconSelect = 0;
                gameData.stopMenuMusic();
            }
        }

        if (paramInt2 == 0) { // pressed
            switch (i) {
                case LEFT:
                    if (gameData.intIconSelect > 1) {
                        gameData.intIconSelect--;
                    } else {
                        gameData.intIconSelect = 2;
                    }
                    break;

                case RIGHT:
                    if (gameData.intIconSelect != 2) {
                        gameData.intIconSelect++;
                    } else {
                        gameData.intIconSelect = 1;
                    }
                    break;

                default:
                    break;
            }

            if (paramInt1 == -6) {
                gameData.intIconSelect = 1;
            }
            if (paramInt1 == -7) {
                gameData.intIconSelect = 2;
            }
        }
    }

    /**
     * One logic tick of play, run from drawGame before drawing. Its order matters: the together
     * test uses centers from the previous tick, the win checks come next, then centers are
     * refreshed, a pending roll is taken, the pieces step, and last the ladder and snake tests
     * move any piece that has finished its walk.
     */
    private void updateGame() {
        // Las dos fichas están en la misma posición
        if (gameData.centerX1 == gameData.centerX2
                && gameData.centerY1 == gameData.centerY2)
        {
            gameData.piecesTogether = true;
        } else {
            gameData.piecesTogether = false;
        }

        // The switch to screen 9 happens one tick after the win is seen. lastWinMoves is zeroed
        // here, but the corner test just below runs afterwards and, while piece 1 is still there,
        // sets it back to moves1, which drawFirstWin then compares with the record.
        if (gameData.player1Won) {
            GameState.currentScreen = 9;
            gameData.lastWinMoves = 0;
        }

        // Player 1 llega al final
        if (gameData.piece1Y <= 15 && gameData.piece1X <= 30) {
            gameData.player1Won = true;
            gameData.lastWinMoves = gameData.moves1;
        }

        // Player 2 llega al final
        if (gameData.piece2Y <= 15 && gameData.piece2X <= 30) {
            // Player 2 reaching the same region switches to screen 8 at once; no record is kept
            // for player 2.
            GameState.currentScreen = 8;
        }

        // Centers are refreshed here, before movement, so the ladder and snake tests below use
        // positions from the start of this tick's step, and the together test on the next tick
        // compares these same values.
        gameData.centerX1 = gameData.piece1X
                + gameData.piece1WalkRight[0].getWidth() / 2;

        gameData.centerY1 = gameData.piece1Y
                + gameData.piece1WalkRight[0].getHeight() / 2;

        gameData.centerX2 = gameData.piece2X
                + gameData.piece2WalkRight[0].getWidth() / 2;

        gameData.centerY2 = gameData.piece2Y
                + gameData.piece2WalkRight[0].getHeight() / 2;

        // Tirada de los dos dados
        if (gameData.isMovingTurn1) {
            // One press rolls for both players. actualPos1 and actualPos2 keep the cells held
            // before the roll for the end-of-board checks, startPos keeps the x each walk is
            // measured from, and overshootCheck arms the one-time refusal of a roll that would
            // pass cell 100.
            gameData.overshootCheck1 = true;
            gameData.overshootCheck2 = true;

            gameData.actualPos1 = gameData.cell1;
            gameData.actualPos2 = gameData.cell2;

            gameData.startPos1 = gameData.piece1X;
            gameData.startPos2 = gameData.piece2X;

            // A 6 sets the extra-turn flag. The walk then ends without handing over to player 2,
            // and that roll is not added to the move count.
            gameData.position1 = randomBetween(1, 6);
            if (gameData.position1 == 6) {
                gameData.extraTurn1 = true;
            } else {
                gameData.extraTurn1 = false;
            }

            gameData.position2 = randomBetween(1, 6);
            if (gameData.position2 == 6) {
                gameData.extraTurn2 = true;
            } else {
                gameData.extraTurn2 = false;
            }

            gameData.isMoving1 = true;
            gameData.rollAnimation = true;
            gameData.turn1Finished = false;
            gameData.turn2Finished = false;

            // Player 1's cell is advanced now; player 2's cell is advanced in drawGame when its
            // spin ends. Clearing isMovingTurn1 makes this block run once per roll.
            gameData.cell1 = gameData.cell1 + gameData.position1;
            gameData.isMovingTurn1 = false;
        }

        // Movimiento del player 1
        if (gameData.isSteping1 && !gameData.isSteping2) {
            // Piece 1 steps 5 px per tick, and only while piece 2 is not stepping. Walking right,
            // it stops once x reaches startPos1 + position1 × cellWidth: with cellWidth 20, a roll
            // of 3 from x 7 stops at x 67 after 12 ticks.
            if (gameData.direction1 == 0) {
                // Inside the top-left win region, x is held still.
                if (gameData.piece1X <= 30 && gameData.piece1Y <= 15) {
                    gameData.piece1X = gameData.piece1X;
                } else {
                    gameData.piece1X = gameData.piece1X + 5;
                }

                if (gameData.piece1X >= gameData.position1 * gameData.cellWidth
                        + gameData.startPos1)
                {
                    // The stop x becomes the next walk's start. Only rolls other than 6 add to
                    // moves1, and without an extra turn the dice pass to player 2 by setting
                    // isMovingTurn2 and isMoving2.
                    gameData.startPos1 = gameData.piece1X;
                    if (gameData.position1 != 6) {
                        gameData.moves1++;
                    }
                    gameData.isMoving1 = false;
                    if (!gameData.extraTurn1) {
                        gameData.isMovingTurn2 = true;
                        gameData.isMoving2 = true;
                    }
                    gameData.turn1Finished = true;
                    gameData.isSteping1 = false;
                }

                // At the right edge (width − 8), the piece climbs 17 px to the next row, turns
                // left, and the walk restarts from x 175. The roll is reduced by the cells used up
                // in the old row: from cell 17 with a roll of 5, 10 − 7 = 3 are used and 2 remain,
                // while a start cell ending in 0 keeps the full roll. The left branch is a
                // separate if, so it takes its first step in the same tick.
                if (gameData.piece1X >= gameData.screenWidth - 8) {
                    gameData.piece1Y = gameData.piece1Y - 17;
                    gameData.startPos1 = 175;

                    if (gameData.actualPos1 % 10 != 0) {
                        gameData.position1 =
                                gameData.position1
                                        - (10 - gameData.actualPos1 % 10);
                    }
                    gameData.direction1 = 1;
                }
            }

            if (gameData.direction1 == 1) {
                // Below cell 95, the piece simply steps left. From 95 to 99, near the top (y under
                // 40) and with the check still armed, a roll moves it only when cell plus roll is
                // at most 100, for example 97 with a 3. A larger roll ends the turn in place, sets
                // cell1 back to the old cell and hands the dice to player 2. Otherwise the piece
                // does not move on this tick.
                if (gameData.actualPos1 <= 94) {
                    gameData.piece1X = gameData.piece1X - 5;
                } else {
                    if (gameData.piece1Y < 40
                            && gameData.actualPos1 == 95
                            && gameData.overshootCheck1)
                    {
                        if (gameData.position1 <= 5) {
                            gameData.piece1X = gameData.piece1X - 5;
                        } else {
                            gameData.isMoving1 = false;
                            gameData.actualPos1 = 95;
                            gameData.cell1 = 95;
                            gameData.turn1Finished = true;
                            gameData.isMovingTurn2 = true;
                            gameData.overshootCheck1 = false;
                        }
                    }

                    if (gameData.piece1Y < 40
                            && gameData.actualPos1 == 96
                            && gameData.overshootCheck1)
                    {
                        if (gameData.position1 <= 4) {
                            gameData.piece1X = gameData.piece1X - 5;
                        } else {
                            gameData.isMoving1 = false;
                            gameData.actualPos1 = 96;
                            gameData.cell1 = 96;
                            gameData.turn1Finished = true;
                            gameData.isMovingTurn2 = true;
                            gameData.overshootCheck1 = false;
                        }
                    }

                    if (gameData.piece1Y < 40
                            && gameData.actualPos1 == 97
                            && gameData.overshootCheck1)
                    {
                        if (gameData.position1 <= 3) {
                            gameData.piece1X = gameData.piece1X - 5;
                        } else {
                            gameData.isMoving1 = false;
                            gameData.actualPos1 = 97;
                            gameData.cell1 = 97;
                            gameData.turn1Finished = true;
                            gameData.isMovingTurn2 = true;
                            gameData.overshootCheck1 = false;
                        }
                    }

                    if (gameData.piece1Y < 40
                            && gameData.actualPos1 == 98
                            && gameData.overshootCheck1)
                    {
                        if (gameData.position1 <= 2) {
                            gameData.piece1X = gameData.piece1X - 5;
                        } else {
                            gameData.isMoving1 = false;
                            gameData.actualPos1 = 98;
                            gameData.cell1 = 98;
                            gameData.turn1Finished = true;
                            gameData.isMovingTurn2 = true;
                            gameData.overshootCheck1 = false;
                        }
                    }

                    if (gameData.piece1Y < 40
                            && gameData.actualPos1 == 99
                            && gameData.overshootCheck1)
                    {
                        if (gameData.position1 <= 1) {
                            gameData.piece1X = gameData.piece1X - 5;
                        } else {
                            gameData.isMoving1 = false;
                            gameData.actualPos1 = 99;
                            gameData.cell1 = 99;
                            gameData.turn1Finished = true;
                            gameData.isMovingTurn2 = true;
                            gameData.overshootCheck1 = false;
                        }
                    }
                }

                // Walking left stops at startPos1 − position1 × cellWidth, with the same
                // move-count and hand-over rules as the right-hand stop.
                if (gameData.piece1X <= gameData.startPos1
                        - gameData.position1 * gameData.cellWidth)
                {
                    if (gameData.position1 != 6) {
                        gameData.moves1++;
                    }
                    if (!gameData.extraTurn1) {
                        gameData.isMovingTurn2 = true;
                        gameData.isMoving2 = true;
                    }
                    gameData.turn1Finished = true;
                    gameData.isSteping1 = false;
                    gameData.isMoving1 = false;
                }

                // At x 23 or less, the piece climbs 10 px, turns right, restarts from 23 minus the
                // idle sprite's width, and has its roll reduced by the same remaining-cells
                // formula.
                if (gameData.piece1X <= 23) {
                    gameData.piece1Y = gameData.piece1Y - 10;
                    gameData.startPos1 = 23 - gameData.piece1IdleRight.getWidth();

                    if (gameData.actualPos1 % 10 != 0) {
                        gameData.position1 =
                                gameData.position1
                                        - (10 - gameData.actualPos1 % 10);
                    }
                    gameData.direction1 = 0;
                }
            }
        }

        // Movimiento del player 2
        if (gameData.isSteping2) {
            // Piece 2 follows the same rules with its own fields, but finishing does not pass the
            // dice back. Player 1 rolls again through the roll button or FIRE, both of which wait
            // for both pieces to stop.
            if (gameData.direction2 == 0) {
                gameData.piece2X = gameData.piece2X + 5;
                if (gameData.piece2X >= gameData.position2 * gameData.cellWidth
                        + gameData.startPos2)
                {
                    if (gameData.position2 != 6) {
                        gameData.moves2++;
                    }
                    gameData.startPos2 = gameData.piece2X;
                    gameData.isMoving2 = false;
                    gameData.turn2Finished = true;
                    gameData.isSteping2 = false;
                }

                if (gameData.piece2X >= gameData.screenWidth - 8) {
                    gameData.piece2Y = gameData.piece2Y - 17;
                    gameData.startPos2 = 175;

                    if (gameData.actualPos2 % 10 != 0) {
                        gameData.position2 =
                                gameData.position2
                                        - (10 - gameData.actualPos2 % 10);
                    }
                    gameData.direction2 = 1;
                }
            }

            if (gameData.direction2 == 1) {
                // The refusal for cells 95 to 99 mirrors piece 1's and also clears isSteping2,
                // which ends the walk.
                if (gameData.actualPos2 <= 94) {
                    gameData.piece2X = gameData.piece2X - 5;
                } else {
                    if (gameData.piece2Y < 40
                            && gameData.actualPos2 == 95
                            && gameData.overshootCheck2)
                    {
                        if (gameData.position2 <= 5) {
                            gameData.piece2X = gameData.piece2X - 5;
                        } else {
                            gameData.isMoving2 = false;
                            gameData.actualPos2 = 95;
                            gameData.cell2 = 95;
                            gameData.turn2Finished = true;
                            gameData.overshootCheck2 = false;
                            gameData.isSteping2 = false;
                        }
                    }

                    if (gameData.piece2Y < 40
                            && gameData.actualPos2 == 96
                            && gameData.overshootCheck2)
                    {
                        if (gameData.position2 <= 4) {
                            gameData.piece2X = gameData.piece2X - 5;
                        } else {
                            gameData.isMoving2 = false;
                            gameData.actualPos2 = 96;
                            gameData.cell2 = 96;
                            gameData.turn2Finished = true;
                            gameData.overshootCheck2 = false;
                            gameData.isSteping2 = false;
                        }
                    }

                    if (gameData.piece2Y < 40
                            && gameData.actualPos2 == 97
                            && gameData.overshootCheck2)
                    {
                        if (gameData.position2 <= 3) {
                            gameData.piece2X = gameData.piece2X - 5;
                        } else {
                            gameData.isMoving2 = false;
                            gameData.actualPos2 = 97;
                            gameData.cell2 = 97;
                            gameData.turn2Finished = true;
                            gameData.overshootCheck2 = false;
                            gameData.isSteping2 = false;
                        }
                    }

                    if (gameData.piece2Y < 40
                            && gameData.actualPos2 == 98
                            && gameData.overshootCheck2)
                    {
                        if (gameData.position2 <= 2) {
                            gameData.piece2X = gameData.piece2X - 5;
                        } else {
                            gameData.isMoving2 = false;
                            gameData.actualPos2 = 98;
                            gameData.cell2 = 98;
                            gameData.turn2Finished = true;
                            gameData.overshootCheck2 = false;
                            gameData.isSteping2 = false;
                        }
                    }

                    if (gameData.piece2Y < 40
                            && gameData.actualPos2 == 99
                            && gameData.overshootCheck2)
                    {
                        if (gameData.position2 <= 1) {
                            gameData.piece2X = gameData.piece2X - 5;
                        } else {
                            gameData.isMoving2 = false;
                            gameData.actualPos2 = 99;
                            gameData.cell2 = 99;
                            gameData.turn2Finished = true;
                            gameData.overshootCheck2 = false;
                            gameData.isSteping2 = false;
                        }
                    }
                }

                if (gameData.piece2X <= gameData.startPos2
                        - gameData.position2 * gameData.cellWidth)
                {
                    if (gameData.position2 != 6) {
                        gameData.moves2++;
                    }
                    gameData.turn2Finished = true;
                    gameData.isSteping2 = false;
                    gameData.isMoving2 = false;
                }

                if (gameData.piece2X <= 23) {
                    gameData.piece2Y = gameData.piece2Y - 10;
                    gameData.startPos2 = 23 - gameData.piece2IdleRight.getWidth();

                    if (gameData.actualPos2 % 10 != 0) {
                        gameData.position2 =
                                gameData.position2
                                        - (10 - gameData.actualPos2 % 10);
                    }
                    gameData.direction2 = 0;
                }
            }
        }

        // Colisiones con escalas
        if (isOverlap(gameData.escalaX3,
                gameData.escalaY3,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // A ladder counts when the ladder box, anchored at the scanned cell with
            // tileImageArray1[0]'s size, overlaps the piece box at its center with piece1Bounds'
            // size, and only once the walk is over, so passing a ladder mid-walk does nothing.
            // This ladder moves the piece to cell 32 at (133, 94), facing left, with the hit
            // effect on. actualPos1 is zeroed, and the next roll takes it from cell1 again.
            gameData.cell1 = 32;
            gameData.direction1 = 1;
            gameData.actualPos1 = 0;
            gameData.playHitEffect = true;
            gameData.piece1X = 133;
            gameData.piece1Y = 94;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.escalaX3,
                gameData.escalaY3,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            // The same jump for piece 2, checked with piece 2's own box and turn2Finished.
            gameData.cell2 = 32;
            gameData.direction2 = 1;
            gameData.actualPos2 = 0;
            gameData.playHitEffect2 = true;
            gameData.piece2X = 133;
            gameData.piece2Y = 94;
            gameData.position2 = 0;
        }

        if (isOverlap(gameData.escalaX0,
                gameData.escalaY0,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // The second ladder moves the piece to cell 57 at (54, 67), facing left.
            gameData.cell1 = 57;
            gameData.actualPos1 = 0;
            gameData.playHitEffect = true;
            gameData.piece1X = 54;
            gameData.piece1Y = 67;
            gameData.direction1 = 1;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.escalaX0,
                gameData.escalaY0,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 57;
            gameData.actualPos2 = 0;
            gameData.playHitEffect2 = true;
            gameData.piece2X = 54;
            gameData.piece2Y = 67;
            gameData.direction2 = 1;
            gameData.position2 = 0;
        }

        if (isOverlap(gameData.escalaX1,
                gameData.escalaY1,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // The third ladder lands near the top, at cell 97 and pixel (54, 13), and also sets
            // startPos1 to the new x.
            gameData.cell1 = 97;
            gameData.actualPos1 = 0;
            gameData.playHitEffect = true;
            gameData.piece1X = 54;
            gameData.startPos1 = 54;
            gameData.piece1Y = 13;
            gameData.position1 = 0;
            gameData.direction1 = 1;
        }

        if (isOverlap(gameData.escalaX1,
                gameData.escalaY1,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 97;
            gameData.actualPos2 = 0;
            gameData.playHitEffect2 = true;
            gameData.direction2 = 1;
            gameData.piece2X = 54;
            gameData.startPos2 = 54;
            gameData.piece2Y = 13;
            gameData.position2 = 0;
        }

        if (isOverlap(gameData.escalaX2,
                gameData.escalaY2,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // The fourth ladder moves the piece to cell 90 at (166, 13), facing left.
            gameData.cell1 = 90;
            gameData.actualPos1 = 0;
            gameData.playHitEffect = true;
            gameData.direction1 = 1;
            gameData.piece1X = 166;
            gameData.startPos1 = 166;
            gameData.piece1Y = 13;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.escalaX2,
                gameData.escalaY2,
                gameData.tileImageArray1[0].getWidth(),
                gameData.tileImageArray1[0].getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 90;
            gameData.actualPos2 = 0;
            gameData.playHitEffect2 = true;
            gameData.direction2 = 1;
            gameData.piece2X = 166;
            gameData.startPos2 = 166;
            gameData.piece2Y = 13;
            gameData.position2 = 0;
        }

        // Colisiones con serpientes
        if (isOverlap(gameData.serpienteX,
                gameData.serpienteY,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // Snake drops use serpienteImage's size for every snake box and, unlike ladders, play
            // no hit effect. This snake sends the piece to cell 13 at (133, 123), facing left.
            gameData.cell1 = 13;
            gameData.actualPos1 = 0;
            gameData.piece1X = 133;
            gameData.piece1Y = 123;
            gameData.direction1 = 1;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.serpienteX,
                gameData.serpienteY,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 13;
            gameData.actualPos2 = 0;
            gameData.piece2X = 133;
            gameData.piece2Y = 123;
            gameData.direction2 = 1;
            gameData.position2 = 0;
        }

        if (isOverlap(gameData.serpienteX3,
                gameData.serpienteY3,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // This snake sends the piece to cell 26 at (104, 111), facing right.
            gameData.cell1 = 26;
            gameData.actualPos1 = 0;
            gameData.piece1X = 104;
            gameData.piece1Y = 111;
            gameData.direction1 = 0;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.serpienteX3,
                gameData.serpienteY3,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 26;
            gameData.actualPos2 = 0;
            gameData.piece2X = 104;
            gameData.piece2Y = 111;
            gameData.direction2 = 0;
            gameData.position2 = 0;
        }

        if (isOverlap(gameData.serpienteX0,
                gameData.serpienteY0,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // This snake sends the piece to cell 43 at (54, 84), facing right.
            gameData.cell1 = 43;
            gameData.actualPos1 = 0;
            gameData.piece1X = 54;
            gameData.piece1Y = 84;
            gameData.direction1 = 0;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.serpienteX0,
                gameData.serpienteY0,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 43;
            gameData.actualPos2 = 0;
            gameData.piece2X = 54;
            gameData.piece2Y = 84;
            gameData.direction2 = 0;
            gameData.position2 = 0;
        }

        if (isOverlap(gameData.serpienteX1,
                gameData.serpienteY1,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX1,
                gameData.centerY1,
                gameData.piece1Bounds.getWidth(),
                gameData.piece1Bounds.getHeight())
                && gameData.turn1Finished)
        {
            // This snake sends the piece to cell 66 at (104, 58), facing right.
            gameData.cell1 = 66;
            gameData.actualPos1 = 0;
            gameData.direction1 = 0;
            gameData.piece1X = 104;
            gameData.piece1Y = 58;
            gameData.position1 = 0;
        }

        if (isOverlap(gameData.serpienteX1,
                gameData.serpienteY1,
                gameData.serpienteImage.getWidth(),
                gameData.serpienteImage.getHeight(),
                gameData.centerX2,
                gameData.centerY2,
                gameData.piece2Bounds.getWidth(),
                gameData.piece2Bounds.getHeight())
                && gameData.turn2Finished)
        {
            gameData.cell2 = 66;
            gameData.actualPos2 = 0;
            gameData.piece2X = 104;
            gameData.direction2 = 0;
            gameData.piece2Y = 58;
            gameData.position2 = 0;
        }
    }

    /**
     * Uses the same hit areas as the pause screen. The right button (selection 2) resets and
     * starts a new game, and the left button (selection 1) resets and returns to the menu; a press
     * only highlights.
     */
    private boolean onFirstWinPointer(int paramInt1, int paramInt2, int paramInt3) {
        if (paramInt1 == 0) { // pressed
            if (isNear(
                    gameData.screenWidth
                            - gameData.menuSoca1[0].getWidth(),
                    gameData.screenHeight
                            - gameData.menuSoca1[0].getHeight(),
                    gameData.menuSoca1[0].getWidth(),
                    gameData.menuSoca1[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                gameData.intIconSelect = 2;
            }

            if (isNear(
                    0.0F,
                    gameData.screenHeight
                            - gameData.menuSoca2[0].getHeight(),
                    gameData.menuSoca2[0].getWidth(),
                    gameData.menuSoca2[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                gameData.intIconSelect = 1;
            }
        }

        if (paramInt1 == 1) { // released
            if (isNear(
                    gameData.screenWidth
                            - gameData.menuSoca1[0].getWidth(),
                    gameData.screenHeight
                            - gameData.menuSoca1[0].getHeight(),
                    gameData.menuSoca1[0].getWidth(),
                    gameData.menuSoca1[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                resetGame();
                GameState.currentScreen = 4;
            }

            if (isNear(
                    0.0F,
                    gameData.screenHeight
                            - gameData.menuSoca2[0].getHeight(),
                    gameData.menuSoca2[0].getWidth(),
                    gameData.menuSoca2[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                GameState.currentScreen = 3;
                resetGame();
            }

            gameData.intIconSelect = 0;
        }

        return true;
    }

    /**
     * Works like the first-win pointer handler, for the player 2 screen.
     */
    private boolean onSecondWinPointer(int paramInt1, int paramInt2, int paramInt3) {
        if (paramInt1 == 0) { // pressed
            if (isNear(
                    gameData.screenWidth
                            - gameData.menuSoca1[0].getWidth(),
                    gameData.screenHeight
                            - gameData.menuSoca1[0].getHeight(),
                    gameData.menuSoca1[0].getWidth(),
                    gameData.menuSoca1[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                gameData.intIconSelect = 2;
            }

            if (isNear(
                    0.0F,
                    gameData.screenHeight
                            - gameData.menuSoca2[0].getHeight(),
                    gameData.menuSoca2[0].getWidth(),
                    gameData.menuSoca2[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                gameData.intIconSelect = 1;
            }
        }

        if (paramInt1 == 1) { // released
            if (isNear(
                    gameData.screenWidth
                            - gameData.menuSoca1[0].getWidth(),
                    gameData.screenHeight
                            - gameData.menuSoca1[0].getHeight(),
                    gameData.menuSoca1[0].getWidth(),
                    gameData.menuSoca1[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                resetGame();
                GameState.currentScreen = 4;
            }

            if (isNear(
                    0.0F,
                    gameData.screenHeight
                            - gameData.menuSoca2[0].getHeight(),
                    gameData.menuSoca2[0].getWidth(),
                    gameData.menuSoca2[0].getHeight(),
                    paramInt2,
                    paramInt3,
                    0.0F))
            {
                GameState.currentScreen = 3;
                resetGame();
            }

            gameData.intIconSelect = 0;
        }

        return true;
    }

    /**
     * Plays menu music, centers the winner image on the board background and draws the two
     * buttons, with frame 1 over the selected one.
     */
    private void drawFirstWin(Graphics g) {
        gameData.startMenuMusic();
        gameData.stopLadderEffect();
        gameData.stopGameMusic();

        g.drawImage(gameData.background[0], 0, 0, 0);

        g.drawImage(
                gameData.won1Image,
                gameData.screenWidth / 2 - gameData.won1Image.getWidth() / 2,
                gameData.screenHeight
                        / 2
                        - gameData.won1Image.getHeight() / 2,
                0);

        g.drawImage(
                gameData.menuSoca1[0],
                gameData.screenWidth
                        - gameData.menuSoca1[0].getWidth(),
                gameData.screenHeight
                        - gameData.menuSoca1[0].getHeight(),
                0);

        g.drawImage(
                gameData.menuSoca2[0],
                0,
                gameData.screenHeight
                        - gameData.menuSoca2[0].getHeight(),
                0);

        switch (gameData.intIconSelect) {
            case 1:
                g.drawImage(
                        gameData.menuSoca2[1],
                        0,
                        gameData.screenHeight
                                - gameData.menuSoca2[0].getHeight(),
                        0);
                break;

            case 2:
                g.drawImage(
                        gameData.menuSoca1[1],
                        gameData.screenWidth
                                - gameData.menuSoca1[0].getWidth(),
                        gameData.screenHeight
                                - gameData.menuSoca1[0].getHeight(),
                        0);
                break;

            default:
                break;
        }

        // Lower is better. This runs on each paint of the screen, but the store is written only on
        // the paint where lastWinMoves first beats the stored value; later paints find the two
        // equal.
        if (gameData.actualRecord1 > gameData.lastWinMoves) {
            gameData.actualRecord1 = gameData.lastWinMoves;
            storage.write(gameData.actualRecord1, 1);
        }
    }

    /**
     * Shows the stored best move count in the middle of the screen, with the back button.
     */
    private void drawRecord(Graphics g) {
        g.drawImage(gameData.menuImage, 0, 0, 0);

        g.drawImage(
                gameData.recordImage,
                gameData.screenWidth / 2 - gameData.recordImage.getWidth() / 2,
                gameData.screenHeight
                        / 2
                        - gameData.recordImage.getHeight() / 2,
                0);

        gameData.drawNumber(g,
                gameData.actualRecord1,
                gameData.screenWidth / 2,
                gameData.screenHeight / 2);

        if (gameData.intIconSelect == 1) {
            g.drawImage(
                    gameData.backButton[0],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
            g.drawImage(
                    gameData.backButton[1],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
        } else {
            g.drawImage(
                    gameData.backButton[0],
                    gameData.screenWidth
                            - gameData.backButton[0].getWidth(),
                    gameData.screenHeight
                            - gameData.backButton[0].getHeight(),
                    0);
        }

        // Applies the same lower-is-better update as the win screen. The number drawn above is the
        // value before this update, so a new record appears from the next paint.
        if (gameData.actualRecord1 > gameData.lastWinMoves) {
            gameData.actualRecord1 = gameData.lastWinMoves;
            storage.write(gameData.actualRecord1, 1);
        }
    }

    /**
     * Centers the pause image on the menu background, with the menu button bottom-left (selection
     * 1) and the resume button bottom-right (selection 2).
     */
    private void drawPauseScreen(Graphics g) {
        g.drawImage(gameData.menuImage, 0, 0, 0);

        g.drawImage(
                gameData.pauseImage,
                gameData.screenWidth
                        / 2
                        - gameData.pauseImage.getWidth()
                        / 2,
                gameData.screenHeight / 2
                        - gameData.pauseImage.getHeight() / 2,
                0);

        g.drawImage(
                gameData.menuSoca2[0],
                0,
                gameData.screenHeight
                        - gameData.menuSoca2[0].getHeight(),
                0);

        g.drawImage(
                gameData.menuSoca1[0],
                gameData.screenWidth
                        - gameData.menuSoca1[0].getWidth(),
                gameData.screenHeight
                        - gameData.menuSoca1[0].getHeight(),
                0);

        switch (gameData.intIconSelect) {
            case 1:
                g.drawImage(
                        gameData.menuSoca2[1],
                        0,
                        gameData.screenHeight
                                - gameData.menuSoca2[0].getHeight(),
                        0);
                break;

            case 2:
                g.drawImage(
                        gameData.menuSoca1[1],
                        gameData.screenWidth
                                - gameData.menuSoca1[0].getWidth(),
                        gameData.screenHeight
                                - gameData.menuSoca1[0].getHeight(),
                        0);
                break;

            default:
                break;
        }
    }

    /**
     * Player 2's win screen, laid out like drawFirstWin but without record keeping.
     */
    private void drawSecondWin(Graphics g) {
        gameData.startMenuMusic();
        gameData.stopLadderEffect();
        gameData.stopGameMusic();

        g.drawImage(gameData.background[0], 0, 0, 0);

        g.drawImage(
                gameData.won2Image,
                gameData.screenWidth
                        / 2
                        - gameData.won2Image.getWidth()
                        / 2,
                gameData.screenHeight / 2
                        - gameData.won2Image.getHeight() / 2,
                0);

        g.drawImage(
                gameData.menuSoca1[0],
                gameData.screenWidth
                        - gameData.menuSoca1[0].getWidth(),
                gameData.screenHeight
                        - gameData.menuSoca1[0].getHeight(),
                0);

        g.drawImage(
                gameData.menuSoca2[0],
                0,
                gameData.screenHeight
                        - gameData.menuSoca2[0].getHeight(),
                0);

        switch (gameData.intIconSelect) {
            case 1:
                g.drawImage(
                        gameData.menuSoca2[1],
                        0,
                        gameData.screenHeight
                                - gameData.menuSoca2[0].getHeight(),
                        0);
                break;

            case 2:
                g.drawImage(
                        gameData.menuSoca1[1],
                        gameData.screenWidth
                                - gameData.menuSoca1[0].getWidth(),
                        gameData.screenHeight
                                - gameData.menuSoca1[0].getHeight(),
                        0);
                break;

            default:
                break;
        }
    }

    /**
     * Shared by the help and record screens. isNear with a 1-pixel margin accepts points within
     * the button's width plus 1 and height plus 1 of its top-left corner. A press highlights the
     * button, and a release there returns to the menu with the selection cleared.
     */
    private boolean onBackPointer(int paramInt1, int paramInt2, int paramInt3) {
        if (paramInt1 == 0 && isNear(
                gameData.screenWidth
                        - gameData.backButton[0].getWidth(),
                gameData.screenHeight
                        - gameData.backButton[0].getHeight(),
                gameData.backButton[0].getWidth(),
                gameData.backButton[0].getHeight(),
                paramInt2,
                paramInt3,
                1.0F))
        {
            gameData.intIconSelect = 1;
        }

        if (paramInt1 == 1 && isNear(
                gameData.screenWidth
                        - gameData.backButton[0].getWidth(),
                gameData.screenHeight
                        - gameData.backButton[0].getHeight(),
                gameData.backButton[0].getWidth(),
                gameData.backButton[0].getHeight(),
                paramInt2,
                paramInt3,
                1.0F))
        {
            GameState.currentScreen = 3;
            gameData.intIconSelect = 0;
        }

        return true;
    }

    /**
     * Any key press highlights the back button. Only releasing the right soft key (-7) leaves, so
     * other keys just leave it highlighted.
     */
    private void onBackKey(int paramInt1, int paramInt2) {
        if (paramInt1 == 0) { // pressed
            gameData.intIconSelect = 1;
        }
        if (paramInt1 == 1 && paramInt2 == -7) { // released
            GameState.currentScreen = 3; // regresar menú
            gameData.intIconSelect = 0;
        }
    }

    /**
     * On player 1's win screen, LEFT and RIGHT flip between the two buttons, and the soft keys
     * preselect on press and act on release. The new-game choice also checks player1Won, which
     * updateGame set before switching here; both choices reset the game and stop the ladder sound.
     */
    private void onFirstWinKey(int paramInt1, int paramInt2) {
        int i = getGameAction(paramInt1);

        if (paramInt2 == 0) { // pressed
            switch (i) {
                case LEFT:
                    if (gameData.intIconSelect > 1) {
                        gameData.intIconSelect--;
                    } else {
                        gameData.intIconSelect = 2;
                    }
                    break;

                case RIGHT:
                    if (gameData.intIconSelect != 2) {
                        gameData.intIconSelect++;
                    } else {
                        gameData.intIconSelect = 1;
                    }
                    break;

                default:
                    break;
            }

            if (paramInt1 == -6) {
                gameData.intIconSelect = 1;
            }
            if (paramInt1 == -7) {
                gameData.intIconSelect = 2;
            }
        }

        if (paramInt2 == 1) { // released
            switch (i) {
                case FIRE:
                    switch (gameData.intIconSelect) {
                        case 1:
                            GameState.currentScreen = 3;
                            resetGame();
                            gameData.stopLadderEffect();
                            break;

                        case 2:
                            if (gameData.player1Won) {
                                GameState.currentScreen = 4;
                                resetGame();
                                gameData.intIconSelect = 0;
                                gameData.stopLadderEffect();
                            }
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

            if (paramInt1 == -6) {
                GameState.currentScreen = 3;
                resetGame();
                gameData.stopLadderEffect();
            }
            if (paramInt1 == -7 && gameData.player1Won) {
                GameState.currentScreen = 4;
                resetGame();
                gameData.stopLadderEffect();
            }
        }
    }

    /**
     * Returns a whole number between the two bounds inclusive, in either order. (1, 6) gives 1 +
     * nextInt(6), so 1 to 6; (6, 1) gives 6 − nextInt(6), also 1 to 6; equal bounds return that
     * bound. A new Random is created on each call.
     */
    private static int randomBetween(int paramInt1, int paramInt2) {
        if (paramInt1 < paramInt2) {
            return paramInt1 + new Random().nextInt(Math.abs(paramInt2 - paramInt1) + 1);
        }

        return paramInt1 - new Random().nextInt(Math.abs(paramInt2 - paramInt1) + 1);
    }

    /**
     * Advances the shared spin frame on every call except the first after a reset, because the
     * tick is already 1 by then, and wraps to 0 after the last frame; the test against 12 holds it
     * at 12 if dadoRoll has more than 13 frames. diceFrame is not reset between rolls, so each
     * spin continues where the previous one stopped.
     */
    private Image nextDiceFrame() {
        if (gameData.diceTick > 0) {
            if (gameData.diceFrame < gameData.dadoRoll.length - 1) {
                if (gameData.diceFrame < 12) {
                    gameData.diceFrame++;
                }
            } else {
                gameData.diceFrame = 0;
            }
            gameData.diceTick = 0;
        }
        gameData.diceTick++;
        return gameData.dadoRoll[gameData.diceFrame];
    }

    /**
     * Routes presses by screen with state 0; the splash screens and screen 11 have no pointer
     * handler and ignore them.
     */
    protected final void pointerPressed(int paramInt1, int paramInt2) {
        switch (GameState.currentScreen) {
            case 3:
                onMenuPointer(0, paramInt1, paramInt2);
                return;

            case 4:
                onGamePointer(0, paramInt1, paramInt2);
                return;

            case 5:
            case 6:
            case 10:
                onBackPointer(0, paramInt1, paramInt2);
                return;

            case 7:
                onPausePointer(0, paramInt1, paramInt2);
                break;

            case 8:
                onSecondWinPointer(0, paramInt1, paramInt2);
                return;

            case 9:
                onFirstWinPointer(0, paramInt1, paramInt2);
                return;

            default:
                break;
        }
    }

    /**
     * Routes releases by screen with state 1, which is where the pointer handlers act.
     */
    protected final void pointerReleased(int paramInt1, int paramInt2) {
        switch (GameState.currentScreen) {
            case 3:
                onMenuPointer(1, paramInt1, paramInt2);
                return;

            case 4:
                onGamePointer(1, paramInt1, paramInt2);
                return;

            case 5:
            case 6:
            case 10:
                onBackPointer(1, paramInt1, paramInt2);
                return;

            case 7:
                onPausePointer(1, paramInt1, paramInt2);
                break;

            case 8:
                onSecondWinPointer(1, paramInt1, paramInt2);
                return;

            case 9:
                onFirstWinPointer(1, paramInt1, paramInt2);
                return;

            default:
                break;
        }
    }

    // ---------------------
    // Utilidades varias
    // ---------------------

    private static boolean isNear(
            float boardX,
            float boardY,
            float boardW,
            float boardH,
            float centerX,
            float centerY,
            float maxDist)
    {
        // Tests whether the point lies within boardW + maxDist horizontally and boardH + maxDist
        // vertically of the corner (boardX, boardY), on both sides. The accepted area is therefore
        // twice the box in each direction, centered on its corner; the centerX and centerY
        // parameters receive the pointer position.
        if (Math.abs(centerX - boardX) <= boardW + maxDist
                && Math.abs(centerY - boardY) <= boardH + maxDist)
        {
            return true;
        }
        return false;
    }

    private static boolean isOverlap(
            float x1,
            float y1,
            float w1,
            float h1,
            float x2,
            float y2,
            float w2,
            float h2)
    {
        // Strict rectangle overlap, so boxes that only touch along an edge do not count. With box
        // 1 at x 10 and 20 wide and box 2 at x 30, the test 10 + 20 > 30 fails, so there is no
        // overlap.
        if (x1 + w1 > x2 && y1 + h1 > y2 && x2 + w2 > x1 && y2 + h2 > y1) {
            return true;
        }
        return false;
    }

    private static boolean containsPoint(
            float rectX,
            float rectY,
            float rectW,
            float rectH,
            float pointX,
            float pointY)
    {
        // Strict interior test: a point exactly on an edge counts as outside, so x equal to rectX
        // misses.
        if (pointX > rectX
                && pointX < rectX + rectW
                && pointY > rectY
                && pointY < rectY + rectH)
        {
            return true;
        }
        return false;
    }
}
