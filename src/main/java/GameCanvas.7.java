import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Oyun ekranını çizen tuval sınıfı.
public class GameCanvas extends FullCanvas implements Runnable {

    // canvas ekranı yüksekliğini ve genişliğini saklamak için iki değişken tanımlıyacağız.
    public static int screenWidth;
    /**
     * screenWidth and screenHeight must be set before renderScene runs, because every clip reset
     * and centred string uses them.
     */
    public static int screenHeight;
    public int frameIndex2 = 0;
    public static Image[] tileImages;
    public static Image backgroundImage;
    public static Image bannerImage;
    /**
     * renderScene writes 10 here after the last level and 6 when another level follows.
     */
    public static byte gameState3 = -2;
    /**
     * Toggles between 0 and 1 on every level 1 frame to pick one of two 82-pixel-wide frames of
     * bannerImage.
     */
    public static int flashFrame = 0;
    /**
     * Walk frame index. It cycles 0, 1, 2, 3 in levels 1, 2, 5 and 6, and 0, 1, 2 in level 3.
     */
    public static int frameCount = 0;
    /**
     * 1 while the sprite is moving and being drawn, 2 once it has stopped. It is static, so its
     * value outlives a single end screen.
     */
    public static byte animState;
    /**
     * Shared scratch value: levels 2 and 5 overwrite it with random particle x positions, and
     * level 6 uses it as the walker and copter x.
     */
    public int cursorX;
    /**
     * Holds the particle's y position, not an x offset.
     */
    public int offsetX;
    /**
     * Water height in level 3: each unit raises the water top by 4 pixels.
     */
    public byte dayCount;
    /**
     * Selects the renderScene branch; only values 1 to 6 draw anything.
     */
    public static int currentLevel = 1;
    public static byte maxLevel = 6;
    public static Image copterImage;
    public static Image copterBladeImage;
    /**
     * Starts above the screen and slides down 4 pixels per frame in level 1.
     */
    public int coverY = -128;
    // hesaplanan Dakika ve saniye bilgisi
    public int frameIndex, seconds;
    /**
     * Must be non-null before level 2 or 5 is drawn.
     */
    public Random random;
    public int score;
    /**
     * 1 means sounds are playing and must be stopped when the last level is passed.
     */
    public static byte soundEnabled;
    public DirectGraphics directGraphics;
    /**
     * renderScene reads images from backdrop, characterSprite and collisionDetector, so these must
     * be set before any drawing level runs.
     */
    public LevelEditor backdrop;
    // Ana karakterimizi göstereceğimiz sınf referansı
    public CharacterSprite characterSprite;
    // Ana harita sınf değişkeni
    public Segments levelMap;
    // Engelleri için tanıma sınfı
    public ObstacleManager collisionDetector;
    public SoundManager soundPlayer;
    /**
     * Its locks array is indexed up to 5, so it needs at least six entries.
     */
    public SaveData gameState2;
    /**
     * Vertical offset of the level 6 credits; it only ever decreases.
     */
    public int scrollY = 0;
    /**
     * Used as a pixel offset in every level: walker x in levels 1, 2 and 5, climb height in level
     * 3, copter y in level 6.
     */
    public int levelInitialized = 0;

    // Seviye sonu ekranlarını çizer.
    public void renderScene(Graphics g) {
        if (currentLevel == 1) {
            // sarı yazmak istiyorsak RGB değerlerine 255 255 0 yazmalıyız.
            g.setColor(0, 41, 131);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // arkaplan resm için info alıyoruz
            g.drawImage(backdrop.tileStrip, 0, 0, Graphics.LEFT | Graphics.TOP);

            // Each 44x8 clip shows only the top 44x8 of a tile. Four columns of 44 cover 176
            // pixels.
            g.setClip(0, 165, 44, 8);
            g.drawImage(tileImages[9], 0, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 173, 44, 8);
            g.drawImage(tileImages[6], 0, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 165, 44, 8);
            g.drawImage(tileImages[9], 44, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 173, 44, 8);
            g.drawImage(tileImages[6], 44, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 165, 44, 8);
            g.drawImage(tileImages[9], 2 * 44, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 173, 44, 8);
            g.drawImage(tileImages[6], 2 * 44, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 165, 44, 8);
            g.drawImage(tileImages[9], 3 * 44, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 173, 44, 8);
            g.drawImage(tileImages[6], 3 * 44, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 54, 113, 145, 82);
            g.drawImage(collisionDetector.tunnelImage, 2 * 54, 113, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            if (animState == 1) {

                // The clip is one 33x42 frame. Shifting the image left by 33 * frameCount picks
                // the frame, so walkImage needs four frames side by side because frameCount
                // reaches 3 here.
                g.setClip(47 + levelInitialized, 131, 33, 42);

                g.drawImage(characterSprite.walkImage, 47 + levelInitialized - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // oyuna ait alanı siyah renkle dolduralım.
            g.setColor(0, 0, 0);
            // The band is painted after the scene so nothing shows behind the Seç label.
            g.fillRect(0, screenHeight - (34), screenWidth, 34);

            // The 82-pixel clip shows one banner frame, and flashFrame shifts the image to pick
            // it.
            g.setClip(0, coverY, 82, 208);
            g.drawImage(bannerImage, 0 - 82 * flashFrame, coverY, Graphics.LEFT | Graphics.TOP);
            g.setClip(0, 0, screenWidth, screenHeight);
            // From -128 in steps of 4 this stops at -60 after 17 frames.
            if (coverY < -60) {
                coverY += 4;
            }
            if (flashFrame == 0) {
                flashFrame = 1;
            } else {
                flashFrame = 0;
            }
            // The check runs after the draw, so the sprite first shows one frame late. With a
            // 176-pixel screen the offset stops at 60, because 60 + 68 is not below 128. After
            // that animState is 2 and the sprite is no longer drawn.
            if (levelInitialized + 68 < (screenWidth - 48)) {
                animState = 1;
                levelInitialized += 4;
            } else {
                animState = 2;
            }

            g.setColor(255, 255, 255);
            g.drawString("Tebrikler! Hortumdan ", screenWidth / 2, screenHeight / 2 - 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString("kurtuldunuz", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Skor : " + score, screenWidth / 2, screenHeight / 2 + 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Zaman : " + frameIndex + ":" + seconds, screenWidth / 2, screenHeight / 2 + 45, Graphics.HCENTER | Graphics.TOP);

            // Remaining time turns into score at one step per frame: 60 points per minute and 1
            // per second. For example, 2:30 left adds 150 points over 30 frames while the shown
            // time counts down.
            if (frameIndex > 0) {
                score += 60;
                frameIndex -= 1;
            }
            if (seconds > 0) {
                score += 1;
                seconds -= 1;
            }
            g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
            // The counter wraps after 3, giving four frames.
            if (frameCount > 2) {
                frameCount = 0;
            } else {
                frameCount++;
            }
        } else if (currentLevel == 2) {
            g.setColor(63, 63, 63);
            g.fillRect(0, 0, screenWidth, screenHeight);
            g.drawImage(backdrop.tileStrip, 0, 0, Graphics.LEFT | Graphics.TOP);

            g.setClip(0, 132, 44, 44);
            g.drawImage(tileImages[10], 0, 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 132, 44, 44);
            g.drawImage(tileImages[10], 44, 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 132, 44, 44);
            g.drawImage(tileImages[10], 2 * 44, 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 132, 44, 44);
            g.drawImage(tileImages[10], 3 * 44, 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 165, 44, 8);
            g.drawImage(tileImages[9], 0, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 173, 44, 8);
            g.drawImage(tileImages[6], 0, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 165, 44, 8);
            g.drawImage(tileImages[9], 44, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 173, 44, 8);
            g.drawImage(tileImages[6], 44, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 165, 44, 8);
            g.drawImage(tileImages[9], 2 * 44, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 173, 44, 8);
            g.drawImage(tileImages[6], 2 * 44, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 165, 44, 8);
            g.drawImage(tileImages[9], 3 * 44, 165, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 173, 44, 8);
            g.drawImage(tileImages[6], 3 * 44, 173, Graphics.TOP | Graphics.LEFT);

            g.setClip(85, 103, 145, 82);
            g.drawImage(collisionDetector.obstacleImages[2], 85, 113, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            if (animState == 1) {

                g.setClip(47 + levelInitialized, 131, 33, 42);
                g.drawImage(characterSprite.walkImage, 47 + levelInitialized - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // oyuna ait alanı siyah renkle dolduralım.
            g.setColor(0, 0, 0);
            g.fillRect(0, screenHeight - (34), screenWidth, 34);

            // With a 176-pixel screen this stops once the offset reaches 88, since 88 + 47 is not
            // below 133.
            if (levelInitialized + 47 < (screenWidth - 43)) {
                animState = 1;
                levelInitialized += 4;
            } else {
                animState = 2;
            }
            // rastgele konumlara 50 parçacık çizelim
            for (int n = 0; n < 50; n++) {
                // The shift already makes the value non-negative, and the modulo gives 0 to
                // screenWidth inclusive. y ranges from 0 to screenHeight - 30.
                cursorX = 0 + Math.abs(random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                offsetX = 0 + Math.abs(random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                // The 7x8 clip shows only the first 7x8 cell of tileImages[3].
                g.setClip(cursorX, offsetX, 7, 8);
                g.drawImage(tileImages[3], cursorX, offsetX, Graphics.LEFT | Graphics.TOP);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            g.setColor(255, 255, 255);
            g.drawString("Tebrikler! Dolu'dan", screenWidth / 2, screenHeight / 2 - 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString("kurtuldunuz", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Skor : " + score, screenWidth / 2, screenHeight / 2 + 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Zaman : " + frameIndex + ":" + seconds, screenWidth / 2, screenHeight / 2 + 45, Graphics.HCENTER | Graphics.TOP);

            if (frameIndex > 0) {
                score += 60;
                frameIndex -= 1;
            }
            if (seconds > 0) {
                score += 1;
                seconds -= 1;
            }
            g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
            if (frameCount > 2) {
                frameCount = 0;
            } else {
                frameCount++;
            }

        } else if (currentLevel == 3) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // Rows at y 0 and 14 with 30-pixel clips overlap by 16 pixels, and the second draw
            // covers the overlap.
            g.setClip(0, 0, 44, 30);
            g.drawImage(tileImages[18], 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(0, 14, 44, 30);
            g.drawImage(tileImages[18], 0, 14, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 0, 44, 30);
            g.drawImage(tileImages[18], 44, 0, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 14, 44, 30);
            g.drawImage(tileImages[18], 44, 14, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, 0, 44, 30);
            g.drawImage(tileImages[18], 2 * 44, 0, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, 14, 44, 30);
            g.drawImage(tileImages[18], 2 * 44, 14, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, 0, 44, 30);
            g.drawImage(tileImages[18], 3 * 44, 0, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, 14, 44, 30);
            g.drawImage(tileImages[18], 3 * 44, 14, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, 44, 44, 44);
            g.drawImage(tileImages[16], 0, 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 44, 44, 44);
            g.drawImage(tileImages[16], 44, 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, 44, 44, 44);
            g.drawImage(tileImages[16], 2 * 44, 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, 44, 44, 44);
            g.drawImage(tileImages[16], 3 * 44, 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, 44 + 44, 44, 44);
            g.drawImage(tileImages[16], 0, 44 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 44 + 44, 44, 44);
            g.drawImage(tileImages[16], 44, 44 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, 44 + 44, 44, 44);
            g.drawImage(tileImages[16], 2 * 44, 44 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, 44 + 44, 44, 44);
            g.drawImage(tileImages[16], 3 * 44, 44 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            // A 6-pixel strip at y 132, then a 44-pixel row starting right below it at 138.
            g.setClip(0, 88 + 44, 44, 6);
            g.drawImage(tileImages[21], 0, 88 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, 88 + 44 + 6, 44, 44);
            g.drawImage(tileImages[17], 0, 88 + 44 + 6, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 88 + 44, 44, 6);
            g.drawImage(tileImages[21], 44, 88 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(44, 88 + 44 + 6, 44, 44);
            g.drawImage(tileImages[17], 44, 88 + 44 + 6, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, 88 + 44, 44, 6);
            g.drawImage(tileImages[21], 2 * 44, 88 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(2 * 44, 88 + 44 + 6, 44, 44);
            g.drawImage(tileImages[17], 2 * 44, 88 + 44 + 6, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, 88 + 44, 44, 6);
            g.drawImage(tileImages[21], 3 * 44, 88 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(3 * 44, 88 + 44 + 6, 44, 44);
            g.drawImage(tileImages[17], 3 * 44, 88 + 44 + 6, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(0 - 5, 40, 44, 20);
            g.drawImage(collisionDetector.obstacleImages[5], 0 - 5, 40, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44 - 5, 40, 44, 20);
            g.drawImage(collisionDetector.obstacleImages[5], 44 - 5, 40, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip((2 * 44) - 5, 0, 15, 73);
            g.drawImage(collisionDetector.obstacleImages[12], (2 * 44) - 5, 0, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip((2 * 44) - 5, 65, 15, 73);
            g.drawImage(collisionDetector.obstacleImages[12], (2 * 44) - 5, 65, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            // ana karakter çizimi
            if (frameCount == 0) {
                // The sprite top is 92 - levelInitialized, and the offset grows by 5 per frame
                // without a bound. Starting from 0, the 44-pixel sprite is off the top after 28
                // frames.
                g.setClip(80, 92 - levelInitialized, 22, 44);
                g.drawImage(characterSprite.inOutImage, 80, 92 - levelInitialized, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (frameCount == 1) {
                g.setClip(80, 94 - levelInitialized, 22, 44);
                g.drawImage(characterSprite.inOutImage, 58, 92 - levelInitialized, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (frameCount == 2) {
                g.setClip(80, 94 - levelInitialized, 22, 44);
                g.drawImage(characterSprite.inOutImage, 80, 92 - levelInitialized, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);
            }
            // su çizim işlemi
            g.setClip(0, screenHeight - dayCount * 4, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - dayCount * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - dayCount * 4, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - dayCount * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - dayCount * 4, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - dayCount * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - dayCount * 4, 44, 44);

            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - dayCount * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, screenHeight - dayCount * 4 + 44, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - dayCount * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - dayCount * 4 + 44, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - dayCount * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - dayCount * 4 + 44, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - dayCount * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - dayCount * 4 + 44, 44, 44);
            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - dayCount * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, screenHeight - dayCount * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - dayCount * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - dayCount * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - dayCount * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - dayCount * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - dayCount * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - dayCount * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - dayCount * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, screenHeight - dayCount * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - dayCount * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - dayCount * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - dayCount * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - dayCount * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - dayCount * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - dayCount * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - dayCount * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            // In this level the counter wraps after 2, giving three frames.
            levelInitialized += 5;
            frameCount++;
            if (frameCount > 2) {
                // frameCount başa döndür
                frameCount = 0;
            }

            g.setColor(255, 255, 255);
            g.drawString("Tebrikler!", screenWidth / 2, screenHeight / 2 - 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Sel'den kurtuldunuz", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Skor : " + score, screenWidth / 2, screenHeight / 2 + 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Zaman : " + frameIndex + ":" + seconds, screenWidth / 2, screenHeight / 2 + 45, Graphics.HCENTER | Graphics.TOP);

            if (frameIndex > 0) {
                score += 60;
                frameIndex -= 1;
            }
            if (seconds > 0) {
                score += 1;
                seconds -= 1;
            }
            g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        } else if (currentLevel == 4) {
            // The level number is raised before unlocking, so passing level 4 unlocks index 4 and
            // saves right away.
            currentLevel += 1;
            // geçilen seviyenin kilidini açıp kaydedelim
            if (currentLevel - 1 <= 5) {
                gameState2.locks[currentLevel - 1] = 1;
            }
            gameState2.saveLocks();
            // Son seviyeye gelindi.
            if (currentLevel > maxLevel) {
                gameState3 = 10;
                if (soundEnabled == 1) {
                    SoundManager.stopSounds();
                }
            } else {
                frameCount = 0;
                levelMap.currentSegment = 0;
                gameState3 = 6;
            }
        } else if (currentLevel == 5) {
            // sarı yazmak istiyorsak RGB değerlerine 255 255 0 yazmalıyız.
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // arkaplan resm için info alıyoruz
            g.drawImage(backdrop.tileStrip, 0, 0, Graphics.LEFT | Graphics.TOP);

            // The tunnel is drawn before the black band and tile rows, so those cover its lower
            // part.
            g.drawImage(collisionDetector.tunnelImage, screenWidth - 40, 127, Graphics.TOP | Graphics.LEFT);
            // alt alanı siyah renkle dolduralım.
            g.setColor(0, 0, 0);
            g.fillRect(0, screenHeight - 38, screenWidth, 38);

            g.setClip(0, 170, 44, 8);
            g.drawImage(tileImages[9], 0, 170, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 178, 44, 8);
            g.drawImage(tileImages[6], 0, 178, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 170, 44, 8);
            g.drawImage(tileImages[9], 44, 170, Graphics.TOP | Graphics.LEFT);

            g.setClip(44, 178, 44, 8);
            g.drawImage(tileImages[6], 44, 178, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 170, 44, 8);
            g.drawImage(tileImages[9], 2 * 44, 170, Graphics.TOP | Graphics.LEFT);

            g.setClip(2 * 44, 178, 44, 8);
            g.drawImage(tileImages[6], 2 * 44, 178, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 170, 44, 8);
            g.drawImage(tileImages[9], 3 * 44, 170, Graphics.TOP | Graphics.LEFT);

            g.setClip(3 * 44, 178, 44, 8);
            g.drawImage(tileImages[6], 3 * 44, 178, Graphics.TOP | Graphics.LEFT);

            g.setClip(screenWidth - 40, 127, 77, 59);

            if (animState == 1) {

                g.setClip(47 + levelInitialized, 131, 33, 42);
                g.drawImage(characterSprite.walkImage, 47 + levelInitialized - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }
            if (levelInitialized + 47 < (screenWidth - 43)) {
                animState = 1;
                levelInitialized += 4;
            } else {
                animState = 2;
            }
            // rastgele konumlara 50 parçacık çizelim
            for (int n = 0; n < 50; n++) {
                cursorX = 0 + Math.abs(random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                offsetX = 0 + Math.abs(random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                g.setClip(cursorX, offsetX, 7, 8);
                // Shifting the image left by 7 under the same 7x8 clip shows the second cell of
                // tileImages[3] instead of the first.
                g.drawImage(tileImages[3], cursorX - 7, offsetX, Graphics.LEFT | Graphics.TOP);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            g.setColor(0, 0, 0);
            // The text is drawn bold on the white background here.
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Tebrikler! ", screenWidth / 2, screenHeight / 2 - 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Tipi'den kurtuldunuz", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Skor : " + score, screenWidth / 2, screenHeight / 2 + 25, Graphics.HCENTER | Graphics.TOP);
            g.drawString(" Zaman : " + frameIndex + ":" + seconds, screenWidth / 2, screenHeight / 2 + 45, Graphics.HCENTER | Graphics.TOP);

            if (frameIndex > 0) {
                score += 60;
                frameIndex -= 1;
            }
            if (seconds > 0) {
                score += 1;
                seconds -= 1;
            }
            g.setColor(255, 255, 255);
            // The font stays set on the Graphics, so plain is restored so the bold does not carry
            // into the next frame or another level.
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
            if (frameCount > 2) {
                frameCount = 0;
            } else {
                frameCount++;
            }
        } else if (currentLevel == 6) {

            // Moves 2 pixels per frame from 0 and stops at -280 after 140 frames.
            if (scrollY > (-280)) {
                scrollY -= 2;
            }
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // This draws through directGraphics, not g, and lands on this frame only if
            // directGraphics wraps the same Graphics. FLIP_HORIZONTAL mirrors the tunnel so it
            // faces the other way at the left edge.
            directGraphics.drawImage(collisionDetector.tunnelImage, -50, 129, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

            g.setClip(0, 160, 44, 8);
            g.drawImage(tileImages[6], 0, 160, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44 + 0, 160, 44, 8);
            g.drawImage(tileImages[6], 44, 160, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, 160, 44, 8);
            g.drawImage(tileImages[6], 88, 160, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, 160, 44, 8);
            g.drawImage(tileImages[6], 132, 160, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, 168, 44, 8);

            g.drawImage(tileImages[3], 0, 168, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(44 + 0, 168, 44, 8);
            g.drawImage(tileImages[3], 44, 168, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(2 * 44, 168, 44, 8);

            g.drawImage(tileImages[3], 88, 168, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(3 * 44, 168, 44, 8);

            g.drawImage(tileImages[3], 132, 168, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            // Each clip is placed 26 pixels right of the image origin, so it shows image columns
            // 26 to 69. Clips at 0, 28, 44, 72, 88, 116, 132 and 160, in two rows 15 pixels apart,
            // tile that slice across the ground.
            g.setClip(0, 153, 44, 29);
            g.drawImage(tileImages[15], -26, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(28, 153, 44, 29);
            g.drawImage(tileImages[15], 2, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 153, 44, 29);
            g.drawImage(tileImages[15], 18, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(72, 153, 44, 29);
            g.drawImage(tileImages[15], 46, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(88, 153, 44, 29);
            g.drawImage(tileImages[15], 62, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(116, 153, 44, 29);
            g.drawImage(tileImages[15], 90, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(132, 153, 44, 29);
            g.drawImage(tileImages[15], 106, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(160, 153, 44, 29);
            g.drawImage(tileImages[15], 134, 153, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(0, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], -26, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(28, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 2, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 18, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(72, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 46, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(88, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 62, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(116, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 90, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(132, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 106, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(160, 153 + 15, 44, 29);
            g.drawImage(tileImages[15], 134, 153 + 15, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            // The copter uses cursorX as x and levelInitialized as y.
            g.setClip(cursorX, levelInitialized, 71, 24);
            g.drawImage(copterImage, cursorX, levelInitialized, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            // The blades sit 15 pixels right of and 4 pixels above the copter body.
            g.setClip(cursorX + 15, levelInitialized - 4, 69, 7);
            g.drawImage(copterBladeImage, cursorX + 15, levelInitialized - 4, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            if (animState == 1) {

                g.setClip(cursorX, 131, 33, 42);
                g.drawImage(characterSprite.walkImage, cursorX - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // The walker moves right 4 pixels per frame until cursorX is at least 78.
            if (cursorX < 78) {
                cursorX += 4;
            }

            // The copter descends 4 pixels per frame until its bottom (y + 31) reaches 168. After
            // that animState stays 2, the walker is no longer drawn, and the copter rises 4 pixels
            // per frame with no bound. If animState is already 2 on entry, it climbs from the
            // first frame.
            if (!(levelInitialized + 31 < 168 && animState != 2)) {
                animState = 2;
                levelInitialized -= 4;
            } else {
                animState = 1;

                levelInitialized += 4;

            }

            g.setColor(0, 0, 0);
            // The lines start just below the screen at scrollY 0 and scroll up as scrollY falls.
            g.drawString("Yeni bir yasam sansi", screenWidth / 2, screenHeight + scrollY, Graphics.HCENTER | Graphics.TOP);
            g.drawString("ile Ertesi güne kadar", screenWidth / 2, screenHeight + 20 + scrollY, Graphics.HCENTER | Graphics.TOP);
            g.drawString("kurtuldunuz...", screenWidth / 2, screenHeight + 40 + scrollY, Graphics.HCENTER | Graphics.TOP);

            g.drawString(" Skor : " + score, screenWidth / 2, screenHeight + 80 + scrollY, Graphics.HCENTER | Graphics.TOP);
            if (frameIndex > 0) {
                score += 60;
                frameIndex -= 1;
            }
            if (seconds > 0) {
                score += 1;
                seconds -= 1;
            }
            g.setColor(255, 255, 255);
            // The white strip is painted after the scrolling text so the text never overlaps the
            // Seç label.
            g.fillRect(0, screenHeight - 20, screenWidth, 20);
            g.setColor(0, 0, 0);
            g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);

            if (frameCount > 2) {
                frameCount = 0;
            } else {
                frameCount++;
            }
        }

    }
}
