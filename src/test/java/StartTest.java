import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void loadingAndSplashLeadToTheTitleScreen() {
        Phone.start();
        Phone.waitFor(() -> GameCanvas.gameState3 == -1, 30);
        Phone.waitFor(() -> GameCanvas.gameState3 == 0, 30);
        assertEquals(0, GameCanvas.gameState3);
    }
}
