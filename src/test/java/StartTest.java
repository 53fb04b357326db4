/*
 * Starts the game in the headless emulator and expects the loading screen (-1), then the title (0)
 * with sound on and its music started within 5 s.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.media.Player;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void loadingAndSplashLeadToTheTitleScreenWithItsMusic() {
        Phone.start();
        Phone.waitFor(() -> GameCanvas.currentScreen == -1, 30);
        Phone.waitFor(() -> GameCanvas.currentScreen == 0, 30);
        assertEquals(1, GameCanvas.soundEnabled, "sound is on at first");
        Phone.waitFor(() -> SoundManager.players[0].getState() == Player.STARTED, 5);
    }
}
