/*
 * Opens the exit prompt from the main menu, cancels back to the menu, then confirms and expects
 * the emulator to hold no context for the MIDlet.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

class ExitTest {

    @Test
    void cancelReturnsAndConfirmEndsTheMidlet() {
        Phone.title();
        // Up wraps the highlight to the last entry, which opens the exit prompt, screen 17.
        Phone.press(Phone.SOFT_LEFT, Phone.UP, Phone.SOFT_LEFT);
        assertEquals(17, GameCanvas.currentScreen);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(4, GameCanvas.currentScreen);
        Phone.press(Phone.UP, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        assertNull(MIDletBridge.getMIDletContext(Phone.midlet));
    }
}
