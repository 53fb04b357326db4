import org.junit.jupiter.api.Test;

class ScratchTest {
    @Test
    void walk() throws Exception {
        GameCanvas c = Phone.title();
        int L = Integer.getInteger("lvl", 1);
        for (int i = 0; i < 6; i++) c.gameState2.locks[i] = 1;
        Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT);
        for (int i = 1; i < L; i++) Phone.press(Phone.DOWN);
        Phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> GameCanvas.gameState3 == 20, 30);
        Phone.press(Phone.SOFT_LEFT);
        Thread t = new Thread(() -> { String last = ""; while (true) { String now = "x " + (-GameCanvas.cameraOffset + 44) + " scr " + GameCanvas.gameState3 + " st " + CharacterSprite.state + " seg " + c.levelMap.currentSegment + " hp " + c.gravity + " lives " + GameCanvas.lives + " at " + c.actionType + " posY " + CharacterSprite.posY + " hit " + ObstacleManager.playerHit + " score " + c.score; if (!now.equals(last) && !now.contains("st 2 ")) System.out.println(now); last = now; Phone.pause(5);} });
        t.setDaemon(true); t.start();
        Phone.play(Integer.getInteger("secs", 60), !Boolean.getBoolean("nododge"));
        System.out.println("END screen " + GameCanvas.gameState3);
    }
}
