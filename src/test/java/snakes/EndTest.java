/*
 * Plays two games to the end, one won by player 1 and one by the phone, and checks the winner's
 * screen and both ways out of it: a new game with the pieces back at the start, or the menu with
 * the game reset.
 */
package snakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class EndTest {
    @Test
    public void playerOneReachingTheEndWinsThenMenuOrANewGame() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            p.newGame();
            // Up the ladder from 9 to 32, then plain cells to the end
            int[] rolls = {5, 4, 5, 5, 2, 5, 5, 5, 5, 5, 5, 5, 5, 5, 2, 5};
            // The steered rolls climb from 9 to 32 and then step over every snake and ladder cell:
            // 32 plus twelve fives and two twos is 96.
            for (int roll : rolls) {
                p.roll(roll);
                p.settle();
            }
            assertEquals(96, p.game.cell1);
            // 96 + 4 lands exactly on 100, which shows screen 9.
            p.roll(4);
            p.framesUntil("player 1 won", () -> GameState.currentScreen == 9, 200);
            assertTrue(p.game.player1Won);
            p.action(Canvas.LEFT);
            assertEquals("LEFT with nothing chosen goes round to play again", 2, p.game.intIconSelect);

            // On the win screen the right soft key starts a new game, with player 1 back at the
            // start.
            p.key(-7);
            assertEquals(4, GameState.currentScreen);
            assertEquals(0, p.game.cell1);
            assertEquals(7, p.game.piece1X);

            p.fire();
            p.player1To97();
            p.roll(3);
            p.framesUntil("player 1 won", () -> GameState.currentScreen == 9, 200);
            p.action(Canvas.LEFT);
            p.fire();
            assertEquals(3, GameState.currentScreen);
            assertEquals(0, p.game.cell1);
        });
    }

    @Test
    public void thePhoneReachingTheEndWinsThenMenuOrANewGame() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            p.newGame();
            p.phoneTo97();
            // Player 1 is steered to 1 and the phone to 3, so the phone goes from 97 to 100 and
            // screen 8 shows.
            p.roll(1, 3);
            p.framesUntil("the phone won", () -> GameState.currentScreen == 8, 200);

            p.tap(170, 210);
            assertEquals(4, GameState.currentScreen);
            assertEquals(7, p.game.piece2X);
            assertEquals(138, p.game.piece2Y);

            p.fire();
            p.phoneTo97();
            p.roll(1, 3);
            p.framesUntil("the phone won", () -> GameState.currentScreen == 8, 200);
            p.action(Canvas.LEFT);
            assertEquals("LEFT with nothing chosen goes round to play again", 2, p.game.intIconSelect);
            p.key(-6);
            assertEquals(3, GameState.currentScreen);
            assertEquals(7, p.game.piece2X);
        });
    }
}
