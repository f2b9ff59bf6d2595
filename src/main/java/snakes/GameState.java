/*
 * Holds all the state one game needs in plain package-access fields: the screen shown, the images,
 * the board layout and pixel positions, each player's cells, turn flags and move counts, animation
 * counters and the audio players. loadImages fills the image fields from PNG resources and cuts
 * animation strips into equal-width frames through frames(). A missing resource stops loading with
 * a RuntimeException. loadBoard numbers the 10x10 grid in the order the pieces walk it. Each sound
 * is built on its first start, and on stop it is closed and its field set back to null, so the
 * next start builds it anew.
 */
package snakes;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * currentScreen is static, so it is one value shared by every GameState and read without an
 * instance; every other field belongs to the instance.
 */
final class GameState {
    // Pantalla actual: 1, 2 splash, 3 menú, 4 juego, 5, 6 información,
    // 7 pausa, 8 ganó el jugador 2, 9 ganó el jugador 1, 10 récord
    static int currentScreen;

    // ---------------------
    // Imágenes
    // ---------------------
    Image splashOne;
    Image splashTwo;
    Image menuImage;
    Image help1Image;
    Image help2Image;
    Image[] mongusGrande1;
    Image[] mongusGrande2;
    Image[] mongusGrande3;
    Image[] mongusGrande4;
    Image[] mongusGrande5;
    Image[] mongusGrande6;
    Image[] background;
    Image boardImage;
    Image boardCell;
    Image countersImage;
    Image[] snakeImages;
    Image serpienteImage;
    Image[] ladderImages;
    Image[] tileImageArray1;
    Image[] piece1WalkRight;
    Image[] piece1WalkLeft;
    Image[] piece2WalkRight;
    Image[] piece2WalkLeft;
    Image piece1IdleRight;
    Image piece1IdleLeft;
    Image piece2IdleRight;
    Image piece2IdleLeft;
    Image piecesTogetherRight;
    Image piecesTogetherLeft;
    Image piece1Bounds;
    Image piece2Bounds;
    Image[] dadoRoll;
    Image turnImage1;
    Image turnImage1Extra;
    Image turnImage2;
    Image turnImage2Extra;
    Image[] rollButton;
    Image[] pauseButton;
    Image[] backButton;
    Image[] menuSoca1;
    Image[] menuSoca2;
    Image pauseImage;
    Image won1Image;
    Image won2Image;
    Image recordImage;

    // ---------------------
    // Tablero: board2d[fila][columna] es el número de la casilla
    // ---------------------
    int[][] board2d = new int[10][10];
    int screenWidth;
    int screenHeight;
    int cellWidth;
    int cellX;
    int cellY;
    float cellRowSpacing;
    float cellColSpacing;
    int boardX;
    int boardY;
    int snakeRow;
    int snakeCol;
    int ladderRow;
    int ladderCol;
    int escalaX0;
    int escalaY0;
    int escalaX1;
    int escalaY1;
    int escalaX2;
    int escalaY2;
    int escalaX3;
    int escalaY3;
    int serpienteX;
    int serpienteY;
    int serpienteX0;
    int serpienteY0;
    int serpienteX1;
    int serpienteY1;
    int serpienteX3;
    int serpienteY3;

    // ---------------------
    // Pantallas y menús
    // ---------------------
    int splashOneFrames;
    int splashTwoFrames;
    int intIconSelect;
    int rollButtonState;
    int pauseButtonState;
    boolean soundOn;
    boolean pause;

    // ---------------------
    // Jugadores
    // ---------------------
    int piece1X;
    int piece1Y;
    int piece2X;
    int piece2Y;
    int centerX1;
    int centerY1;
    int centerX2;
    int centerY2;
    int startPos1;
    int startPos2;
    int position1;
    int position2;
    int cell1;
    int cell2;
    int actualPos1;
    int actualPos2;
    int direction1;
    int direction2;
    int moves1;
    int moves2;
    int movementCounter1;
    int actualRecord1;
    // Movimientos de la última victoria del jugador 1; 1000: ninguna todavía
    int lastWinMoves = 1000;
    boolean player1Won;
    boolean overshootCheck1;
    boolean overshootCheck2;
    boolean isMoving1;
    boolean isMoving2;
    boolean isMovingTurn1;
    boolean isMovingTurn2;
    boolean isSteping1;
    boolean isSteping2;
    boolean turn1Finished;
    boolean turn2Finished;
    boolean extraTurn1;
    boolean extraTurn2;
    boolean piecesTogether;
    boolean isOverlapping;

    // ---------------------
    // Animaciones
    // ---------------------
    int counterHive1;
    int counterHive1Tick;
    int counterStart1;
    int hiveStart2Tick;
    int piece2WalkRightFrame;
    int piece2_2_counter;
    int piece2Prototype4_Index;
    int piece2Prototype4_Counter;
    int diceTick;
    int diceFrame;
    int rotateDice1;
    int rotateDice2;
    int rotateDiceIndex;
    boolean rollAnimation;
    boolean playHitEffect;
    boolean playHitEffect2;
    int hit_index1;
    int hit_index2;

    // ---------------------
    // Sonido
    // ---------------------
    Player menuMusic;
    Player gameMusic;
    Player ladderEffect;

    /**
     * Loads in a fixed order with no catch, so the first missing resource aborts the rest and
     * leaves the later fields null. Each count passed to frames() must equal the number of
     * pictures laid side by side in that strip, or the cut frames straddle two pictures.
     */
    void loadImages() {
        splashOne = load("/splash1.png");
        splashTwo = load("/splash2.png");
        menuImage = load("/menu.png");
        help1Image = load("/help1.png");
        help2Image = load("/help2.png");
        mongusGrande1 = frames("/menu_play.png", 2);
        mongusGrande2 = frames("/menu_record.png", 2);
        mongusGrande3 = frames("/menu_sound.png", 4);
        mongusGrande4 = frames("/menu_help2.png", 2);
        mongusGrande5 = frames("/menu_exit.png", 2);
        mongusGrande6 = frames("/menu_help1.png", 2);
        background = frames("/background.png", 1);
        boardImage = load("/board.png");
        boardCell = load("/cell.png");
        countersImage = load("/counters.png");
        snakeImages = new Image[4];
        ladderImages = new Image[4];
        // The snake and ladder images share one loop, so both arrays hold exactly four images, and
        // index i comes from the file numbered i.
        for (int i = 0; i < 4; i++) {
            snakeImages[i] = load("/snake" + i + ".png");
            ladderImages[i] = load("/ladder" + i + ".png");
        }
        serpienteImage = load("/snake_bounds.png");
        tileImageArray1 = frames("/ladder_bounds.png", 1);
        piece1WalkRight = frames("/piece1_right.png", 11);
        piece1WalkLeft = frames("/piece1_left.png", 11);
        piece2WalkRight = frames("/piece2_right.png", 11);
        piece2WalkLeft = frames("/piece2_left.png", 11);
        // Each idle strip has two frames: index 0 goes to the right-facing field and index 1 to
        // the left-facing one. The local array is reused for the three strips.
        Image[] idle = frames("/piece1_idle.png", 2);
        piece1IdleRight = idle[0];
        piece1IdleLeft = idle[1];
        idle = frames("/piece2_idle.png", 2);
        piece2IdleRight = idle[0];
        piece2IdleLeft = idle[1];
        idle = frames("/pieces_together.png", 2);
        piecesTogetherRight = idle[0];
        piecesTogetherLeft = idle[1];
        piece1Bounds = load("/piece_bounds.png");
        // Both players share the same Image object for their bounds.
        piece2Bounds = piece1Bounds;
        dadoRoll = frames("/dice.png", 13);
        turnImage1 = load("/turn1.png");
        turnImage1Extra = load("/turn1_extra.png");
        turnImage2 = load("/turn2.png");
        turnImage2Extra = load("/turn2_extra.png");
        rollButton = frames("/button_roll.png", 2);
        pauseButton = frames("/button_pause.png", 2);
        backButton = frames("/button_back.png", 2);
        menuSoca1 = frames("/button_right.png", 2);
        menuSoca2 = frames("/button_left.png", 2);
        pauseImage = load("/pause.png");
        won1Image = load("/won1.png");
        won2Image = load("/won2.png");
        recordImage = load("/record.png");
    }

    // Casillas 1 a 100 como las recorren las fichas: la fila de abajo de
    // izquierda a derecha, la de encima de derecha a izquierda, y así.
    void loadBoard() {
        // Row 0 is the top of the board and row 9 the bottom; the cell number depends on how many
        // rows up from the bottom the row is.
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                // Rows an even number up from the bottom run left to right, the odd ones right to
                // left. For row 8, (9 - 8) % 2 is 1, so col 0 gives step 9 and col 9 gives step 0.
                int step = (9 - row) % 2 == 0 ? col : 9 - col;
                // Worked values: board2d[9][0] = 1, board2d[9][9] = 10, board2d[8][0] = 10 + 9 + 1
                // = 20, board2d[8][9] = 11, board2d[0][0] = 90 + 9 + 1 = 100.
                board2d[row][col] = (9 - row) * 10 + step + 1;
            }
        }
    }

    /**
     * Draws the number in black with its top-left corner at (x, y). The Graphics stays black
     * afterwards, so later drawing in another colour must set its own colour.
     */
    void drawNumber(Graphics g, int value, int x, int y) {
        g.setColor(0x000000);
        g.drawString(String.valueOf(value), x, y, Graphics.TOP | Graphics.LEFT);
    }

    // ---------------------
    // Sonido: música del menú, música del juego y efecto de la escalera
    // ---------------------
    void startMenuMusic() {
        // Loops without end; a call while the player already exists only starts it again.
        menuMusic = start(menuMusic, "/menu.wav", true);
    }

    void stopMenuMusic() {
        // The field becomes null, so the next startMenuMusic() loads the sound afresh.
        menuMusic = stop(menuMusic);
    }

    void startGameMusic() {
        gameMusic = start(gameMusic, "/game.wav", true);
    }

    void stopGameMusic() {
        gameMusic = stop(gameMusic);
    }

    void startLadderEffect() {
        // Plays once, not looped. Later calls reuse the same Player until stopLadderEffect()
        // closes it.
        ladderEffect = start(ladderEffect, "/ladder.wav", false);
    }

    void stopLadderEffect() {
        ladderEffect = stop(ladderEffect);
    }

    /**
     * Builds the Player only when the one passed in is null, reading the WAV from the
     * application's resources, then starts it and returns it for the caller to store. Any
     * exception, from creating or from starting, goes through stop(), so the caller gets null back
     * and the next call tries from scratch.
     */
    private Player start(Player player, String name, boolean loop) {
        try {
            if (player == null) {
                player = Manager.createPlayer(
                        getClass().getResourceAsStream(name), "audio/x-wav");
                if (loop) {
                    // A loop count of -1 repeats the sound indefinitely. It is set once, on the
                    // new Player, before its first start.
                    player.setLoopCount(-1);
                }
            }
            player.start();
            return player;
        } catch (Exception e) {
            // Sin reproductor el juego sigue en silencio; el que no arranca se cierra
            return stop(player);
        }
    }

    /**
     * Does nothing on null and swallows errors from stop or close. It always returns null, so a
     * caller can clear its field in one assignment.
     */
    private static Player stop(Player player) {
        if (player != null) {
            try {
                player.stop();
                player.close();
            } catch (Exception e) {
                // Ya estaba parado o cerrado
            }
        }
        return null;
    }

    /**
     * Turns the checked IOException into an unchecked error that carries the resource name, so
     * loadImages needs no try block.
     */
    private static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            throw new RuntimeException("no image " + name);
        }
    }

    // Una tira de imágenes del mismo ancho, cortada en cuadros
    private static Image[] frames(String name, int count) {
        // The frame width uses integer division, so leftover pixels at the right of the strip are
        // dropped. For example, a 130-pixel strip cut into 13 gives ten-pixel frames at x = 0, 10,
        // ..., 120, while a 131-pixel strip gives the same frames and loses its last column. A
        // count of 0 throws an ArithmeticException here.
        Image strip = load(name);
        int width = strip.getWidth() / count;
        Image[] frames = new Image[count];
        for (int i = 0; i < count; i++) {
            frames[i] = Image.createImage(strip, i * width, 0, width,
                    strip.getHeight(), Sprite.TRANS_NONE);
        }
        return frames;
    }
}
