/*
 * Plays one game of level 1 through three ordered tests, each taking over the screen the test
 * before left. The first pauses into the in-game menu (screen 5), resumes, opens its entries and
 * starts a new game. The second starts level 1 from the level select and checks music and effects
 * against the sound setting. The third walks on to a cover spot.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.nokia.mid.sound.Sound;
import javax.microedition.media.Player;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** The in-game menu and the sound effects, during a game of level 1. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PlayMenuTest {

    @Test
    @Order(1)
    void inGameMenuResumesOpensItsEntriesAndStartsOver() {
        GameCanvas canvas = Phone.title();
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        Phone.waitFor(() -> GameCanvas.currentScreen == 20, 30);
        Phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> GameCanvas.currentScreen == 1, 10);
        // One second of play with dodging, so the camera has moved before the pause.
        Phone.play(1);

        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(5, GameCanvas.currentScreen);
        int camera = GameCanvas.cameraOffset;
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(1, GameCanvas.currentScreen, "Devam Et");
        // Resuming keeps the camera offset, so play goes on from the same spot.
        assertEquals(camera, GameCanvas.cameraOffset);

        // Hiding the canvas alone pauses play into the in-game menu.
        canvas.hideNotify();
        assertEquals(5, GameCanvas.currentScreen, "hidden");
        // Entries 3 to 6 of the in-game menu open screens 12, 13, 15 and 14.
        Phone.openEachEntry(5, 3, 12, 13, 15, 14);
        // One Down from item 1 reaches entry 2, a new game: level select with the score reset to
        // 0.
        Phone.press(Phone.DOWN, Phone.SOFT_LEFT);
        assertEquals(7, GameCanvas.currentScreen, "Yeni Oyun");
        assertEquals(0, canvas.score);
    }

    /** Goes on from the level select screen that the test before left. */
    @Test
    @Order(2)
    void musicAndEffectsPlayOnlyWithSoundOn() {
        GameCanvas canvas = Phone.title();
        Phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> GameCanvas.currentScreen == 20, 30);
        assertEquals(1, GameCanvas.soundEnabled);
        assertEquals(Player.STARTED, SoundManager.players[1].getState(), "twister music");
        Phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> GameCanvas.currentScreen == 1, 10);
        // the extra life (no sound), then the chocolate
        while (canvas.score < 110) {
            Phone.play(1);
        }
        assertEquals(Sound.SOUND_PLAYING, SoundManager.sounds[0].getState());

        // sound off in the options of the in-game menu
        Phone.press(Phone.SOFT_RIGHT, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        assertEquals(0, GameCanvas.soundEnabled);
        Phone.press(Phone.SOFT_RIGHT, Phone.SOFT_LEFT);
        assertEquals(1, GameCanvas.currentScreen);
        // Stops effects still playing, so only a new effect could show as playing afterwards.
        SoundManager.stopSounds();
        // the coke
        while (canvas.score < 120) {
            Phone.play(1);
        }
        assertNotEquals(Sound.SOUND_PLAYING, SoundManager.sounds[0].getState());
    }

    /** Goes on walking level 1 from where the test before stopped. */
    @Test
    @Order(3)
    void upTakesCoverOnACoverSpotAndDownLeavesIt() {
        GameCanvas canvas = Phone.title();
        DisplayAccess keys = MIDletBridge.getMIDletAccess().getDisplayAccess();
        keys.keyPressed(Phone.RIGHT);
        // Holds right until actionCode 1 marks the cover spot; Up then sets state 991 and Down
        // 992.
        while (canvas.characterSprite.actionCode != 1) {
            Phone.pause(25);
            keys.keyRepeated(Phone.RIGHT);
        }
        keys.keyReleased(Phone.RIGHT);
        Phone.press(Phone.UP);
        assertEquals(991, CharacterSprite.state);
        Phone.press(Phone.DOWN);
        assertEquals(992, CharacterSprite.state);
    }
}
