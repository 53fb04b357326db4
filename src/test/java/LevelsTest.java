import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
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
        Phone.startLevel(level);
        finishLevel(level);
    }

    static void finishLevel(int level) {
        Phone.play(120);
        // a life lost to a slow key: on again from the checkpoint, as a player would
        while (GameCanvas.currentScreen == 2 && GameCanvas.lives > 0) {
            Phone.press(Phone.SOFT_LEFT);
            Phone.play(120);
        }
        assertEquals(3, GameCanvas.currentScreen, "level " + level + " won");
        if (level != 4) {
            int score = canvas.score;
            Phone.waitFor(() -> canvas.frameIndex == 0 && canvas.seconds == 0 && canvas.score > score, 60);
            Phone.press(Phone.SOFT_LEFT);
        }
        Phone.waitFor(() -> GameCanvas.currentLevel == level + 1, 5);
        if (level < 6) {
            canvas.saveData.loadLocks();
            assertEquals(1, canvas.saveData.locks[level], "level " + (level + 1) + " unlocked and saved");
        }
    }

    @Test
    @Order(1)
    void level1WindAndTornado() {
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        assertEquals(7, GameCanvas.currentScreen);
        Phone.press(Phone.SOFT_LEFT);
        winLevel(1);
    }

    @Test
    @Order(2)
    void level2Hail() {
        Phone.startLevel(2);
        // a second rock in view that the player does not touch: the first one still stops him
        short[] crack = ObstacleManager.obstacles[10];
        ObstacleManager.obstacles[10] = new short[] {1000, 138, 46, 0, 0, 0};
        Phone.play(8, false);
        int x = -GameCanvas.cameraOffset + 44;
        assertTrue(GameCanvas.currentScreen == 1 && x > 850 && x < 900, "stopped at the rock at 900, x " + x);
        ObstacleManager.obstacles[10] = crack;
        finishLevel(2);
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
        Phone.waitFor(() -> GameCanvas.currentScreen == 10, 5);
    }

    @Test
    @Order(7)
    void gameFinishedLeadsToNameEntryWithATableScore() {
        assertEquals(10, GameCanvas.currentScreen);
        assertTrue(canvas.score > 500, "score " + canvas.score);
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(16, GameCanvas.currentScreen);
    }

    @Test
    @Order(8)
    void nameEntryTakesMultiTapLettersAndSavesTheTable() {
        int score = canvas.score;
        Phone.press(50, 50, 51);                 // B, then key 3 takes it and shows D
        assertEquals("B", GameCanvas.playerName);
        assertEquals('D', GameCanvas.currentChar);
        Phone.waitFor(() -> GameCanvas.currentChar == ' ', 5);   // the pause takes D
        assertEquals("BD", GameCanvas.playerName);
        Phone.press(51);                         // a new letter starts at its key's first letter
        assertEquals('D', GameCanvas.currentChar);
        Phone.press(57, 57, 57, 57, 52);         // Z (four letters on 9), then key 4
        assertEquals("BDDZ", GameCanvas.playerName);
        Phone.press(Phone.LEFT);
        assertEquals("BDD", GameCanvas.playerName);
        Phone.press(53, 54, 55, 56);             // the pending G, then J and M are taken; P is not
        assertEquals("BDDGJM", GameCanvas.playerName, "at most six letters");
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(15, GameCanvas.currentScreen);
        canvas.saveData.loadScores();
        assertEquals("BDDGJM", canvas.saveData.names[canvas.saveData.rank].trim());
        assertEquals(score, canvas.saveData.scores[canvas.saveData.rank]);
    }

    @Test
    @Order(9)
    void levelFileLongerThanItsCountWrapsToTheStart() {
        canvas.loadData("level_long.txt", 'L');  // count 10, three rows of 5
        assertEquals(5, LevelEditor.columns);
        assertEquals(11, LevelEditor.tileTypes[0], "the third row wrapped to the start");
        assertEquals(6, LevelEditor.tileTypes[5]);
    }
}
