import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real NewProject once per test JVM in the headless emulator and presses its keys. */
final class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    static NewProject midlet;
    static GameCanvas canvas;

    static synchronized GameCanvas start() {
        if (canvas == null) {
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "176", "208", "NewProject"});
            midlet = (NewProject) MIDletBridge.getCurrentMIDlet();
            canvas = midlet.canvas;
        }
        return canvas;
    }

    /** Starts the game once and waits for its title screen, the first time. */
    static synchronized GameCanvas title() {
        if (canvas == null) {
            start();
            waitFor(() -> GameCanvas.currentScreen == 0, 30);
        }
        return canvas;
    }

    /** Waits for the level's intro (screen 20) and skips it into play (screen 1). */
    static void startLevel(int level) {
        waitFor(() -> GameCanvas.currentScreen == 20, 30);
        if (GameCanvas.currentLevel != level) {
            throw new AssertionError("level " + GameCanvas.currentLevel + ", not " + level);
        }
        press(SOFT_LEFT);
        waitFor(() -> GameCanvas.currentScreen == 1, 10);
    }

    static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen " + GameCanvas.currentScreen);
            }
            pause(20);
        }
    }

    static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Presses and releases a key as the emulator window does, waits until the display's event
     * queue has handled both, then lets two frames pass.
     */
    static void press(int keyCode) {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        CountDownLatch handled = new CountDownLatch(1);
        display.getDisplay().callSerially(handled::countDown);
        try {
            handled.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        pause(120);
    }

    /**
     * Plays the level on screen as a player does: holds right, hops the traps (and the rocks and
     * cracked tiles after level 1), walks along hanging platforms, pushes the cart on its push
     * spot, kicks rats, and stands to throw sticks at wolves and bears. Returns when play
     * (screen 1) ends, or after the given seconds.
     */
    static void play(int seconds) {
        play(seconds, true);
    }

    /** Without dodging, it only walks right into whatever comes. */
    static void play(int seconds, boolean dodge) {
        DisplayAccess keys = MIDletBridge.getMIDletAccess().getDisplayAccess();
        long end = System.currentTimeMillis() + seconds * 1000L;
        keys.keyPressed(RIGHT);
        while (GameCanvas.currentScreen == 1 && System.currentTimeMillis() < end) {
            pause(25);
            int x = -GameCanvas.cameraOffset + 44;
            short[] segment = Segments.segments[canvas.levelMap.currentSegment];
            boolean enemyNear = false;
            int tap = 0;
            for (short[] o : dodge ? ObstacleManager.obstacles : new short[0][]) {
                int ahead = o[0] - x;
                boolean hop = o[2] == 59 || ((o[2] == 46 || o[2] == 60) && GameCanvas.currentLevel != 1 && GameCanvas.currentLevel != 3);
                if (hop && ahead > 0 && ahead < 16 && CharacterSprite.state == 2) {
                    tap = UP;
                } else if ((o[2] == 35 || o[2] == 41) && o[3] == 0 && ahead > 0 && ahead < 30) {
                    tap = FIRE;
                } else if ((o[2] == 32 || o[2] == 33 || o[2] == 34) && o[3] == 0 && ahead > 0 && ahead < 120) {
                    enemyNear = true;
                    if (ahead > 30 && ObstacleManager.obstacles[0][3] != 0 && CharacterSprite.state != 24) {
                        tap = FIRE;
                    }
                }
            }
            if (dodge && segment[4] == 7 && canvas.characterSprite.actionCode == 100) {
                // the push spot: push the cart (fire held) to the end of its run
                for (short[] o : ObstacleManager.obstacles) {
                    if (o[2] == 52 && o[0] < o[5]) {
                        keys.keyReleased(RIGHT);
                        keys.keyPressed(FIRE);
                        for (int i = 0; i < 60 && o[0] < o[5]; i++) {
                            pause(50);
                            keys.keyRepeated(FIRE);
                        }
                        keys.keyReleased(FIRE);
                        keys.keyPressed(RIGHT);
                    }
                }
            }
            if (CharacterSprite.state == 20) {
                tap = RIGHT;                     // walk along the hanging platform
            }
            if (tap != 0) {
                keys.keyReleased(RIGHT);
                keys.keyPressed(tap);
                pause(60);
                keys.keyReleased(tap);
                if (tap == UP || tap == RIGHT) {
                    keys.keyPressed(RIGHT);
                }
            } else if (enemyNear) {
                keys.keyReleased(RIGHT);
            } else {
                keys.keyRepeated(RIGHT);
            }
        }
        keys.keyReleased(RIGHT);
    }

    static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            press(keyCode);
        }
    }

    /**
     * From item 1 of the menu on screen, opens each entry from the first given on in turn (Down to
     * it, soft-left) and checks its screen, then goes back with soft-right to the menu.
     */
    static void openEachEntry(int menu, int firstEntry, int... screens) {
        for (int entry = firstEntry; entry < firstEntry + screens.length; entry++) {
            for (int i = 1; i < entry; i++) {
                press(DOWN);
            }
            press(SOFT_LEFT);
            assertEquals(screens[entry - firstEntry], GameCanvas.currentScreen, "entry " + entry);
            press(SOFT_RIGHT);
            assertEquals(menu, GameCanvas.currentScreen, "back from entry " + entry);
        }
    }
}
