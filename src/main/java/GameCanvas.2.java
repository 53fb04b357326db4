import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that paints one frame of the current screen per call. currentScreen selects
 * the screen, and loadingProgress serves as a per-screen frame counter.
 */
public class GameCanvas extends FullCanvas implements Runnable {
    public static int hidden = 0;
    public static int screenWidth;
    public static int screenHeight;
    public static int generalCounter;
    public static int generalValue;
    public int frameIndex = 0;
    public static Image[] backgroundImages;
    public static Image spareImage;
    public static Image spareImage2;
    public static Image starBackdrop;
    public static Image backgroundImage;
    public static Image platformImage;
    public static Image menuShadow;
    public static Image iconImage;
    public static Image selectedShadow;
    public static int cameraVertical = 0;
    public static int cameraHorizontal = 0;
    public static byte windDecreasing = 0;
    public static byte skyPhase = 0;
    public static byte currentScreen = -2;
    public static byte modeFlag;
    public static int activeTile;
    public static int panelAlpha = 0;
    public static int loadingProgress = 0;
    public static byte showStormOverlay = 0;
    public static byte menuIndex;
    public static byte livesRemaining = 3;
    public static byte lastLives = 3;
    public static byte panType;
    public int cloudX;
    public byte lastLadderCount;
    public byte flipState;
    public byte stormStarted;
    public static int highScore;
    public static int levelTime;
    public byte trafficSignState;
    public byte isFullyInactive;
    public static byte locatedCaught;
    public static int currentLevel = 1;
    public static byte totalLevels = 6;
    public static long levelStartTime;
    public static Image backgroundImage2;
    public static Image bladeImage;
    public static Image windmillImage;
    public static Image treeImages;
    public static Image copterImage;
    public static Image copterBladeImage;
    public int coverY = -128;
    public int gap = 5;
    public int itemCollectedCount;
    public Random random;
    public int score;
    public int gridY;
    public int gravity = 100;
    public static byte activeElement;
    public static byte levelLoaded;
    public DirectGraphics directGraphics;
    public LevelEditor backdrop;
    public CharacterSprite gameState;
    public Segments levelMap;
    public ObstacleManager collisionDetector;
    public SoundManager soundPlayer;
    public SaveData saveManager;
    public byte panelAnimPhase = 0;
    public int transitionStarted = 0;
    public int levelProgress = 0;
    public int levelStep = 0;
    public InputStream levelStream;

    /**
     * Screen changes take effect on the next paint. Most counter-driven screens reset
     * loadingProgress before leaving.
     */
    public void paint(Graphics g) {
        try {

            switch (currentScreen) {

                case -2: { // initial loading
                    if (loadingProgress < 20) {
                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        // Anchor 3 is HCENTER | VCENTER, so the image is centred on the screen.
                        g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, 3);
                        g.setColor(255, 255, 0);
                        g.drawRect(38, 178, 96, 11);
                        g.setColor(255, 255, 255);
                        g.fillRect(38, 178, 96, 11);
                        g.setColor(255, 0, 0);
                        // Bar fill is loadingProgress * 5 px. At 10 it is 50 px, and the largest,
                        // 19 * 5 = 95, stays inside the 96 px frame.
                        g.fillRect(39, 179, loadingProgress * 5, 10);

                        // Загрузка ресурсов в несколько этапов
                        if (loadingProgress == 2) {
                            // starBackdrop must be loaded before this screen ends, because the
                            // splash screen draws it.
                            starBackdrop = Image.createImage("/fox.png");
                            backgroundImage2 = Image.createImage("/image.png");
                            windmillImage = Image.createImage("/menu.png");
                            treeImages = Image.createImage("/skip.png");
                            platformImage = Image.createImage("/exit.png");
                            iconImage = Image.createImage("/medipack.png");
                        }
                        if (loadingProgress == 6) {
                            bladeImage = Image.createImage("/life.png");
                            g.setColor(0, 0, 0);
                            this.soundPlayer = new SoundManager();
                            // backdrop is created here at step 6 because step 10 assigns its tile
                            // images.
                            this.backdrop = new LevelEditor(this);
                            this.gameState = new CharacterSprite(this);
                        }
                        if (loadingProgress == 10) {
                            this.levelMap = new Segments(this);
                            this.collisionDetector = new ObstacleManager(this);
                            backdrop.backgroundTile = Image.createImage("/clouds_bg.png");
                            backdrop.tileStrip = Image.createImage("/treebg.png");
                            menuShadow = Image.createImage("/twister.png");
                            selectedShadow = Image.createImage("/treebg1.png");
                            // backgroundImages must already hold at least 22 slots when step 10
                            // runs.
                            backgroundImages[0] = Image.createImage("/Tile01.png");
                            backgroundImages[1] = Image.createImage("/Tile02.png");
                            backgroundImages[2] = Image.createImage("/door1.png");
                            backgroundImages[3] = Image.createImage("/hailstone.png");
                            backgroundImages[4] = Image.createImage("/ledge02.png");
                            backgroundImages[5] = Image.createImage("/fence.png");
                            backgroundImages[6] = Image.createImage("/pavement.png");
                            backgroundImages[7] = Image.createImage("/wind_blow.png");
                            backgroundImages[8] = Image.createImage("/wind_blow_leaves.png");
                            backgroundImages[9] = Image.createImage("/pseudo_path.png");
                            backgroundImages[10] = Image.createImage("/normal_fence_02.png");
                            backgroundImages[11] = Image.createImage("/brokenfence.png");
                            backgroundImages[12] = Image.createImage("/smoke.png");
                            backgroundImages[13] = Image.createImage("/level4/bears.png");
                            backgroundImages[14] = Image.createImage("/level4/Wolves.png");
                            backgroundImages[15] = Image.createImage("/snow1_2.png");
                            backgroundImages[16] = Image.createImage("/level3/Tile_01.png");
                            backgroundImages[17] = Image.createImage("/level3/Tile_02.png");
                            backgroundImages[18] = Image.createImage("/level3/Tile_03.png");
                            backgroundImages[19] = Image.createImage("/level3/pillar.png");
                            backgroundImages[20] = Image.createImage("/level3/water.png");
                            backgroundImages[21] = Image.createImage("/level3/subwaypath.png");
                        }
                    } else {
                        // The DirectGraphics wrapper is taken from this frame's Graphics once
                        // loading finishes.
                        directGraphics = DirectUtils.getDirectGraphics(g);
                        currentScreen = -1;
                        // Setting -1 lets the increment below start the splash screen at 0. Other
                        // screens use the same trick.
                        loadingProgress = -1;
                    }
                    loadingProgress++;
                    break;
                }

                case -1: { // splash screen
                    if (loadingProgress < 20) {
                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        g.drawImage(starBackdrop, screenWidth / 2, screenHeight / 2, 3);
                        if (loadingProgress == 0) {
                            // Save-data failures are only printed, so the splash still advances to
                            // the menu.
                            try {
                                this.saveManager = new SaveData(this);
                                SaveData.loadSound();
                                this.saveManager.loadScores();
                                this.saveManager.loadLocks();
                            } catch (Exception ex) {
                                System.out.println("Exception" + ex);
                            }
                        }
                    } else {
                        currentScreen = 0;
                        loadingProgress = -1;
                    }
                    loadingProgress++;
                    break;
                }

                case 0: { // main menu
                    // hidden set to 1 asks for the title music to restart once, when sound is on.
                    if (hidden == 1) {
                        hidden = 0;
                        if (activeElement == 1) {
                            SoundManager.startTitleMusic();
                        }
                    }
                    drawMenu(g);
                    // On the first menu frame, the loading and splash images are dropped to free
                    // memory for the game. The screens above are the only ones here that draw
                    // them.
                    if (loadingProgress == 0) {
                        try {
                            starBackdrop = null;
                            backgroundImage = null;
                            loadingProgress = 1;
                            System.gc();
                            Runtime.getRuntime().gc();
                        } catch (Exception ex) {
                            System.out.println("Exception " + ex);
                        }
                    } else if (this.isFullyInactive == 0) {
                        if (activeElement == 1) {
                            SoundManager.startTitleMusic();
                        }
                        this.isFullyInactive = 1;
                    }
                    break;
                }

                case 1: { // game running
                    try {
                        this.backdrop.paint(g);
                        // panelAnimPhase records the last drawing step this frame reached. The
                        // surrounding catch hides any exception, so the phase is the only trace of
                        // where painting stopped.
                        this.panelAnimPhase = 1;
                        // cameraVertical starts at -20 when a level loads, so segments advance
                        // from the first running frame. Only character states 1, 2 and 3 move
                        // them.
                        if (cameraVertical < 0) {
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
                        this.panelAnimPhase = 2;
                        this.collisionDetector.drawBackObstacles(g);
                        this.panelAnimPhase = 3;
                        this.gameState.paint(g);
                        this.panelAnimPhase = 4;
                        this.collisionDetector.drawFrontObstacles(g);
                        this.panelAnimPhase = 5;
                        // gridY trails score. While they differ, the points just gained float
                        // upward 10 px per frame for 5 frames, at offsets 0, 10, 20, 30 and 40.
                        // Then gridY catches up and the popup stops.
                        if (this.gridY != this.score) {
                            g.setColor(255, 255, 0);
                            String scoreText = "" + (this.score - this.gridY);
                            // Anchor 16 | 4 is TOP | LEFT.
                            g.drawString(scoreText, CharacterSprite.posX + 10,
                                    CharacterSprite.posY - 10 - 10 * this.flipState, (16 | 4));
                            // Each increment is checked right after it happens, so flipState never
                            // passes 5 even when both popups run.
                            this.flipState++;
                            if (this.flipState == 5) {
                                this.flipState = 0;
                                this.gridY = this.score;
                            }
                        }
                        // This popup shares flipState with the score popup. When both show in one
                        // frame, flipState advances twice and each popup ends sooner.
                        if (lastLives < livesRemaining) {
                            g.setColor(255, 255, 0);
                            g.drawString("Ek Can", CharacterSprite.posX + 10,
                                    CharacterSprite.posY - 10 - 10 * this.flipState, (16 | 4));
                            this.flipState++;
                            if (this.flipState == 5) {
                                this.flipState = 0;
                                lastLives = livesRemaining;
                            }
                        }
                        if (showStormOverlay == 1) {
                            animateTilesA(g);
                        }
                        animateTilesB(g);
                        this.panelAnimPhase = 6;
                        g.setColor(0, 0, 0);
                        g.fillRect(0, screenHeight - 30, screenWidth, 30);
                        if (currentLevel == 1) {
                            g.setColor(255, 255, 255);
                            // System face, plain style, small size.
                            g.setFont(Font.getFont(0, 0, 8));
                            // When windDecreasing is 1 the shown wind counts down from
                            // trafficSignState. Otherwise it counts up as trafficSignState * 20. A
                            // value of 60 or more is drawn in red.
                            if (windDecreasing == 1) {
                                // A value of 0 here is shown as 20, so the displayed wind never
                                // reads 0. For example, trafficSignState 2 shows (5 - 2) * 20 =
                                // 60, in red.
                                if ((5 - this.trafficSignState) == 0) {
                                    g.drawString("R\u00fczgar : 20", 10, screenHeight - 25, (16 | 4));
                                } else if ((5 - this.trafficSignState) * 20 >= 60) {
                                    g.setColor(255, 0, 0);
                                    g.drawString("R\u00fczgar : " + ((5 - this.trafficSignState) * 20), 10, screenHeight - 25, (16 | 4));
                                } else {
                                    g.setColor(255, 255, 255);
                                    g.drawString("R\u00fczgar : " + ((5 - this.trafficSignState) * 20), 10, screenHeight - 25, (16 | 4));
                                }
                            } else if (skyPhase == 3 && CharacterSprite.state != 12) {
                                g.setColor(255, 255, 255);
                                // Countdown shown while skyPhase is 3, for example activeTile 5
                                // gives "15".
                                g.drawString("" + (20 - activeTile) + " ikinci Sol", 30, screenHeight - 25, (16 | 4));
                            } else if (this.trafficSignState == 0) {
                                g.drawString("R\u00fczgar : 20", 10, screenHeight - 25, (16 | 4));
                            } else {
                                if (this.trafficSignState * 20 >= 60) {
                                    g.setColor(255, 0, 0);
                                } else {
                                    g.setColor(255, 255, 255);
                                }
                                g.drawString("R\u00fczgar : " + (this.trafficSignState * 20), 10, screenHeight - 25, (16 | 4));
                            }
                        } else if (currentLevel == 2) {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(0, 0, 8));
                            if (skyPhase == 1) {
                                g.drawString("Dolu : Orta", 10, screenHeight - 25, (16 | 4));
                            } else if (skyPhase == 3) {
                                g.setColor(255, 0, 0);
                                g.drawString("Dolu : Zor", 10, screenHeight - 25, (16 | 4));
                            } else {
                                g.drawString("Dolu : Kolay", 10, screenHeight - 25, (16 | 4));
                            }
                        } else {
                            if (currentLevel == 6) {
                                g.setColor(255, 255, 255);
                                g.setFont(Font.getFont(0, 0, 8));
                                if (this.stormStarted == 1) {
                                    // Level 6 countdown runs from 55 against trafficSignState once
                                    // the storm has started.
                                    g.drawString("" + (55 - this.trafficSignState) + "  ikinci Sol", 30, screenHeight - 25, (16 | 4));
                                }
                            }
                        }
                        this.panelAnimPhase = 7;
                        if (this.gravity <= 20) {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(0, 0, 8));
                            // loadingProgress is shared here. The low-health blink writes it, and
                            // the hint block below reads and resets it in the same frame, so
                            // changing either branch changes how often the other draws. When it is
                            // 0 the health icon and value are drawn and it becomes 1; when it is 1
                            // they are skipped and it goes back to 0.
                            if (loadingProgress == 0) {
                                g.drawImage(iconImage, 130, screenHeight - 25, (1 | 16));
                                g.drawString("" + this.gravity, 150, screenHeight - 25, (16 | 4));
                                loadingProgress = 1;
                            } else {
                                if (loadingProgress == 1) {
                                    loadingProgress = 0;
                                }
                            }
                        } else {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(0, 0, 8));
                            g.drawImage(iconImage, 130, screenHeight - 25, (1 | 16));
                            g.drawString("" + this.gravity, 150, screenHeight - 25, (16 | 4));
                        }
                        // Levels up to 5 draw the score in white, and later levels draw it in
                        // black.
                        if (currentLevel <= 5) {
                            g.setColor(255, 255, 255);
                            g.setFont(Font.getFont(0, 0, 8));
                            g.drawString("Skor: " + score, (screenWidth - 70), 10, (16 | 4));
                        } else {
                            g.setColor(0, 0, 0);
                            g.setFont(Font.getFont(0, 0, 8));
                            g.drawString("Skor: " + score, (screenWidth - 70), 10, (16 | 4));
                        }

                        this.panelAnimPhase = 8;
                        // Column 4 of the current segment equal to 25 starts the twister music.
                        // isFullyInactive makes sure it starts only once per stay. Leaving such a
                        // segment clears the flag so the music can start again later.
                        // currentSegment must index a valid row.
                        if (Segments.segments[this.levelMap.currentSegment][4] == 25) {
                            if (activeElement == 1) {
                                if (this.isFullyInactive == 0) {
                                    SoundManager.startTwisterMusic();
                                    this.isFullyInactive = 1;
                                }
                            }
                        } else {
                            this.isFullyInactive = 0;
                        }
                        if (currentLevel == 1) {
                            // Hints are drawn only on frames where loadingProgress is 0; on other
                            // frames it is reset to 0. Together with the low-health blink and the
                            // storm warning, which both set it to 1, this decides which frames
                            // show the hint line.
                            if (loadingProgress == 0) {
                                g.setColor(255, 255, 0);
                                g.setFont(Font.getFont(0, 0, 8));
                                if (gameState.actionCode == 1 && CharacterSprite.state != 991) {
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
                                    locatedCaught = 0;
                                } else {
                                    if (Segments.segments[this.levelMap.currentSegment][4] == 12) {
                                        drawScrollingText(g, "Ucan yikintilara dikkat edin.");
                                    } else {
                                        // This uses the same wind value and 60 threshold as the
                                        // HUD line above, so the warning appears exactly when that
                                        // number turns red.
                                        if ((windDecreasing == 1 && ((5 - this.trafficSignState) * 20) >= 60)
                                                || (windDecreasing != 1 && (this.trafficSignState * 20) >= 60)) {
                                            g.setColor(255, 0, 0);
                                            // Anchor 16 | 1 is TOP | HCENTER, so the hint is
                                            // centred horizontally.
                                            g.drawString("Kuvvetli r\u00fczgar... Siginak bul.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                        } else if (this.stormStarted == 1 || activeTile > 0) {
                                            g.drawString("Uyari! Firtina yaklasiyor.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                            // locatedCaught makes looped sound 4 start only once
                                            // per storm. It is cleared when a level loads and when
                                            // level 1 reaches a segment whose column 4 is 5.
                                            if (locatedCaught == 0) {
                                                if (activeElement == 1) {
                                                    SoundManager.playSoundLooped(4, 0);
                                                }

                                                locatedCaught = 1;
                                            }
                                            // Setting loadingProgress to 1 here means the next
                                            // frame skips the low-health icon and value and then
                                            // resets the counter.
                                            loadingProgress = 1;
                                        } else {
                                            g.drawImage(windmillImage, 140, (screenHeight - 10), (1 | 16));
                                        }
                                    }
                                }
                            } else {
                                loadingProgress = 0;
                            }
                        } else if (currentLevel == 2) {
                            if (loadingProgress == 0) {
                                g.setColor(255, 255, 0);
                                g.setFont(Font.getFont(0, 0, 8));
                                if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                    g.drawString("Dolu tanelerindan sakinin.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 11) {
                                    g.drawString("Yerdeki \u00e7atlaklara dikkat.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 13) {
                                    g.drawString("Yildirim \u00e7arpmasindan korun.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 1 && CharacterSprite.state != 991 && CharacterSprite.state != 992) {
                                    drawScrollingText(g, "Sigina almak i\u00e7in yukari tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][3] == 1 && CharacterSprite.state == 991) {
                                    drawScrollingText(g, "Siperi birakmak i\u00e7in asagi tusuna basin.");
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                    this.stormStarted = 1;
                                } else if (Segments.segments[this.levelMap.currentSegment][4] == 12) {
                                    g.drawString("Acil siginak ara.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                } else if (this.stormStarted == 1) {
                                    g.setColor(255, 0, 0);
                                    g.drawString("Dolu...", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                    if (locatedCaught == 0) {
                                        if (activeElement == 1) {
                                            SoundManager.playSoundLooped(4, 0);
                                        }

                                        locatedCaught = 1;
                                    }

                                } else {
                                    g.drawImage(windmillImage, 140, (screenHeight - 10), (1 | 16));
                                }
                            } else {
                                loadingProgress = 0;
                            }
                        } else if (currentLevel == 3) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(0, 0, 8));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                drawScrollingText(g, "Lagim Fare'lerini tekmelemek i\u00e7in 5'e bas.");
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 12) {
                                drawScrollingText(g, "Lagim Fare'leri nereden kosuyor.");
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 11) {
                                g.drawString("Yerdeki \u00e7atlaklara dikkat.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 13) {
                                g.drawString("Su fiskiriyor. Neden?", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                            } else if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                this.stormStarted = 1;
                            } else {
                                if (this.stormStarted == 1) {
                                    g.drawString("Uyari! Su y\u00fckselmesi", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                    if (locatedCaught == 0) {
                                        if (activeElement == 1) {
                                            SoundManager.playSoundLooped(4, 0);
                                        }

                                        locatedCaught = 1;
                                    }
                                    loadingProgress = 1;
                                } else {
                                    g.drawImage(windmillImage, 140, (screenHeight - 10), (1 | 16));
                                }
                            }
                        } else if (currentLevel == 4) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(0, 0, 8));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                drawScrollingText(g, "Hayvanlar, Hayvanat Bah\u00e7esinden ka\u00e7ti.");
                            } else {
                                if (Segments.segments[this.levelMap.currentSegment][4] == 11) {
                                    drawScrollingText(g, "Sopayi atmak i\u00e7in 5'e bas.");
                                } else {
                                    // When scoreStep changes, the count message stays up for 21
                                    // frames. After that, itemCollectedCount passes 20,
                                    // lastLadderCount catches up and the windmill image returns.
                                    if (ObstacleManager.scoreStep != this.lastLadderCount) {
                                        this.itemCollectedCount++;
                                        if (itemCollectedCount > 20) {
                                            this.lastLadderCount = ObstacleManager.scoreStep;
                                            this.itemCollectedCount = 0;
                                        }
                                        if (ObstacleManager.scoreStep != 1) {
                                            g.drawString("Sopan " + ObstacleManager.scoreStep + " var.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                        } else {
                                            g.drawString("Sopan " + ObstacleManager.scoreStep + " var.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                        }
                                    } else {
                                        g.drawImage(windmillImage, 140, (screenHeight - 10), (1 | 16));
                                    }
                                }
                            }
                        } else if (currentLevel == 5) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(0, 0, 8));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                drawScrollingText(g, "Hayvanlar, Hayvanat Bah\u00e7esinden ka\u00e7ti.");
                            } else if (Segments.segments[this.levelMap.currentSegment][3] == 11) {
                                drawScrollingText(g, "Sopayi atmak i\u00e7in 5'e bas.");
                            } else if (this.stormStarted == 1) {
                                g.drawString("Agir Tipi!", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                            } else if (skyPhase == 3) {
                                this.stormStarted = 1;
                            } else {
                                // Same 21-frame message as level 4, with the words in a different
                                // order.
                                if (ObstacleManager.scoreStep != this.lastLadderCount) {
                                    this.itemCollectedCount++;
                                    if (itemCollectedCount > 20) {
                                        this.lastLadderCount = ObstacleManager.scoreStep;
                                        this.itemCollectedCount = 0;
                                    }
                                    if (ObstacleManager.scoreStep != 1) {
                                        g.drawString("var " + ObstacleManager.scoreStep + " Sopan.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                    } else {
                                        g.drawString("var " + ObstacleManager.scoreStep + " Sopan.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                    }
                                } else {
                                    g.drawImage(windmillImage, 140, (screenHeight - 10), (1 | 16));
                                }
                            }
                        } else if (currentLevel == 6) {
                            g.setColor(255, 255, 0);
                            g.setFont(Font.getFont(0, 0, 8));
                            if (Segments.segments[this.levelMap.currentSegment][3] == 999) {
                                g.drawString("Acil siginak ara.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                            } else {
                                if (Segments.segments[this.levelMap.currentSegment][4] == 5) {
                                    this.stormStarted = 1;
                                } else if (this.stormStarted == 1 || skyPhase == 3) {
                                    if (locatedCaught == 0) {
                                        if (activeElement == 1) {
                                            SoundManager.playSoundLooped(4, 0);
                                        }

                                        locatedCaught = 1;
                                    }
                                } else {
                                    if (Segments.segments[this.levelMap.currentSegment][3] == 11) {
                                        g.drawString("Sopayi atmak i\u00e7in 5'e bas.", (screenWidth / 2), (screenHeight - 15), (16 | 1));
                                    } else {
                                        g.drawImage(windmillImage, 140, (screenHeight - 10), (1 | 16));
                                    }
                                }
                            }
                        }
                        this.panelAnimPhase = 9;
                        // A negative gravity is clamped to 0 so the check below catches it.
                        if (gravity < 0) {
                            this.gravity = 0;
                        }
                        // Each time gravity reaches 0 the player loses one life and the screen
                        // switches to 2, so the decrement happens once, not every frame.
                        if (this.gravity == 0) {
                            livesRemaining--;
                            currentScreen = 2;
                        }
                        // Checked after the life loss, so losing the last life goes straight to
                        // screen 9 and overrides the switch to screen 2 made in this same frame.
                        if (livesRemaining == 0) {
                            if (activeElement == 1) {
                                SoundManager.stopSounds();
                            }
                            currentScreen = 9;
                        }
                    } catch (Exception e) {
                    }
                    break;
                }

                case 2: {
                    drawHud(g);
                    break;
                }

                case 3: {
                    // The first frame on screen 3 only does one-time setup: it stops sounds, loads
                    // the helicopter images on level 6 and resets counters. Drawing starts on the
                    // next frame.
                    if (this.transitionStarted == 0) {
                        if (activeElement == 1) {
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
                        panType = 1;
                        loadingProgress = 0;
                        this.cloudX = 0;
                        this.transitionStarted = 1;
                    } else {
                        drawLevelProgress(g);
                    }
                    break;
                }

                case 4: {
                    drawLevelScreen(g);
                    break;
                }

                case 5: {
                    drawGameOver(g);
                    break;
                }

                case 6: { // load next level data
                    drawLoading(g);
                    if (levelLoaded == 0) {
                        this.stormStarted = 0;
                        locatedCaught = 0;
                        // A hit left over from the previous level is cleared before the new one
                        // starts.
                        if (ObstacleManager.playerHit == 1) {
                            ObstacleManager.playerHit = 0;
                        }
                        // The level is read at loadingProgress 5, so the loading screen has been
                        // drawn for a few frames first.
                        if (loadingProgress == 5) {
                            try {
                                loadLevel();
                            } catch (Exception ex) {
                                System.out.println("exception in loading levelloader" + ex);
                            }
                        }
                    } else {
                        // The stream is closed and memory collected before loadImages allocates
                        // the level graphics.
                        this.levelStream.close();
                        System.gc();
                        loadImages();
                        this.collisionDetector.update();
                        this.trafficSignState = 0;
                        cameraHorizontal = 0;
                        // This keeps the camera negative so the segment update in the running
                        // screen runs immediately.
                        cameraVertical = -20;
                        highScore = 0;
                        levelTime = 0;
                        this.levelProgress = 0;
                        this.levelStep = 0;
                        this.gravity = 100;
                        CharacterSprite.frame = 0;
                        CharacterSprite.state = 1;
                        this.levelMap.currentSegment = 0;
                        CharacterSprite.posX = 44;
                        if (activeElement == 1) {
                            SoundManager.startTwisterMusic();
                        }
                        // The character is placed on top of the first segment. Its height is taken
                        // from the segment's column 2, minus the body height.
                        CharacterSprite.posY = Segments.segments[0][2] - CharacterSprite.bodyHeight;
                        this.levelMap.step = Segments.segments[0][2];
                        skyPhase = 0;
                        activeTile = 0;
                        levelStartTime = 0L;
                        this.trafficSignState = 0;
                        showStormOverlay = 0;
                        windDecreasing = 0;
                        System.gc();
                        try {
                            // This briefly blocks painting after the heavy load.
                            Thread.sleep(100L);
                        } catch (Exception ex) {
                            System.out.println("exception in page =6" + ex);
                        }
                        currentScreen = 11;
                        // levelLoaded is cleared so the next visit to screen 6 loads the data
                        // again.
                        levelLoaded = 0;
                        // Reset to 0, but the increment below leaves screen 11 starting at 1, so
                        // its loading screen shows for about 19 frames.
                        loadingProgress = 0;
                    }

                    loadingProgress++;
                    break;
                }

                case 7: {
                    drawOptionsMenu(g);
                    break;
                }

                case 8: {
                    animateTilesA(g);
                    break;
                }

                case 9: {
                    drawGameEndMenu(g);
                    break;
                }

                case 10: {
                    drawHighScores(g);
                    break;
                }

                case 11: {
                    // After 20 frames the level intro (screen 20) starts with the cover raised and
                    // panelAlpha reset.
                    if (loadingProgress < 20) {
                        drawLoading(g);
                    } else {
                        loadingProgress = 0;
                        this.coverY = -208;
                        if (activeElement == 1) {
                            SoundManager.startTwisterMusic();
                        }
                        panelAlpha = 0;
                        currentScreen = 20;
                    }
                    loadingProgress++;
                    break;
                }

                case 12: {
                    drawHelp(g);
                    break;
                }

                case 13: {
                    drawHighScoreEntry(g);
                    break;
                }

                case 14: {
                    drawAbout(g);
                    break;
                }

                case 15: {
                    drawExitConfirm(g);
                    break;
                }

                case 16: {
                    drawClearScoresDialog(g);
                    break;
                }

                case 17: {
                    drawPauseMenu(g);
                    break;
                }

                case 18: {
                    drawScene(g);
                    break;
                }

                case 20: {
                    // The intro runs for 80 frames before gameplay. Its music is stopped as the
                    // game starts.
                    if (loadingProgress < 80) {
                        drawGame(g);
                    } else {
                        if (activeElement == 1) {
                            SoundManager.stopMusic();
                        }
                        // The increment after the switch leaves loadingProgress at 1, not 0, on
                        // the first running frame. That first frame's health blink and hint timing
                        // start from 1.
                        loadingProgress = 0;
                        currentScreen = 1;
                    }
                    loadingProgress++;
                    break;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            System.out.println("Exception in paint" + e + "page" + currentScreen);
        }
    }
}
