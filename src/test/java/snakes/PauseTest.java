/*
 * Checks the ways into and out of pause during a game. The pause button or the right soft key
 * pauses. The right soft key, the right button, or choice 2 with FIRE resumes where the game was.
 * Choice 1 with FIRE, the left soft key or the left button goes back to the menu with the game
 * reset.
 */
package snakes;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PauseTest {
    @Test
    public void pauseResumesTheGameWhereItWasOrGoesBackToTheMenuWithTheGameReset() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            p.newGame();
            p.roll(4);
            p.settle();
            int x = p.game.piece1X;

            // LEFT with nothing chosen goes round to resume
            p.tap(166, 7);
            // The tap at (166, 7) is the pause button.
            p.action(Canvas.LEFT);
            p.fire();
            assertEquals(4, GameState.currentScreen);

            // Right soft key pauses and resumes
            p.key(-7);
            p.frames(1);
            assertEquals(7, GameState.currentScreen);
            p.key(-7);
            assertEquals(4, GameState.currentScreen);

            // The pause button pauses, the right button resumes
            p.tap(166, 7);
            assertEquals(7, GameState.currentScreen);
            p.tap(170, 210);
            assertEquals(4, GameState.currentScreen);

            // LEFT/RIGHT choose, FIRE acts
            p.tap(166, 7);
            p.action(Canvas.RIGHT);
            p.action(Canvas.RIGHT);
            assertEquals(2, p.game.intIconSelect);
            p.fire();
            assertEquals(4, GameState.currentScreen);
            p.frames(5);
            // Resuming replays nothing: the piece stays where it stopped, and the move count still
            // shows the one roll.
            assertEquals(x, p.game.piece1X);
            assertEquals(1, p.game.moves1);

            p.tap(166, 7);
            p.action(Canvas.LEFT);
            assertEquals(1, p.game.intIconSelect);
            p.fire();
            assertEquals(3, GameState.currentScreen);
            // Choice 1 with FIRE leaves for the menu and clears the game.
            assertEquals(7, p.game.piece1X);
            assertEquals(0, p.game.moves1);

            // The left soft key and the left button go back to the menu too
            p.newGame();
            p.roll(4);
            p.settle();
            p.key(-7);
            p.key(-6);
            assertEquals(3, GameState.currentScreen);
            assertEquals(0, p.game.cell1);
            p.newGame();
            p.roll(4);
            p.settle();
            p.tap(166, 7);
            // (5, 210) is the left button on the pause screen.
            p.tap(5, 210);
            assertEquals(3, GameState.currentScreen);
            assertEquals(0, p.game.cell1);
        });
    }
}
