/*
 * Replays steered games and, after each roll, compares player 1's cell with one worked out here
 * from a table of jumps, where a ladder goes up and a snake goes down. A second game checks that
 * player 1's climb leaves the phone's walk on the same turn unchanged.
 */
package snakes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LadderSnakeTest {
    @Test
    public void aPieceThatStopsOnALadderClimbsOnASnakeSlidesAndOnAPlainCellStays() throws Exception {
        // Steered rolls whose landings take each ladder and snake once, all other landings plain cells
        int[][] games = {
            {5, 4, 5, 5, 5, 5, 4, 5},
            {5, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 3, 1, 4, 5, 5, 5, 5, 5, 5, 5, 4, 1, 3, 5, 3, 4, 2},
        };
        int[] from = {9, 22, 62, 70, 47, 57, 80, 93};
        int[] to = {32, 57, 97, 90, 13, 26, 43, 66};
        Phone.start().play(p -> {
            p.toMenu();
            int taken = 0;
            for (int[] rolls : games) {
                p.newGame();
                int cell = 0;
                for (int roll : rolls) {
                    cell += roll;
                    // Only the first match counts: 22 climbs to 57, and without the break the
                    // snake from 57 would also match and set the expected cell to 26.
                    for (int i = 0; i < from.length; i++) {
                        if (from[i] == cell) {
                            cell = to[i];
                            taken++;
                            break;
                        }
                    }
                    p.roll(roll);
                    p.settle();
                    assertEquals("after a roll of " + roll, cell, p.game.cell1);
                }
                p.key(-7);
                p.key(-6);
                assertEquals(3, GameState.currentScreen);
            }
            assertEquals(8, taken);
        });
    }

    @Test
    public void theLadderFrom62LeavesThePhonesWalkWhereItsRollSays() throws Exception {
        // Player 1 climbs from 62 to 97 on the turn the phone walks from 44 to the snake on 47
        Phone.start().play(p -> {
            p.toMenu();
            p.newGame();
            for (int roll : new int[] {5, 4, 5, 5, 5, 5, 4, 5}) {
                // The phone is steered to 3 each turn: 3, 6, then 9 up to 32, then 35 to 44, and
                // on the eighth roll 47 down to 13.
                p.roll(roll, 3);
                p.settle();
            }
            assertEquals(97, p.game.cell1);
            assertEquals(13, p.game.cell2);
        });
    }
}
