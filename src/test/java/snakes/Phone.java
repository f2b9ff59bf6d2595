package snakes;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game as MicroEmulator's Headless host runs it: the Snakes MIDlet and the
 * GameCanvas it shows. Work on the canvas runs on the host's event thread
 * (Display.callSerially), so it never races the MIDlet's own repaints.
 */
final class Phone {
    final MIDlet midlet;
    final GameCanvas canvas;
    /**
     * Frames are painted into this offscreen 176x220 image, the screen size the taps and pixel
     * reads assume.
     */
    final Graphics screen = Image.createImage(176, 220).getGraphics();
    GameState game;

    interface Play {
        void on(Phone phone) throws Exception;
    }

    private Phone(MIDlet midlet, GameCanvas canvas) {
        this.midlet = midlet;
        this.canvas = canvas;
        // Read once by reflection from the canvas's private field.
        this.game = state(canvas);
    }

    static Phone start() throws Exception {
        // With the system class loader, the game and the tests share one GameState class. The
        // tests then read the same static currentScreen, and the cast to GameCanvas holds.
        Headless.main(new String[] {"--appclassloader", "system", "snakes.Snakes"});
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        // Polls for up to 1000 * 10 ms = 10 s until the canvas is shown.
        for (int i = 0; i < 1000 && !(Display.getDisplay(midlet).getCurrent() instanceof GameCanvas); i++) {
            Thread.sleep(10);
        }
        return new Phone(midlet, (GameCanvas) Display.getDisplay(midlet).getCurrent());
    }

    static GameState state(GameCanvas canvas) {
        try {
            Field field = GameCanvas.class.getDeclaredField("gameData");
            field.setAccessible(true);
            return (GameState) field.get(canvas);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the play on the host's event thread and waits for it. */
    void play(Play play) throws Exception {
        // A one-slot array, because the lambda can only capture effectively final locals.
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                play.on(this);
            } catch (Throwable e) {
                failure[0] = e;
            }
            done.countDown();
        });
        // Fails if the event thread has not finished the play within 60 s.
        if (!done.await(60, TimeUnit.SECONDS)) {
            throw new AssertionError("the event thread did not run the play");
        }
        // Rethrows the failure from the event thread on the test's thread, keeping its type.
        if (failure[0] instanceof Exception) {
            throw (Exception) failure[0];
        }
        if (failure[0] != null) {
            throw (Error) failure[0];
        }
    }

    /**
     * Each paint call moves the game one frame. No other repaint runs in between, because the play
     * holds the event thread.
     */
    void frames(int count) {
        for (int i = 0; i < count; i++) {
            canvas.paint(screen);
        }
    }

    /** Paints frames until the condition holds; fails after max frames. */
    void framesUntil(String what, BooleanSupplier condition, int max) {
        // The condition is checked before each paint, so no frame is painted if it already holds.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == max) {
                throw new AssertionError("after " + max + " frames, still not " + what);
            }
            canvas.paint(screen);
        }
    }

    /** Paints a frame onto a fresh image and gives the image. */
    Image shot() {
        // A fresh image, so pixels from earlier frames cannot show through.
        Image shot = Image.createImage(176, 220);
        canvas.paint(shot.getGraphics());
        return shot;
    }

    void toMenu() {
        framesUntil("at the menu", () -> GameState.currentScreen == 3, 100);
    }

    /** A key as the host sends it: pressed, then released. */
    void key(int keyCode) {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
    }

    void action(int gameAction) {
        // Maps the game action to this device's key code.
        key(canvas.getKeyCode(gameAction));
    }

    void fire() {
        action(Canvas.FIRE);
    }

    void tap(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    /** Chooses a menu entry (1 to 6) with the keys, from the menu. */
    void choose(int entry) {
        // The entry must be 1 to 6. DOWN cycles only through those, so any other value loops
        // forever.
        while (game.intIconSelect != entry) {
            action(Canvas.DOWN);
        }
        fire();
    }

    /** From the menu: taps play, then gives the game its first FIRE, which only counts. */
    void newGame() {
        tap(42, 91);
        frames(1);
        fire();
    }

    /** In a game: player 1 rolls, steered to the value given; the phone's roll is steered to 1. */
    void roll(int value) {
        roll(value, 1);
    }

    void roll(int value, int phoneValue) {
        fire();
        frames(1);
        // Fails when FIRE starts no roll, such as the first FIRE of a game or during the phone's
        // turn.
        if (!game.rollAnimation) {
            throw new AssertionError("FIRE did not roll");
        }
        steer(value, phoneValue);
    }

    /** Just after a roll: sets both players' rolls to the values given. */
    void steer(int value, int phoneValue) {
        // Sets the landing cell and the extra-turn flags the same way the game does for these
        // rolls, including a six.
        game.cell1 = game.actualPos1 + value;
        game.position1 = value;
        game.position2 = phoneValue;
        game.extraTurn1 = value == 6;
        game.extraTurn2 = phoneValue == 6;
    }

    /** Puts player 1's piece on cell 97, where the ladder from 62 puts it. */
    void player1To97() {
        game.cell1 = 97;
        game.piece1X = 54;
        game.piece1Y = 13;
        // Row 0 runs right to left, so the piece faces left.
        game.direction1 = 1;
    }

    /** Puts the phone's piece on cell 97. */
    void phoneTo97() {
        game.cell2 = 97;
        game.piece2X = 54;
        game.piece2Y = 13;
        game.direction2 = 1;
    }

    /** Paints until both players' turns are over and the board has settled. */
    void settle() {
        // Waits until the roll, both walks and the phone's turn are over, then paints two more
        // frames.
        framesUntil("settled", () -> !game.rollAnimation && !game.isSteping1
                && !game.isSteping2 && !game.isMovingTurn2 && !game.isMoving2, 400);
        frames(2);
    }
}
