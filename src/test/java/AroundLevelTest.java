/*
 * Loses lives on level 1 by walking right without dodging, so the player meets whatever lies
 * ahead, then checks the respawn, both game-over answers and when a score reaches name entry. The
 * tests run in their Order values and share one game through static state. Each test therefore
 * starts on the screen, lives and score the one before left.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Losing lives on level 1 by walking into its trap, and what follows. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AroundLevelTest {

    /**
     * title() starts the game only once per JVM, so a class run earlier leaves the game wherever
     * it stopped.
     */
    static GameCanvas canvas = Phone.title();

    @Test
    @Order(1)
    void lostLifeRespawnsAtTheCheckpointWithFullHealth() {
        // From the title: main menu (screen 4), level select (screen 7), then the highlighted
        // level 1.
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        Phone.startLevel(1);
        // Walks right for at most 60 s; play returns as soon as the screen leaves 1, here on
        // screen 2 after a lost life.
        Phone.play(60, false);
        assertEquals(2, GameCanvas.currentScreen);
        assertEquals(3, GameCanvas.lives, "3, one extra life taken, one lost");
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(1, GameCanvas.currentScreen);
        assertEquals(100, canvas.health);
        // back where the checkpoint (row 0, x 0-159) was last saved, before the trap at x 1700
        assertEquals(GameCanvas.checkpointOffset, GameCanvas.cameraOffset);
        // The player's x is -cameraOffset + 44, as in Phone.play; an offset of -100 gives x 144,
        // near the start.
        assertTrue(-GameCanvas.cameraOffset + 44 < 200, "x " + (-GameCanvas.cameraOffset + 44));
        assertEquals(1, ObstacleManager.stickCount, "one stick");
    }

    /**
     * Plays until no lives are left, pressing soft-left on each lost-life screen to go on, then
     * waits up to 5 s for the game-over screen 9.
     */
    static void loseAllLives() {
        while (GameCanvas.lives > 0) {
            Phone.play(60, false);
            if (GameCanvas.currentScreen == 2) {
                Phone.press(Phone.SOFT_LEFT);
            }
        }
        Phone.waitFor(() -> GameCanvas.currentScreen == 9, 5);
    }

    @Test
    @Order(2)
    void gameOverYesRetriesTheLevelWithThreeLives() {
        loseAllLives();
        // Soft-left answers yes: lives go back to 3, the score to 0, and level 1 starts over from
        // segment 0.
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(3, GameCanvas.lives);
        assertEquals(0, canvas.score);
        Phone.startLevel(1);
        assertEquals(0, canvas.levelMap.currentSegment);
    }

    @Test
    @Order(3)
    void gameOverNoGoesToNameEntryOnlyWithATableScore() {
        // a table whose third place this game's score beats
        canvas.saveData.scores = new long[] {2500, 2000, 20, 10, 5};
        loseAllLives();
        // Soft-right answers no; the score beats the third place of 20, so name entry (screen 16)
        // opens.
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(16, GameCanvas.currentScreen, "score " + canvas.score);
        // Soft-right skips name entry; the table read back from storage must equal the one in
        // memory.
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(4, GameCanvas.currentScreen, "skipped");
        SaveData saved = new SaveData(canvas);
        saved.loadScores();
        assertArrayEquals(saved.scores, canvas.saveData.scores, "the saved table, no entry shifted");

        // the default table, which this game's score does not make
        canvas.saveData.scores = new long[] {2500, 2000, 1500, 1000, 500};
        // From the main menu: level select, then level 1.
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        Phone.startLevel(1);
        loseAllLives();
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(4, GameCanvas.currentScreen, "score " + canvas.score);
    }
}
