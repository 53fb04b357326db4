import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen Nokia canvas that also runs its own game loop on a thread it starts itself.
 */
public class GameCanvas extends FullCanvas implements Runnable
{

    /**
     * Set to 1 by hideNotify; nothing in this class sets it back to 0.
     */
    public static int hidden = 0;
    public static int screenWidth;
    public static int screenHeight;
    public static int fireKey;
    public static int leftKey;
    public static int rightKey;
    public static int upKey;
    public static int downKey;
    public int frameIndex2 = 0;
    public static Image[] tileImages;
    public static Image backgroundImage3;
    public static Image chocolateImage;
    public static Image buttonImage;
    public static Image cursorImage2;
    public static Image backgroundImage;
    public static Image bgImage;
    public static Image enemyImage;
    public static Image bannerImage;
    public static Image iconImage;
    public static Image cursorImage;
    public static int cameraOffset = 0;
    public static int scrollOffsetY = 0;
    public static int selection = 0;
    public static byte state = 1;
    public static byte menuState = 0;
    public static byte actionType = 0;
    public static byte gameState3 = -2;
    public static byte drawFlag = 0;
    public static long lastDayTickTime;
    public static long elapsed;
    public static byte menuIndex;
    public static long actionTimer;
    public static int countdownTimer;
    public static int flashFrame = 0;
    public static int frameCount = 0;
    public static byte animPhase = 1;
    public static byte textIndex = 0;
    public static byte levelFlag;
    public static byte lives = 3;
    public static byte moveDir = 3;
    public static byte animState;
    public static byte aboutPage;
    public int offsetX;
    public int offsetY;
    public byte flipState;
    public int cursorX;
    public int cursorY;
    public byte lastLadderCount;
    public byte flag;
    public static byte animating = 1;
    public static int savedLevel;
    public static int savedScore;
    public static int coins = 0;
    public static int kills = 0;
    public static int bonus = 0;
    public byte gamestate;
    public byte gamestate2;
    public static byte flag2;
    public static int currentLevel = 1;
    public static byte levelMode = 1;
    public static byte maxLevel = 6;
    public static long elapsedSeconds;
    public static Image backgroundImage2;
    public static Image lifeImage;
    public static Image arrowImage;
    public static Image alertIcon;
    public static Image copterImage;
    public static Image copterBladeImage;
    public int coverY = -128;
    public int maxX = 150;
    public int gap = 5;
    public int objectX2 = 85;
    public int frameIndex;
    public int animCounter;
    public Random random;
    public static byte exitFlag;
    public int score;
    public int oldScore;
    public int gravity = 100;
    public static byte soundEnabled;
    public static char currentChar = ' ';
    public int itemCount;
    public byte dayCount;
    public static long lastInputTime;
    public static String playerName = "";
    public static byte resetFlag;
    public Graphics graphics;
    public DirectGraphics directGraphics;
    public NewProject project;
    public GameLogic gameLogic;
    public LevelRenderer levelRenderer;
    public MenuScreen menuScreen;
    public PlayerSprite playerSprite;
    public SoundPlayer soundPlayer;
    public ScoreManager scoreManager;
    public Thread gameThread;
    public int scrollPosition = -60;
    public int bobOffset;
    public byte bobDirection;
    public int wait = 0;
    public int loadState = 0;
    public int levelInitialized = 0;
    public int energy = 0;
    public byte loaded = 0;
    public byte loadState2 = 0;
    public int combo = 0;
    public int killCount = 0;
    public int damageCount = 0;
    public InputStream dataStream;
    public int loadedCount = 0;

    public GameCanvas(NewProject project)
    {
        try
        {
            this.project = project;
            // Screen size is read once here, so a later size change is not picked up.
            GameCanvas.screenWidth = this.getWidth();
            GameCanvas.screenHeight = this.getHeight();
            // key codes for the FIRE, LEFT, RIGHT, UP and DOWN game actions
            GameCanvas.fireKey = this.getKeyCode(8);
            GameCanvas.leftKey = this.getKeyCode(2);
            GameCanvas.rightKey = this.getKeyCode(5);
            GameCanvas.upKey = this.getKeyCode(1);
            GameCanvas.downKey = this.getKeyCode(6);
            this.random = new Random();
            // Only the 22 slots are created; each element stays null until an image is stored in
            // it.
            GameCanvas.tileImages = new Image[22];
            // If this resource fails to load, the catch below runs and the game thread is never
            // started.
            GameCanvas.bgImage = Image.createImage("/indiagames.png");
            // The thread starts last, so run() sees every field assigned above.
            this.gameThread = new Thread(this);
            this.gameThread.start();
        }
        catch (Exception ex)
        {
           System.out.println("Error in Constructor" + ex);
        }
    }

    /**
     * Called by the platform when the canvas leaves the screen; it silences audio and may redirect
     * the game state.
     */
    public void hideNotify()
    {
        GameCanvas.hidden = 1;

        // Audio calls are made only while sound is enabled.
        if (GameCanvas.soundEnabled == 1)
        {
             SoundPlayer.stopSounds();
        }
        if (GameCanvas.soundEnabled == 1)
        {
              SoundPlayer.stopMusic();
        }

        this.repaint();
        // Only state 1 is moved to state 5 with exitFlag set; any other state keeps its value.
        if (GameCanvas.gameState3 == 1)
        {
            GameCanvas.exitFlag = 1;
            GameCanvas.gameState3 = 5;
        }
    }
}
