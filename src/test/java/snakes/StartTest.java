/*
 * Starts the game host and polls GameState.currentScreen every 5 ms for up to 20 seconds. It
 * expects the screens 1, 2 and then 3, with the game's canvas shown at 176 by 220 pixels.
 */
package snakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest {
    @Test
    public void theHostStartsTheGameThroughBothSplashScreensToTheMenu() throws Exception {
        Phone phone = Phone.start();
        List<Integer> screens = new ArrayList<>();
        long end = System.currentTimeMillis() + 20000;
        int screen = 0;
        while (screen != 3 && System.currentTimeMillis() < end) {
            screen = GameState.currentScreen;
            // Only a change is recorded, so polls reading 1,1,2,2,3 give [1, 2, 3].
            if (screens.isEmpty() || screens.get(screens.size() - 1) != screen) {
                screens.add(screen);
            }
            Thread.sleep(5);
        }
        assertEquals(Arrays.asList(1, 2, 3), screens);
        assertSame(phone.canvas, Display.getDisplay(phone.midlet).getCurrent());
        assertEquals(176, phone.canvas.getWidth());
        assertEquals(220, phone.canvas.getHeight());
    }
}
