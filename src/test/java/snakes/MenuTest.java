/*
 * Drives the menu's six icons with keys and with taps. Keys move the selection round and wrap at
 * both ends. FIRE opens the record screen, the information screens or the game, or toggles sound
 * and stays on the menu. Exit ends the MIDlet. A tap selects on press and acts only on release.
 */
package snakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {
    // Centres of the six icons on the 176x220 screen
    private static final int[][] ICONS = {{}, {42, 91}, {97, 91}, {42, 146}, {97, 146}, {152, 91}, {152, 146}};

    @Test
    public void keysMoveTheSelectionAroundTheSixIconsAndFireActs() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            // UP from no selection (0) wraps to 6. DOWN runs from 1 to 6 and then wraps back to 1.
            // LEFT and RIGHT step by one.
            p.action(Canvas.UP);
            assertEquals("UP with nothing chosen goes round to the last icon", 6, p.game.intIconSelect);
            int[] down = {1, 2, 3, 4, 5, 6, 1};
            for (int expected : down) {
                p.action(Canvas.DOWN);
                assertEquals(expected, p.game.intIconSelect);
            }
            p.action(Canvas.UP);
            assertEquals(6, p.game.intIconSelect);
            p.action(Canvas.LEFT);
            assertEquals(5, p.game.intIconSelect);
            p.action(Canvas.RIGHT);
            assertEquals(6, p.game.intIconSelect);

            // Pairs of icon and the screen it opens: 2 opens the record screen, 4 and 5 the
            // information screens. The right soft key returns to the menu.
            int[][] entryScreen = {{2, 10}, {4, 6}, {5, 5}};
            for (int[] pair : entryScreen) {
                p.choose(pair[0]);
                p.frames(1);
                assertEquals(pair[1], GameState.currentScreen);
                p.key(-7);
                assertEquals(3, GameState.currentScreen);
            }
            boolean sound = p.game.soundOn;
            p.choose(3);
            assertEquals(!sound, p.game.soundOn);
            assertEquals(3, GameState.currentScreen);
            p.choose(1);
            p.frames(1);
            assertEquals(4, GameState.currentScreen);
        });
    }

    @Test
    public void aTapHighlightsAnIconOnPressAndActsOnRelease() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            boolean sound = p.game.soundOn;
            p.tap(ICONS[3][0], ICONS[3][1]);
            assertEquals(!sound, p.game.soundOn);
            // A tap away from every icon leaves the menu as it is.
            p.tap(5, 5);
            assertEquals(3, GameState.currentScreen);

            // The colour at the menu's centre, used to show that each opened screen draws
            // something else there.
            int menu = centre(p);
            int[][] entryScreen = {{2, 10}, {4, 6}, {5, 5}, {1, 4}};
            for (int[] pair : entryScreen) {
                int[] icon = ICONS[pair[0]];
                p.canvas.pointerPressed(icon[0], icon[1]);
                assertEquals(pair[0], p.game.intIconSelect);
                assertEquals(3, GameState.currentScreen);
                p.canvas.pointerReleased(icon[0], icon[1]);
                assertEquals(pair[1], GameState.currentScreen);
                assertEquals(0, p.game.intIconSelect);
                assertNotEquals("the screen shows", menu, centre(p));
                // the back button of the information and record screens
                p.tap(160, 212);
            }
            // The last pair opened the game, and a tap where the back button sits does not leave
            // screen 4.
            assertEquals(4, GameState.currentScreen);
        });
    }

    /** Paints a frame and gives the colour at the screen's centre. */
    private static int centre(Phone p) {
        // One pixel at (88, 110), the middle of the 176x220 screen.
        int[] pixel = new int[1];
        p.shot().getRGB(pixel, 0, 1, 88, 110, 1, 1);
        return pixel[0];
    }

    @Test
    public void exitEndsTheGame() throws Exception {
        Phone phone = Phone.start();
        phone.play(p -> {
            p.toMenu();
            p.choose(6);
        });
        // This runs on the test thread after play() has returned. It polls for up to 500 x 10 ms
        // until the emulator's current MIDlet is no longer this one.
        for (int i = 0; i < 500 && MIDletBridge.getCurrentMIDlet() == phone.midlet; i++) {
            Thread.sleep(10);
        }
        assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
