/*
 * Checks, through the silent mixer's count of running clips, which sounds the game leaves playing.
 * With sound off, nothing runs even after a ladder hit. With the option chosen from menu entry 3,
 * menu music, game music and the ladder effect each start and stop as the screens and the game's
 * state change.
 */
package snakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import silentsound.SilentMixerProvider;

public class SoundTest {
    @Test
    public void asItStartsNoSoundIsLeftRunningAfterAFrame() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            assertFalse(p.game.soundOn);
            p.frames(1);
            // The count holds clips started or looped and not yet stopped or closed, so 0 means
            // nothing was left playing after the first frame.
            assertEquals(0, SilentMixerProvider.runningClips());
            p.newGame();
            p.roll(5);
            p.settle();
            p.roll(4);
            // Rolls of 5 and then 4 set playHitEffect; the wait fails after 200 frames.
            p.framesUntil("on the ladder", () -> p.game.playHitEffect, 200);
            p.frames(1);
            assertEquals(0, SilentMixerProvider.runningClips());
        });
    }

    @Test
    public void withTheSoundOptionSetTheMusicsAndTheLadderEffectPlay() throws Exception {
        Phone.start().play(p -> {
            p.toMenu();
            p.choose(3);
            assertTrue(p.game.soundOn);
            p.frames(1);
            assertNotNull("menu music", p.game.menuMusic);
            assertEquals(1, SilentMixerProvider.runningClips());

            p.newGame();
            p.frames(1);
            assertNull(p.game.menuMusic);
            assertNotNull("game music", p.game.gameMusic);
            // Still one clip: the menu music's clip was stopped and its field cleared as the game
            // music began.
            assertEquals(1, SilentMixerProvider.runningClips());

            p.key(-7);
            p.frames(1);
            assertNull(p.game.gameMusic);
            // After this first -7 key and a frame, no clip runs at all.
            assertEquals(0, SilentMixerProvider.runningClips());
            p.key(-7);

            p.roll(5);
            p.settle();
            p.roll(4);
            p.framesUntil("on the ladder", () -> p.game.playHitEffect, 200);
            p.frames(1);
            assertNotNull("ladder effect", p.game.ladderEffect);
            // Two clips here: the ladder effect and one other still running.
            assertEquals(2, SilentMixerProvider.runningClips());
            p.framesUntil("the effect over", () -> !p.game.playHitEffect, 100);
            p.frames(1);
            assertNull(p.game.ladderEffect);
            assertEquals(1, SilentMixerProvider.runningClips());
        });
    }
}
