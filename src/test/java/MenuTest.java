/*
 * Checks the main menu and the screens behind it. Each test starts on the main menu (screen 4) and
 * drives the game with Phone key presses, then reads static GameCanvas fields. Tests that change
 * saved sound, scores or level locks either undo the change or leave a table they check.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The menus reached from the title screen, as the player presses through them. */
class MenuTest {

    GameCanvas canvas;

    @BeforeEach
    void toMainMenu() {
        canvas = Phone.title();
        // title() waits for the title only the first time; later the game may already be past it,
        // so soft-left is pressed only on screen 0.
        if (GameCanvas.currentScreen == 0) {
            Phone.press(Phone.SOFT_LEFT);
        }
        // If the game is on some other screen, this times out after 5 s.
        Phone.waitFor(() -> GameCanvas.currentScreen == 4, 5);
    }

    @Test
    void mainMenuHighlightWrapsAndOpensEachEntry() {
        // The six entries wrap: Up from entry 1 gives 6, Down from 6 gives 1.
        Phone.press(Phone.UP);
        assertEquals(6, GameCanvas.menuIndex);
        Phone.press(Phone.DOWN);
        assertEquals(1, GameCanvas.menuIndex);
        // Entries 1 to 6 open screens 7, 12, 13, 15, 14 and 17 in turn.
        Phone.openEachEntry(4, 1, 7, 12, 13, 15, 14, 17);
    }

    @Test
    void helpHasFourPagesTheLastWithTheItemPictures() {
        // Entry 2 opens help (screen 12); page index 3 is its fourth and last page.
        Phone.press(Phone.DOWN, Phone.SOFT_LEFT);
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        assertEquals(3, GameCanvas.aboutPage);
        assertNotNull(GameCanvas.chocolateImage);
        assertNotNull(GameCanvas.lifeImage);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(4, GameCanvas.currentScreen);
    }

    @Test
    void aboutHasTwoPages() {
        // Entry 5 opens about (screen 14); two soft-lefts leave page index 1, the second of its
        // two pages.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SOFT_LEFT);
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        assertEquals(14, GameCanvas.currentScreen);
        assertEquals(1, GameCanvas.aboutPage);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(4, GameCanvas.currentScreen);
    }

    @Test
    void soundSettingTogglesAndIsSaved() {
        // Entry 3 opens the options (screen 13); soft-left flips soundEnabled between 0 and 1, so
        // 1 - before is the other value.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.SOFT_LEFT);
        byte before = GameCanvas.soundEnabled;
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(1 - before, GameCanvas.soundEnabled);
        // the setting the game reads at its next start
        GameCanvas.soundEnabled = (byte) before;
        SaveData.loadSound();
        assertEquals(1 - before, GameCanvas.soundEnabled);
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(before, GameCanvas.soundEnabled);
        Phone.press(Phone.SOFT_RIGHT);
    }

    @Test
    void clearingScoresAsksThenRestoresTheDefaultTable() {
        // A high entry is saved first, so the clear has something to replace.
        canvas.saveData.names[0] = "ZED   ";
        canvas.saveData.scores[0] = 9999;
        canvas.saveData.saveScores();
        // The second option asks to clear (screen 18); soft-right cancels to the options and
        // soft-left twice confirms, ending on the table (screen 15).
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.SOFT_LEFT, Phone.DOWN, Phone.SOFT_LEFT);
        assertEquals(18, GameCanvas.currentScreen);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(13, GameCanvas.currentScreen);
        Phone.press(Phone.SOFT_LEFT);
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(15, GameCanvas.currentScreen);
        canvas.saveData.loadScores();
        assertEquals(2500, canvas.saveData.scores[0]);
        assertEquals("TOM   ", canvas.saveData.names[0]);
        Phone.press(Phone.SOFT_RIGHT);
    }

    @Test
    void levelSelectSkipsLockedLevels() {
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(7, GameCanvas.currentScreen);
        // locks[i] is 1 when level i + 1 is open; the copy is put back in finally so later tests
        // keep the saved locks.
        int[] saved = canvas.saveData.locks.clone();
        try {
            canvas.saveData.locks = new int[] {1, 1, 1, 1, 1, 0};
            // With level 6 locked, Up from entry 1 cannot wrap and stays on 1.
            Phone.press(Phone.UP);
            assertEquals(1, GameCanvas.menuIndex, "level 6 is locked");
            // Four Downs reach entry 5; the fifth leaves it there.
            Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN);
            assertEquals(5, GameCanvas.menuIndex);
            canvas.saveData.locks[5] = 1;
            // With level 6 open, the Downs go from 5 to 6 and wrap to 1.
            Phone.press(Phone.DOWN, Phone.DOWN);
            assertEquals(1, GameCanvas.menuIndex, "wraps once level 6 is open");
            Phone.press(Phone.UP);
            assertEquals(6, GameCanvas.menuIndex);
        } finally {
            canvas.saveData.locks = saved;
        }
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(4, GameCanvas.currentScreen);
    }
}
