import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * A new game played through all six levels, each won and left with soft-left into the next, as a
 * player does it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LevelsTest {

    static GameCanvas canvas = Phone.title();

    /**
     * Plays the level on screen to its end; its end scene counts the time left into the score and
     * soft-left goes on (level 4 has no end scene and goes on by itself).
     */
    static void winLevel(int level) {
        Phone.waitFor(() -> GameCanvas.gameState3 == 20, 30);
        assertEquals(level, GameCanvas.currentLevel);
        Phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> GameCanvas.gameState3 == 1, 10);
        Phone.play(120);
        assertEquals(3, GameCanvas.gameState3, "level " + level + " won");
        if (level != 4) {
            int score = canvas.score;
            Phone.waitFor(() -> canvas.frameIndex == 0 && canvas.seconds == 0 && canvas.score > score, 60);
            Phone.press(Phone.SOFT_LEFT);
        }
        Phone.waitFor(() -> GameCanvas.currentLevel == level + 1, 5);
        if (level < 6) {
            canvas.gameState2.loadLocks();
            assertEquals(1, canvas.gameState2.locks[level], "level " + (level + 1) + " unlocked and saved");
        }
    }

    @Test
    @Order(1)
    void level1WindAndTornado() {
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        assertEquals(7, GameCanvas.gameState3);
        Phone.press(Phone.SOFT_LEFT);
        winLevel(1);
    }

    @Test
    @Order(2)
    void level2Hail() {
        winLevel(2);
    }

    @Test
    @Order(3)
    void level3RisingWaterAndRats() {
        winLevel(3);
    }

    @Test
    @Order(4)
    void level4SnowAndWolves() {
        winLevel(4);
    }

    @Test
    @Order(5)
    void level5Blizzard() {
        winLevel(5);
    }

    @Test
    @Order(6)
    void level6FreezeCountdown() {
        winLevel(6);
        Phone.waitFor(() -> GameCanvas.gameState3 == 10, 5);
    }
}
