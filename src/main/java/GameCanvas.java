/*
 * Runs a full-screen MIDP game on one canvas. A background thread asks for a repaint every 50 ms,
 * and paint() switches on the static currentScreen to draw the loading bar, splash, title, menus,
 * level intro, running level, life-lost, level-end, game-over and high-score screens. Screens that
 * last a fixed time count frames in the shared static frameCount and move on by assigning
 * currentScreen, which takes effect on the next repaint. During play paint() layers levelEditor,
 * characterSprite and obstacleManager, then drawScene() applies each level's weather, damage and
 * level-end test. The key handlers change the same static state and characterSprite.state, and
 * loadLevel() parses three text resources per level into the tables those helpers read.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable
{

    /**
     * Set to 1 by hideNotify() whenever the canvas leaves the screen. The next title-screen paint
     * clears it and, with sound on, restarts the title music.
     */
    public static int hidden = 0;
    /**
     * Read once from getWidth() in the constructor. The menu overlays below fill a fixed 176 by
     * 208 polygon rather than using this value.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Device key codes for the five game actions, looked up once in the constructor with
     * getKeyCode().
     */
    public static int fireKey;
    public static int leftKey;
    public static int rightKey;
    public static int upKey;
    public static int downKey;
    /**
     * 1 from the moment keyPressed() handles a key until keyReleased() or keyRepeated() sets it
     * back to 0. While it is 1, further keyPressed() calls do nothing, so one press acts once.
     */
    public int keyHeld = 0;
    /**
     * Fixed slots of shared tile art, created with 22 entries in the constructor and filled at
     * loading step 10. The weather, intro and end screens index it directly, for example slot 3
     * for falling particles, 15 for the snow band and 20 for the water.
     */
    public static Image[] tileImages;
    /**
     * Help-page item image. Help page 3 loads it only when it is null, and leaving help sets it
     * back to null.
     */
    public static Image hotdogImage;
    public static Image chocolateImage;
    public static Image medipackImage;
    /**
     * Loaded in the constructor because the very first loading frame draws it. The first title
     * frame sets it to null so it can be collected.
     */
    public static Image logoImage;
    public static Image canImage;
    /**
     * Drawn above the text on the exit dialog and on the level-select screen; loaded at loading
     * step 2.
     */
    public static Image exitImage;
    /**
     * Holds two 82-pixel-wide frames side by side. Every user clips to 82 px and shifts the image
     * left by 82 * flashFrame to show one of them.
     */
    public static Image twisterImage;
    /**
     * Loaded from the medipack image at loading step 2 and drawn beside the health value in the
     * bottom bar.
     */
    public static Image healthIcon;
    public static Image treeBackgroundImage;
    /**
     * Horizontal scroll of the level, subtracted from screen x to give world x, as in the
     * level-end test -cameraOffset + posX + 14. A level start sets -20, a respawn restores
     * checkpointOffset, and the title and a retry set 0. Each level-1 wind push adds 12, but only
     * while the result stays below 0.
     */
    public static int cameraOffset = 0;
    /**
     * Vertical scroll used by the level-1 foot checks, where the sprite top is posY -
     * scrollOffsetY. It is set to 0 at the title and on level start, respawn and retry.
     */
    public static int scrollOffsetY = 0;
    public static int selection = 0;
    public static byte state = 1;
    /**
     * Level-1 wind phase. 0 and 1 swap each time weatherSeconds reaches 5, and 3 is entered from 0
     * when countdownTimer reaches 20. The bottom-bar wind readout counts down in phase 1 and up in
     * the others.
     */
    public static byte windPhase = 0;
    /**
     * Weather strength read by drawScene and the hint bar. 1 turns on the level-1 wind clock and
     * push. 3 turns on the level-1 countdown, the damaging 50-particle hail in levels 2 and 5, and
     * the level-5 storm line. Level start, respawn and retry set it back to 0.
     */
    public static byte weatherMode = 0;
    /**
     * The screen that paint() draws and keyPressed() handles. It starts at -2 for loading, then
     * goes to -1 for the splash and 0 for the title; 1 is the running level and 20 the level
     * intro. Every screen change is a plain assignment that shows on the next paint.
     */
    public static byte currentScreen = -2;
    /**
     * 1 while the level-1 wind is blowing, which makes paint() call animateTilesA() each frame.
     * drawScene raises it at weatherSeconds 4 or countdownTimer 15 and clears it on the phase flip
     * from 1 to 0. Level start, respawn and retry clear it too.
     */
    public static byte windBlowing = 0;
    /**
     * Clock time in milliseconds at which weatherSeconds last stepped. tickWeatherSeconds()
     * measures from it and moves it to now on each step.
     */
    public static long lastWeatherTickTime;
    /**
     * Clock time in milliseconds at which elapsedSeconds last stepped, kept by
     * tickElapsedSeconds().
     */
    public static long elapsed;
    /**
     * Highlighted entry, counted from 1, in whichever menu is showing. The main menu and level
     * select wrap at 6, the pause menu at 7 and options at 2. Most ways out of a menu set it back
     * to 1.
     */
    public static byte menuIndex;
    /**
     * Clock time in milliseconds at which countdownTimer last stepped, kept by
     * tickCountdownTimer().
     */
    public static long actionTimer;
    /**
     * Whole seconds counted by tickCountdownTimer() while weatherMode is 3 in level 1. At 15 the
     * wind starts blowing and at 20 the wind phase moves on. Level start, respawn and retry reset
     * it to 0.
     */
    public static int countdownTimer;
    /**
     * 0 or 1, flipped on every frame the twister is drawn; it picks which of twisterImage's two
     * 82-pixel frames shows.
     */
    public static int flashFrame = 0;
    /**
     * Shared frame counter whose meaning depends on the screen. Loading, splash, the loading wait
     * and the intro count it up to a limit; the life-lost screen counts icon frames with it; end
     * screens cycle walk frames with it. During play it gates the blinking health value, hints and
     * cover label. Screens that finish by count reset it when they switch.
     */
    public static int frameCount = 0;
    /**
     * Shared animation step: 1..4 for the loading dots, the intro trees and animateTilesA(), and
     * 1..12 for animateTilesB(). Every user advances it, so two users in one frame move it twice.
     */
    public static byte animPhase = 1;
    /**
     * Set to 1 by key 9 on the title screen. While it is 1, drawScene() stops stepping
     * weatherSeconds in level 1, which holds the wind cycle where it is.
     */
    public static byte levelFlag;
    /**
     * Lives left, 3 for a new game or a retry. Health reaching 0, the rising level-3 water and the
     * level-6 timer each take one, and 0 during play sends paint() to the game-over screen 9.
     */
    public static byte lives = 3;
    /**
     * Trails lives. While lives is higher, paint() floats the extra-life popup, and after its five
     * frames it copies lives here to stop it.
     */
    public static byte lastLives = 3;
    /**
     * Level-end walk state. Case 3 sets it to 1, the end screens draw the walker only while it is
     * 1, and they set it to 2 once the walker has arrived.
     */
    public static byte animState;
    /**
     * Page shown on the help screen (0..3) and the about screen (0..1). The menus reset it to 0
     * when they open or leave those screens.
     */
    public static byte aboutPage;
    /**
     * Scratch y coordinate: the random particle row in the weather loops, and the first tile's row
     * in animateTilesA/B.
     */
    public int offsetX;
    /**
     * Row of the second tile in animateTilesA/B, kept between calls so later phases move the same
     * tile.
     */
    public int offsetY;
    /**
     * Frame of the floating popup, 0..4. The text rises 10 px per frame, and at 5 it goes back to
     * 0 while the trailing score or life count catches up.
     */
    public byte flipState;
    /**
     * Scratch x coordinate reused in turn: particle x, first tile x in animateTilesA/B, and the
     * copter's x on the level-6 end screen, where case 3 sets it to 0 first.
     */
    public int cursorX;
    /**
     * Column of the second tile in animateTilesA/B, kept between calls so later phases move the
     * same tile.
     */
    public int cursorY;
    /**
     * Stick count last shown by levels 4 and 5. While ObstacleManager.stickCount differs from it,
     * the count message stays up until itemCollectedCount passes 20.
     */
    public byte lastStickCount;
    /**
     * Segment index saved with checkpointOffset on frames where actionCode is 999. A respawn puts
     * levelMap back on it, and a level start sets both to 0.
     */
    public static int checkpointSegment;
    /**
     * The up key copies cameraOffset, scrollOffsetY and the current segment into coins, kills and
     * bonus before it handles the jump.
     */
    public static int coins = 0;
    public static int kills = 0;
    public static int bonus = 0;
    /**
     * Level being played, 1..6. Level select sets it from menuIndex, each finished level adds 1,
     * and a value above maxLevel means the game is finished.
     */
    public static int currentLevel = 1;
    /**
     * Second number in the level file names, such as level_<level>_<mode>.txt. It starts at 1, and
     * level select sets 2.
     */
    public static byte levelMode = 1;
    /**
     * Highest level. Passing it after a level end leads to screen 10 instead of loading another
     * level.
     */
    public static byte maxLevel = 6;
    /**
     * Seconds spent in the level, stepped by tickElapsedSeconds(). At the level end it is replaced
     * by 500 minus itself, the time bonus. The life-lost screen shows it as minutes and seconds.
     */
    public static long elapsedSeconds;
    /**
     * Full-screen picture behind every menu and dialog, loaded at loading step 2.
     */
    public static Image menuBackground;
    /**
     * Life icon, loaded at step 6. The life-lost screen draws it clipped to 15 by 15 once per
     * life, and help page 3 shows it too.
     */
    public static Image lifeImage;
    /**
     * Drawn at the lower left during the level intro; loaded at step 2.
     */
    public static Image skipImage;
    /**
     * Copter art for the level-6 end screen. It is loaded when that screen starts and set back to
     * null when the player moves on.
     */
    public static Image copterImage;
    public static Image copterBladeImage;
    /**
     * Top of the twister frame. The intro starts it at -208, the level-end check sets -150, and
     * level-1 phase 3 at countdown 20 sets -30. The intro moves it 4 px down per frame while it is
     * negative, and the level-1 end screen does so while it is below -60.
     */
    public int twisterY = -128;
    /**
     * Positions of the two intro trees. Once the twister is near, each spinning frame moves both
     * trees 3 px up and 3 px left.
     */
    public int treeY = 150;
    public int leftTreeX = 5;
    public int rightTreeX = 85;
    /**
     * Reused counter. It is the 0/1 water frame in level 3, the rise step in level 6, and the hit
     * count in the 50-particle hail. It also holds the bonus minutes from the level-end check,
     * which the end screens count down.
     */
    public int frameIndex;
    /**
     * Source for all random particle and tile positions.
     */
    public Random random;
    /**
     * 1 once the pause menu has been opened from play, either by the soft key or by hideNotify().
     * While it is 1, leaving help, options, about, scores, level select, name entry or the exit
     * dialog goes to the pause menu 5 instead of the main menu 4.
     */
    public static byte exitFlag;
    /**
     * Player score. The popup shows score - lastShownScore, and end screens add the time bonus one
     * step per frame. A new game or a retry sets it to 0.
     */
    public int score;
    /**
     * Health out of 100. Weather and hits lower it; paint() clamps a negative value to 0 and takes
     * a life at 0. At 20 or below, the bottom-bar value blinks.
     */
    public int health = 100;
    /**
     * 1 when sound is on, and every sound call checks it first. SaveData.loadSound() fills it on
     * the splash screen, and the options screen toggles and saves it.
     */
    public static byte soundEnabled;
    /**
     * Letter waiting in name entry, or ' ' when none. It joins playerName on the next different
     * key or after the two-second pause.
     */
    public static char currentChar = ' ';
    /**
     * Set from the last header number of the segment file, and set to 0 at the title and when the
     * level starts.
     */
    public int itemCount;
    /**
     * Byte counter of weather seconds, stepped by tickWeatherSeconds() only while its level's
     * condition holds. It drives the level-1 wind cycle, the level-3 water height at 4 px per
     * step, the level-4 and level-5 snow height, and the level-6 timer.
     */
    public byte weatherSeconds;
    /**
     * Clock time of the last name-entry key press, in milliseconds. The pending letter is
     * committed when the whole-second difference reaches 2.
     */
    public static long lastInputTime;
    /**
     * Name typed on the high-score entry screen, at most six letters. resetGame() submits it and
     * then clears it.
     */
    public static String playerName = "";
    /**
     * Cleared by the life-lost screen and when play is resumed from the pause menu.
     */
    public static byte resetFlag;
    public Graphics graphics;
    /**
     * Taken from the Graphics of the last loading frame. The menus fill their translucent overlay
     * through it, so no menu may draw before loading has finished.
     */
    public DirectGraphics directGraphics;
    /**
     * Owning application object; confirming the exit dialog calls its exitApp().
     */
    public NewProject project;
    /**
     * Created at loading step 6. Some sound calls go through it and others call SoundManager
     * statically.
     */
    public SoundManager soundPlayer;
    /**
     * Runs run(); it is started at the end of the constructor.
     */
    public Thread gameThread;
    /**
     * Negated x of the scrolling hint line, shared by every hint. Its start value of -60 puts the
     * first hint 60 px in from the left edge.
     */
    public int scrollPosition = -60;
    /**
     * Caption bob in the intro. It moves 2 per frame through 0, 2, 4, 2, 0, with bobDirection 0
     * while rising and 1 while falling.
     */
    public int bobOffset;
    public byte bobDirection;
    /**
     * 0 until the level-end screen has been set up. On its first frame case 3 stops sound, loads
     * the level-6 images, resets the walk state and then sets 1. The level-end check sets it back
     * to 0.
     */
    public int loadState = 0;
    /**
     * Progress of the level-end animation, set to 0 at each level end. It is the walker's x offset
     * in levels 1, 2 and 5, the climbing sprite's rise in level 3, and the copter's y in level 6.
     */
    public int sceneOffset = 0;
    public byte loaded = 0;
    /**
     * Set from the number before ':' in the segment file header, and set to 0 at the title and
     * when the level starts.
     */
    public int damageCount = 0;
    /**
     * Stream of the resource being read. Each loadData() call replaces and closes it, and the
     * level start closes the last one again before continuing.
     */
    public InputStream dataStream;

    /**
     * Caches the screen size and action key codes, makes the 22 tile slots, and loads the logo
     * that the first loading frame draws. It then starts the repaint thread last, so paint() can
     * run as soon as the thread is going. A failure is only printed, leaving every later field at
     * its default.
     */
    public GameCanvas(NewProject project)
    {
        try
        {
            this.project = project;
            GameCanvas.screenWidth = this.getWidth();
            GameCanvas.screenHeight = this.getHeight();
            // key codes for the FIRE, LEFT, RIGHT, UP and DOWN game actions
            GameCanvas.fireKey = this.getKeyCode(FIRE);
            GameCanvas.leftKey = this.getKeyCode(LEFT);
            GameCanvas.rightKey = this.getKeyCode(RIGHT);
            GameCanvas.upKey = this.getKeyCode(UP);
            GameCanvas.downKey = this.getKeyCode(DOWN);
            this.random = new Random();
            GameCanvas.tileImages = new Image[22];
            GameCanvas.logoImage = Image.createImage("/indiagames.png");
            // The thread is created and started only after the fields the first loading frame
            // needs are in place.
            this.gameThread = new Thread(this);
            this.gameThread.start();
        }
        catch (Exception ex)
        {
           System.out.println("Error in Constructor" + ex);
        }
    }

    /**
     * Called by the platform when the canvas is hidden. It marks hidden, stops sounds and music
     * when sound is on, and requests a repaint. If a level was running it opens the pause menu
     * with exitFlag set, so coming back shows the pause menu rather than live play.
     */
    public void hideNotify()
    {
        GameCanvas.hidden = 1;

        if (GameCanvas.soundEnabled == 1)
        {
             SoundManager.stopSounds();
        }
        if (GameCanvas.soundEnabled == 1)
        {
              SoundManager.stopMusic();
        }

        this.repaint();
        // Only the running level is redirected. The title screen restarts its music through hidden
        // instead.
        if (GameCanvas.currentScreen == 1)
        {
            GameCanvas.exitFlag = 1;
            GameCanvas.currentScreen = 5;
        }
    }
    public static Image splashImage;
    public byte stormStarted;
    public static int checkpointOffset;
    public byte musicStarted;
    public static byte stormSoundStarted;
    public static Image menuImage;
    public int itemCollectedCount;
    public int lastShownScore;
    public static byte levelLoaded;
    public LevelEditor levelEditor;
    public CharacterSprite characterSprite;
    public Segments levelMap;
    public ObstacleManager obstacleManager;
    public SaveData saveData;
    public byte drawStep = 0;

    /**
     * Screen changes take effect on the next paint. Most counter-driven screens reset
     * frameCount before leaving.
     */
    public void paint(Graphics g) {
        try {

            // Screens without a case, such as 19, draw nothing; the thread keeps repainting them.
            switch (currentScreen) {

                // Twenty loading frames, each drawing the logo and a progress bar. Frames 2, 6 and
                // 10 also load their share of the images and helpers.
                case -2: { // initial loading
                    if (frameCount < 20) {
                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        // The logo is centred on the screen, and the bar frame sits at a fixed
                        // 38,178 below it.
                        g.drawImage(logoImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                        g.setColor(255, 255, 0);
                        g.drawRect(38, 178, 96, 11);
                        g.setColor(255, 255, 255);
                        g.fillRect(38, 178, 96, 11);
                        g.setColor(255, 0, 0);
                        // Bar fill is frameCount * 5 px. At 10 it is 50 px, and the largest,
                        // 19 * 5 = 95, stays inside the 96 px frame.
                        g.fillRect(39, 179, frameCount * 5, 10);

                        // Resources load in several steps.
                        if (frameCount == 2) {
                            // splashImage must be loaded before this screen ends, because the
                            // splash screen draws it.
                            splashImage = Image.createImage("/fox.png");
                            menuBackground = Image.createImage("/image.png");
                            menuImage = Image.createImage("/menu.png");
                            skipImage = Image.createImage("/skip.png");
                            exitImage = Image.createImage("/exit.png");
                            healthIcon = Image.createImage("/medipack.png");
                        }
                        // Step 6 loads the life icon and creates the sound player, the level
                        // editor and the player sprite.
                        if (frameCount == 6) {
                            lifeImage = Image.createImage("/life.png");
                            g.setColor(0, 0, 0);
                            this.soundPlayer = new SoundManager();
                            // levelEditor is created here at step 6 because step 10 assigns its tile
                            // images.
                            this.levelEditor = new LevelEditor(this);
                            this.characterSprite = new CharacterSprite(this);
                        }
                        // Step 10 creates the segment map and the obstacle manager and loads the
                        // level art, including all 22 tile slots.
                        if (frameCount == 10) {
                            this.levelMap = new Segments(this);
                            this.obstacleManager = new ObstacleManager(this);
                            levelEditor.backgroundTile = Image.createImage("/clouds_bg.png");
                            levelEditor.tileStrip = Image.createImage("/treebg.png");
                            twisterImage = Image.createImage("/twister.png");
                            treeBackgroundImage = Image.createImage("/treebg1.png");
                            // tileImages must already hold at least 22 slots when step 10
                            // runs.
                            tileImages[0] = Image.createImage("/Tile01.png");
                            tileImages[1] = Image.createImage("/Tile02.png");
                            tileImages[2] = Image.createImage("/door1.png");
                            tileImages[3] = Image.createImage("/hailstone.png");
                            tileImages[4] = Image.createImage("/ledge02.png");
                            tileImages[5] = Image.createImage("/fence.png");
                            tileImages[6] = Image.createImage("/pavement.png");
                            tileImages[7] = Image.createImage("/wind_blow.png");
                            tileImages[8] = Image.createImage("/wind_blow_leaves.png");
                            tileImages[9] = Image.createImage("/pseudo_path.png");
                            tileImages[10] = Image.createImage("/normal_fence_02.png");
                            tileImages[11] = Image.createImage("/brokenfence.png");
                            tileImages[12] = Image.createImage("/smoke.png");
                            tileImages[13] = Image.createImage("/level4/bears.png");
                            tileImages[14] = Image.createImage("/level4/Wolves.png");
                            tileImages[15] = Image.createImage("/snow1_2.png");
                            tileImages[16] = Image.createImage("/level3/Tile_01.png");
                            tileImages[17] = Image.createImage("/level3/Tile_02.png");
                            tileImages[18] = Image.createImage("/level3/Tile_03.png");
                            tileImages[19] = Image.createImage("/level3/pillar.png");
                            tileImages[20] = Image.createImage("/level3/water.png");
                            tileImages[21] = Image.createImage("/level3/subwaypath.png");
                        }
                    } else {
                        // The DirectGraphics used by every menu overlay is taken from this frame's
                        // Graphics.
                        directGraphics = DirectUtils.getDirectGraphics(g);
                        // frameCount becomes -1 so the increment after the if starts the splash at
                        // 0.
                        currentScreen = -1;
                        frameCount = -1;
                    }
                    frameCount++;
                    break;
                }

                case -1: { // splash screen
                    if (frameCount < 20) {
                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        g.drawImage(splashImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                        // Save data is read on the splash's first frame. If reading throws, the
                        // splash still runs its 20 frames.
                        if (frameCount == 0) {
                            try {
                                this.saveData = new SaveData(this);
                                SaveData.loadSound();
                                this.saveData.loadScores();
                                this.saveData.loadLocks();
                            } catch (Exception ex) {
                                System.out.println("Exception" + ex);
                            }
                        }
                    } else {
                        // Again -1, so the title starts with frameCount 0 and frees the splash
                        // images on its first frame.
                        currentScreen = 0;
                        frameCount = -1;
                    }
                    frameCount++;
                    break;
                }

                case 0: { // main menu
                    // The first title paint after the canvas was hidden restarts the title music,
                    // since hideNotify() stopped it.
                    if (hidden == 1) {
                        hidden = 0;
                        if (soundEnabled == 1) {
                            SoundManager.startTitleMusic();
                        }
                    }
                    drawMenu(g);
                    // The first title frame drops the splash and logo images and requests
                    // collection. Setting frameCount to 1 sends later frames to the music check.
                    if (frameCount == 0) {
                        try {
                            splashImage = null;
                            logoImage = null;
                            frameCount = 1;
                            System.gc();
                            Runtime.getRuntime().gc();
                        } catch (Exception ex) {
                            System.out.println("Exception " + ex);
                        }
                    } else if (this.musicStarted == 0) {
                        if (soundEnabled == 1) {
                            SoundManager.startTitleMusic();
                        }
                        this.musicStarted = 1;
                    }
                    break;
                }

                case 1: { // game running
                    try {
                        // The level is layered back to front: background, segment update, back
                        // obstacles, player, front obstacles, popups and weather, then the status
                        // bar.
                        this.levelEditor.paint(g);
                        // drawStep records the last drawing step this frame reached. The
                        // surrounding catch hides any exception, so the step is the only trace of
                        // where painting stopped.
                        this.drawStep = 1;
                        // cameraOffset starts at -20 when a level loads, so segments advance
                        // from the first running frame. Only character states 1, 2 and 3 move
                        // them.
                        if (cameraOffset < 0) {
                            switch (CharacterSprite.state) {
                                case 1:
                                case 2:
                                    this.levelMap.updateSegments();
                                    break;
                                case 3:
                                    this.levelMap.updateSegments();
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.drawStep = 2;
                        this.obstacleManager.drawBackObstacles(g);
                        this.drawStep = 3;
                        this.characterSprite.paint(g);
                        this.drawStep = 4;
                        this.obstacleManager.drawFrontObstacles(g);
                        this.drawStep = 5;
                        // lastShownScore trails score. While they differ, the points just gained float
                        // upward 10 px per frame for 5 frames, at offsets 0, 10, 20, 30 and 40.
                        // Then lastShownScore catches up and the popup stops.
                        if (this.lastShownScore != this.score) {
                            g.setColor(255, 255, 0);
                            String scoreText = "" + (this.score - this.lastShownScore);
                            g.drawString(scoreText, CharacterSprite.posX + 10,
                                    CharacterSprite.posY - 10 - 10 * this.flipState, (16 | 4));
                            this.flipState++;
                            if (this.flipState == 5) {
                                this.flipState = 0;
                                this.lastShownScore = this.score;
                            }
                        }
                        // The extra-life popup uses the same flipState as the score popup. If both
                        // are pending, they share one counter and both advance it each frame.
                        if (lastLives < lives) {
                            g.setColor(255, 255, 0);
                            g.drawString("Ek Can", CharacterSprite.posX + 10,
                                    CharacterSprite.posY - 10 - 10 * this.flipState, (16 | 4));
                            this.flipState++;
                            if (this.flipState == 5) {
                                this.flipState = 0;
                                lastLives = lives;
                            }
                        }
                        // drawScene(), called just after this, is what sets windBlowing, so this
                        // frame's wind tiles follow the value left by the previous frame.
                        if (windBlowing == 1) {
                            animateTilesA(g);
                        }
                        drawScene(g);
                        this.drawStep = 6;
                        // The bottom 30 px are cleared to black. The weather readout, health and
                        // hints below are drawn into that bar.
                        g.setColor(0, 0, 0);
                        g.fillRect(0, screenHeight - 30, screenWidth, 30);
                        // Only levels 1, 2 and 6 show a weather readout in the bar; levels 3 to 5
                        // leave that part empty.
                        if (currentLevel == 1) {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            // When windPhase is 1 the shown wind counts down from
                            // weatherSeconds. Otherwise it counts up as weatherSeconds * 20. A
                            // value of 60 or more is drawn in red.
                            if (windPhase == 1) {
                                // A value of 0 here is shown as 20, so the displayed wind never
                                // reads 0. For example, weatherSeconds 2 shows (5 - 2) * 20 =
                                // 60, in red.
                                if ((5 - this.weatherSeconds) == 0) {
                                    g.drawString("R\u00fczgar : 20", 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                                } else if ((5 - this.weatherSeconds) * 20 >= 60) {
                                    g.setColor(255, 0, 0);
                                    g.drawString("R\u00fczgar : " + ((5 - this.weatherSeconds) * 20), 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.setColor(255, 255, 255);
                                    g.drawString("R\u00fczgar : " + ((5 - this.weatherSeconds) * 20), 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                                }
                            } else if (weatherMode == 3 && CharacterSprite.state != 12) {
                                g.setColor(255, 255, 255);
                                // Countdown shown while weatherMode is 3, for example countdownTimer 5
                                // gives "15".
                                g.drawString("" + (20 - countdownTimer) + " ikinci Sol", 30, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                            } else if (this.weatherSeconds == 0) {
                                g.drawString("R\u00fczgar : 20", 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                            } else {
                                if (this.weatherSeconds * 20 >= 60) {
                                    g.setColor(255, 0, 0);
                                } else {
                                    g.setColor(255, 255, 255);
                                }
                                g.drawString("R\u00fczgar : " + (this.weatherSeconds * 20), 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                            }
                        } else if (currentLevel == 2) {
                            // Level 2 names the hail strength from weatherMode. The values 1 and 3
                            // and any other value each have their own label, and 3 is drawn in
                            // red.
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            if (weatherMode == 1) {
                                g.drawString("Dolu : Orta", 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                            } else if (weatherMode == 3) {
                                g.setColor(255, 0, 0);
                                g.drawString("Dolu : Zor", 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawString("Dolu : Kolay", 10, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                            }
                        } else {
                            // Level 6 shows its countdown only once stormStarted is 1.
                            if (currentLevel == 6) {
                                g.setColor(255, 255, 255);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                if (this.stormStarted == 1) {
                                    // Level 6 countdown runs from 55 against weatherSeconds once
                                    // the storm has started.
                                    g.drawString("" + (55 - this.weatherSeconds) + "  ikinci Sol", 30, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                        }
                        this.drawStep = 7;
                        if (this.health <= 20) {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            // frameCount is shared here. The low-health blink writes it, and
                            // the hint block below reads and resets it in the same frame, so
                            // changing either branch changes how often the other draws. When it is
                            // 0 the health icon and value are drawn and it becomes 1; when it is 1
                            // they are skipped and it goes back to 0.
                            if (frameCount == 0) {
                                g.drawImage(healthIcon, 130, screenHeight - 25, Graphics.HCENTER | Graphics.TOP);
                                g.drawString("" + this.health, 150, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                                frameCount = 1;
                            } else {
                                if (frameCount == 1) {
                                    frameCount = 0;
                                }
                            }
                        } else {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            g.drawImage(healthIcon, 130, screenHeight - 25, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("" + this.health, 150, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
                        }
                        // The score is white in levels 1 to 5 and black from level 6 on.
                        if (currentLevel <= 5) {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            g.drawString("Skor: " + score, (screenWidth - 70), 10, Graphics.TOP | Graphics.LEFT);
                        } else {
                            g.setColor(0, 0, 0);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            g.drawString("Skor: " + score, (screenWidth - 70), 10, Graphics.TOP | Graphics.LEFT);
                        }

                        this.drawStep = 8;
                        // Column 4 of the current segment equal to 25 starts the twister music.
                        // musicStarted makes sure it starts only once per stay. Leaving such a
                        // segment clears the flag so the music can start again later.
                        // currentSegment must index a valid row.
                        if (Segments.segments[this.levelMap.currentSegment][4] == 25) {
                            if (soundEnabled == 1) {
                                if (this.musicStarted == 0) {
                                    SoundManager.startTwisterMusic();
                                    this.musicStarted = 1;
                                }
                            }
                        } else {
                            this.musicStarted = 0;
                        }
                        if (currentLevel == 1) {
                            // Hints are drawn only on frames where frameCount is 0; on other
                            // frames it is reset to 0. Together with the low-health blink and the
                            // storm warning, which both set it to 1, this decides which frames
                            // show the hint line.
                            if (frameCount == 0) {
                                g.setColor(255, 255, 0);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                if (characterSprite.actionCode == 1 && CharacterSprite.state != 991) {
                                    drawScrollingText(g, "Sigina almak i\u00e7in yukari tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                    drawScrollingText(g, "Y\u00fcksek r\u00fczgar hizinda siper alin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 21) {
                                    drawScrollingText(g, "Hareket etmek i\u00e7in Sol ve Sag tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 1 && CharacterSprite.state == 991) {
                                    drawScrollingText(g, "Siperi birakmak i\u00e7in asagi tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 7) {
                                    drawScrollingText(g, "itmek i\u00e7in 5 tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 11) {
                                    drawScrollingText(g, "Ziplamak i\u00e7in Yukari tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 27) {
                                    drawScrollingText(g, "Agaclarin ve heykellerin altinda siper bul.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                    this.stormStarted = 1;
                                    stormSoundStarted = 0;
                                } else {
                                    if (Segments.segments[this.levelMap.currentSegment][4] == 12) {
                                        drawScrollingText(g, "Ucan yikintilara dikkat edin.");
                                    } else {
                                        // No hint matched. The line shows a red wind warning when
                                        // the readout would be red (60 or more), a storm warning
                                        // while a storm or countdown is running, or otherwise the
                                        // menu image.
                                        if ((windPhase == 1 && ((5 - this.weatherSeconds) * 20) >= 60)
                                                || (windPhase != 1 && (this.weatherSeconds * 20) >= 60)) {
                                            g.setColor(255, 0, 0);
                                            g.drawString("Kuvvetli r\u00fczgar... Siginak bul.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                        } else if (this.stormStarted == 1 || countdownTimer > 0) {
                                            g.drawString("Uyari! Firtina yaklasiyor.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                            // stormSoundStarted makes looped sound 4 start only once
                                            // per storm. It is cleared when a level loads and when
                                            // level 1 reaches a segment whose column 4 is 5.
                                            if (stormSoundStarted == 0) {
                                                if (soundEnabled == 1) {
                                                    SoundManager.playSoundLooped(4, 0);
                                                }

                                                stormSoundStarted = 1;
                                            }
                                            // Setting frameCount to 1 here means the next
                                            // frame skips the low-health icon and value and then
                                            // resets the counter.
                                            frameCount = 1;
                                        } else {
                                            g.drawImage(menuImage, 140, (screenHeight - 10), Graphics.HCENTER | Graphics.TOP);
                                        }
                                    }
                                }
                            } else {
                                // With health at 20 or below, the health block above has just set
                                // frameCount to 1. This reset therefore skips the hint line on
                                // every such frame, while the health value shows on each one.
                                frameCount = 0;
                            }
                        } else if (currentLevel == 2) {
                            // Level 2 uses the same frameCount gate as level 1, checking column 3
                            // before column 4.
                            if (frameCount == 0) {
                                g.setColor(255, 255, 0);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                    g.drawString("Dolu tanelerindan sakinin.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 11) {
                                    g.drawString("Yerdeki \u00e7atlaklara dikkat.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 13) {
                                    g.drawString("Yildirim \u00e7arpmasindan korun.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 1 && CharacterSprite.state != 991 && CharacterSprite.state != 992) {
                                    drawScrollingText(g, "Sigina almak i\u00e7in yukari tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 1 && CharacterSprite.state == 991) {
                                    drawScrollingText(g, "Siperi birakmak i\u00e7in asagi tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                    // A storm segment only sets stormStarted; no hint is drawn on
                                    // that frame.
                                    this.stormStarted = 1;
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 12) {
                                    g.drawString("Acil siginak ara.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                } else if (this.stormStarted == 1) {
                                    g.setColor(255, 0, 0);
                                    g.drawString("Dolu...", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                    if (stormSoundStarted == 0) {
                                        if (soundEnabled == 1) {
                                            SoundManager.playSoundLooped(4, 0);
                                        }

                                        stormSoundStarted = 1;
                                    }

                                } else {
                                    g.drawImage(menuImage, 140, (screenHeight - 10), Graphics.HCENTER | Graphics.TOP);
                                }
                            } else {
                                frameCount = 0;
                            }
                        } else if (currentLevel == 3) {
                            // Levels 3 to 6 draw their hint line on every frame, without the
                            // frameCount gate.
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                drawScrollingText(g, "Lagim Fare'lerini tekmelemek i\u00e7in 5'e bas.");
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 12) {
                                drawScrollingText(g, "Lagim Fare'leri nereden kosuyor.");
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 11) {
                                g.drawString("Yerdeki \u00e7atlaklara dikkat.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 13) {
                                g.drawString("Su fiskiriyor. Neden?", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                this.stormStarted = 1;
                            } else {
                                if (this.stormStarted == 1) {
                                    g.drawString("Uyari! Su y\u00fckselmesi", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                    if (stormSoundStarted == 0) {
                                        if (soundEnabled == 1) {
                                            SoundManager.playSoundLooped(4, 0);
                                        }

                                        stormSoundStarted = 1;
                                    }
                                    // Level 3 sets frameCount to 1 on every warning frame. The
                                    // low-health block runs earlier in each frame, so it always
                                    // finds 1 and leaves the icon and value undrawn.
                                    frameCount = 1;
                                } else {
                                    g.drawImage(menuImage, 140, (screenHeight - 10), Graphics.HCENTER | Graphics.TOP);
                                }
                            }
                        } else if (currentLevel == 4) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                drawScrollingText(g, "Hayvanlar, Hayvanat Bah\u00e7esinden ka\u00e7ti.");
                            } else {
                                if (Segments.segments[this.levelMap.currentSegment][4] == 11) {
                                    drawScrollingText(g, "Sopayi atmak i\u00e7in 5'e bas.");
                                } else {
                                    // When stickCount changes, the count message stays up for 21
                                    // frames. After that, itemCollectedCount passes 20,
                                    // lastStickCount catches up and the menu image returns.
                                    if (ObstacleManager.stickCount != this.lastStickCount) {
                                        // itemCollectedCount counts the frames of this message.
                                        // After 21 frames the shown count catches up and the menu
                                        // image returns.
                                        this.itemCollectedCount++;
                                        if (itemCollectedCount > 20) {
                                            this.lastStickCount = ObstacleManager.stickCount;
                                            this.itemCollectedCount = 0;
                                        }
                                        if (ObstacleManager.stickCount != 1) {
                                            g.drawString("Sopan " + ObstacleManager.stickCount + " var.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                        } else {
                                            g.drawString("Sopan " + ObstacleManager.stickCount + " var.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                        }
                                    } else {
                                        g.drawImage(menuImage, 140, (screenHeight - 10), Graphics.HCENTER | Graphics.TOP);
                                    }
                                }
                            }
                        } else if (currentLevel == 5) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                drawScrollingText(g, "Hayvanlar, Hayvanat Bah\u00e7esinden ka\u00e7ti.");
                            } else if (Segments.segments[this.levelMap.currentSegment][3] == 11) {
                                drawScrollingText(g, "Sopayi atmak i\u00e7in 5'e bas.");
                            } else if (this.stormStarted == 1) {
                                g.drawString("Agir Tipi!", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                            } else if (weatherMode == 3) {
                                // In level 5, weatherMode 3 starts the storm, and from the next
                                // frame the storm line replaces the stick messages.
                                this.stormStarted = 1;
                            } else {
                                if (ObstacleManager.stickCount != this.lastStickCount) {
                                    this.itemCollectedCount++;
                                    if (itemCollectedCount > 20) {
                                        this.lastStickCount = ObstacleManager.stickCount;
                                        this.itemCollectedCount = 0;
                                    }
                                    if (ObstacleManager.stickCount != 1) {
                                        g.drawString("var " + ObstacleManager.stickCount + " Sopan.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                    } else {
                                        g.drawString("var " + ObstacleManager.stickCount + " Sopan.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                    }
                                } else {
                                    g.drawImage(menuImage, 140, (screenHeight - 10), Graphics.HCENTER | Graphics.TOP);
                                }
                            }
                        } else if (currentLevel == 6) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                g.drawString("Acil siginak ara.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                            } else {
                                if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                    this.stormStarted = 1;
                                } else if (this.stormStarted == 1 || weatherMode == 3) {
                                    if (stormSoundStarted == 0) {
                                        if (soundEnabled == 1) {
                                            SoundManager.playSoundLooped(4, 0);
                                        }

                                        stormSoundStarted = 1;
                                    }
                                } else {
                                    if (Segments.segments[this.levelMap.currentSegment][3] == 11) {
                                        g.drawString("Sopayi atmak i\u00e7in 5'e bas.", (screenWidth / 2), (screenHeight - 15), Graphics.TOP | Graphics.HCENTER);
                                    } else {
                                        g.drawImage(menuImage, 140, (screenHeight - 10), Graphics.HCENTER | Graphics.TOP);
                                    }
                                }
                            }
                        }
                        this.drawStep = 9;
                        // A negative health is clamped to 0 so the check below catches it.
                        if (health < 0) {
                            this.health = 0;
                        }
                        // Each time health reaches 0 the player loses one life and the screen
                        // switches to 2, so the decrement happens once, not every frame.
                        if (this.health == 0) {
                            lives--;
                            currentScreen = 2;
                        }
                        // With no lives left, the game-over screen 9 replaces the life-lost screen
                        // set just above, and sound is stopped.
                        if (lives == 0) {
                            if (soundEnabled == 1) {
                                SoundManager.stopSounds();
                            }
                            currentScreen = 9;
                        }
                    } catch (Exception e) {
                    }
                    break;
                }

                case 2: {
                    // The life-lost screen. Soft key 1 in keyPressed() respawns at the checkpoint
                    // or, with no lives, opens game over.
                    drawHud(g);
                    break;
                }

                case 3: {
                    // The first level-end frame only sets up: it stops sound, loads the copter art
                    // for level 6 and resets the walk state. renderScene() takes over from the
                    // next frame.
                    if (this.loadState == 0) {
                        if (soundEnabled == 1) {
                            SoundManager.stopSounds();
                        }
                        if (currentLevel == 6) {
                            try {
                                copterImage = Image.createImage("/copter.png");
                                copterBladeImage = Image.createImage("/copter_blade.png");
                            } catch (Exception ex) {
                                System.out.println("Exception here level over" + ex);
                            }
                        }
                        animState = 1;
                        frameCount = 0;
                        this.cursorX = 0;
                        this.loadState = 1;
                    } else {
                        // renderScene() runs once per frame until soft key 1 moves on. For level 4
                        // it advances at once.
                        renderScene(g);
                    }
                    break;
                }

                case 4: {
                    // Main menu, driven by keyPressed() case 4.
                    drawMainMenu(g);
                    break;
                }

                case 5: {
                    // Pause menu, driven by keyPressed() case 5.
                    drawPauseMenu(g);
                    break;
                }

                case 6: { // load next level data
                    drawLoading(g);
                    // While the files are not yet read, the storm flags and the hit flag are
                    // cleared on every waiting frame.
                    if (levelLoaded == 0) {
                        this.stormStarted = 0;
                        stormSoundStarted = 0;
                        if (ObstacleManager.playerHit == 1) {
                            ObstacleManager.playerHit = 0;
                        }
                        // The level is read at frameCount 5, so the loading screen has been
                        // drawn for a few frames first.
                        if (frameCount == 5) {
                            try {
                                // loadLevel() reads all three files and sleeps 500 ms inside this
                                // paint call.
                                loadLevel();
                            } catch (Exception ex) {
                                System.out.println("exception in loading levelloader" + ex);
                            }
                        }
                    } else {
                        // The stream is closed and memory collected before setLevelEnd.
                        this.dataStream.close();
                        System.gc();
                        // setLevelEnd() picks levelEnd for currentLevel.
                        setLevelEnd();
                        // obstacleManager.update() runs once per level start, after loadData() has
                        // filled the obstacle table.
                        this.obstacleManager.update();
                        // Camera, checkpoints, health, sprite state and segment all go back to the
                        // level start before play begins.
                        this.weatherSeconds = 0;
                        scrollOffsetY = 0;
                        cameraOffset = -20;
                        checkpointOffset = 0;
                        checkpointSegment = 0;
                        this.damageCount = 0;
                        this.itemCount = 0;
                        this.health = 100;
                        CharacterSprite.frame = 0;
                        CharacterSprite.state = 1;
                        this.levelMap.currentSegment = 0;
                        CharacterSprite.posX = 44;
                        if (soundEnabled == 1) {
                            SoundManager.startTwisterMusic();
                        }
                        // The sprite's feet go on the first segment's column-2 value; for example,
                        // 170 with bodyHeight 42 gives posY 128.
                        CharacterSprite.posY = Segments.segments[0][2] - CharacterSprite.bodyHeight;
                        this.levelMap.step = Segments.segments[0][2];
                        // Every weather clock and phase starts from zero for the new level.
                        weatherMode = 0;
                        countdownTimer = 0;
                        elapsedSeconds = 0L;
                        this.weatherSeconds = 0;
                        windBlowing = 0;
                        windPhase = 0;
                        System.gc();
                        try {
                            Thread.sleep(100L);
                        } catch (Exception ex) {
                            System.out.println("exception in page =6" + ex);
                        }
                        // Screen 11 holds the loading screen for 20 more frames, then starts the
                        // intro.
                        currentScreen = 11;
                        levelLoaded = 0;
                        frameCount = 0;
                    }

                    frameCount++;
                    break;
                }

                case 7: {
                    drawOptionsMenu(g);
                    break;
                }

                case 8: {
                    // Screen 8 only runs the wind tile animation.
                    animateTilesA(g);
                    break;
                }

                case 9: {
                    drawGameOver(g);
                    break;
                }

                case 10: {
                    drawGameEndMenu(g);
                    break;
                }

                case 11: {
                    // After 20 frames the level intro (screen 20) starts with the cover raised and
                    // flashFrame reset.
                    if (frameCount < 20) {
                        drawLoading(g);
                    } else {
                        frameCount = 0;
                        // -208 starts the twister 208 px above the top. At 4 px per intro frame it
                        // passes -30 after 45 frames, which starts the tree spin, and reaches 0
                        // after 52 frames, within the 80-frame intro.
                        this.twisterY = -208;
                        if (soundEnabled == 1) {
                            SoundManager.startTwisterMusic();
                        }
                        flashFrame = 0;
                        currentScreen = 20;
                    }
                    frameCount++;
                    break;
                }

                case 12: {
                    drawHelp(g);
                    break;
                }

                case 13: {
                    drawOptions(g);
                    break;
                }

                case 14: {
                    drawAbout(g);
                    break;
                }

                case 15: {
                    drawHighScores(g);
                    break;
                }

                case 16: {
                    drawHighScoreEntry(g);
                    break;
                }

                case 17: {
                    drawExitConfirm(g);
                    break;
                }

                case 18: {
                    drawClearScoresDialog(g);
                    break;
                }

                case 20: {
                    // The intro lasts 80 frames; soft key 1 on screen 20 skips straight to play.
                    if (frameCount < 80) {
                        drawGame(g);
                    } else {
                        if (soundEnabled == 1) {
                            SoundManager.stopMusic();
                        }
                        // The increment after the switch leaves frameCount at 1, not 0, on
                        // the first running frame. That first frame's health blink and hint timing
                        // start from 1.
                        frameCount = 0;
                        currentScreen = 1;
                    }
                    frameCount++;
                    break;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            // An exception on any screen is printed with the screen number, and the next repaint
            // tries again.
            System.out.println("Exception in paint" + e + "page" + currentScreen);
        }
    }
    /**
     * Last digit key used in name entry. It is set to 999 when a pending letter is committed, so
     * the next press of any key starts a new letter.
     */
    public int lastNameKey;
    /**
     * How many extra times the current key has been pressed; it is the letter offset within that
     * key's group.
     */
    public byte flash;

    /**
     * Screen 18 dialog over the translucent overlay. keyPressed() case 18 clears the scores on
     * soft key 1 and returns to options on soft key 2.
     */
    public void drawClearScoresDialog(Graphics g)
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        // semi-transparent overlay, ARGB 0x99009999
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.setColor(255, 255, 255);

        g.drawString("Yuksek skoru Sil", screenWidth / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Yüksek skorlari", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);

        g.drawString("silinsin mi?", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);

        g.drawString("Onayla", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("iptal", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Exit dialog for screen 17, on a black background with the exit image above the text.
     * Confirming calls project.exitApp(), and cancelling returns to the menu it came from.
     */
    public void drawExitConfirm(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(exitImage, screenWidth / 2, screenHeight / 2 - 75, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(255, 255, 255);
        g.drawString("Dünyadaki tüm sinemalarda", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        g.drawString(".28 Mayis 2004", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("www.movie-site.example", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Oyundan çikmak ", screenWidth / 2, 150, Graphics.HCENTER | Graphics.TOP);
        g.drawString("istiyor musunuz?", screenWidth / 2, 165, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Onayla", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("iptal", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Name-entry screen 16. It shows playerName followed by the pending letter, and commits that
     * letter itself once the key pause has passed; keyPressed() case 16 handles the keys.
     */
    public void drawHighScoreEntry(Graphics g)
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(192, 192, 192);
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        g.setColor(255, 255, 255);
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        // drawStrings
        g.drawString("Yüksek Skorlar", screenWidth / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Tebrikler! En", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        g.drawString("yuksek Skora eristiniz.", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Lutfen lsminizi Girin:", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        String displayText;

        // The pending letter is shown after the name but becomes part of it only once committed,
        // here or by the next different key.
        displayText = new StringBuffer().append("").append(playerName).append("").append(currentChar).toString();
        g.drawString(displayText, screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        // commit the pending character two seconds after the last key press
        if (System.currentTimeMillis() / 1000L - lastInputTime / 1000L == 2L
                && currentChar != ' '
                && playerName.trim().length() < 6)
        {
            // The test compares whole seconds: a press at 10.9 s and a press at 10.0 s both commit
            // at 12.0 s. A name already at six letters keeps the letter pending instead of adding
            // it.
            playerName = new StringBuffer().append(playerName).append(currentChar).toString();
            // 999 matches no digit key, so the next press starts a fresh letter even on the same
            // key.
            lastNameKey = '\u03E7';
            currentChar = ' ';
            lastInputTime = System.currentTimeMillis();
            flash = 0;
        }
        g.setColor(0, 0, 0);
        g.drawString("Gönder", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("Geçmek", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Game-over screen 9. Soft key 1 retries the current level, and soft key 2 goes to name entry
     * or the main menu depending on saveData.findRank().
     */
    public void drawGameOver(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(192, 192, 192);
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.drawString("Oyun Bitti", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Tekrar Dene!", screenWidth / 2, screenHeight / 2 + 25, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Devam Etmek lstiyormusun?", screenWidth / 2, screenHeight / 2 + 50, Graphics.HCENTER | Graphics.TOP);
        // drawAction buttons
        g.drawString("Evet", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("Hayir", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Game-finished screen 10, shown after the last level. Soft key 1 leads to name entry or the
     * main menu depending on saveData.findRank().
     */
    public void drawGameEndMenu(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(192, 192, 192);
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.drawString("Oyun Bitti", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Main menu screen 4: six entries 15 px apart from y 45, the one at menuIndex in white and the
     * rest in black. keyPressed() case 4 sends entries 1..6 to screens 7, 12, 13, 15, 14 and 17.
     */
    public void drawMainMenu(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        if (menuIndex == 1)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yeni Oyun", screenWidth / 2, 45, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 2)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yardim", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 3)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Seçenekler", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 4)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yüksek Skorlar", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 5)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Oyun Hakkinda", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 6)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Çikis", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Pause menu screen 5, reached from play, with seven entries from y 45. Entry 1 resumes, entry
     * 2 starts a new game at level select, and entries 3..7 open screens 12, 13, 15, 14 and 17.
     */
    public void drawPauseMenu(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        if (menuIndex == 1)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Devam Et", screenWidth / 2, 45, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 2)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yeni Oyun", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 3)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yardim", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 4)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Seçenekler", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 5)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yüksek Skorlar", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 6)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }

        g.drawString("Oyun Hakkinda", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 7)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Çikis", screenWidth / 2, 135, Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Level-select screen 7, with six level names from y 60. Each entry after the first takes its
     * colour from the selection and then turns grey when its saveData.locks slot is 0, so a locked
     * entry stays grey even when selected.
     */
    public void drawOptionsMenu(Graphics g)
    {

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);

        g.drawImage(exitImage, screenWidth / 2, screenHeight / 2 - 75, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // saveData must be non-null before this screen is drawn, because the lock checks below
        // read saveData.locks[1..5].
        if (menuIndex == 1)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        // The first level has no lock test, so it is always drawn as selected or unselected.
        g.drawString("Hortum", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 2)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        // locked entries are greyed out
        if (saveData.locks[1] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Dolu", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 3)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (saveData.locks[2] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Sel", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 4)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (saveData.locks[3] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Tipi Baslangici", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 5)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (saveData.locks[4] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Tipi", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);

        if (menuIndex == 6)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (saveData.locks[5] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Ölümcül Don", screenWidth / 2, 135, Graphics.HCENTER | Graphics.TOP);


        g.setColor(255, 255, 255);
        g.drawString("Menü", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Help screen 12, with four pages chosen by aboutPage: two pages of story, the key table and
     * the bonus items. Soft key 1 turns pages up to the last one, and soft key 2 returns.
     */
    public void drawHelp(Graphics g)
    {
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.setColor(0, 0, 0);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("*Yardim*", screenWidth / 2, screenHeight / 2 - 80, Graphics.HCENTER | Graphics.TOP);
        if (aboutPage == 0)
        {
            g.drawString("Asla Uyumayan Sehir bir", screenWidth / 2, screenHeight / 2 - 60, Graphics.HCENTER | Graphics.TOP);
            g.drawString("hafta içerisinde cehennem ", screenWidth / 2, screenHeight / 2 - 40, Graphics.HCENTER | Graphics.TOP);
            g.drawString("sicagindan dondurucu soguga", screenWidth / 2, screenHeight / 2 - 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("döndü. Oyun Central Park'ta", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("baslar, ve Sen NewYork,", screenWidth / 2, screenHeight / 2 + 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("sehrinde daha önce hiç", screenWidth / 2, screenHeight / 2 + 40, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Sonraki", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        }
        else if (aboutPage == 1)
        {
            g.drawString("görülmemis Dalga dalga", screenWidth / 2, screenHeight / 2 - 60, Graphics.HCENTER | Graphics.TOP);
            g.drawString("gelen felaket hava", screenWidth / 2, screenHeight / 2 - 40, Graphics.HCENTER | Graphics.TOP);
            g.drawString("olaylari içerisinde", screenWidth / 2, screenHeight / 2 - 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("yasamak zorundasin.", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("", screenWidth / 2, screenHeight / 2 + 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Sonraki", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        }
        else if (aboutPage == 2)
        {
            g.drawString("*Tus*         *Eylem*", 30, screenHeight / 2 - 40, Graphics.LEFT | Graphics.TOP);
            g.drawString("Sol/4          Tasi Sol", 30, screenHeight / 2 - 20, Graphics.LEFT | Graphics.TOP);
            g.drawString("Sag/6         Tasi Saga", 30, screenHeight / 2, Graphics.LEFT | Graphics.TOP);
            g.drawString("Yukari/2     Zipla", 30, screenHeight / 2 + 20, Graphics.LEFT | Graphics.TOP);
            g.drawString("Asagi/8       Çömelmek", 30, screenHeight / 2 + 40, Graphics.LEFT | Graphics.TOP);
            g.drawString("Sonraki", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        }
        else if (aboutPage == 3)
        {
            // Oyun Bonuslari

            try
            {
                // The bonus images are loaded only when page 3 is shown and only if missing.
                // Leaving help sets all but lifeImage back to null, so they load again next time.
                if (hotdogImage == null)
                {
                    hotdogImage = Image.createImage("/hotdog.png");
                }

                if (canImage == null)
                {
                    canImage = Image.createImage("/can.png");
                }

                if (chocolateImage == null)
                {
                    chocolateImage = Image.createImage("/choclate_bar.png");
                }

                if (medipackImage == null)
                {
                    medipackImage = Image.createImage("/medipack.png");
                }

                if (lifeImage == null)
                {
                    lifeImage = Image.createImage("/life.png");
                }
            }
            catch (Exception e)
            {
                System.out.println(new StringBuffer().append("Help Error loading images").append(e).toString());
            }

            // Each item row places its icon at x 30 and its label at x 50, in rows 20 px apart
            // around the middle of the screen.
            g.drawString("Envanterin", 30, screenHeight / 2 - 40, Graphics.LEFT | Graphics.TOP);
            g.drawImage(hotdogImage, 30, screenHeight / 2 - 20, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Sosisli Sandvic", 50, screenHeight / 2 - 20, Graphics.LEFT | Graphics.TOP);

            g.drawImage(canImage, 30, screenHeight / 2, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Kola Kutusu", 50, screenHeight / 2, Graphics.LEFT | Graphics.TOP);

            g.drawImage(chocolateImage, 30, screenHeight / 2 + 20, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Cukolata", 50, screenHeight / 2 + 20, Graphics.LEFT | Graphics.TOP);

            g.drawImage(medipackImage, 30, screenHeight / 2 + 40, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Saglik Kiti", 50, screenHeight / 2 + 40, Graphics.LEFT | Graphics.TOP);

            g.drawImage(lifeImage, 30, screenHeight / 2 + 60, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Ek Can", 50, screenHeight / 2 + 60, Graphics.LEFT | Graphics.TOP);
        }
        g.setColor(255, 255, 255);
        g.drawString("Menü", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }
	
	/**
	 * Loading screen for screens 6 and 11: the overlay, the loading word with one to three dots,
	 * and the name of currentLevel below it. animPhase 1..3 draw that many dots and 4 draws none,
	 * then it wraps.
	 */
	public void drawLoading(Graphics g)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawImage(menuBackground, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.setColor(255, 255, 255);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		// translucent overlay over the background
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.drawString("Yükleniyor...", screenWidth/2, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
		if(animPhase==1)
		{
			g.drawString("       .", screenWidth/2+20, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
		}
		else if(animPhase==2)
		{
			g.drawString("       ..", screenWidth/2+20, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
		}
		else if(animPhase==3)
		{
			g.drawString("       ...", screenWidth/2+20, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
		}
		else if(animPhase==4)
		{
			g.drawString("          ", screenWidth/2+20, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
		}
		if (currentLevel == 1) {
			g.drawString("Hortum ", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
		} else if (currentLevel == 2) {
			g.drawString("Dolu", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
		} else if (currentLevel == 3) {
			g.drawString("Sel", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
		}  else if (currentLevel == 4) {
			g.drawString("Tipi Baslangici", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
		} else if (currentLevel == 5) {
			g.drawString("Tipi ", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
		} else if (currentLevel == 6) {
			g.drawString("Ölümcül Don ", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
		}
		// This advances the shared animPhase, so the intro trees and wind tiles continue from
		// wherever it was left.
		++animPhase;
		if(animPhase>4)
		{
			animPhase=1;
		}
	}
	
	/**
	 * About screen 14, with two pages chosen by aboutPage. Soft key 1 goes to page 1 and stays
	 * there, and soft key 2 returns.
	 */
	public void drawAbout(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawImage(menuBackground, 0, 0, Graphics.TOP|Graphics.LEFT);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.drawString("Oyun Hakkinda", screenWidth/2, screenHeight/2-80, Graphics.TOP | Graphics.HCENTER);
		if(aboutPage==0)
		{	
			g.drawString("The Day After Tomorrow", screenWidth/2, screenHeight/2-60, Graphics.TOP | Graphics.HCENTER);
			g.drawString("1.1.2", screenWidth/2, screenHeight/2-40, Graphics.TOP | Graphics.HCENTER);
			g.drawString(".17 Mayis 2004", screenWidth/2, screenHeight/2-20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("(TM) & (c) 2004.", screenWidth/2, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Aurora Pictures ", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Film Sirketi", screenWidth/2, screenHeight/2+40, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Her Hakki Saklidir", screenWidth/2, screenHeight/2+60, Graphics.TOP | Graphics.HCENTER);
			
			g.drawString("Sonraki", 5, screenHeight-15, Graphics.TOP|Graphics.LEFT);
		}
		else if(aboutPage == 1)
		{
			g.drawString("Nimbus Works", screenWidth/2, screenHeight/2-60, Graphics.TOP | Graphics.HCENTER);
			g.drawString("(c) Nimbus Works 2004", screenWidth/2, screenHeight/2-40, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Lisans ve Dagitim Haklari ", screenWidth/2, screenHeight/2-20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Nimbus Works 'indir", screenWidth/2, screenHeight/2, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Her Hakki Saklidir", screenWidth/2, screenHeight/2+20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("support@nimbus-works.example", screenWidth/2, screenHeight/2+40, Graphics.TOP | Graphics.HCENTER);
			g.drawString("www.nimbus-works.example", screenWidth/2, screenHeight/2+60, Graphics.TOP | Graphics.HCENTER);
		}
		g.drawString("Menü", screenWidth-40, screenHeight-15, Graphics.TOP|Graphics.LEFT);
	}
	
	/**
	 * Options screen 13. Entry 1 shows the sound setting and toggles it, and entry 2 opens the
	 * clear-scores dialog 18.
	 */
	public void drawOptions(Graphics g)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawImage(menuBackground, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.setColor(255, 255, 255);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.drawString("*Seçenekler*", screenWidth/2, 60, Graphics.TOP | Graphics.HCENTER);
		// the selected entry is drawn white, the others black
		if(menuIndex == 1)
		{
			g.setColor(255, 255, 255);
		}
		else
		{
			g.setColor(0, 0, 0);
		}
		if(soundEnabled==1)
		{
		g.drawString("Ses Açik", screenWidth/2, 90, Graphics.TOP | Graphics.HCENTER);
		}
		else
		{
			g.drawString("Ses Kapali", screenWidth/2, 90, Graphics.TOP | Graphics.HCENTER);
		}
		if(menuIndex == 2)
		{
			g.setColor(255, 255, 255);
		}
        else
		{
			g.setColor(0, 0, 0);
		}
		g.drawString("Yuksek skoru Sil", screenWidth/2, 105, Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 255, 255);
		g.drawString("Seç", 5, screenHeight-15, Graphics.TOP|Graphics.LEFT);
		g.drawString("Menü", screenWidth-40, screenHeight-15, Graphics.TOP|Graphics.LEFT);
	}
	
	/**
	 * Draws one hint line that slides left 4 px per call along the bottom bar. scrollPosition is
	 * the negated x, so after a wrap with screenWidth 176 the line re-enters at x 176. From its
	 * start of -60 it takes 77 calls to reach 248 and wrap. All hints share scrollPosition, so a
	 * new hint starts wherever the last one left off.
	 */
	public void drawScrollingText(Graphics g,String str)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.drawString(str, 0-scrollPosition, screenHeight-15, Graphics.TOP|Graphics.LEFT);
		if(scrollPosition>=248)
		{
			scrollPosition=-screenWidth;
		}
		else
		{
			scrollPosition+=4;
		}
	}
	
	/**
	 * High-score table: one row per saveData.scores entry, 15 px apart from y 90, with names at x
	 * 30 and scores at x 120. saveData.names must have at least as many entries as scores.
	 */
	public void drawHighScores(Graphics g)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawImage(menuBackground, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.setColor(255, 255, 255);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.setColor(255, 255, 255);
		g.drawString("Yüksek Skorlar", screenWidth/2, 60, Graphics.TOP | Graphics.HCENTER);
		g.drawString("isim                Skor", screenWidth/2, 75, Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 255, 255);
		for(int i = 0;i<saveData.scores.length;i++)
		{
			g.drawString(""+saveData.names[i], 30, 90+(i*15), Graphics.LEFT|Graphics.TOP);
			g.drawString(""+saveData.scores[i], 120, 90+(i*15), Graphics.LEFT|Graphics.TOP);
		}
		g.drawString("Menü", screenWidth-40, screenHeight-15, Graphics.TOP|Graphics.LEFT);
	}
    
    /**
     * Draws the level-1 intro for screen 20: the background strip, a road of 44-pixel cells, the
     * twister sliding down, two trees that start spinning away once it is near, and the news
     * caption. For other levels it draws nothing, and screen 20 still waits out its 80 frames.
     */
    public void drawGame(Graphics g)
	{
		if(currentLevel==1)
		{
			// The rotated tree draws need DirectGraphics taken from this frame's Graphics.
			DirectGraphics dg=DirectUtils.getDirectGraphics(g);
			g.setColor(69, 80, 116);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(levelEditor.tileStrip,0,0,Graphics.LEFT|Graphics.TOP);
			// The road is two rows of 44 by 8 cells at y 196 and 204 across four columns. Each
			// clip shows the top-left 44 by 8 of its tile.
			g.setClip(0, 196, 44, 8);
			g.drawImage(tileImages[9], 0, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(0, 204, 44, 8);			
			g.drawImage(tileImages[6], 0, 204, Graphics.TOP|Graphics.LEFT);
					
			g.setClip(44, 196, 44, 8);				
			g.drawImage(tileImages[9], 44, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(44, 204, 44, 8);				
			g.drawImage(tileImages[6], 44, 204, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(88, 196, 44, 8);				
			g.drawImage(tileImages[9], 88, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(88, 204, 44, 8);				
			g.drawImage(tileImages[6], 88, 204, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(132, 196, 44, 8);				
			g.drawImage(tileImages[9], 132, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(132, 204, 44, 8);				
			g.drawImage(tileImages[6], 132, 204, Graphics.TOP|Graphics.LEFT);

			g.setClip(0,0,screenWidth,screenHeight);
			// banner strip holds two 82-pixel frames side by side
			g.setClip(0, twisterY, 82, 208);
			g.drawImage(twisterImage, 0   - 82*flashFrame, twisterY, Graphics.TOP|Graphics.LEFT);

			g.setClip(0,0,screenWidth,screenHeight);
			g.setColor(0, 0, 0);
			// The bottom 34 px are blacked out for the caption.
			g.fillRect(0, screenHeight-34, screenWidth, 34);
            // The trees start spinning once twisterY passes -30, which is 25 frames after the start
            // (-128 + 25*4 = -28). Before that they are drawn upright at fixed spots.
            if(this.twisterY>-30)
            {
            	// spinning trees fly away while the banner slides in
            	if(animPhase==1)
            	{	
	            	// Each animPhase step turns both trees a further quarter turn, the right one
	            	// always half a turn ahead of the left, so four frames make one full spin.
	            	g.drawImage(this.obstacleManager.tree2Image, this.leftTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	dg.drawImage(this.obstacleManager.tree2Image, this.rightTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_180);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            else if(animPhase==2)
	            {
	            	dg.drawImage(this.obstacleManager.tree2Image, this.leftTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_90);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	dg.drawImage(this.obstacleManager.tree2Image, this.rightTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_270);
	            	
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            else if(animPhase==3)
	            {
	            	dg.drawImage(this.obstacleManager.tree2Image, this.leftTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_180);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	g.drawImage(this.obstacleManager.tree2Image, this.rightTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP);
	            	
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            else if(animPhase==4)
	            {
	            	dg.drawImage(this.obstacleManager.tree2Image, this.leftTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_270);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	dg.drawImage(this.obstacleManager.tree2Image, this.rightTreeX, this.treeY-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_90);
	            	
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            ++animPhase;
	            if(animPhase>4)
	            {
	            	animPhase=1;
	            }
            	// Each spinning frame moves both trees 3 pixels left and 3 pixels up.
            	this.leftTreeX-=3;
            	this.treeY-=3;
            	this.rightTreeX-=3;
            }
            else
            {	
             	// Before the spin, the trees stand upright at x 5 and 85, clipped to 42 by 69.
             	g.setClip(5, 95, 42, 69);
             	g.drawImage(this.obstacleManager.tree2Image, 5, 95, Graphics.LEFT|Graphics.TOP);
             	g.setClip(85, 95, 42, 69);
             	g.drawImage(this.obstacleManager.tree2Image, 85, 95, Graphics.TOP|Graphics.LEFT);
             	g.setClip(0,0,screenWidth,screenHeight);
            }
            
            g.setColor(255, 255, 255);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString("Son dakika Haber: Hortum", screenWidth/2, screenHeight-30, Graphics.TOP|Graphics.HCENTER);
			g.drawString("yaklasiyor! Siper alin", screenWidth/2, screenHeight-15, Graphics.TOP|Graphics.HCENTER);
            // The bob turns when the value reaches 3 or more on the way up, or 0 or less on the
            // way down, so a step of 2 visits 0, 2, 4, 2, 0.
            if (this.bobDirection == 0) {
                this.bobOffset += 2;
                if (this.bobOffset >= 3) {
                    this.bobDirection = 1;
                }
            }
            else {
                this.bobOffset -= 2;
                if (this.bobOffset <= 0) {
                    this.bobDirection = 0;
                }
            }
            
			// twisterY starts at -128 and rises 4 per frame, so the banner settles at exactly 0
			// after 32 frames and then stays there.
			if(twisterY<0)
			{
				twisterY+=4;
				
			}
			// The frame toggles on every intro frame, so the twister alternates between its two
			// frames.
			if(flashFrame==0)
			{
				flashFrame=1;
			}
			else
			{
				flashFrame=0;
			}
			g.drawImage(skipImage, 15, screenHeight-10, Graphics.TOP|Graphics.HCENTER);
		}
	}
	
    /**
     * Each call adds at most one, however long it has been, and restarts the interval from now. A
     * 2.5 s gap adds 1. While the start time is still 0 the first call always counts. weatherSeconds is
     * a byte, so past 127 it wraps to -128.
     */
    public void tickWeatherSeconds() {
        long n = System.currentTimeMillis() - lastWeatherTickTime;
        // Integer division to whole seconds: 999 ms gives 0, so a step waits for a full second.
        long n2 = n / 1000L;
        if (n2 >= 1L) {
            ++this.weatherSeconds;
            lastWeatherTickTime = System.currentTimeMillis();
        }
    }
    
    /**
     * Same one-step-per-call rule as tickWeatherSeconds, applied to elapsedSeconds.
     */
    public void tickElapsedSeconds() {
        long n = System.currentTimeMillis() - elapsed;
        long n2 = n / 1000L;
        if (n2 >= 1L) {
            elapsedSeconds += 1L;
            elapsed = System.currentTimeMillis();
        }
    }
	
    /**
     * Same one-step rule for countdownTimer, measured from actionTimer. A call 3.4 s after the
     * last step still adds only 1 and restarts the interval, so after a stall the count falls
     * behind the clock.
     */
    public void tickCountdownTimer() {
        long n = System.currentTimeMillis() - actionTimer;
        long n2 = n / 1000L;
        if (n2 >= 1L) {
            ++countdownTimer;
            actionTimer = System.currentTimeMillis();
        }
    }
    public int seconds;

    /**
     * This is called once per frame with the current Graphics. It draws the effects for
     * currentLevel 1 to 6 and advances their timers, then always runs the level-end check.
     * characterSprite and levelMap must be set before the first call, because both are dereferenced
     * right away.
     */
    public void drawScene(Graphics graphics) {
        // actionCode 999 marks a checkpoint. While it holds, every frame overwrites the saved
        // camera offset and segment used by the next respawn.
        if (this.characterSprite.actionCode == 999) {
            checkpointOffset = cameraOffset;
            checkpointSegment = this.levelMap.currentSegment;
        }
        // Cover label block. It runs only with actionCode 1 and the sprite in state 1 or 2; any
        // other state leaves through the label.
        l1:
        {
            if (this.characterSprite.actionCode == 1) {
                if (this.characterSprite.state != 1) {
                    if (this.characterSprite.state != 2) {
                        break l1;
                    }
                }
                graphics.setColor(255, 255, 0);
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // The label sits 20 px right of posX when facing 2 and at posX otherwise, and it
                // blinks with frameCount like the hints.
                if (this.characterSprite.facing == 2) {
                    if (frameCount == 0) {
                        int textX = this.characterSprite.posX + 20;
                        graphics.drawString("Siper almak", textX, this.characterSprite.posY - 15, Graphics.TOP | Graphics.LEFT);
                    } else {
                        frameCount = 0;
                    }
                } else if (frameCount == 0) {
                    int textX = this.characterSprite.posX;
                    graphics.drawString("Siper almak", textX, this.characterSprite.posY - 15, Graphics.TOP | Graphics.LEFT);
                } else {
                    frameCount = 0;
                }
            }
        }
        // Level 1 wraps its effects in a try, so a bad segment index is printed rather than thrown
        // into paint().
        if (currentLevel == 1) {
            try {
                if (elapsedSeconds >= 0L) {
                    tickElapsedSeconds();
                }
                // The wind clock runs only in weatherMode 1 and stops while levelFlag is 1.
                if (weatherSeconds >= 0 && weatherMode == 1 && levelFlag != 1) {
                    tickWeatherSeconds();
                }
                if (weatherSeconds >= 2) {
                    animateTilesB(graphics);
                }
                if (weatherSeconds >= 4) {
                    windBlowing = 1;
                }
                // The phase cycle runs on weatherSeconds. At 2 the extra tiles start. At 4 windBlowing is
                // raised. At 5 windPhase flips between 0 and 1 and weatherSeconds restarts at 0.
                // windBlowing is cleared only on the flip from 1 back to 0.
                if (weatherSeconds >= 5) {
                    if (windPhase == 0) {
                        windPhase = 1;
                        weatherSeconds = 0;
                    } else if (windPhase == 1) {
                        windPhase = 0;
                        windBlowing = 0;
                        weatherSeconds = 0;
                    }
                }
                // countdownTimer steps only while weatherMode is 3.
                if (countdownTimer >= 0 && weatherMode == 3) {
                    tickCountdownTimer();
                }
                // This raises windBlowing at 15, five ticks before the phase switch at 20. It is the
                // same five-tick lead that weatherSeconds 4 gives before 5 above.
                if (countdownTimer >= 15) {
                    windBlowing = 1;
                }
                // countdownTimer at 20 moves phase 0 to phase 3 and restarts the timer. Once in
                // phase 3, reaching 20 again only sets twisterY to -30. Phase 1 ignores the
                // countdown entirely.
                if (countdownTimer >= 20) {
                    if (windPhase == 0) {
                        windPhase = 3;
                        countdownTimer = 0;
                    } else if (windPhase == 3) {
                        twisterY = -30;
                    }
                }
                // The push runs only in phase 1 while weatherSeconds is at most 2, since (5 - weatherSeconds)
                // * 20 >= 60. In any other phase it needs weatherSeconds of at least 3, since weatherSeconds *
                // 20 >= 60. cameraOffset must also be -13 or lower.
                if (weatherMode == 1 && (windPhase == 1 && (5 - weatherSeconds) * 20 >= 60 || windPhase != 1 && weatherSeconds * 20 >= 60) && cameraOffset + 12 < 0) {
                    // The push has six variants, chosen by facing, state 2 and the three levelMap
                    // tests. Each applies the same camera and health step, and they differ only in
                    // the foot check after it. When the sprite is above the next or the previous
                    // segment, nothing happens.
                    if (this.characterSprite.facing == 2) {
                        if (this.characterSprite.state == 2) {
                            // Facing 2 while walking: off a segment the feet are compared with
                            // levelMap.step, and on a segment with the segment's column-2 value.
                            if (this.levelMap.isAboveNext() != 1 && this.levelMap.isAbovePrevious() != 1) {
                                if (this.levelMap.isOnSegment() != 1) {
                                    if (this.characterSprite.state != 991) {
                                        if (this.characterSprite.state != 992) {
                                            if (this.characterSprite.state != 95) {
                                                if (this.characterSprite.state != 99) {
                                                    if (this.characterSprite.state != 98) {
                                                        if (this.characterSprite.state != 100) {
                                                            if (this.characterSprite.state != 101) {
                                                                // The push is skipped for every listed state and on
                                                                // the first two segments (index 0 and 1). Only the
                                                                // camera and health lines are skipped; the foot
                                                                // check after this block still runs.
                                                                if (this.characterSprite.state != 994 && this.levelMap.currentSegment > 1) {
                                                                    if (this.characterSprite.state != 21) {
                                                                        if (this.characterSprite.state != 97) {
                                                                            if (cameraOffset + 12 < 0) {
                                                                                cameraOffset += 12;
                                                                            }
                                                                            // weatherSeconds * 20 == 80 holds only when weatherSeconds is 4.
                                                                            // While it stays at 4, health drops by one on every
                                                                            // call that reaches this point.
                                                                            if (weatherSeconds * 20 == 80) {
                                                                                --this.health;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Off a segment while walking, any difference between the feet
                                    // and levelMap.step, above or below, sets state 4 with frame
                                    // 1.
                                    int offset = -scrollOffsetY;
                                    int top = offset + this.characterSprite.posY;
                                    if (top + this.characterSprite.bodyHeight != this.levelMap.step) {
                                        this.characterSprite.state = 4;
                                        this.characterSprite.frame = 1;
                                    }
                                } else {
                                    if (this.characterSprite.state != 991) {
                                        if (this.characterSprite.state != 992) {
                                            if (this.characterSprite.state != 95) {
                                                if (this.characterSprite.state != 99) {
                                                    if (this.characterSprite.state != 98) {
                                                        if (this.characterSprite.state != 100) {
                                                            if (this.characterSprite.state != 101) {
                                                                if (this.characterSprite.state != 994 && this.levelMap.currentSegment > 1) {
                                                                    if (this.characterSprite.state != 21) {
                                                                        if (this.characterSprite.state != 97) {
                                                                            if (cameraOffset + 12 < 0) {
                                                                                cameraOffset += 12;
                                                                            }
                                                                            if (weatherSeconds * 20 == 80) {
                                                                                --this.health;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    int offset = -scrollOffsetY;
                                    int top = offset + this.characterSprite.posY;
                                    int bottom = top + this.characterSprite.bodyHeight;
                                    // On a segment, the feet must not sink below column 2 of the
                                    // current row in Segments.segments. currentSegment must index
                                    // a valid row, or the lookup throws. In level 1 that is caught
                                    // and logged by the handler below.
                                    if (bottom > Segments.segments[this.levelMap.currentSegment][2]) {
                                        this.characterSprite.state = 4;
                                        this.characterSprite.frame = 1;
                                    }
                                }
                            }
                        } else if (this.levelMap.isAboveNext() != 1 && this.levelMap.isAbovePrevious() != 1) {
                            // Facing 2 but not walking: on a segment the column-2 check applies,
                            // and off one the ground is sampled at the sprite's front edge.
                            if (this.levelMap.isOnSegment() == 1) {
                                if (this.characterSprite.state != 991) {
                                    if (this.characterSprite.state != 992) {
                                        if (this.characterSprite.state != 95) {
                                            if (this.characterSprite.state != 99) {
                                                if (this.characterSprite.state != 98) {
                                                    if (this.characterSprite.state != 100) {
                                                        if (this.characterSprite.state != 101) {
                                                            if (this.characterSprite.state != 994 && this.levelMap.currentSegment > 1) {
                                                                if (this.characterSprite.state != 21) {
                                                                    if (this.characterSprite.state != 97) {
                                                                        if (cameraOffset + 12 < 0) {
                                                                            cameraOffset += 12;
                                                                        }
                                                                        if (weatherSeconds * 20 == 80) {
                                                                            --this.health;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                int offset = -scrollOffsetY;
                                int top = offset + this.characterSprite.posY;
                                int bottom = top + this.characterSprite.bodyHeight;
                                if (bottom > Segments.segments[this.levelMap.currentSegment][2]) {
                                    this.characterSprite.state = 4;
                                    this.characterSprite.frame = 1;
                                }
                            } else {
                                if (this.characterSprite.state != 991) {
                                    if (this.characterSprite.state != 992) {
                                        if (this.characterSprite.state != 95) {
                                            if (this.characterSprite.state != 99) {
                                                if (this.characterSprite.state != 98) {
                                                    if (this.characterSprite.state != 100) {
                                                        if (this.characterSprite.state != 101) {
                                                            if (this.characterSprite.state != 994 && this.levelMap.currentSegment > 1) {
                                                                if (this.characterSprite.state != 21) {
                                                                    if (this.characterSprite.state != 97) {
                                                                        if (cameraOffset + 12 < 0) {
                                                                            cameraOffset += 12;
                                                                        }
                                                                        if (weatherSeconds * 20 == 80) {
                                                                            --this.health;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                int offset = -scrollOffsetY;
                                int top = offset + this.characterSprite.posY;
                                int bottom = top + this.characterSprite.bodyHeight;
                                // worldX is the sprite's left edge in level coordinates, and
                                // adding bodyWidth samples the ground at its front. For example,
                                // cameraOffset -500, posX 44 and bodyWidth 30 sample x 574. Feet
                                // above that height turn the sprite to facing 1 in state 4.
                                int camX = -cameraOffset;
                                int worldX = camX + this.characterSprite.posX;
                                if (bottom < levelMap.findSegmentY(worldX + this.characterSprite.bodyWidth)) {
                                    this.characterSprite.facing = 1;
                                    this.characterSprite.state = 4;
                                    this.characterSprite.frame = 1;
                                }
                            }
                        }
                    } else if (this.levelMap.isAboveNext() != 1 && this.levelMap.isAbovePrevious() != 1) {
                        // Not facing 2: off a segment the push applies with no foot check at all.
                        if (this.levelMap.isOnSegment() != 1) {
                            if (this.characterSprite.state != 991) {
                                if (this.characterSprite.state != 992) {
                                    if (this.characterSprite.state != 95) {
                                        if (this.characterSprite.state != 99) {
                                            if (this.characterSprite.state != 98) {
                                                if (this.characterSprite.state != 100) {
                                                    if (this.characterSprite.state != 101) {
                                                        if (this.characterSprite.state != 994 && this.levelMap.currentSegment > 1) {
                                                            if (this.characterSprite.state != 21) {
                                                                if (this.characterSprite.state != 97) {
                                                                    if (cameraOffset + 12 < 0) {
                                                                        cameraOffset += 12;
                                                                    }
                                                                    if (weatherSeconds * 20 == 80) {
                                                                        --this.health;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (this.characterSprite.state != 991) {
                                if (this.characterSprite.state != 992) {
                                    if (this.characterSprite.state != 95) {
                                        if (this.characterSprite.state != 99) {
                                            if (this.characterSprite.state != 98) {
                                                if (this.characterSprite.state != 100) {
                                                    if (this.characterSprite.state != 101) {
                                                        if (this.characterSprite.state != 994 && this.levelMap.currentSegment > 1) {
                                                            if (this.characterSprite.state != 21) {
                                                                if (this.characterSprite.state != 97) {
                                                                    if (cameraOffset + 12 < 0) {
                                                                        cameraOffset += 12;
                                                                    }
                                                                    if (weatherSeconds * 20 == 80) {
                                                                        --this.health;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            int offset = -scrollOffsetY;
                            int top = offset + this.characterSprite.posY;
                            int bottom = top + this.characterSprite.bodyHeight;
                            // This is the mirror case of the facing-2 check above. When not facing 2 and the feet
                            // sink below the segment's column-2 height, the sprite is turned to
                            // facing 2 before state 4 is set.
                            if (bottom > Segments.segments[this.levelMap.currentSegment][2]) {
                                this.characterSprite.facing = 2;
                                this.characterSprite.state = 4;
                                this.characterSprite.frame = 1;
                            }
                        }
                    }
                }
                if (windPhase == 3 && weatherMode == 3) {
                    // Entering this phase-3 block clears stormStarted. Levels 3 and 6 advance their
                    // timers only while stormStarted is 1.
                    stormStarted = 0;
                    if (cameraOffset < 0) {
                        int offset = -cameraOffset;
                        // In phase 3 with a scrolled camera, a sprite behind levelEnd is forced
                        // into state 12. States 98 to 101 are excluded. State 12 is what the level-end
                        // check at the end of this method tests to hold back the level end.
                        if (offset + this.characterSprite.posX + 14 < this.levelMap.levelEnd) {
                            if (this.characterSprite.state != 99) {
                                if (this.characterSprite.state != 98) {
                                    if (this.characterSprite.state != 100) {
                                        if (this.characterSprite.state != 101) {
                                            // frameCount counts 0..4 here and wraps after 4. The
                                            // label at the top of this method is drawn only on calls where it is 0,
                                            // and reset any other value to 0.
                                            ++frameCount;
                                            if (frameCount > 4) {
                                                frameCount = 0;
                                            }
                                            this.characterSprite.state = 12;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // flashFrame toggles on every call. The 82-pixel clip then shows alternating
                    // 82-pixel frames of twisterImage, since the image is offset by -82 *
                    // flashFrame.
                    if (flashFrame == 0) {
                        flashFrame = 1;
                    } else {
                        flashFrame = 0;
                    }
                    graphics.setClip(0, twisterY, 82, 208);
                    graphics.drawImage(twisterImage, 0 - 82 * flashFrame, twisterY, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                }
            }
            catch (Exception ex) {
                System.out.println(new StringBuffer().append("Exception here draw effects").append(ex).toString());
            }
        } else if (currentLevel == 2) {
            // Level 2 draws the extra wind tiles on every frame, before any hail.
            this.animateTilesB(graphics);
            try {
                if (elapsedSeconds >= 0L) {
                    this.tickElapsedSeconds();
                }
                // weatherMode 1 draws 20 particles with no hit test.
                if (weatherMode == 1) {
                    for (int index = 0; index < 20; ++index) {
                        // nextInt() >>> 1 is never negative, so the modulo gives x in
                        // 0..screenWidth inclusive and y in 0..screenHeight - 30; screenWidth 176,
                        // for example, gives 177 possible columns. The bar that paint() draws
                        // after this method covers the bottom 30 px.
                        this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                        this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                        // Each flake is clipped to 7x8. Drawing the strip at cursorX - 7 shows the
                        // cell that starts at column 7. Drawing at cursorX, as in the 50-flake loop below, shows
                        // the cell at column 0.
                        graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                        graphics.drawImage(tileImages[3], this.cursorX - 7, this.offsetX, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, screenWidth, screenHeight);
                    }
                }
                // weatherMode 3 draws 50 particles and tests each one against the player.
                if (weatherMode == 3) {
                    for (int index = 0; index < 50; ++index) {
                        this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                        this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                        graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                        graphics.drawImage(tileImages[3], this.cursorX, this.offsetX, Graphics.TOP | Graphics.LEFT);
                        graphics.setClip(0, 0, screenWidth, screenHeight);
                        // Only the 50-flake mode tests hits, using a 4x4 box at the flake's
                        // corner. Every fourth hit resets the counter and lowers health by one.
                        if (this.obstacleManager.hitsPlayer(this.cursorX, this.offsetX, 4, 4)) {
                            ++this.frameIndex;
                            if (this.frameIndex > 3) {
                                this.frameIndex = 0;
                                --this.health;
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {
                System.out.println(new StringBuffer().append("exception in effects level 2").append(ex).toString());
            }
        } else if (currentLevel == 3) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            // Until stormStarted is 1, level 3 only keeps the elapsed clock; the water neither
            // rises nor hurts.
            if (stormStarted == 1) {
                this.tickWeatherSeconds();
                if (weatherSeconds > 0) {
                    // The block rises 4 pixels per weatherSeconds step from the bottom edge. For
                    // example, with screenHeight 208 and weatherSeconds 10, the top row starts at 168.
                    // It is a 4x4 grid of 44-pixel cells. frameIndex 0 or 1 picks which 44-pixel
                    // frame of tileImages[20] fills each cell.
                    graphics.setClip(0, screenHeight - weatherSeconds * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - weatherSeconds * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - weatherSeconds * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - weatherSeconds * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(0, screenHeight - weatherSeconds * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - weatherSeconds * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - weatherSeconds * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - weatherSeconds * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(0, screenHeight - weatherSeconds * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - weatherSeconds * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - weatherSeconds * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - weatherSeconds * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(0, screenHeight - weatherSeconds * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - weatherSeconds * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - weatherSeconds * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - weatherSeconds * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    // This alternates the grid frame between 0 and 1 on each call in which
                    // weatherSeconds is positive.
                    ++this.frameIndex;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                // Past 35 ticks health drains by one per call. At zero or below, a life is taken
                // and currentScreen becomes 2 on each call while it stays there.
                if (weatherSeconds > 35) {
                    --this.health;
                }
                if (this.health <= 0) {
                    --lives;
                    currentScreen = 2;
                }
                // This is separate from the health test above, so one call can decrement lives
                // twice. The rising edge passing above posY also sets state 95.
                int groundLine = screenHeight - weatherSeconds * 4;
                if (groundLine < this.characterSprite.posY) {
                    this.characterSprite.state = 95;
                    --lives;
                    currentScreen = 2;
                }
            }
        } else if (currentLevel == 4) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            // Level 4 always draws 40 particles from the cell at column 7, with no hit test.
            for (int index = 0; index < 40; ++index) {
                this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                graphics.drawImage(tileImages[3], this.cursorX - 7, this.offsetX, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            // Level 4 advances weatherSeconds only while it is below 10. Level 5 draws the same strip
            // without advancing weatherSeconds, so its height there is whatever weatherSeconds already holds.
            if (weatherSeconds < 10) {
                this.tickWeatherSeconds();
            }
            // The snow band has two layers with the same top edge. The 44 by 8 cells at x 0, 44,
            // 88 and 132 show the image's top-left. The 44 by 29 cells every 28 px take their
            // source column alternately from 23 and 26.
            graphics.setClip(0, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 0, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(0, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], -23, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(28, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 2, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 21, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(72, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 46, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 88, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 65, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(116, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 90, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 132, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 109, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(160, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 134, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (currentLevel == 5) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            // weatherMode 3 brings 50 damaging particles drawn from the cell at column 0;
            // otherwise 20 harmless ones come from the cell at column 7.
            if (weatherMode == 3) {
                for (int index = 0; index < 50; ++index) {
                    this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                    this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                    graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                    graphics.drawImage(tileImages[3], this.cursorX, this.offsetX, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    if (this.obstacleManager.hitsPlayer(this.cursorX, this.offsetX, 4, 4)) {
                        ++this.frameIndex;
                        if (this.frameIndex > 3) {
                            this.frameIndex = 0;
                            --this.health;
                        }
                    }
                }
            } else {
                for (int index = 0; index < 20; ++index) {
                    this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                    this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                    graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                    graphics.drawImage(tileImages[3], this.cursorX - 7, this.offsetX, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                }
            }
            graphics.setClip(0, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 0, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(0, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], -23, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(28, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 2, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 21, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(72, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 46, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 88, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 65, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(116, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 90, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - weatherSeconds * 4, 44, 8);
            graphics.drawImage(tileImages[15], 132, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 109, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(160, screenHeight - weatherSeconds * 4, 44, 29);
            graphics.drawImage(tileImages[15], 134, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (currentLevel == 6) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            // Level 6 draws 20 harmless particles on every frame.
            for (int index = 0; index < 20; ++index) {
                this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                graphics.drawImage(tileImages[3], this.cursorX, this.offsetX, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            // The level-6 clock runs only after stormStarted has been set by a segment whose
            // column 4 is 5.
            if (stormStarted == 1) {
                this.tickWeatherSeconds();
            }
            // From weatherSeconds 52 the tiles rise 4 pixels per call via frameIndex. Rows are 20 pixels
            // apart with a 24-pixel clip, and the image is drawn 8 pixels above each clip.
            if (weatherSeconds >= 52) {
                // For example, with screenHeight 208 and frameIndex 10, the first row's clip
                // starts at y 168 and the image is drawn at 160. frameIndex grows by one per call
                // with no upper limit until the reset below.
                graphics.setClip(0, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(0, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 + 20 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 + 20 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 + 20 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 + 20 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(0, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 + 40 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 + 40 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 + 40 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 + 40 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(0, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 + 60 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 + 60 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 + 60 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 + 60 - 8, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                ++this.frameIndex;
                // At weatherSeconds 55 the rise resets and a life is taken. The check is exact, so it
                // fires only if weatherSeconds lands on 55.
                if (weatherSeconds == 55) {
                    this.frameIndex = 0;
                    --lives;
                    currentScreen = 2;
                }
            }
        }
        int offset = -cameraOffset;
        // The level ends once the sprite's world x, which is screen x minus cameraOffset plus 14,
        // reaches levelMap.levelEnd. The phase-3 check above uses the same sum with `<`, so the two
        // tests split the axis between them. A sprite held in state 12 never triggers the end,
        // even past levelEnd.
        if (offset + this.characterSprite.posX + 14 >= this.levelMap.levelEnd) {
            if (this.characterSprite.state != 12) {
                this.loadState = 0;
                // Example: 130 s spent gives 370, split into frameIndex 6 and seconds 10, which
                // the end screen later adds as 6 * 60 + 10 = 370 points. 530 s gives -30, which
                // the two clamps turn into 0 and 0.
                elapsedSeconds = 500L - elapsedSeconds;
                this.frameIndex = (int) elapsedSeconds / 60;
                this.seconds = (int) elapsedSeconds % 60;
                if (this.frameIndex < 0) {
                    this.frameIndex = 0;
                }
                if (this.seconds < 0) {
                    this.seconds = 0;
                }
                // -150 starts the level-1 end screen's twister 150 px above the top; that screen
                // lowers it 4 px per frame until it rests at -58.
                this.twisterY = -150;
                if (soundEnabled == 1) {
                    SoundManager.startTwisterMusic();
                }
                // The level end resets loadState and sceneOffset to 0 and sets currentScreen to
                // 3. The music starts only when soundEnabled is 1.
                this.sceneOffset = 0;
                currentScreen = 3;
            }
        }
    }

    /**
     * Life-lost screen 2 on black, showing life icons, the score and the level time as
     * minutes:seconds. For its first 10 frames it shows three icons, and after that one per
     * remaining life. It stops sounds on every call and starts the twister music when frameCount
     * is 0.
     */
    public void drawHud(final Graphics graphics) {
    	if(currentLevel == 2)
    	{
    		// In level 2, posY is pinned to 131 on each frame of this screen.
    		characterSprite.posY = 131;
    	}
    	
        GameCanvas.resetFlag = 0;
        if (GameCanvas.soundEnabled == 1) {
            this.soundPlayer.stopSounds();
        }
        
        final int minutes = (int)GameCanvas.elapsedSeconds / 60;
        final int seconds = (int)GameCanvas.elapsedSeconds % 60;
        
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(255, 255, 255);
        
        if (GameCanvas.frameCount < 10) {
            if (GameCanvas.frameCount == 0 && GameCanvas.soundEnabled == 1) {
                this.soundPlayer.startTwisterMusic();
            }
            for (int n = 0; n < 3; ++n) {
                // Clip to one 15x15 cell so only that icon area is painted.
                graphics.setClip(50 + 15 * n, 70, 15, 15);
                graphics.drawImage(GameCanvas.lifeImage, 50 + 15 * n, 70, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            }
        }
        else {
            for (int n = 0; n < GameCanvas.lives; ++n) {
                graphics.setClip(50 + 15 * n, 70, 15, 15);
                graphics.drawImage(GameCanvas.lifeImage, 50 + 15 * n, 70, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            }
        }
        ++GameCanvas.frameCount;
        graphics.drawString(new StringBuffer().append("Skor : ").append(this.score).toString(), GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(new StringBuffer().append("Zaman  : ").append(minutes).append(":").append(seconds).toString(), GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 + 25, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString("Seç", 5, GameCanvas.screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void animateTilesA(final Graphics graphics) {
        if (GameCanvas.animPhase == 1) {
            this.cursorX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorX = 44 * this.cursorX;
            this.offsetX = 44 * this.offsetX;
            graphics.setClip(this.cursorX, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            
            this.cursorY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorY = 44 * this.cursorY;
            this.offsetY = 44 * this.offsetY;
            graphics.setClip(this.cursorY, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase == 2) {
            graphics.setClip(this.cursorX - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX - 44 - 43, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 44, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY - 44 - 43, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase == 3) {
            graphics.setClip(this.cursorX - 44 - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX - 88, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 88, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY - 88, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase == 4) {
            graphics.setClip(this.cursorX - 44 - 88, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorX - 44 - 88 - 43, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 44 - 88, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[7], this.cursorY - 44 - 88 - 43, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        ++GameCanvas.animPhase;
        if (GameCanvas.animPhase > 4) {
            GameCanvas.animPhase = 1;
        }
    }

    public void animateTilesB(final Graphics graphics) {
        if (GameCanvas.animPhase < 4) {
            this.cursorX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetX = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorX = 44 * this.cursorX;
            this.offsetX = 44 * this.offsetX;
            graphics.setClip(this.cursorX, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            
            this.cursorY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.offsetY = 0 + Math.abs(random.nextInt() >>> 1) % 4;
            this.cursorY = 44 * this.cursorY;
            this.offsetY = 44 * this.offsetY;
            graphics.setClip(this.cursorY, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase >= 4 && GameCanvas.animPhase < 7) {
            graphics.setClip(this.cursorX - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX - 44 - 43, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 44, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY - 44 - 43, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase >= 7 && GameCanvas.animPhase < 10) {
            graphics.setClip(this.cursorX - 44 - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX - 88, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 88, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY - 88, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        else if (GameCanvas.animPhase >= 10 && GameCanvas.animPhase < 13) {
            graphics.setClip(this.cursorX - 44 - 44 - 44, this.offsetX, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorX - 44 - 88 - 43, this.offsetX, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            graphics.setClip(this.cursorY - 88 - 44, this.offsetY, 43, 27);
            graphics.drawImage(GameCanvas.tileImages[8], this.cursorY - 44 - 88 - 43, this.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        ++GameCanvas.animPhase;
        if (GameCanvas.animPhase >= 13) {
            GameCanvas.animPhase = 1;
        }
    }

    public void drawMenu(final Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(255, 255, 255);
        graphics.drawImage(GameCanvas.menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(255, 255, 255);
        graphics.drawString("Seç", 5, GameCanvas.screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void resetGame() {
        this.saveData.addHighScore(GameCanvas.playerName.trim());
        this.saveData.loadScores();
        this.score = 0;
        GameCanvas.playerName = "";
    }
    public int scrollY = 0;

    // Seviye sonu ekranlarını çizer.
    public void renderScene(Graphics g) {
        if (currentLevel == 1) {
            // sarı yazmak istiyorsak RGB değerlerine 255 255 0 yazmalıyız.
            g.setColor(0, 41, 131);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // arkaplan resm için info alıyoruz
            g.drawImage(levelEditor.tileStrip, 0, 0, Graphics.LEFT | Graphics.TOP);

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
            g.drawImage(obstacleManager.tunnelImage, 2 * 54, 113, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            if (animState == 1) {

                g.setClip(47 + sceneOffset, 131, 33, 42);

                g.drawImage(characterSprite.walkImage, 47 + sceneOffset - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // oyuna ait alanı siyah renkle dolduralım.
            g.setColor(0, 0, 0);
            g.fillRect(0, screenHeight - (34), screenWidth, 34);

            g.setClip(0, twisterY, 82, 208);
            g.drawImage(twisterImage, 0 - 82 * flashFrame, twisterY, Graphics.LEFT | Graphics.TOP);
            g.setClip(0, 0, screenWidth, screenHeight);
            if (twisterY < -60) {
                twisterY += 4;
            }
            if (flashFrame == 0) {
                flashFrame = 1;
            } else {
                flashFrame = 0;
            }
            if (sceneOffset + 68 < (screenWidth - 48)) {
                animState = 1;
                sceneOffset += 4;
            } else {
                animState = 2;
            }

            g.setColor(255, 255, 255);
            g.drawString("Tebrikler! Hortumdan ", screenWidth / 2, screenHeight / 2 - 25, Graphics.HCENTER | Graphics.TOP);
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
        } else if (currentLevel == 2) {
            g.setColor(63, 63, 63);
            g.fillRect(0, 0, screenWidth, screenHeight);
            g.drawImage(levelEditor.tileStrip, 0, 0, Graphics.LEFT | Graphics.TOP);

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
            g.drawImage(obstacleManager.obstacleImages[2], 85, 113, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            if (animState == 1) {

                g.setClip(47 + sceneOffset, 131, 33, 42);
                g.drawImage(characterSprite.walkImage, 47 + sceneOffset - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // oyuna ait alanı siyah renkle dolduralım.
            g.setColor(0, 0, 0);
            g.fillRect(0, screenHeight - (34), screenWidth, 34);

            if (sceneOffset + 47 < (screenWidth - 43)) {
                animState = 1;
                sceneOffset += 4;
            } else {
                animState = 2;
            }
            // rastgele konumlara 50 parçacık çizelim
            for (int n = 0; n < 50; n++) {
                cursorX = 0 + Math.abs(random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                offsetX = 0 + Math.abs(random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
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
            g.drawImage(obstacleManager.obstacleImages[5], 0 - 5, 40, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44 - 5, 40, 44, 20);
            g.drawImage(obstacleManager.obstacleImages[5], 44 - 5, 40, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip((2 * 44) - 5, 0, 15, 73);
            g.drawImage(obstacleManager.obstacleImages[12], (2 * 44) - 5, 0, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip((2 * 44) - 5, 65, 15, 73);
            g.drawImage(obstacleManager.obstacleImages[12], (2 * 44) - 5, 65, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            // ana karakter çizimi
            if (frameCount == 0) {
                // The sprite top is 92 - sceneOffset, and the offset grows by 5 per frame
                // without a bound. Starting from 0, the 44-pixel sprite is off the top after 28
                // frames.
                g.setClip(80, 92 - sceneOffset, 22, 44);
                g.drawImage(characterSprite.inOutImage, 80, 92 - sceneOffset, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (frameCount == 1) {
                g.setClip(80, 94 - sceneOffset, 22, 44);
                g.drawImage(characterSprite.inOutImage, 58, 92 - sceneOffset, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);

            } else if (frameCount == 2) {
                g.setClip(80, 94 - sceneOffset, 22, 44);
                g.drawImage(characterSprite.inOutImage, 80, 92 - sceneOffset, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, screenWidth, screenHeight);
            }
            // su çizim işlemi
            g.setClip(0, screenHeight - weatherSeconds * 4, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - weatherSeconds * 4, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - weatherSeconds * 4, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - weatherSeconds * 4, 44, 44);

            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, screenHeight - weatherSeconds * 4 + 44, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - weatherSeconds * 4 + 44, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - weatherSeconds * 4 + 44, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - weatherSeconds * 4 + 44, 44, 44);
            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4 + 44, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, screenHeight - weatherSeconds * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - weatherSeconds * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - weatherSeconds * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - weatherSeconds * 4 + 88, 44, 44);

            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4 + 88, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(0, screenHeight - weatherSeconds * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 0 - frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(44, screenHeight - weatherSeconds * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 44 - frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(2 * 44, screenHeight - weatherSeconds * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 0 + (2 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setClip(3 * 44, screenHeight - weatherSeconds * 4 + 132, 44, 44);

            g.drawImage(tileImages[20], 0 + (3 * 44) - frameIndex * 44, screenHeight - weatherSeconds * 4 + 132, Graphics.TOP | Graphics.LEFT);

            g.setClip(0, 0, screenWidth, screenHeight);
            sceneOffset += 5;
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
            currentLevel += 1;
            // geçilen seviyenin kilidini açıp kaydedelim
            if (currentLevel - 1 <= 5) {
                saveData.locks[currentLevel - 1] = 1;
            }
            saveData.saveLocks();
            // Son seviyeye gelindi.
            if (currentLevel > maxLevel) {
                currentScreen = 10;
                if (soundEnabled == 1) {
                    SoundManager.stopSounds();
                }
            } else {
                frameCount = 0;
                levelMap.currentSegment = 0;
                currentScreen = 6;
            }
        } else if (currentLevel == 5) {
            // sarı yazmak istiyorsak RGB değerlerine 255 255 0 yazmalıyız.
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // arkaplan resm için info alıyoruz
            g.drawImage(levelEditor.tileStrip, 0, 0, Graphics.LEFT | Graphics.TOP);

            g.drawImage(obstacleManager.tunnelImage, screenWidth - 40, 127, Graphics.TOP | Graphics.LEFT);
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

                g.setClip(47 + sceneOffset, 131, 33, 42);
                g.drawImage(characterSprite.walkImage, 47 + sceneOffset - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }
            if (sceneOffset + 47 < (screenWidth - 43)) {
                animState = 1;
                sceneOffset += 4;
            } else {
                animState = 2;
            }
            // rastgele konumlara 50 parçacık çizelim
            for (int n = 0; n < 50; n++) {
                cursorX = 0 + Math.abs(random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                offsetX = 0 + Math.abs(random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                g.setClip(cursorX, offsetX, 7, 8);
                g.drawImage(tileImages[3], cursorX - 7, offsetX, Graphics.LEFT | Graphics.TOP);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            g.setColor(0, 0, 0);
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
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
            if (frameCount > 2) {
                frameCount = 0;
            } else {
                frameCount++;
            }
        } else if (currentLevel == 6) {

            if (scrollY > (-280)) {
                scrollY -= 2;
            }
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenWidth, screenHeight);

            directGraphics.drawImage(obstacleManager.tunnelImage, -50, 129, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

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
            // The copter uses cursorX as x and sceneOffset as y.
            g.setClip(cursorX, sceneOffset, 71, 24);
            g.drawImage(copterImage, cursorX, sceneOffset, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setClip(cursorX + 15, sceneOffset - 4, 69, 7);
            g.drawImage(copterBladeImage, cursorX + 15, sceneOffset - 4, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, screenWidth, screenHeight);

            if (animState == 1) {

                g.setClip(cursorX, 131, 33, 42);
                g.drawImage(characterSprite.walkImage, cursorX - 33 * frameCount, 131,
                        Graphics.LEFT | Graphics.TOP);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            if (cursorX < 78) {
                cursorX += 4;
            }

            if (!(sceneOffset + 31 < 168 && animState != 2)) {
                animState = 2;
                sceneOffset -= 4;
            } else {
                animState = 1;

                sceneOffset += 4;

            }

            g.setColor(0, 0, 0);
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



		/**
		 * Loads appropriate level files for the current level and mode
		 */
		public void loadLevel() {
			
			StringBuffer nand = new StringBuffer("");
			
			try{
				
				System.gc();
				Runtime.getRuntime().gc();
				Runtime.getRuntime().gc();		
				System.gc();	
				
				nand.append(new Integer(currentLevel).toString()).append("_").append(new Integer(levelMode).toString());
			
				//clear references before loading a new level
				obstacleManager.obstacles = null;
				levelMap.segments = null;
				levelEditor.tileTypes = null;

				System.gc();
				loadData(new StringBuffer().append("level_").append((Object) nand).append(".txt").toString(), 'L');
				loadData(new StringBuffer().append("seg_").append((Object) nand).append(".txt").toString(), 'S');
				loadData(new StringBuffer().append("obs_").append((Object) nand).append(".txt").toString(), 'O');
			}catch(Exception e){  
                System.out.println("exception" + e);  
        	}			
			System.gc();
			Runtime.getRuntime().gc();	
			
			//short pause after loading
			try{Thread.sleep(500L);}catch(Exception e){}
			
			levelLoaded = 1;
			
		}

        /** 
         * Loads data from specified file. 
         @param fileName String that indicates the fileName to read data from
         @param dataSource char that indicates the target array: 'L' for level tiles, 'S' for segments, 'O' for obstacles
         */
        public void loadData(String fileName, char dataSource) {
                int sizeX=0,sizeY=0;
                int arrayX=0,arrayY=0;
                String intermediate = "";				
                dataStream = getClass().getResourceAsStream(fileName);
				
				//now populate the array to be used for this level
                try{
                     //temporary storage variable
                     byte[] temp= {0};     
                     
                	 //get the size of the array to be populated
                     while ((dataStream.read(temp)!=-1)) {
                     	
                     	if(!(new Integer(temp[0]).toString()).equals("13")){
                     		if (new String(temp).equals("X")){
                     			sizeX=Integer.parseInt(intermediate.trim());
                     			intermediate="";
                     		}
							else if (new String(temp).equals("~") && dataSource=='S'  ){
								sizeY=Integer.parseInt(intermediate.trim());
                             	levelMap.segments = new short[sizeX][sizeY];
                            	intermediate="";
							}
							else if (new String(temp).equals(":") && dataSource=='S'  ){
								damageCount=Integer.parseInt(intermediate.trim());
								intermediate="";
							}
                            else{
                               	intermediate= intermediate + new String(temp);
                            }
                         }else {
                            //skip the line feed after the carriage return
                            dataStream.read(temp);
							if (dataSource=='S'  ){
                            	itemCount = Integer.parseInt(intermediate.trim());
                            	intermediate="";                             
                            }else{
								sizeY=Integer.parseInt(intermediate.trim());
								intermediate="";
								if (dataSource=='S'  )
                            		levelMap.segments = new short[sizeX][sizeY];
								else if (dataSource=='O'  )
                            		obstacleManager.obstacles = new short[sizeX][sizeY];                             
								else if (dataSource=='L'  )
                            		levelEditor.tileTypes = new byte[sizeY];                             
							}
							break;
                         }
                     }

				 if((dataSource=='S') || (dataSource=='O')){
                     while ((dataStream.read(temp)!=-1)) {
                     //a carriage return ends the current row
                     if(!(new Integer(temp[0]).toString()).equals("13")){
                        //each value of a row is delimited by ","
                        if ((new String(temp).equals(","))){ 
						if (dataSource=='S')
                            	levelMap.segments[arrayX][arrayY] = (short)Integer.parseInt(intermediate.trim());
						else if (dataSource=='O')
                            	obstacleManager.obstacles[arrayX][arrayY] = (short)Integer.parseInt(intermediate.trim());
                            if (arrayY<=sizeY-1){ arrayY++;}
                            else{ arrayY=0; }
                            intermediate="";
                        }else { intermediate= intermediate + new String(temp); 
                        }
                        
                     }
                     else{
                    	 if (dataSource=='S'  )
                    	    	levelMap.segments[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
						 else if (dataSource=='O')
                    	    	obstacleManager.obstacles[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
                    	 arrayY=0;
                    	 if (arrayX<sizeX){ arrayX++;}
                    	 else{ //we have reached the end of the file.
                    		 break;
                    	 }
                    	 intermediate="";
                     }
                     } //done with reading the data from file
                     //populate the last element, unless a line break after the last row already stored it
                     if (arrayX<sizeX){
                     if (dataSource=='S'  )
                     	levelMap.segments[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
					else if (dataSource=='O'  )
                     	obstacleManager.obstacles[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
                     }
					}
					else if (dataSource=='L'  ){
						arrayX=0;
						//read the file
                        while (dataStream.read(temp)!=-1){
							
                    	 	if ((new Integer(temp[0]).toString()).equals("13")){
							 //the index reached at the end of the first row is the column count
							 if (arrayY==0 ){
							 levelEditor.columns=arrayX;
					 		 }
                        	arrayY++;
						   dataStream.read(temp);
                     	}
								if (new String(temp).equals(",")){
									levelEditor.tileTypes[arrayX]= (byte)Integer.parseInt(intermediate.trim());
									if (arrayX<sizeY-1)
                        		 		arrayX++;
                    	 			else
                        	 	 		arrayX=0;
								 intermediate="";
							 	}
							 else{ intermediate= intermediate +new String(temp); }
                     	}
					}
                 }catch(Exception e){
                         System.out.println("IOEXCEPTION in populateSegmentArray " + fileName + e);
                 }
                 try{ dataStream.close(); }catch(Exception e){}
                 

         }//method ends





		/**
		 * Sets the level map's levelEnd based on the value of the currentLevel variable
		 */
		public void setLevelEnd() {
			
			try{

				// Levels outside 1 to 6 leave levelEnd unchanged.
				if(currentLevel == 1 ){
					levelMap.levelEnd = 3100;
				}else 
                if(currentLevel == 2 ){
					levelMap.levelEnd = 3200;
                }else
                if(currentLevel == 3 ){
					levelMap.levelEnd = 3086;
				}else 
                if(currentLevel == 4 ){
					levelMap.levelEnd = 3000;
				}else 
                if(currentLevel == 5 ){
					levelMap.levelEnd = 3200;
				}else 
                if(currentLevel == 6 ){
					levelMap.levelEnd = 3200;
				}
                
				System.gc();
				Runtime.getRuntime().freeMemory();
			}
			catch(Exception e) {
				System.out.println("error loading images" +e);
			}
		}

		/**
		 * Requests garbage collection to free canvas resources
		 */
		public void unloadImages() {
			
			try {
				System.gc();
				Runtime.getRuntime().gc();
			} catch(Exception e) {
				System.out.println("error unloading canvas images" +e);
			}
							
			System.gc();
			Runtime.getRuntime().gc();	
		}

    // </editor-fold>
    public void keyPressed(int keyCode)
    {
        try
        {
            // A press acts once, until keyReleased or keyRepeated clears keyHeld
            if (keyHeld == 0)
            {
                keyHeld = 1;
                switch (currentScreen)
                {
                    // Key 9 sets the level flag
                    case 0 ->
                    {
                        //Soft Left button
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            try
                            {
                                hidden = 0;
                                scrollOffsetY = 0;
                                cameraOffset = 0;
                                checkpointOffset = 0;
                                checkpointSegment = 0;
                                damageCount = 0;
                                itemCount = 0;
                                System.gc();
                                Runtime.getRuntime().gc();
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopMusic();
                                }
                                menuIndex = 1;
                                if (exitFlag == 1)
                                {
                                    currentScreen = 5;
                                }
                                else
                                {
                                    currentScreen = 4;
                                }
                            }
                            catch (Exception e)
                            {
                                System.out.println("Exception in here" + e);
                            }
                        }
                        else if (keyCode == KEY_NUM9)
                        {
                            levelFlag = 1;
                        }
                    }
                    // If user is playing
                    case 1 ->
                    {
                        // Soft right key opens the in-game menu
                        if (keyCode == KEY_SOFTKEY2)
                        {
                            if (characterSprite.state != 97)
                            {
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopSounds();
                                }
                                exitFlag = 1;
                                menuIndex = 1;
                                currentScreen = 5;
                                break;
                            }
                        }
                        // Number keys and their navigation key alternatives
                        // Move char left
                        if (keyCode == KEY_NUM4 || keyCode == KEY_LEFT_ARROW)
                        {
                            if (characterSprite.state != 12 && characterSprite.state != 991)
                            {
                                if (characterSprite.state == 6)
                                {
                                    characterSprite.facing = 1;
                                    characterSprite.substep = 2;
                                    break;
                                }
                                if (characterSprite.state == 20)
                                {
                                    characterSprite.facing = 1;
                                    characterSprite.state = 21;
                                    break;
                                }
                                if (characterSprite.state == 77)
                                {
                                    characterSprite.attackPhase = 1;
                                    break;
                                }
                                if (characterSprite.state == 76)
                                {
                                    characterSprite.attackPhase = 1;
                                    break;
                                }
                                if (characterSprite.state != 23 && characterSprite.state != 98 && characterSprite.state != 97
                                        && characterSprite.state != 95 && characterSprite.state != 20 && characterSprite.state != 21
                                        && characterSprite.state != 76 && characterSprite.state != 77 && characterSprite.state != 3
                                        && characterSprite.state != 4 && characterSprite.state != 6 && characterSprite.state != 15
                                        && characterSprite.state != 16)
                                {
                                    characterSprite.facing = 1;
                                    characterSprite.state = 2;
                                }
                            }
                            else if (characterSprite.state == 991)
                            {
                                characterSprite.frame = 0;
                                characterSprite.reserveTick = 0;
                                characterSprite.state = 992;
                                characterSprite.facing = 1;
                            }
                            break;
                        }
                        // Move char right
                        if (keyCode == KEY_NUM6 || keyCode == KEY_RIGHT_ARROW)
                        {
                            if (characterSprite.state != 12 && characterSprite.state != 991)
                            {
                                if (characterSprite.state == 6)
                                {
                                    characterSprite.facing = 2;
                                    characterSprite.substep = 3;
                                    break;
                                }
                                if (characterSprite.state == 20)
                                {
                                    characterSprite.facing = 2;
                                    characterSprite.state = 21;
                                    break;
                                }
                                if (characterSprite.state == 77)
                                {
                                    characterSprite.attackPhase = 2;
                                    break;
                                }
                                if (characterSprite.state == 76)
                                {
                                    characterSprite.attackPhase = 2;
                                    break;
                                }
                                if (characterSprite.state != 23 && characterSprite.state != 98 && characterSprite.state != 97
                                        && characterSprite.state != 95 && characterSprite.state != 20 && characterSprite.state != 21
                                        && characterSprite.state != 77 && characterSprite.state != 76 && characterSprite.state != 3
                                        && characterSprite.state != 4 && characterSprite.state != 6 && characterSprite.state != 15
                                        && characterSprite.state != 16)
                                {
                                    characterSprite.facing = 2;
                                    characterSprite.state = 2;
                                }
                            }
                            else if (characterSprite.state == 991)
                            {
                                characterSprite.frame = 0;
                                characterSprite.reserveTick = 0;
                                characterSprite.state = 992;
                                characterSprite.facing = 2;
                            }
                            break;
                        }
                        // Look up / jump
                        if (keyCode == KEY_NUM2 || keyCode == KEY_UP_ARROW)
                        {
                            // Store the current position
                            coins = cameraOffset;
                            kills = scrollOffsetY;
                            bonus = levelMap.currentSegment;
                            if (characterSprite.state != 12 && characterSprite.state != 20 && characterSprite.state != 21
                                    && characterSprite.state != 95 && characterSprite.state != 97 && characterSprite.state != 23
                                    && characterSprite.state != 24)
                            {
                                if (characterSprite.state != 16 && characterSprite.state != 15)
                                {
                                    if (characterSprite.actionCode == 1 && characterSprite.state != 991)
                                    {
                                        characterSprite.frame = 0;
                                        characterSprite.state = 991;
                                        break;
                                    }
                                    if (characterSprite.state != 991 && characterSprite.state != 994
                                            && characterSprite.state != 3 && characterSprite.state != 4)
                                    {
                                        // Near the start of the scroll range (camera offset 0..5
                                        // and within levelEnd), a jump is only allowed while
                                        // facing right (facing 2). For example, an offset of 3
                                        // while facing left ignores the key. Any offset above 5
                                        // inside that range also blocks the jump.
                                        if (cameraOffset >= 0 && -cameraOffset < levelMap.levelEnd)
                                        {
                                            if (-cameraOffset < -5)
                                            {
                                                break;
                                            }
                                            if (characterSprite.facing != 2)
                                            {
                                                break;
                                            }
                                        }
                                        if (levelMap.segments[levelMap.currentSegment][3] != 4)
                                        {
                                            characterSprite.pauseTimer = 0;
                                            characterSprite.stepIndex = 0;
                                            characterSprite.frame = 0;
                                            if (characterSprite.actionCode == 0 || characterSprite.actionCode == 99
                                                    || characterSprite.actionCode == 98
                                                    || characterSprite.actionCode == 100
                                                    || characterSprite.actionCode == 101)
                                            {
                                                characterSprite.state = 3;
                                            }
                                            else if (characterSprite.actionCode == 102 && characterSprite.state != 3)
                                            {
                                                characterSprite.state = 3;
                                            }
                                            characterSprite.reserveTick = 0;
                                        }
                                    }
                                    break;
                                }
                                if (levelMap.segments[levelMap.currentSegment][4] != 888)
                                {
                                    characterSprite.frame = 0;
                                    characterSprite.state = 2;
                                }
                                break;
                            }
                            if (characterSprite.state == 21)
                            {
                                characterSprite.state = 20;
                            }
                            break;
                        }
                        // Look down
                        if (keyCode == KEY_NUM8 || keyCode == KEY_DOWN_ARROW)
                        {
                            if (characterSprite.state != 12)
                            {
                                if (characterSprite.state != 991 && characterSprite.state != 1 && characterSprite.state != 2)
                                {
                                    if (characterSprite.state == 6)
                                    {
                                        characterSprite.state = 4;
                                        characterSprite.frame = 1;
                                        characterSprite.substep = 1;
                                    }
                                    break;
                                }
                                if (characterSprite.state == 991)
                                {
                                    characterSprite.frame = 0;
                                    characterSprite.reserveTick = 0;
                                    characterSprite.state = 992;
                                    break;
                                }
                                if (characterSprite.state != 1 && characterSprite.state != 2)
                                {
                                    if (characterSprite.state == 20 || characterSprite.state == 21)
                                    {
                                        characterSprite.frame = 0;
                                        characterSprite.state = 4;
                                    }
                                    break;
                                }
                                characterSprite.frame = 0;
                                characterSprite.state = 15;
                            }
                            break;
                        }
                        // Attack special ability
                        if (keyCode == KEY_NUM5 || keyCode == KEY_SOFTKEY3)
                        {
                            if (characterSprite.actionCode != 100 && characterSprite.actionCode != 101
                                    && levelMap.segments[levelMap.currentSegment][4] != 7
                                    && currentLevel == 3
                                    && characterSprite.state != 23 && characterSprite.state != 3
                                    && characterSprite.state != 24 && characterSprite.state != 97
                                    && characterSprite.state != 20 && characterSprite.state != 21)
                            {
                                characterSprite.state = 23;
                                break;
                            }
                            // From level 4 on, the special ability (state 24) uses one unit of
                            // obstacleManager.stickCount and is refused at 0. Respawn, retry and new
                            // game all set it to 1.
                            if (characterSprite.actionCode != 100 && characterSprite.actionCode != 101
                                    && levelMap.segments[levelMap.currentSegment][4] != 7
                                    && currentLevel != 3 && currentLevel != 2 && currentLevel != 1
                                    && characterSprite.state != 3 && characterSprite.state != 24
                                    && obstacleManager.stickCount > 0
                                    && characterSprite.state != 97 && characterSprite.state != 23
                                    && characterSprite.state != 91)
                            {
                                characterSprite.frame = 0;
                                characterSprite.state = 24;
                                obstacleManager.stickCount--;
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.playSound(2);
                                }
                                break;
                            }
                            if (characterSprite.actionCode == 100 && levelMap.segments[levelMap.currentSegment][4] == 7 && characterSprite.facing == 2)
                            {
                                characterSprite.state = 77;
                                characterSprite.attackPhase = 2;
                                break;
                            }
                            if (characterSprite.actionCode == 101 && levelMap.segments[levelMap.currentSegment][4] == 7 && characterSprite.facing == 1)
                            {
                                characterSprite.state = 76;
                                characterSprite.attackPhase = 1;
                            }
                            break;
                        }
                    }
                    // After losing a life
                    case 2 ->
                    {
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            if (lives > 0)
                            {
                                obstacleManager.resetAxes();
                                if (obstacleManager.playerHit == 1)
                                {
                                    obstacleManager.playerHit = 0;
                                }
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopSounds();
                                }

                                // Respawn restores the saved camera offset (checkpointOffset) and
                                // segment (checkpointSegment) rather than the level start.
                                cameraOffset = checkpointOffset;
                                scrollOffsetY = 0;
                                levelMap.currentSegment = checkpointSegment;
                                health = 100;
                                characterSprite.frame = 0;
                                characterSprite.bodyHeight = 42;
                                characterSprite.state = 1;
                                characterSprite.posX = 44;
                                // If level is not the last plane level
                                if (currentLevel != 3)
                                {
                                    characterSprite.posY = levelMap.segments[levelMap.currentSegment][2] - characterSprite.bodyHeight;
                                }
                                else
                                {
                                    characterSprite.posY = 96;
                                }
                                levelMap.step = levelMap.segments[levelMap.currentSegment][2];
                                weatherMode = 0;
                                countdownTimer = 0;
                                weatherSeconds = 0;
                                windBlowing = 0;
                                windPhase = 0;
                                obstacleManager.stickCount = 1;
                                currentScreen = 1;
                            }
                            else
                            {
                                currentScreen = 9;
                            }

                        }
                    }
                    // In game won state
                    case 3 ->
                    {
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            if (copterImage != null)
                            {
                                copterImage = null;
                            }
                            if (copterBladeImage != null)
                            {
                                copterBladeImage = null;
                            }
                            currentLevel++;
                            // Unlocks the next level
                            // Index starts with 0, so take current level -1 which sets it to 0 index
                            if (currentLevel - 1 <= 5)
                            {
                                saveData.locks[currentLevel - 1] = 1;
                            }
                            saveData.saveLocks();
                            // After the last level the game is finished
                            if (currentLevel > maxLevel)
                            {
                                currentScreen = 10;
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopSounds();
                                }
                            }
                            // Plays the next level
                            else
                            {
                                frameCount = 0;
                                levelMap.currentSegment = 0;
                                currentScreen = 6;
                            }
                        }
                    }
                    // Main menu state
                    case 4 ->
                    {
                        // Menu choose options
                        if (keyCode == KEY_NUM2 || keyCode == KEY_UP_ARROW)
                        {
                            if (menuIndex > 1)
                            {
                                menuIndex--;
                            }
                            else
                            {
                                menuIndex = 6;
                            }
                        }
                        else if (keyCode == KEY_NUM8 || keyCode == KEY_DOWN_ARROW)
                        {
                            if (menuIndex < 6)
                            {
                                menuIndex++;
                            }
                            else
                            {
                                menuIndex = 1;
                            }
                        }
                        // Soft left button
                        else if (keyCode == KEY_SOFTKEY1)
                        {
                            aboutPage = 0;
                            exitFlag = 0;

                            if (menuIndex == 1)
                            {
                                obstacleManager.stickCount = 1;
                                lives = 3;
                                health = 100;
                                currentScreen = 7;
                                score = 0;
                                lastShownScore = 0;
                            }
                            else if (menuIndex == 2)
                            {
                                currentScreen = 12;
                            }
                            else if (menuIndex == 3)
                            {
                                currentScreen = 13;
                            }
                            else if (menuIndex == 4)
                            {
                                currentScreen = 15;
                            }
                            else if (menuIndex == 5)
                            {
                                currentScreen = 14;
                            }
                            else if (menuIndex == 6)
                            {
                                currentScreen = 17;
                            }

                            //Reset menuIndex so the small items can function properly
                            menuIndex = 1;
                        }
                    }
                    // Main menu state after game launched from in-game main menu
                    case 5 ->
                    {
                        // Menu choose options
                        if (keyCode == KEY_NUM2 || keyCode == KEY_UP_ARROW)
                        {
                            if (menuIndex > 1)
                            {
                                menuIndex--;
                            }
                            else
                            {
                                menuIndex = 7;
                            }
                        }

                        if (keyCode == KEY_NUM8 || keyCode == KEY_DOWN_ARROW)
                        {
                            if (menuIndex < 7)
                            {
                                menuIndex++;
                            }
                            else
                            {
                                menuIndex = 1;
                            }
                        }
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            aboutPage = 0;
                            if (menuIndex == 1)
                            {
                                resetFlag = 0;
                                exitFlag = 0;
                                currentScreen = 1;
                            }
                            else if (menuIndex == 2)
                            {
                                lives = 3;
                                health = 100;
                                obstacleManager.stickCount = 1;
                                menuIndex = 1;
                                obstacleManager.reset();
                                unloadImages();

                                score = 0;
                                lastShownScore = 0;
                                currentScreen = 7;
                                // lastLives takes the value of lives, which is 3 at this point.
                                lastLives = lives;
                                exitFlag = 0;
                            }
                            else if (menuIndex == 3)
                            {
                                currentScreen = 12;
                            }
                            else if (menuIndex == 4)
                            {
                                currentScreen = 13;
                            }
                            else if (menuIndex == 5)
                            {
                                currentScreen = 15;
                            }
                            else if (menuIndex == 6)
                            {
                                currentScreen = 14;
                            }
                            else if (menuIndex == 7)
                            {
                                currentScreen = 17;
                            }

                            //Reset menuIndex so the small items can function properly
                            menuIndex = 1;
                        }
                    }
                    // Level Selection
                    case 7 ->
                    {
                        // Menu choose options, only unlocked levels can be selected
                        if (keyCode == KEY_NUM2 || keyCode == KEY_UP_ARROW)
                        {
                            // Moving up checks locks[menuIndex - 1], the entry of the current
                            // item. Wrapping from item 1 to item 6 requires locks[5] to be 1.
                            if (menuIndex - 1 > 0)
                            {
                                if (saveData.locks[menuIndex - 1] == 1)
                                {
                                    menuIndex--;
                                }
                            }
                            else
                            {
                                if (saveData.locks[5] == 1)
                                {
                                    menuIndex = 6;
                                }
                            }
                        }

                        if (keyCode == KEY_NUM8 || keyCode == KEY_DOWN_ARROW)
                        {
                            if (menuIndex + 1 < 7)
                            {
                                // Check if the current level is locked or not
                                if (saveData.locks[menuIndex] == 1)
                                {
                                    menuIndex++;
                                }
                            }
                            else
                            {
                                if (saveData.locks[0] == 1)
                                {
                                    menuIndex = 1;
                                }
                            }
                        }
                        // Start the selected level
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            currentLevel = menuIndex;
                            levelMode = 2;
                            frameCount = 0;
                            currentScreen = 6;
                            // Set the cursor to the first item
                            menuIndex = 1;
                        }
                        if (keyCode == KEY_SOFTKEY2)
                        {
                            menuIndex = 1;
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }

                    }
                    // In game over state
                    case 9 ->
                    {
                        // Retry current level
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            stormStarted = 0;
                            score = 0;
                            lastShownScore = 0;
                            health = 100;
                            lives = 3;
                            obstacleManager.stickCount = 1;
                            cameraOffset = 0;
                            scrollOffsetY = 0;
                            levelMap.currentSegment = 0;
                            health = 100;
                            characterSprite.frame = 0;
                            characterSprite.bodyHeight = 42;
                            characterSprite.state = 1;
                            characterSprite.posX = 44;
                            // If level is not the last plane level
                            if (currentLevel != 3)
                            {
                                characterSprite.posY = levelMap.segments[levelMap.currentSegment][2] - characterSprite.bodyHeight;
                            }
                            else
                            {
                                characterSprite.posY = 96;
                            }
                            levelMap.step = levelMap.segments[levelMap.currentSegment][2];
                            weatherMode = 0;
                            countdownTimer = 0;
                            weatherSeconds = 0;
                            windBlowing = 0;
                            windPhase = 0;
                            weatherMode = 0;
                            countdownTimer = 0;
                            weatherSeconds = 0;
                            frameCount = 0;
                            windBlowing = 0;
                            windPhase = 0;
                            obstacleManager.stickCount = 1;
                            currentScreen = 6;

                        }
                        // Return to main menu or enter a name for a high score
                        if (keyCode == KEY_SOFTKEY2)
                        {
                            if (saveData.findRank() == 0)
                            {
                                currentScreen = 4;
                            }
                            else
                            {
                                currentScreen = 16;
                            }

                        }
                    }
                    // Game finished state
                    case 10 ->
                    {
                        // Return to main menu or enter a name for a high score
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            if (saveData.findRank() == 0)
                            {
                                currentScreen = 4;
                            }
                            else
                            {
                                currentScreen = 16;
                            }
                        }
                    }
                    // In instructions state
                    case 12 ->
                    {
                        // Next page
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            if (aboutPage < 3)
                            {
                                aboutPage++;
                            }
                        }
                        else if (keyCode == KEY_SOFTKEY2)
                        {
                            hotdogImage = null;
                            canImage = null;
                            chocolateImage = null;
                            medipackImage = null;
                            aboutPage = 0;
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }
                    }
                    // In settings state
                    case 13 ->
                    {
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            // Sound settings option
                            if (menuIndex == 1)
                            {

                                if (soundEnabled == 1)
                                {
                                    soundEnabled = 0;
                                }
                                else
                                {
                                    soundEnabled = 1;
                                }
                                saveData.saveSound();
                            }
                            // Reset High Scores Option
                            else if (menuIndex == 2)
                            {
                                currentScreen = 18;
                            }
                        }
                        // Return to main menu from settings
                        if (keyCode == KEY_SOFTKEY2)
                        {
                            menuIndex = 1;
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }

                        // Menu choose options
                        if (keyCode == KEY_NUM2 || keyCode == KEY_UP_ARROW)
                        {
                            if (menuIndex > 1)
                            {
                                menuIndex--;
                            }
                            else
                            {
                                menuIndex = 2;
                            }
                        }

                        if (keyCode == KEY_NUM8 || keyCode == KEY_DOWN_ARROW)
                        {
                            if (menuIndex < 2)
                            {
                                menuIndex++;
                            }
                            else
                            {
                                menuIndex = 1;
                            }
                        }
                    }
                    // In about state
                    case 14 ->
                    {
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            if (aboutPage < 1)
                            {
                                aboutPage++;
                            }
                        }
                        else if (keyCode == KEY_SOFTKEY2)
                        {
                            aboutPage = 0;
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }
                    }
                    // High scores state
                    case 15 ->
                    {
                        // Return to main menu
                        if (keyCode == KEY_SOFTKEY2)
                        {
                            aboutPage = 0;
                            menuIndex = 1;
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }
                    }
                    // Name entry with the keypad
                    case 16 ->
                    {
                        if (keyCode >= KEY_NUM2 && keyCode <= KEY_NUM9)
                        {
                            // A key other than the last one, or any key after the pause took the
                            // letter (lastNameKey 999), starts a new letter
                            if (lastNameKey != keyCode)
                            {
                                lastNameKey = keyCode;
                                // Add the currentChar to the playerName when a different number is pressed
                                if (playerName.trim().length() < 6)
                                {
                                    // currentChar is ' ' when no letter is pending (at the start
                                    // and after the pause took it); trim() drops it.
                                    playerName = (playerName + currentChar).trim();
                                }
                                // Resets the input timer
                                lastInputTime = System.currentTimeMillis();
                                flash = 0;         // typingstate pointer is set to start at 0
                            }
                            // Change the character as long as the user pressed the same key
                            else
                            {
                                flash += 1;             // increment the typingstate
                                lastInputTime = System.currentTimeMillis();
                            }
                            // The index is calculated using the flash variable starting at 0 for each row collection of letters
                            currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - KEY_NUM2)) + flash);
                            // Keys with three letters
                            if (keyCode != KEY_NUM7 && keyCode != KEY_NUM9)
                            {
                                if (flash > 2)
                                {
                                    flash = 0;
                                }
                                // Check if the key pressed was 8
                                if (keyCode == KEY_NUM8) // 8
                                {
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - KEY_NUM2)) + flash + 1);
                                }

                                else
                                {
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - KEY_NUM2)) + flash);
                                }
                            }
                            // Keys with four letters
                            if (keyCode == KEY_NUM7 || keyCode == KEY_NUM9)
                            {
                                if (flash > 3)
                                {
                                    flash = 0;
                                }

                                if (keyCode == KEY_NUM9)
                                {
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - KEY_NUM2)) + flash + 1);
                                }
                                else
                                {
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - KEY_NUM2)) + flash);
                                }
                            }
                        }
                        else if (keyCode == KEY_SOFTKEY1)
                        {
                            // Keep at most six characters
                            if (playerName.trim().length() < 6)
                            {
                                playerName = playerName.trim().substring(0, playerName.trim().length());
                            }
                            else
                            {
                                playerName = playerName.trim().substring(0, 6);
                            }
                            resetGame();
                            currentScreen = 15;

                        }
                        else if (keyCode == KEY_SOFTKEY2)
                        {
                            // Skipped: the table that findRank shifted goes back to the saved one.
                            saveData.resetDefaults();
                            saveData.loadScores();
                            menuIndex = 1;
                            aboutPage = 0;
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }
                        else if (keyCode == KEY_LEFT_ARROW)
                        {
                            // Remove the right most character
                            playerName = playerName.trim();
                            if (playerName.length() > 0)
                            {
                                playerName = playerName.substring(0, playerName.length() - 1);
                            }
                        }
                    }
                    // In exit screen state
                    case 17 ->
                    {
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            project.exitApp();
                        }
                        else if (keyCode == KEY_SOFTKEY2)
                        {
                            if (exitFlag == 1)
                            {
                                currentScreen = 5;
                            }
                            else
                            {
                                currentScreen = 4;
                            }
                        }
                    }
                    // In resetting high scores state to reset the values
                    case 18 ->
                    {
                        // Reset high scores and their corresponding names
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            saveData.resetHighScores();
                            saveData.loadScores();
                            menuIndex = 1;
                            currentScreen = 15;
                        }
                        else if (keyCode == KEY_SOFTKEY2)
                        {
                            currentScreen = 13;
                        }
                    }
                    // Return to the game
                    case 20 ->
                    {
                        if (keyCode == KEY_SOFTKEY1)
                        {
                            currentScreen = 1;

                        }
                    }
                    default ->
                    {
                    }
                }
                // Refresh the screen after handling the key
                this.repaint();
            }
        }
        catch (Exception e)
        {
            System.out.println("Error in keypressed" + e);
        }
    }
    
    public void keyReleased(int keyCode) {
        try {
            keyHeld = 0;
            
            if (keyCode == KEY_DOWN_ARROW || keyCode == KEY_NUM8) {
                if (characterSprite.state == 6) {
                    characterSprite.state = 4;
                    characterSprite.frame = 1;
                }
            }
            
            if (keyCode == KEY_SOFTKEY3 || keyCode == KEY_NUM5) {
                if (characterSprite.state == 77) {
                    characterSprite.state = 1;
                } else if (characterSprite.state == 76) {
                    characterSprite.state = 1;
                }
            }
            
            if (characterSprite.state != 91 && characterSprite.state != 24 && characterSprite.state != 98 &&
                characterSprite.state != 12 && characterSprite.state != 97 && characterSprite.state != 95 &&
                characterSprite.state != 20 && characterSprite.state != 21 && characterSprite.state != 77 &&
                characterSprite.state != 76 && characterSprite.state != 16 && characterSprite.state != 991 &&
                characterSprite.state != 992 && characterSprite.state != 994 && characterSprite.state != 3 &&
                characterSprite.state != 4 && characterSprite.state != 6) {
                characterSprite.frame = 1;
                characterSprite.state = 1;
            }
            
            if (characterSprite.state == 21) {
                characterSprite.state = 20;
            }
            
        } catch (Exception e) {
            System.out.println("Error in keyreleased" + e);
        }
    }
    
    public void keyRepeated(int keyCode) {
        try {
            keyHeld = 0;
            
            // left / 4
            if (keyCode == KEY_LEFT_ARROW || keyCode == KEY_NUM4) {
                if (characterSprite.state != 12 && characterSprite.state != 23 && characterSprite.state != 98 && 
                    characterSprite.state != 95 && characterSprite.state != 97 && characterSprite.state != 20 && 
                    characterSprite.state != 21 && characterSprite.state != 77 && characterSprite.state != 76 && 
                    characterSprite.state != 3 && characterSprite.state != 4 && characterSprite.state != 6) {
                    characterSprite.facing = 1;
                    characterSprite.state = 2;
                }
                return;
            }
            
            // right / 6
            if (keyCode == KEY_RIGHT_ARROW || keyCode == KEY_NUM6) {
                if (characterSprite.state == 12 || characterSprite.state == 23 || characterSprite.state == 98 || 
                    characterSprite.state == 97 || characterSprite.state == 95 || characterSprite.state == 20 || 
                    characterSprite.state == 21 || characterSprite.state == 77 || characterSprite.state == 76 || 
                    characterSprite.state == 3 || characterSprite.state == 4 || characterSprite.state == 6) {
                    return;
                }
                
                characterSprite.facing = 2;
                characterSprite.state = 2;
                return;
            }
            
            // up / 2
            if (keyCode == KEY_UP_ARROW || keyCode == KEY_NUM2) {
                if (characterSprite.state == 12) {
                    return;
                }
                
                if (characterSprite.state == 20 || characterSprite.state == 21 || 
                    characterSprite.state == 95 || characterSprite.state == 97 || 
                    characterSprite.state == 23 || characterSprite.state == 98 || 
                    characterSprite.state == 24) {
                    if (characterSprite.state == 21) {
                        characterSprite.state = 20;
                    }
                    return;
                }
                
                if (characterSprite.state == 16 || characterSprite.state == 15) {
                    if (levelMap.segments[levelMap.currentSegment][4] != 888) {
                        characterSprite.frame = 0;
                        characterSprite.state = 2;
                    }
                    return;
                }
                
                // actionCode 1 wins over every later up check and also sets the static currentScreen.
                if (characterSprite.actionCode == 1) {
                    characterSprite.frame = 0;
                    characterSprite.state = 991;
                    currentScreen = 1;
                    return;
                }
                
                if (characterSprite.state == 991 || characterSprite.state == 994 || 
                    characterSprite.state == 3 || characterSprite.state == 4) {
                    return;
                }
                
                if (cameraOffset >= 0 && -cameraOffset < levelMap.levelEnd) {
                    if (-cameraOffset < -5) {
                        return;
                    }
                    if (characterSprite.facing != 2) {
                        return;
                    }
                }
                
                if (levelMap.segments[levelMap.currentSegment][3] == 4) {
                    return;
                }
                
                characterSprite.pauseTimer = 0;
                characterSprite.stepIndex = 0;
                characterSprite.frame = 0;
                
                if (characterSprite.actionCode == 0 || characterSprite.actionCode == 99 || 
                    characterSprite.actionCode == 98 || characterSprite.actionCode == 100 || 
                    characterSprite.actionCode == 101) {
                    characterSprite.state = 3;
                } else if (characterSprite.actionCode == 102) {
                    if (characterSprite.state != 3) {
                        characterSprite.state = 3;
                    }
                }
                
                characterSprite.reserveTick = 0;
                return;
            }
            
            // down / 8
            if (keyCode == KEY_DOWN_ARROW || keyCode == KEY_NUM8) {
                if (characterSprite.state != 12) {
                    if (characterSprite.state == 6) {
                        characterSprite.state = 4;
                        characterSprite.frame = 1;
                    }
                    
                    if (characterSprite.state != 1 && characterSprite.state != 2) {
                        return;
                    }
                    
                    characterSprite.state = 15;
                }
                return;
            }
            
            // fire / 5
            if (keyCode == KEY_SOFTKEY3 || keyCode == KEY_NUM5) {
                if (characterSprite.actionCode == 100 && 
                    levelMap.segments[levelMap.currentSegment][4] == 7 && 
                    characterSprite.facing == 2) {
                    characterSprite.state = 77;
                    characterSprite.attackPhase = 2;
                    return;
                }
                
                if (characterSprite.actionCode == 101 && 
                    levelMap.segments[levelMap.currentSegment][4] == 7 && 
                    characterSprite.facing == 1) {
                    characterSprite.state = 76;
                    characterSprite.attackPhase = 1;
                    return;
                }
                
                characterSprite.state = 1;
                characterSprite.frame = 0;
            }
            
        } catch (Exception e) {
            System.out.println("Exception in keypressed" + e);
        }
    }
    
    public void run() {
        // The loop has no exit, so this thread keeps requesting repaints for the life of the
        // canvas. The pause per frame keeps the game at a phone's speed, about 20 frames a second.
        while (true) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }
}
