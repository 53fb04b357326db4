import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable
{
    public static int screenWidth;
    public static int screenHeight;
    public static Image[] tileImages;
    public static Image backgroundImage;
    public static Image backgroundImage2;
    public static Image lifeImage;
    public int score;
    public static byte resetFlag;
    public static int currentLevel = 1;
    public static byte levelFlag;
    public byte flag2;
    public static long elapsedSeconds;
    public static byte lives = 3;
    public static String playerName = "";
    public static byte soundEnabled;
    public static int frameCount = 0;
    public CharacterSprite gameState;
    public SoundManager soundPlayer;
    public SaveData gameState2;

    public void drawHud(final Graphics graphics) {
    	// On level 2 the character's posY is forced to 131 every time the HUD is drawn.
    	if(currentLevel == 2)
    	{
    		gameState.posY = 131;
    	}
    	
        GameCanvas.resetFlag = 0;
        // Sounds are stopped on every call, before the music may be restarted below.
        if (GameCanvas.soundEnabled == 1) {
            this.soundPlayer.stopSounds();
        }
        
        // elapsedSeconds is truncated to int first; 125 gives minutes 2 and seconds 5, shown
        // without zero padding as "2:5".
        final int minutes = (int)GameCanvas.elapsedSeconds / 60;
        final int seconds = (int)GameCanvas.elapsedSeconds % 60;
        
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(255, 255, 255);
        
        // For the first 10 calls three life icons are always drawn, whatever lives holds; after
        // that the real count is shown.
        if (GameCanvas.frameCount < 10) {
            // frameCount only counts up here, so the music can start only on the call where it is
            // still 0.
            if (GameCanvas.frameCount == 0 && GameCanvas.soundEnabled == 1) {
                this.soundPlayer.startTwisterMusic();
            }
            for (int n = 0; n < 3; ++n) {
                // Clip to one 15x15 cell so only that icon area is painted; anchor 20 is TOP|LEFT.
                graphics.setClip(50 + 15 * n, 70, 15, 15);
                graphics.drawImage(GameCanvas.lifeImage, 50 + 15 * n, 70, 20);
                // Restore the full-screen clip so later drawing is not cut off.
                graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            }
        }
        else {
            for (int n = 0; n < GameCanvas.lives; ++n) {
                graphics.setClip(50 + 15 * n, 70, 15, 15);
                graphics.drawImage(GameCanvas.lifeImage, 50 + 15 * n, 70, 20);
                graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            }
        }
        ++GameCanvas.frameCount;
        // Anchor 17 is TOP|HCENTER, centring the text on the screen's midline.
        graphics.drawString(new StringBuffer().append("Skor : ").append(this.score).toString(), GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 17);
        graphics.drawString(new StringBuffer().append("Zaman  : ").append(minutes).append(":").append(seconds).toString(), GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 + 25, 17);
        graphics.drawString("Seç", 5, GameCanvas.screenHeight - 15, 20);
    }

    public void animateTilesA(final Graphics graphics) {
        // Phase 1 picks two random cells for tile 7; phases 2..4 redraw them shifted left by 44
        // pixels per phase.
        if (GameCanvas.animPhase == 1) {
            // Unsigned shift by 1 makes the value non-negative, so % 4 yields 0..3; times 44 gives
            // 0, 44, 88 or 132 as a grid cell origin.
            this.cursorX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorX = 44 * this.cursorX;
            this.offsetX = 44 * this.offsetX;
            graphics.setClip(this.cursorX, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            
            this.cursorY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorY = 44 * this.cursorY;
            this.offsetY = 44 * this.offsetY;
            graphics.setClip(this.cursorY, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase == 2) {
            graphics.setClip(this.cursorX - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX - 44 - 43, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 44, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY - 44 - 43, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase == 3) {
            graphics.setClip(this.cursorX - 44 - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX - 88, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 88, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY - 88, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase == 4) {
            graphics.setClip(this.cursorX - 44 - 88, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX - 44 - 88 - 43, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 44 - 88, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY - 44 - 88 - 43, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        ++GameCanvas.animPhase;
        // Wraps 4 back to 1 so a new pair of cells is picked every fourth call.
        if (GameCanvas.animPhase > 4) {
            GameCanvas.animPhase = 1;
        }
    }

    public void animateTilesB(final Graphics graphics) {
        // In phases 1..3 new random cells are picked on every call; phases 4..12 reuse the last
        // pick, sliding it left 44 pixels every three phases.
        if (GameCanvas.animPhase < 4) {
            this.cursorX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorX = 44 * this.cursorX;
            this.offsetX = 44 * this.offsetX;
            graphics.setClip(this.cursorX, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            
            this.cursorY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorY = 44 * this.cursorY;
            this.offsetY = 44 * this.offsetY;
            graphics.setClip(this.cursorY, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase >= 4 && GameCanvas.animPhase < 7) {
            graphics.setClip(this.cursorX - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX - 44 - 43, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 44, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY - 44 - 43, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase >= 7 && GameCanvas.animPhase < 10) {
            graphics.setClip(this.cursorX - 44 - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX - 88, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 88, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY - 88, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase >= 10 && GameCanvas.animPhase < 13) {
            graphics.setClip(this.cursorX - 44 - 44 - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX - 44 - 88 - 43, this.offsetX, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 88 - 44, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY - 44 - 88 - 43, this.offsetY, 20);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        ++GameCanvas.animPhase;
        // Wraps 12 back to 1, so each full cycle is 12 calls.
        if (GameCanvas.animPhase >= 13) {
            GameCanvas.animPhase = 1;
        }
    }

    public void drawMenu(final Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(255, 255, 255);
        graphics.drawImage(GameCanvas.backgroundImage2, 0, 0, 20);
        graphics.setColor(255, 255, 255);
        graphics.drawString("Seç", 5, GameCanvas.screenHeight - 15, 20);
    }

    public void resetGame() {
        // The name is passed trimmed and before it is cleared below, then the score list is
        // reloaded.
        this.gameState2.addHighScore(GameCanvas.playerName.trim());
        this.gameState2.loadScores();
        this.score = 0;
        GameCanvas.playerName = "";
    }

	/**
	 * cursorX/offsetX are the x/y of the first animated tile, cursorY/offsetY the x/y of the
	 * second.
	 */
	public int cursorX;
	public int offsetX;
	public int cursorY;
	public int offsetY;
	/**
	 * Must be assigned before animateTilesA or animateTilesB runs, since both call nextInt on it.
	 */
	public Random random;
	/**
	 * Shared by both tile animations: animateTilesA cycles it 1..4, animateTilesB cycles it 1..12.
	 */
	public static byte animPhase = 1;
}
