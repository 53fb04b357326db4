import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas uses the Nokia full-screen canvas. Most state is static, so it is shared by all
 * instances and persists across levels.
 */
public class GameCanvas extends FullCanvas implements Runnable {
    public static int screenWidth;
    public static int screenHeight;
    public int frameIndex2 = 0;
    public static Image[] tileImages;
    public static Image backgroundImage;
    public static Image bannerImage;
    public static int cameraOffset = 0;
    public static int scrollOffsetY = 0;
    public static byte menuState = 0;
    public static byte actionType = 0;
    /**
     * This is set to 2 when a life is lost and to 3 when the level end is reached here.
     */
    public static byte gameState3 = -2;
    public static int countdownTimer;
    public static int flashFrame = 0;
    public static int frameCount = 0;
    public static byte drawFlag = 0;
    public static byte levelFlag;
    /**
     * lives is a byte. Each loss only decrements it.
     */
    public static byte lives = 3;
    public int cursorX;
    public int offsetX;
    public byte active;
    public static int frameCount2;
    public static int savedLevel;
    public byte dayCount;
    public static int currentLevel = 1;
    public static long elapsedSeconds;
    /**
     * This is the y position of the banner clip. It starts above the screen at -128, is set to -30
     * late in level 1 phase 3, and to -150 when a level ends.
     */
    public int coverY = -128;
    public int frameIndex;
    public int remainderSeconds;
    public Random random;
    /**
     * This is used as a counter that hits and timers decrement. In level 3, reaching zero or below
     * costs a life.
     */
    public int gravity = 100;
    public static byte soundEnabled;
    public CharacterSprite gameState;
    public Segments levelMap;
    public ObstacleManager collisionDetector;
    public SoundManager soundPlayer;
    public byte loadState = 0;
    public int levelInitialized = 0;

    /**
     * This is called once per frame with the current Graphics. It draws the effects for
     * currentLevel 1 to 6 and advances their timers, then always runs the level-end check.
     * gameState and levelMap must be set before the first call, because both are dereferenced
     * right away.
     */
    public void drawScene(Graphics graphics) {
        // actionCode 999 records the current camera offset and segment index in static fields, so
        // the values outlive this instance.
        if (this.gameState.actionCode == 999) {
            frameCount2 = cameraOffset;
            savedLevel = this.levelMap.currentSegment;
        }
        l1:
        {
            // The label is drawn only for actionCode 1 in states 1 or 2. When facing 2 it is
            // shifted 20 pixels right; otherwise it starts at posX. In both cases it sits 15
            // pixels above posY.
            if (this.gameState.actionCode == 1) {
                CharacterSprite sprite = this.gameState;
                if (this.gameState.state != 1) {
                    CharacterSprite sprite1 = this.gameState;
                    if (this.gameState.state != 2) {
                        break l1;
                    }
                }
                graphics.setColor(255, 255, 0);
                graphics.setFont(Font.getFont(0, 1, 8));
                CharacterSprite sprite1 = this.gameState;
                if (this.gameState.facing == 2) {
                    if (frameCount == 0) {
                        CharacterSprite sprite2 = this.gameState;
                        int textX = this.gameState.posX + 20;
                        CharacterSprite sprite3 = this.gameState;
                        graphics.drawString("Siper almak", textX, this.gameState.posY - 15, 20);
                    } else {
                        frameCount = 0;
                    }
                } else if (frameCount == 0) {
                    CharacterSprite sprite2 = this.gameState;
                    int textX = this.gameState.posX;
                    CharacterSprite sprite3 = this.gameState;
                    graphics.drawString("Siper almak", textX, this.gameState.posY - 15, 20);
                } else {
                    frameCount = 0;
                }
            }
        }
        if (currentLevel == 1) {
            try {
                if (elapsedSeconds >= 0L) {
                    tickElapsedSeconds();
                }
                if (dayCount >= 0 && actionType == 1 && levelFlag != 1) {
                    tickDayCount();
                }
                if (dayCount >= 2) {
                    animateTilesB(graphics);
                }
                if (dayCount >= 4) {
                    drawFlag = 1;
                }
                // The phase cycle runs on dayCount. At 2 the extra tiles start. At 4 drawFlag is
                // raised. At 5 menuState flips between 0 and 1 and dayCount restarts at 0.
                // drawFlag is cleared only on the flip from 1 back to 0.
                if (dayCount >= 5) {
                    if (menuState == 0) {
                        menuState = 1;
                        dayCount = 0;
                    } else if (menuState == 1) {
                        menuState = 0;
                        drawFlag = 0;
                        dayCount = 0;
                    }
                }
                if (countdownTimer >= 0 && actionType == 3) {
                    tickUptimeSeconds();
                }
                // This raises drawFlag at 15, five ticks before the phase switch at 20. It is the
                // same five-tick lead that dayCount 4 gives before 5 above.
                if (countdownTimer >= 15) {
                    drawFlag = 1;
                }
                // countdownTimer at 20 moves phase 0 to phase 3 and restarts the timer. Once in
                // phase 3, reaching 20 again only sets coverY to -30. Phase 1 ignores the
                // countdown entirely.
                if (countdownTimer >= 20) {
                    if (menuState == 0) {
                        menuState = 3;
                        countdownTimer = 0;
                    } else if (menuState == 3) {
                        coverY = -30;
                    }
                }
                // The push runs only in phase 1 while dayCount is at most 2, since (5 - dayCount)
                // * 20 >= 60. In any other phase it needs dayCount of at least 3, since dayCount *
                // 20 >= 60. cameraOffset must also be -13 or lower.
                if (actionType == 1 && (menuState == 1 && (5 - dayCount) * 20 >= 60 || menuState != 1 && dayCount * 20 >= 60) && cameraOffset + 12 < 0) {
                    CharacterSprite sprite = this.gameState;
                    if (this.gameState.facing == 2) {
                        CharacterSprite sprite1 = this.gameState;
                        if (this.gameState.state == 2) {
                            if (this.levelMap.isAboveNext() != 1 && this.levelMap.isAbovePrevious() != 1) {
                                if (this.levelMap.isOnSegment() != 1) {
                                    CharacterSprite sprite2 = this.gameState;
                                    if (this.gameState.state != 991) {
                                        CharacterSprite sprite3 = this.gameState;
                                        if (this.gameState.state != 992) {
                                            CharacterSprite sprite4 = this.gameState;
                                            if (this.gameState.state != 95) {
                                                CharacterSprite sprite5 = this.gameState;
                                                if (this.gameState.state != 99) {
                                                    CharacterSprite sprite6 = this.gameState;
                                                    if (this.gameState.state != 98) {
                                                        CharacterSprite sprite7 = this.gameState;
                                                        if (this.gameState.state != 100) {
                                                            CharacterSprite sprite8 = this.gameState;
                                                            if (this.gameState.state != 101) {
                                                                CharacterSprite sprite9 = this.gameState;
                                                                // The push is skipped for every listed state and on
                                                                // the first two segments (index 0 and 1). Only the
                                                                // camera and gravity lines are skipped; the foot
                                                                // check after this block still runs.
                                                                if (this.gameState.state != 994 && this.levelMap.currentSegment > 1) {
                                                                    CharacterSprite sprite10 = this.gameState;
                                                                    if (this.gameState.state != 21) {
                                                                        CharacterSprite sprite11 = this.gameState;
                                                                        if (this.gameState.state != 97) {
                                                                            if (cameraOffset + 12 < 0) {
                                                                                // This moves cameraOffset 12 toward zero. The guard
                                                                                // keeps the result below zero, so this step never
                                                                                // turns the offset zero or positive. The same
                                                                                // guarded step is repeated in all four
                                                                                // facing/segment branches.
                                                                                cameraOffset += 12;
                                                                            }
                                                                            // dayCount * 20 == 80 holds only when dayCount is 4.
                                                                            // While it stays at 4, gravity drops by one on every
                                                                            // call that reaches this point.
                                                                            if (dayCount * 20 == 80) {
                                                                                --this.gravity;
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
                                    // Feet are in level coordinates: screen posY minus
                                    // scrollOffsetY, plus bodyHeight. This branch needs an exact
                                    // match with levelMap.step. Any other value, one pixel off
                                    // included, sets state 4, frame 1.
                                    int offset = -scrollOffsetY;
                                    CharacterSprite sprite2b = this.gameState;
                                    int top = offset + this.gameState.posY;
                                    CharacterSprite sprite3b = this.gameState;
                                    if (top + this.gameState.bodyHeight != this.levelMap.step) {
                                        CharacterSprite sprite4b = this.gameState;
                                        this.gameState.state = 4;
                                        CharacterSprite sprite5b = this.gameState;
                                        this.gameState.frame = 1;
                                    }
                                } else {
                                    CharacterSprite sprite2 = this.gameState;
                                    if (this.gameState.state != 991) {
                                        CharacterSprite sprite3 = this.gameState;
                                        if (this.gameState.state != 992) {
                                            CharacterSprite sprite4 = this.gameState;
                                            if (this.gameState.state != 95) {
                                                CharacterSprite sprite5 = this.gameState;
                                                if (this.gameState.state != 99) {
                                                    CharacterSprite sprite6 = this.gameState;
                                                    if (this.gameState.state != 98) {
                                                        CharacterSprite sprite7 = this.gameState;
                                                        if (this.gameState.state != 100) {
                                                            CharacterSprite sprite8 = this.gameState;
                                                            if (this.gameState.state != 101) {
                                                                CharacterSprite sprite9 = this.gameState;
                                                                if (this.gameState.state != 994 && this.levelMap.currentSegment > 1) {
                                                                    CharacterSprite sprite10 = this.gameState;
                                                                    if (this.gameState.state != 21) {
                                                                        CharacterSprite sprite11 = this.gameState;
                                                                        if (this.gameState.state != 97) {
                                                                            if (cameraOffset + 12 < 0) {
                                                                                cameraOffset += 12;
                                                                            }
                                                                            if (dayCount * 20 == 80) {
                                                                                --this.gravity;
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
                                    CharacterSprite sprite2b = this.gameState;
                                    int top = offset + this.gameState.posY;
                                    CharacterSprite sprite3b = this.gameState;
                                    int bottom = top + this.gameState.bodyHeight;
                                    Segments levelMap = this.levelMap;
                                    // On a segment, the feet must not sink below column 2 of the
                                    // current row in Segments.segments. currentSegment must index
                                    // a valid row, or the lookup throws. In level 1 that is caught
                                    // and logged at line 461.
                                    if (bottom > Segments.segments[this.levelMap.currentSegment][2]) {
                                        CharacterSprite sprite4b = this.gameState;
                                        this.gameState.state = 4;
                                        CharacterSprite sprite5b = this.gameState;
                                        this.gameState.frame = 1;
                                    }
                                }
                            }
                        } else if (this.levelMap.isAboveNext() != 1 && this.levelMap.isAbovePrevious() != 1) {
                            if (this.levelMap.isOnSegment() == 1) {
                                CharacterSprite sprite2 = this.gameState;
                                if (this.gameState.state != 991) {
                                    CharacterSprite sprite3 = this.gameState;
                                    if (this.gameState.state != 992) {
                                        CharacterSprite sprite4 = this.gameState;
                                        if (this.gameState.state != 95) {
                                            CharacterSprite sprite5 = this.gameState;
                                            if (this.gameState.state != 99) {
                                                CharacterSprite sprite6 = this.gameState;
                                                if (this.gameState.state != 98) {
                                                    CharacterSprite sprite7 = this.gameState;
                                                    if (this.gameState.state != 100) {
                                                        CharacterSprite sprite8 = this.gameState;
                                                        if (this.gameState.state != 101) {
                                                            CharacterSprite sprite9 = this.gameState;
                                                            if (this.gameState.state != 994 && this.levelMap.currentSegment > 1) {
                                                                CharacterSprite sprite10 = this.gameState;
                                                                if (this.gameState.state != 21) {
                                                                    CharacterSprite sprite11 = this.gameState;
                                                                    if (this.gameState.state != 97) {
                                                                        if (cameraOffset + 12 < 0) {
                                                                            cameraOffset += 12;
                                                                        }
                                                                        if (dayCount * 20 == 80) {
                                                                            --this.gravity;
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
                                CharacterSprite sprite2b = this.gameState;
                                int top = offset + this.gameState.posY;
                                CharacterSprite sprite3b = this.gameState;
                                int bottom = top + this.gameState.bodyHeight;
                                Segments levelMap = this.levelMap;
                                if (bottom > Segments.segments[this.levelMap.currentSegment][2]) {
                                    CharacterSprite sprite4b = this.gameState;
                                    this.gameState.state = 4;
                                    CharacterSprite sprite5b = this.gameState;
                                    this.gameState.frame = 1;
                                }
                            } else {
                                CharacterSprite sprite2 = this.gameState;
                                if (this.gameState.state != 991) {
                                    CharacterSprite sprite3 = this.gameState;
                                    if (this.gameState.state != 992) {
                                        CharacterSprite sprite4 = this.gameState;
                                        if (this.gameState.state != 95) {
                                            CharacterSprite sprite5 = this.gameState;
                                            if (this.gameState.state != 99) {
                                                CharacterSprite sprite6 = this.gameState;
                                                if (this.gameState.state != 98) {
                                                    CharacterSprite sprite7 = this.gameState;
                                                    if (this.gameState.state != 100) {
                                                        CharacterSprite sprite8 = this.gameState;
                                                        if (this.gameState.state != 101) {
                                                            CharacterSprite sprite9 = this.gameState;
                                                            if (this.gameState.state != 994 && this.levelMap.currentSegment > 1) {
                                                                CharacterSprite sprite10 = this.gameState;
                                                                if (this.gameState.state != 21) {
                                                                    CharacterSprite sprite11 = this.gameState;
                                                                    if (this.gameState.state != 97) {
                                                                        if (cameraOffset + 12 < 0) {
                                                                            cameraOffset += 12;
                                                                        }
                                                                        if (dayCount * 20 == 80) {
                                                                            --this.gravity;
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
                                CharacterSprite sprite2b = this.gameState;
                                int top = offset + this.gameState.posY;
                                CharacterSprite sprite3b = this.gameState;
                                int bottom = top + this.gameState.bodyHeight;
                                Segments levelMap = this.levelMap;
                                // World x is screen posX minus cameraOffset. It is read after the
                                // push above, so the probe uses this frame's camera. The probe
                                // point is the sprite's right edge, worldX + bodyWidth.
                                int camX = -cameraOffset;
                                CharacterSprite sprite4b = this.gameState;
                                int worldX = camX + this.gameState.posX;
                                CharacterSprite sprite5b = this.gameState;
                                // If the feet are above the ground height at the right edge, the
                                // sprite turns to facing 1 and switches to state 4.
                                if (bottom < levelMap.findSegmentY(worldX + this.gameState.bodyWidth)) {
                                    CharacterSprite sprite6b = this.gameState;
                                    this.gameState.facing = 1;
                                    CharacterSprite sprite7b = this.gameState;
                                    this.gameState.state = 4;
                                    CharacterSprite sprite8b = this.gameState;
                                    this.gameState.frame = 1;
                                }
                            }
                        }
                    } else if (this.levelMap.isAboveNext() != 1 && this.levelMap.isAbovePrevious() != 1) {
                        // Facing other than 2 and off a segment, only the camera push applies. No
                        // foot check follows, so the state is left as it is.
                        if (this.levelMap.isOnSegment() != 1) {
                            CharacterSprite sprite1 = this.gameState;
                            if (this.gameState.state != 991) {
                                CharacterSprite sprite2 = this.gameState;
                                if (this.gameState.state != 992) {
                                    CharacterSprite sprite3 = this.gameState;
                                    if (this.gameState.state != 95) {
                                        CharacterSprite sprite4 = this.gameState;
                                        if (this.gameState.state != 99) {
                                            CharacterSprite sprite5 = this.gameState;
                                            if (this.gameState.state != 98) {
                                                CharacterSprite sprite6 = this.gameState;
                                                if (this.gameState.state != 100) {
                                                    CharacterSprite sprite7 = this.gameState;
                                                    if (this.gameState.state != 101) {
                                                        CharacterSprite sprite8 = this.gameState;
                                                        if (this.gameState.state != 994 && this.levelMap.currentSegment > 1) {
                                                            CharacterSprite sprite9 = this.gameState;
                                                            if (this.gameState.state != 21) {
                                                                CharacterSprite sprite10 = this.gameState;
                                                                if (this.gameState.state != 97) {
                                                                    if (cameraOffset + 12 < 0) {
                                                                        cameraOffset += 12;
                                                                    }
                                                                    if (dayCount * 20 == 80) {
                                                                        --this.gravity;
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
                            CharacterSprite sprite1 = this.gameState;
                            if (this.gameState.state != 991) {
                                CharacterSprite sprite2 = this.gameState;
                                if (this.gameState.state != 992) {
                                    CharacterSprite sprite3 = this.gameState;
                                    if (this.gameState.state != 95) {
                                        CharacterSprite sprite4 = this.gameState;
                                        if (this.gameState.state != 99) {
                                            CharacterSprite sprite5 = this.gameState;
                                            if (this.gameState.state != 98) {
                                                CharacterSprite sprite6 = this.gameState;
                                                if (this.gameState.state != 100) {
                                                    CharacterSprite sprite7 = this.gameState;
                                                    if (this.gameState.state != 101) {
                                                        CharacterSprite sprite8 = this.gameState;
                                                        if (this.gameState.state != 994 && this.levelMap.currentSegment > 1) {
                                                            CharacterSprite sprite9 = this.gameState;
                                                            if (this.gameState.state != 21) {
                                                                CharacterSprite sprite10 = this.gameState;
                                                                if (this.gameState.state != 97) {
                                                                    if (cameraOffset + 12 < 0) {
                                                                        cameraOffset += 12;
                                                                    }
                                                                    if (dayCount * 20 == 80) {
                                                                        --this.gravity;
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
                            CharacterSprite sprite1b = this.gameState;
                            int top = offset + this.gameState.posY;
                            CharacterSprite sprite2b = this.gameState;
                            int bottom = top + this.gameState.bodyHeight;
                            Segments levelMap = this.levelMap;
                            // This is the mirror case of line 323. When not facing 2 and the feet
                            // sink below the segment's column-2 height, the sprite is turned to
                            // facing 2 before state 4 is set.
                            if (bottom > Segments.segments[this.levelMap.currentSegment][2]) {
                                CharacterSprite sprite3b = this.gameState;
                                this.gameState.facing = 2;
                                CharacterSprite sprite4b = this.gameState;
                                this.gameState.state = 4;
                                CharacterSprite sprite5b = this.gameState;
                                this.gameState.frame = 1;
                            }
                        }
                    }
                }
                if (menuState == 3 && actionType == 3) {
                    // Entering this phase-3 block clears active. Levels 3 and 6 advance their
                    // timers only while active is 1.
                    active = 0;
                    if (cameraOffset < 0) {
                        int offset = -cameraOffset;
                        CharacterSprite sprite = this.gameState;
                        // In phase 3 with a scrolled camera, a sprite behind the cursor is forced
                        // into state 12. States 98 to 101 are excluded. State 12 is what line 764
                        // tests to hold back the level end.
                        if (offset + this.gameState.posX + 14 < this.levelMap.cursor) {
                            CharacterSprite sprite1 = this.gameState;
                            if (this.gameState.state != 99) {
                                CharacterSprite sprite2 = this.gameState;
                                if (this.gameState.state != 98) {
                                    CharacterSprite sprite3 = this.gameState;
                                    if (this.gameState.state != 100) {
                                        CharacterSprite sprite4 = this.gameState;
                                        if (this.gameState.state != 101) {
                                            // frameCount counts 0..4 here and wraps after 4. Lines
                                            // 66-80 draw the label only on calls where it is 0,
                                            // and reset any other value to 0.
                                            ++frameCount;
                                            if (frameCount > 4) {
                                                frameCount = 0;
                                            }
                                            CharacterSprite sprite5 = this.gameState;
                                            this.gameState.state = 12;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // flashFrame toggles on every call. The 82-pixel clip then shows alternating
                    // 82-pixel frames of bannerImage, since the image is offset by -82 *
                    // flashFrame.
                    if (flashFrame == 0) {
                        flashFrame = 1;
                    } else {
                        flashFrame = 0;
                    }
                    // The clip is restored to the full screen right after each draw. Every later
                    // setClip in this method assumes it starts from the full screen.
                    graphics.setClip(0, coverY, 82, 208);
                    graphics.drawImage(bannerImage, 0 - 82 * flashFrame, coverY, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                }
            }
            catch (Exception ex) {
                System.out.println(new StringBuffer().append("Exception here draw effects").append(ex).toString());
            }
        } else if (currentLevel == 2) {
            this.animateTilesB(graphics);
            // animateTilesB runs before the try, so an exception from it is not caught here.
            // Levels 3 to 6 have no handler at all.
            try {
                if (elapsedSeconds >= 0L) {
                    this.tickElapsedSeconds();
                }
                if (actionType == 1) {
                    for (int index = 0; index < 20; ++index) {
                        // The unsigned shift clears the sign bit, so the value is non-negative
                        // before the modulo. x falls in 0..screenWidth inclusive and y in
                        // 0..screenHeight - 30. screenHeight must be at least 30, or the modulo
                        // divisor is zero or negative.
                        this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                        this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                        // Each flake is clipped to 7x8. Drawing the strip at cursorX - 7 shows the
                        // cell that starts at column 7. Drawing at cursorX, as at line 484, shows
                        // the cell at column 0.
                        graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                        graphics.drawImage(tileImages[3], this.cursorX - 7, this.offsetX, 20);
                        graphics.setClip(0, 0, screenWidth, screenHeight);
                    }
                }
                if (actionType == 3) {
                    for (int index = 0; index < 50; ++index) {
                        this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                        this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                        graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                        graphics.drawImage(tileImages[3], this.cursorX, this.offsetX, 20);
                        graphics.setClip(0, 0, screenWidth, screenHeight);
                        // Only the 50-flake mode tests hits, using a 4x4 box at the flake's
                        // corner. Every fourth hit resets the counter and lowers gravity by one.
                        if (this.collisionDetector.hitsPlayer(this.cursorX, this.offsetX, 4, 4)) {
                            ++this.frameIndex;
                            if (this.frameIndex > 3) {
                                this.frameIndex = 0;
                                --this.gravity;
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
            if (active == 1) {
                this.tickDayCount();
                if (dayCount > 0) {
                    // The block rises 4 pixels per dayCount step from the bottom edge. For
                    // example, with screenHeight 208 and dayCount 10, the top row starts at 168.
                    // It is a 4x4 grid of 44-pixel cells. frameIndex 0 or 1 picks which 44-pixel
                    // frame of tileImages[20] fills each cell.
                    graphics.setClip(0, screenHeight - dayCount * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - dayCount * 4, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - dayCount * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - dayCount * 4, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - dayCount * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - dayCount * 4, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - dayCount * 4, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - dayCount * 4, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(0, screenHeight - dayCount * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - dayCount * 4 + 44, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - dayCount * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - dayCount * 4 + 44, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - dayCount * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - dayCount * 4 + 44, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - dayCount * 4 + 44, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - dayCount * 4 + 44, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(0, screenHeight - dayCount * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - dayCount * 4 + 88, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - dayCount * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - dayCount * 4 + 88, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - dayCount * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - dayCount * 4 + 88, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - dayCount * 4 + 88, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - dayCount * 4 + 88, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(0, screenHeight - dayCount * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 0 - this.frameIndex * 44, screenHeight - dayCount * 4 + 132, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(44, screenHeight - dayCount * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 44 - this.frameIndex * 44, screenHeight - dayCount * 4 + 132, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(88, screenHeight - dayCount * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 88 - this.frameIndex * 44, screenHeight - dayCount * 4 + 132, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    graphics.setClip(132, screenHeight - dayCount * 4 + 132, 44, 44);
                    graphics.drawImage(tileImages[20], 132 - this.frameIndex * 44, screenHeight - dayCount * 4 + 132, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    // This alternates the grid frame between 0 and 1 on each call in which
                    // dayCount is positive.
                    ++this.frameIndex;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                // Past 35 ticks gravity drains by one per call. At zero or below, a life is taken
                // and gameState3 becomes 2 on each call while it stays there.
                if (dayCount > 35) {
                    --this.gravity;
                }
                if (this.gravity <= 0) {
                    --lives;
                    gameState3 = 2;
                }
                // This is separate from the gravity test above, so one call can decrement lives
                // twice. The rising edge passing above posY also sets state 95.
                int groundLine = screenHeight - dayCount * 4;
                CharacterSprite sprite = this.gameState;
                if (groundLine < this.gameState.posY) {
                    CharacterSprite sprite1 = this.gameState;
                    this.gameState.state = 95;
                    --lives;
                    gameState3 = 2;
                }
            }
        } else if (currentLevel == 4) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            for (int index = 0; index < 40; ++index) {
                this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                graphics.drawImage(tileImages[3], this.cursorX - 7, this.offsetX, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            // Level 4 advances dayCount only while it is below 10. Level 5 draws the same strip
            // without advancing dayCount, so its height there is whatever dayCount already holds.
            if (dayCount < 10) {
                this.tickDayCount();
            }
            // The strip is built from 44x8 top slices at x 0, 44, 88 and 132, overlaid with 44x29
            // slices at shifted source offsets. Together they cover x 0 to 204.
            graphics.setClip(0, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 0, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(0, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], -23, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(28, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 2, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 44, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 21, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(72, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 46, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 88, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 65, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(116, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 90, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 132, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 109, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(160, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 134, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (currentLevel == 5) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            if (actionType == 3) {
                for (int index = 0; index < 50; ++index) {
                    this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                    this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                    graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                    graphics.drawImage(tileImages[3], this.cursorX, this.offsetX, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    if (this.collisionDetector.hitsPlayer(this.cursorX, this.offsetX, 4, 4)) {
                        ++this.frameIndex;
                        if (this.frameIndex > 3) {
                            this.frameIndex = 0;
                            --this.gravity;
                        }
                    }
                }
            } else {
                for (int index = 0; index < 20; ++index) {
                    this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                    this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                    graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                    graphics.drawImage(tileImages[3], this.cursorX - 7, this.offsetX, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                }
            }
            graphics.setClip(0, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 0, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(0, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], -23, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(28, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 2, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 44, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(44, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 21, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(72, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 46, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 88, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(88, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 65, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(116, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 90, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - dayCount * 4, 44, 8);
            graphics.drawImage(tileImages[15], 132, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(132, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 109, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            graphics.setClip(160, screenHeight - dayCount * 4, 44, 29);
            graphics.drawImage(tileImages[15], 134, screenHeight - dayCount * 4, 20);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (currentLevel == 6) {
            if (elapsedSeconds >= 0L) {
                this.tickElapsedSeconds();
            }
            for (int index = 0; index < 20; ++index) {
                this.cursorX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenWidth - 0 + 1);
                this.offsetX = 0 + Math.abs(this.random.nextInt() >>> 1) % (screenHeight - 30 - 0 + 1);
                graphics.setClip(this.cursorX, this.offsetX, 7, 8);
                graphics.drawImage(tileImages[3], this.cursorX, this.offsetX, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            if (active == 1) {
                this.tickDayCount();
            }
            // From dayCount 52 the tiles rise 4 pixels per call via frameIndex. Rows are 20 pixels
            // apart with a 24-pixel clip, and the image is drawn 8 pixels above each clip.
            if (dayCount >= 52) {
                graphics.setClip(0, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(0, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 + 20 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 + 20 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 + 20 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4 + 20, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 + 20 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(0, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 + 40 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 + 40 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 + 40 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4 + 40, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 + 40 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(0, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], -20, screenHeight - this.frameIndex * 4 + 60 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(44, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], 24, screenHeight - this.frameIndex * 4 + 60 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(88, screenHeight - this.frameIndex * 4 + 60, 44, 24);
                graphics.drawImage(tileImages[15], 68, screenHeight - this.frameIndex * 4 + 60 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                graphics.setClip(132, screenHeight - this.frameIndex * 4 + 80, 44, 24);
                graphics.drawImage(tileImages[15], 112, screenHeight - this.frameIndex * 4 + 80 - 8, 20);
                graphics.setClip(0, 0, screenWidth, screenHeight);
                ++this.frameIndex;
                // At dayCount 55 the rise resets and a life is taken. The check is exact, so it
                // fires only if dayCount lands on 55.
                if (dayCount == 55) {
                    this.frameIndex = 0;
                    --lives;
                    gameState3 = 2;
                }
            }
        }
        int offset = -cameraOffset;
        CharacterSprite sprite = this.gameState;
        // The level ends once the sprite's world x, which is screen x minus cameraOffset plus 14,
        // reaches levelMap.cursor. The check at line 430 uses the same sum with `<`, so the two
        // tests split the axis between them. A sprite held in state 12 never triggers the end,
        // even past the cursor.
        if (offset + this.gameState.posX + 14 >= this.levelMap.cursor) {
            CharacterSprite sprite1 = this.gameState;
            if (this.gameState.state != 12) {
                this.loadState = 0;
                // Converts the elapsed count into time left out of 500 and splits it into minutes
                // and seconds. For example, 130 elapsed becomes 370, which is 6 minutes and 10
                // seconds. The cast applies before the division, so the long is narrowed first.
                elapsedSeconds = 500L - elapsedSeconds;
                // frameIndex is shared by several uses. It is the tile animation frame in levels 3
                // and 6, the hit counter in levels 2 and 5, and here the minutes left. Any code
                // that reads it after this point gets minutes, not a frame.
                this.frameIndex = (int) elapsedSeconds / 60;
                this.remainderSeconds = (int) elapsedSeconds % 60;
                // When more than 500 seconds have elapsed, the difference is negative. Both parts
                // are clamped to zero so the result never shows a negative time.
                if (this.frameIndex < 0) {
                    this.frameIndex = 0;
                }
                if (this.remainderSeconds < 0) {
                    this.remainderSeconds = 0;
                }
                this.coverY = -150;
                if (soundEnabled == 1) {
                    SoundManager soundPlayer = this.soundPlayer;
                    SoundManager.startTwisterMusic();
                }
                // The level end resets loadState and levelInitialized to 0 and sets gameState3 to
                // 3. The music starts only when soundEnabled is 1.
                this.levelInitialized = 0;
                gameState3 = 3;
            }
        }
    }
}
