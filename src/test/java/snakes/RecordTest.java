package snakes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecordTest {
    @Test
    public void aWinInFewerMovesIsTheRecordAndItLastsAcrossAStart() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            // Before any win the record screen shows 1000; each win in fewer moves then replaces
            // it, and a worse one does not.
            assertEquals("no record yet", 1000, recordScreen(p));

            p.newGame();
            win(p, 20);
            assertEquals(20, recordScreen(p));

            p.newGame();
            win(p, 30);
            assertEquals("a worse win leaves the record", 20, recordScreen(p));

            p.newGame();
            win(p, 12);
            assertEquals(12, recordScreen(p));

            // The game started again reads the record from the same store
            p.game = Phone.state(new GameCanvas((Snakes) p.midlet));
            assertEquals(12, p.game.actualRecord1);
        });
    }

    /** Player 1 wins from cell 97 with the given moves counted (the winning roll ends the game uncounted). */
    private static void win(Phone p, int moves) {
        p.player1To97();
        p.game.moves1 = moves;
        // A roll of 3 from cell 97 reaches cell 100 and ends the game.
        p.roll(3);
        p.framesUntil("player 1 won", () -> GameState.currentScreen == 9, 200);
        // One frame more lets the win screen (9) take key -6.
        p.frames(1);
        p.key(-6);
    }

    /** Opens the record screen from the menu and gives the record it shows. */
    private static int recordScreen(Phone p) {
        p.choose(2);
        p.frames(1);
        // Screen 10 is the record screen; key -7 leaves it again.
        assertEquals(10, GameState.currentScreen);
        int record = p.game.actualRecord1;
        p.key(-7);
        return record;
    }
}
