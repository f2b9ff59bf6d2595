/*
 * Checks one turn end to end: FIRE or the roll button rolls, the die animates, player 1 walks its
 * roll, then the phone takes its own roll and both move counts rise. It also checks that pieces
 * turn at the row ends of the snaking board, that the die gives only 1 to 6 to either player, and
 * what a six does for player 1.
 */
package snakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GameTest {
    @Test
    public void eachRollTurnsTheDieWalksPlayerOneThenThePhoneAndCountsTheirMoves() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            p.tap(42, 91);
            p.frames(1);
            assertEquals(4, GameState.currentScreen);

            p.fire();
            p.frames(20);
            assertFalse("the first FIRE only counts", p.game.rollAnimation || p.game.isMoving1);
            assertEquals(7, p.game.piece1X);

            p.roll(3);
            Set<Integer> faces = new HashSet<>();
            while (p.game.rollAnimation) {
                faces.add(p.game.diceFrame);
                p.frames(1);
            }
            assertTrue("the die turns", faces.size() > 3);
            assertEquals(3, p.game.rotateDiceIndex);
            assertTrue(p.game.isSteping1);
            assertEquals(0, p.game.piece2X - 7);
            p.framesUntil("player 1 walked", () -> p.game.turn1Finished, 100);
            // Player 1 starts at x = 7, and three cells of about 14 pixels put it near 49, give or
            // take 4 pixels.
            assertEquals(7 + 3 * 14, p.game.piece1X, 4);
            assertTrue("then the phone rolls", p.game.isMovingTurn2);
            p.fire();
            p.frames(1);
            assertFalse("FIRE rolls nothing while the phone's turn runs", p.game.rollAnimation);
            p.settle();
            assertEquals(3, p.game.cell1);
            assertTrue("the phone walked", p.game.piece2X > 7);
            assertEquals(1, p.game.moves1);
            assertEquals(1, p.game.moves2);
            assertTrue("the counters are drawn", darkPixels(p, 50, 169) > 0 && darkPixels(p, 50, 198) > 0);

            // A tap on the roll button rolls too
            p.tap(170, 214);
            p.frames(1);
            assertTrue(p.game.rollAnimation);
            // A tap rolls without going through roll(), so both rolls are steered here by hand:
            // player 1 goes from 3 to 8.
            p.steer(5, 1);
            p.settle();
            assertEquals(2, p.game.moves1);
            assertEquals(2, p.game.moves2);

            // Past the row's end the piece goes up a row and turns left, then up and right again
            p.roll(4);
            p.settle();
            // 8 + 4 = 12 runs past cell 10, so the piece goes up to the second row at y = 121 and
            // faces left there.
            assertEquals(12, p.game.cell1);
            assertEquals(121, p.game.piece1Y);
            assertEquals(1, p.game.direction1);
            int x = p.game.piece1X;
            p.roll(2);
            p.settle();
            assertTrue("walks left", p.game.piece1X < x);
            p.roll(5);
            p.settle();
            p.roll(4);
            p.settle();
            // Then 12 + 2 + 5 + 4 = 23 reaches the third row, 10 pixels higher at y = 111, facing
            // right again.
            assertEquals(23, p.game.cell1);
            assertEquals(111, p.game.piece1Y);
            assertEquals(0, p.game.direction1);
            assertEquals(6, p.game.moves1);
        });
    }

    @Test
    public void theDieGivesBothPlayersOneToSixAndPlayerOnesSixIsAnExtraTurn() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            int[] faces1 = new int[7];
            int[] faces2 = new int[7];
            for (int i = 0; i < 100; i++) {
                p.newGame();
                p.fire();
                p.frames(1);
                // position1 and position2 hold the faces rolled; a face above 6 would throw on
                // these seven-slot arrays.
                faces1[p.game.position1]++;
                faces2[p.game.position2]++;
                if (p.game.position1 == 6) {
                    p.settle();
                    assertEquals("the phone does not move", 7, p.game.piece2X);
                    assertEquals("nor count its roll", 0, p.game.cell2);
                }
                // The right soft key pauses and the left soft key leaves to the menu, ready for
                // the next newGame().
                p.key(-7);
                p.key(-6);
            }
            assertEquals(0, faces1[0] + faces2[0]);
            assertTrue("player 1 rolls sixes", faces1[6] > 0);
            assertTrue("the phone rolls sixes", faces2[6] > 0);

            // A six past the end passes the turn: the phone walks its roll and counts it
            p.newGame();
            p.player1To97();
            // 97 + 6 would pass 100, so player 1 stays on 97 with no extra turn, and the phone's 3
            // takes it to cell 3.
            p.roll(6, 3);
            p.framesUntil("the phone walked", () -> p.game.turn2Finished, 400);
            assertEquals(97, p.game.cell1);
            assertEquals(3, p.game.cell2);
            assertEquals(7 + 3 * 14, p.game.piece2X, 4);
        });
    }

    /**
     * Counts the pixels in the 20x14 box at (x, y) whose red, green and blue are all zero; the
     * mask drops the alpha byte.
     */
    private static int darkPixels(Phone p, int x, int y) {
        int[] pixels = new int[20 * 14];
        p.shot().getRGB(pixels, 0, 20, x, y, 20, 14);
        int dark = 0;
        for (int pixel : pixels) {
            if ((pixel & 0xffffff) == 0) {
                dark++;
            }
        }
        return dark;
    }
}
