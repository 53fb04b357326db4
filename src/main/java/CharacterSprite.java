/*
 * Advances and draws the player character once per frame, as a state machine keyed on the static
 * state, facing and frame fields, which the rest of the game reads and sets through the class
 * name. Each paint call first runs the movement rule for the current state: it changes posX, posY
 * and the scroll values GameCanvas.cameraOffset and GameCanvas.selection, and reads the level's
 * segments and obstacles. It then draws one sprite-sheet cell for the state it ends up in, and
 * finally applies any landing that was flagged during the tick. The multi-step moves are called
 * from paint and advance stepIndex by one per call. Crossing levelMap.levelEnd resets the scroll
 * and sets GameCanvas.currentScreen to 3, and losing a life sets it to 2.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Nearly all state lives in static fields, so values such as state, posX, frame and the loaded
 * images outlive any one instance and can be read without a reference; only game, actionCode,
 * substep and jumpOffset belong to the instance.
 */
public class CharacterSprite
{
    /**
     * Cell width of the walk strip and clip width for generic walking; the climb drawing uses
     * bodyWidth - 5 = 28 px cells and the state-4 drawing uses bodyWidth - 2 = 31 px, so changing
     * this value moves those offsets too.
     */
    public static int bodyWidth;
    /**
     * Used to stand the sprite on a surface: posY = segment top - bodyHeight, so a top of 150
     * gives posY 108. State 97 lowers it by 10 per tick and restores 42 at its end, and the fall
     * and generic clips use it, so the drawn figure is cut shorter while it shrinks.
     */
    public static int bodyHeight;
    /**
     * Shared sprite sheets filled by loadImages; each is drawn as a horizontal strip whose cells
     * are picked by clipping to one cell and shifting the whole image left by a multiple of the
     * cell width.
     */
    public static Image walkImage, jumpImage, climbImage, inOutImage, standImage,
            frontFallImage,crawlWalkImage,twistImage,pushImage,ledgeWalkImage,strikeImage,attackImage,headImage;
    /**
     * Gives access to levelMap, obstacleManager, soundPlayer, the screen size and the per-level
     * counters; paint dereferences it on every call, so it has to be set by the constructor before
     * the first paint.
     */
    public GameCanvas game;
    /**
     * Index of the sheet cell to draw, multiplied by the cell width in the drawing code; each
     * state keeps it in its own range, for example 0-1 in state 1, 0-3 in states 2 and 16, 0-4 in
     * states 12 and 24.
     */
    public static int frame;
    public static int reserveTick;
    /**
     * Current behaviour code, tested by both the movement chain and the drawing chain. States that
     * have only a drawing branch, such as 15, 991, 992 and 994, do not move, and states with no
     * drawing branch of their own fall to the walk drawing.
     */
    public static int state;
    /**
     * Used only in states 76 and 77: 0 freezes the frame, 2 moves the view forward by 4 px per
     * tick while pushing, and 1 moves it back by 4 px, the latter only while cameraOffset is below
     * 0.
     */
    public static byte attackPhase = 0;
    /**
     * Chooses the state-3 movement: 99 calls animateJump when facing 2, 102 calls animateClimb
     * when facing 2, 100 calls animateRoll facing 2 and 101 facing the other way, 98 calls
     * animateJump facing the other way, and other values except 1 go to animateHang. It also
     * selects which state-3 drawing is used.
     */
    public int actionCode;
    /**
     * Value 2 subtracts from cameraOffset when moving; since world x is -cameraOffset + posX, that
     * raises the world x in view. Most checks treat every other value as the opposite direction,
     * but the state-4 mirrored drawing tests for 1 exactly.
     */
    public static byte facing;
    /**
     * Screen coordinates of the sprite's top-left corner. The matching world point is
     * -cameraOffset + posX across and -scrollOffsetY + posY down; posX is changed here only in
     * states 12 and 97 and at a level end, so horizontal travel comes from scrolling.
     */
    public static int posX,posY;
    public static int pauseTimer = 0;
    /**
     * Step counter of animateJump, animateRoll, animateClimb and animateHang, increased once per
     * call. Those methods act only for values below 6, and animateHang rises only for values below
     * 2, so setting 10 makes a following hang land on its next call.
     */
    public static int stepIndex = 0;
    /**
     * Set to 1 when a landing is due, by state 4 reaching ground or by animateHang's descent.
     * While set it puts posY on the current segment's top, and paint's closing block clears it and
     * returns to state 1.
     */
    public static byte pendingFlag = 0;
    /**
     * Each is 1 when the current segment's type in column 3 is 2 (wallFlag) or 1 (ladderFlag).
     * States 1, 2, 21, 76 and 77 refresh them every tick; states 3, 4, 5 and 6 clear both.
     */
    public static int wallFlag,ladderFlag;
    /**
     * Per-instance tick counter for states 6, 91 and 97, starting at 1. States 91 and 97 play
     * sound 6 only on a tick that begins with substep 0, which is the value they leave when they
     * finish, so the first run from the initial 1 is silent.
     */
    public byte substep = 1;
    /**
     * Half the vertical distance from the feet to the landing ground, computed on the second hang
     * step and added to posY on each of the two descent steps.
     */
    public int jumpOffset = 0;
    /**
     * Runs once when the class loads, so the sprite size is set before any instance exists; state
     * 97 restores bodyHeight to this same 42 when it ends.
     */
    static
    {
        CharacterSprite.bodyWidth = 33;
        CharacterSprite.bodyHeight = 42;
    }

    /**
     * Places the character 44 px from the left edge, facing 2, and loads the shared images. posY,
     * state and frame are static and are left at whatever earlier play set them to.
     */
    public CharacterSprite(final GameCanvas game) {
        this.game = game;
        posX = 44;
        facing = 2;
        this.loadImages();
    }

    /**
     * Loads every sheet from the root of the application's resources with Image.createImage, again
     * on each call. If one path fails, the exception ends the block after printing, so the sheets
     * after it keep their earlier values (null on the first load), and drawing such a sheet later
     * throws inside paint's catch.
     */
    public void loadImages() {
        try {
            CharacterSprite.walkImage = Image.createImage("/walk.png");
            CharacterSprite.jumpImage = Image.createImage("/jump.png");
            CharacterSprite.inOutImage = Image.createImage("/in_out.png");
            CharacterSprite.standImage = Image.createImage("/stand.png");
            CharacterSprite.climbImage = Image.createImage("/climb.png");
            CharacterSprite.frontFallImage = Image.createImage("/front fall.png");
            CharacterSprite.crawlWalkImage = Image.createImage("/crawlwalk.png");
            CharacterSprite.twistImage = Image.createImage("/charactertwist.png");
            CharacterSprite.pushImage = Image.createImage("/push.png");
            CharacterSprite.ledgeWalkImage = Image.createImage("/ledgewalk.png");
            CharacterSprite.strikeImage = Image.createImage("/strike.png");
            CharacterSprite.attackImage = Image.createImage("/attack.png");
            CharacterSprite.headImage = Image.createImage("/head.png");
        }
        catch (Exception e) {
            System.out.println("Error loading character" + e);
        }
    }

    /**
     * Movement and drawing share one method, so the drawn cell always shows the state after this
     * tick's movement. Any exception in either half is printed and ends the call, which also skips
     * the pendingFlag block at the end, so a pending landing waits for the next successful call.
     */
    public void paint(final Graphics g) {
        try {
            g.setColor(255, 255, 255);

            // Update movement for the current state
            if (state == 24)
            {
                // On the first tick of state 24, obstacle slot 0 is placed at world x
                // -cameraOffset + posX + 20 and at posY, with column 3 set to 0 and column 4 to
                // facing; for example cameraOffset -100 and posX 44 give x 164. The short casts
                // keep only 16 bits.
                if (CharacterSprite.frame == 0)
                {
                    this.game.obstacleManager.obstacles[0][0] = (short)(-GameCanvas.cameraOffset + CharacterSprite.posX + 20);
                    this.game.obstacleManager.obstacles[0][1] =(short) CharacterSprite.posY;
                    this.game.obstacleManager.obstacles[0][3] = 0;
                    this.game.obstacleManager.obstacles[0][4] = CharacterSprite.facing;
                }
                CharacterSprite.frame++;
                // After frame passes 4 the state drops to 1. The chain starting at state 12 is a
                // separate if-chain, so the state-1 checks also run in this same tick; the same
                // holds when state 21 switches to 4.
                if (CharacterSprite.frame > 4)
                {
                    CharacterSprite.frame = 0;
                    state = 1;

                }
            }
            // State 23 only advances frame here; nothing in this method resets it, and its drawing
            // shows one fixed strike cell whatever the frame.
            if (CharacterSprite.state == 23) {
                CharacterSprite.frame++;
            }
            // State 20 holds frame 0 and so shows the first ledge cell every tick; state 21
            // toggles between the two ledge cells and moves the view 18 px per tick.
            if (CharacterSprite.state == 20) {
                CharacterSprite.frame = 0;
            }
            else if (CharacterSprite.state == 21) {
                // Column 3 of the current segment sets at most one flag, because the two tests
                // compare it with different values; any type other than 1 or 2 clears both.
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1) {
                    CharacterSprite.ladderFlag = 1;
                }
                else {
                    CharacterSprite.ladderFlag = 0;
                }
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2) {
                    CharacterSprite.wallFlag = 1;
                }
                else {
                    CharacterSprite.wallFlag = 0;
                }
                if (CharacterSprite.frame < 1) {
                    ++CharacterSprite.frame;
                }
                else {
                    CharacterSprite.frame = 0;
                }
                // Facing 2 moves forward only while the view has not passed levelMap.levelEnd and
                // the last obstacle's column 3 is 1. Otherwise the state becomes 4, and the
                // falling rule in the second chain runs in the same tick.
                if (CharacterSprite.facing == 2) {
                    if (-GameCanvas.cameraOffset <= this.game.levelMap.levelEnd) {
                        if (this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] == 1) {
                            GameCanvas.cameraOffset -= 18;

                        }
                        else {
                            CharacterSprite.state = 4;
                        }
                    }
                }
                else if (GameCanvas.cameraOffset < 0) {
                    // Moving back needs cameraOffset below 0, so it cannot scroll past the world
                    // start. The try block ignores any index error from lastObstacle, in which
                    // case the tick has no movement.
                    try {

                        if (this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] == 1) {
                            GameCanvas.cameraOffset += 18;

                        }
                        else {
                            CharacterSprite.state = 4;
                        }
                    }
                    catch (Exception ex) {}
                }
            }
            // Each tick moves the sprite 4 px up and 4 px left on screen. Starting from posX 44 it
            // takes 14 ticks to fall below -8 (44 - 56 = -12), and that tick takes a life,
            // switches to screen 2 and stops sounds when sound is on. frame cycles 0 to 4 through
            // the five twist poses.
            if (CharacterSprite.state == 12) {
                CharacterSprite.posX -= 4;
                CharacterSprite.posY -= 4;
                if (CharacterSprite.posX < -8) {
                    --GameCanvas.lives;
                    GameCanvas.currentScreen = 2;
                    if (GameCanvas.soundEnabled == 1) {
                        this.game.soundPlayer.stopSounds();
                    }
                }
                ++CharacterSprite.frame;
                if (CharacterSprite.frame > 4) {
                    CharacterSprite.frame = 0;
                }
            }
            else if (CharacterSprite.state == 95) {
                // frame is advanced before the test, so when the fall starts at frame 0 the frames
                // 1 to 3 are drawn and the fourth increment ends it. A fall that starts at frame 3
                // or higher ends on its first tick.
                ++CharacterSprite.frame;
                // Four frames of fall, then health is reduced by 5, feet are put on the current
                // segment's top, and the character goes back to idle.
                if (CharacterSprite.frame > 3) {
                    this.game.health -= 5;
                    CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                    CharacterSprite.state = 1;
                    CharacterSprite.frame = 0;

                }
            }
            else if (CharacterSprite.state == 97) {
                // The sound plays only on a tick that starts with substep 0. Each tick the sprite
                // sinks 10 px and bodyHeight shrinks by 10 px, so the fall clip, which is
                // bodyHeight + 3 tall, cuts away more of the figure.
                if (this.substep == 0 && GameCanvas.soundEnabled == 1) {
                    this.game.soundPlayer.playSound(6);
                }
                if (CharacterSprite.facing == 2) {
                    // posX is pinned each tick to the screen x of the last obstacle plus 1:
                    // cameraOffset - 14 + x + 15. For example cameraOffset -100 and obstacle x 180
                    // give posX 81. Both facing branches use the same formula.
                    this.game.characterSprite.posX = GameCanvas.cameraOffset - 14 + this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] + 15;
                }
                else {
                    this.game.characterSprite.posX = GameCanvas.cameraOffset - 14 + this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] + 15;
                }
                CharacterSprite.posY += 10;
                ++this.substep;
                CharacterSprite.frame = 1;
                // From substep 0 it takes nine increments to pass 8; the reset of bodyHeight to 42
                // below undoes the shrinking so that later states stand the sprite at the normal
                // height.
                CharacterSprite.bodyHeight -= 10;
                // After the sinking frames a life is lost and currentScreen becomes 2. Sounds are
                // stopped only when sound is enabled.
                if (this.substep > 8) {
                    this.substep = 0;
                    CharacterSprite.bodyHeight = 42;
                    --GameCanvas.lives;
                    GameCanvas.currentScreen = 2;
                    if (GameCanvas.soundEnabled == 1) {
                        this.game.soundPlayer.stopSounds();
                    }
                }
            }
            else if (CharacterSprite.state == 91) {
                if (this.substep == 0 && GameCanvas.soundEnabled == 1) {
                    this.game.soundPlayer.playSound(6);
                }
                // Sinks 10 px per tick with frame held at 1, like state 97, but without pinning
                // posX or shrinking bodyHeight.
                CharacterSprite.posY += 10;
                ++this.substep;
                CharacterSprite.frame = 1;
                // After substep passes 10, health is cleared and substep restarts. This branch
                // does not change state, so something else has to move the character out of 91.
                if (this.substep > 10) {
                    this.game.health = 0;
                    this.substep = 0;
                }
            }
            else if (CharacterSprite.state == 98) {
                // Keeps the feet on the current segment's top every tick while frame runs up to 3.
                // Starting from frame 0 the drawing shows stand, strike and stand cells on the
                // three following ticks, and the fourth tick returns to state 1 with frame 0.
                CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                if (CharacterSprite.frame < 3) {
                    ++CharacterSprite.frame;
                }
                else {
                    CharacterSprite.frame = 0;
                    CharacterSprite.state = 1;
                }
            }
            else if (CharacterSprite.state == 1) {
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1) {
                    CharacterSprite.ladderFlag = 1;
                }
                else {
                    CharacterSprite.ladderFlag = 0;
                }
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2) {
                    CharacterSprite.wallFlag = 1;
                }
                else {
                    CharacterSprite.wallFlag = 0;
                }
                // The feet's world y is -scrollOffsetY + posY + bodyHeight. If that value minus 9
                // is below levelMap.step (a larger y), a life is lost and screen 2 is shown; for
                // example scrollOffsetY 0, posY 200 and bodyHeight 42 give 233, which exceeds a
                // step of 230. The test repeats on each tick spent in state 1.
                if (-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight - 9 > this.game.levelMap.step) {
                    --GameCanvas.lives;
                    GameCanvas.currentScreen = 2;
                    if (GameCanvas.soundEnabled == 1) {
                        this.game.soundPlayer.stopSounds();
                    }
                }
                // Alternates the two 24 px standing cells on each tick.
                if (CharacterSprite.frame == 0) {
                    CharacterSprite.frame = 1;
                }
                else {
                    CharacterSprite.frame = 0;
                }
            }
            else if (CharacterSprite.state == 2 && this.game.obstacleManager.playerHit == 0) {
                // Walking runs only while obstacleManager.playerHit is 0. When it is not, state 2
                // has no movement this tick and is still drawn as a walk cell with its current
                // frame.
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1) {
                    CharacterSprite.ladderFlag = 1;
                }
                else {
                    CharacterSprite.ladderFlag = 0;
                }
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2) {
                    CharacterSprite.wallFlag = 1;
                }
                else {
                    CharacterSprite.wallFlag = 0;
                }
                // Cycles frame 0 to 3 over the four walk cells before the move is applied.
                if (CharacterSprite.frame < 3) {
                    ++CharacterSprite.frame;
                }
                else {
                    CharacterSprite.frame = 0;
                }
                if (CharacterSprite.facing == 2) {
                    // Segments whose column 4 is 788 use their own forward rule. The character
                    // walks while world x + 14 is left of the segment's right edge; between that
                    // point and world x + 9 passing the edge it stands still. A step off the edge
                    // happens only when the next segment's top is lower.
                    if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] == 788) {
                        if (-GameCanvas.cameraOffset <= this.game.levelMap.levelEnd) {
                            // World x of the probe point is -cameraOffset + posX + 14. The
                            // character keeps walking only while that point is left of both the
                            // segment's right edge and levelMap.levelEnd.
                            if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 < this.game.levelMap.segments[this.game.levelMap.currentSegment][1] && !(-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.segments[this.game.levelMap.currentSegment][2] + 2 && -GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - 2) && -GameCanvas.cameraOffset + CharacterSprite.posX + 14 < this.game.levelMap.levelEnd) {
                                // A column-4 value of 888 holds the view in place even though the
                                // walking conditions pass.
                                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] != 888) {
                                    // Each step moves the view 12 px forward and moves selection
                                    // by the same amount.
                                    GameCanvas.cameraOffset -= 12;
                                    GameCanvas.selection -= 12;
                                }
                            }
                            else if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                                // Reaching levelMap.levelEnd finishes the level. posY is computed
                                // while currentSegment still refers to the old map, before
                                // currentScreen = 3 hands control to the level loader.
                                this.game.loadState = 0;
                                GameCanvas.cameraOffset = 0;
                                GameCanvas.scrollOffsetY = 0;
                                CharacterSprite.posX = 0;
                                CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                                CharacterSprite.frame = 0;
                                this.game.damageCount = 0;
                                this.game.itemCount = 0;
                                this.game.sceneOffset = 0;
                                GameCanvas.currentScreen = 3;
                            }
                            // Example: right edge 300, cameraOffset -250 and posX 44 give world x
                            // + 9 = 303, which is past the edge, so if the next top is lower the
                            // view steps 12 px more and the state becomes 4 with the first jump
                            // cell.
                            if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] < this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][2] && -GameCanvas.cameraOffset + CharacterSprite.posX + 9 > this.game.levelMap.segments[this.game.levelMap.currentSegment][1]) {
                                GameCanvas.cameraOffset -= 12;
                                GameCanvas.selection -= 12;
                                CharacterSprite.state = 4;
                                CharacterSprite.frame = 1;
                            }
                        }
                    }
                    else if (-GameCanvas.cameraOffset <= this.game.levelMap.levelEnd && this.game.levelMap.isOverGap() != 1) {
                        if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 < this.game.levelMap.segments[this.game.levelMap.currentSegment][1] && !(-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.segments[this.game.levelMap.currentSegment][2] + 2 && -GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - 2) && -GameCanvas.cameraOffset + CharacterSprite.posX + 14 < this.game.levelMap.levelEnd) {
                            if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] != 888) {
                                GameCanvas.cameraOffset -= 12;
                                GameCanvas.selection -= 12;
                            }
                        }
                        else if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                            // Same level-finish reset as in the 788 branch: every scroll value and
                            // posX go to 0, posY is set from the old map, the counters are
                            // cleared, and screen 3 takes over.
                            this.game.loadState = 0;
                            GameCanvas.cameraOffset = 0;
                            GameCanvas.scrollOffsetY = 0;
                            CharacterSprite.posX = 0;
                            CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                            CharacterSprite.frame = 0;
                            this.game.damageCount = 0;
                            this.game.itemCount = 0;
                            this.game.sceneOffset = 0;
                            GameCanvas.currentScreen = 3;
                        }
                        else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] <= this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                            GameCanvas.cameraOffset -= 12;
                            GameCanvas.selection -= 12;
                            // stepIndex 10 makes animateHang skip its rise and descent steps, so
                            // when actionCode leads to it the character lands on the next call.
                            // animateJump, animateRoll and animateClimb do nothing for values of 6
                            // or more.
                            if (this.game.levelMap.isOverGap() == 1) {
                                CharacterSprite.state = 3;
                                CharacterSprite.facing = 2;
                                CharacterSprite.stepIndex = 10;
                            }
                            else {
                                CharacterSprite.state = 4;
                                CharacterSprite.frame = 1;
                            }
                        }
                    }
                }
                else {
                    // Backward movement on 788 segments runs only while cameraOffset is at most
                    // 10. The view moves back 12 px while world x + 9 is right of the segment's
                    // left edge and cameraOffset is below 0, so it stops at the world start.
                    if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] == 788) {
                        if (GameCanvas.cameraOffset <= 10) {
                            try {
                                if (-GameCanvas.cameraOffset + CharacterSprite.posX + 9 > this.game.levelMap.segments[this.game.levelMap.currentSegment][0] && !(-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.segments[this.game.levelMap.currentSegment][2] + 2 && -GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - 2)) {
                                    if (GameCanvas.cameraOffset < 0 && this.game.levelMap.segments[this.game.levelMap.currentSegment][4] != 888) {
                                        GameCanvas.cameraOffset += 12;
                                        GameCanvas.selection += 12;
                                    }
                                }
                            }
                            catch (Exception ex2) {}
                            // Past the left edge the character falls only if the current top is
                            // above that of segment currentSegment + 1; the view then steps 12 px
                            // back and the state becomes 4.
                            if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] < this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][2] && -GameCanvas.cameraOffset + CharacterSprite.posX + 9 < this.game.levelMap.segments[this.game.levelMap.currentSegment][0]) {
                                GameCanvas.cameraOffset += 12;
                                GameCanvas.selection += 12;
                                CharacterSprite.state = 4;
                                CharacterSprite.frame = 1;
                            }
                        }
                    }
                    else if (GameCanvas.cameraOffset < 0) {
                        // On other segments backward walking moves 8 px per tick inside the
                        // segment. At the left edge it steps 12 px and hangs or falls like the
                        // forward rule, here comparing with segment currentSegment - 1; when
                        // currentSegment is 0 the resulting index error is caught and the tick has
                        // no movement.
                        try {
                            if (this.game.levelMap.isOverGap() != 1) {
                                if (-GameCanvas.cameraOffset + CharacterSprite.posX + 9 > this.game.levelMap.segments[this.game.levelMap.currentSegment][0] && !(-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.segments[this.game.levelMap.currentSegment][2] + 2 && -GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - 2) && GameCanvas.cameraOffset < 0) {
                                    if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] != 888) {
                                        GameCanvas.cameraOffset += 8;
                                        GameCanvas.selection += 8;
                                    }
                                }
                                else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] < this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                                    GameCanvas.cameraOffset += 12;
                                    GameCanvas.selection += 12;
                                    if (this.game.levelMap.isOverGap() == 1) {
                                        CharacterSprite.state = 3;
                                        CharacterSprite.facing = 2;
                                        CharacterSprite.stepIndex = 10;
                                    }
                                    else {
                                        CharacterSprite.state = 4;
                                        CharacterSprite.frame = 1;
                                    }
                                }
                            }
                        }
                        catch (Exception ex3) {}
                    }
                }
            }
            else if (CharacterSprite.state == 3 && this.actionCode != 1 && this.actionCode != 99 && this.actionCode != 98 && this.actionCode != 100 && this.actionCode != 101 && this.actionCode != 102) {
                // Handles every actionCode except 1, 98, 99, 100, 101 and 102; actionCode 1
                // matches none of the state-3 branches and so gets no movement. Facing 2 hangs
                // unless column 4 is 888. The other way, an 888 segment stands the character on
                // the segment top in state 1 instead.
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                if (CharacterSprite.facing == 2) {
                    if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] != 888) {
                        this.animateHang();
                    }
                }
                else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][4] == 888) {
                    CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                    CharacterSprite.state = 1;
                }
                else if (GameCanvas.cameraOffset + 64 >= 0) {
                    // cameraOffset + 64 >= 0 holds for cameraOffset from -64 upward: at -60 the
                    // backward move is cancelled and the character stands, while at -70 it still
                    // hangs.
                    CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                    CharacterSprite.state = 1;
                }
                else {
                    this.animateHang();
                }
            }
            else if (CharacterSprite.state == 3 && (this.actionCode == 99 || this.actionCode == 102)) {
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                if (CharacterSprite.facing == 2) {
                    // 99 ends in state 1 through animateJump and 102 ends in state 20 through
                    // animateClimb; the other facing cancels near the world start or hangs, as in
                    // the branch above.
                    if(this.actionCode == 99)
                        this.animateJump(g);
                    else
                        this.animateClimb(g);
                }
                else if (GameCanvas.cameraOffset + 64 >= 0) {
                    CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                    CharacterSprite.state = 1;
                }
                else {
                    this.animateHang();
                }
            }
            else if (CharacterSprite.state == 3 && this.actionCode == 98) {
                // 98 mirrors 99: facing 2 it hangs, facing the other way it runs animateJump's
                // backward steps.
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                if (CharacterSprite.facing == 2) {
                    this.animateHang();
                }
                else {
                    this.animateJump(g);
                }
            }
            else if (CharacterSprite.state == 3 && this.actionCode == 100) {
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                if (CharacterSprite.facing == 2) {
                    // frame is set to 1 before animateRoll, which replaces it with its own value
                    // on steps 0 to 5; from step 6 on the roll does nothing, so frame stays 1.
                    CharacterSprite.frame = 1;
                    this.animateRoll(g);
                }
                else if (GameCanvas.cameraOffset + 64 >= 0) {
                    CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                    CharacterSprite.state = 1;
                }
                else {
                    this.animateHang();
                }
            }
            else if (CharacterSprite.state == 3 && this.actionCode == 101) {
                // 101 mirrors 100: facing 2 it hangs, facing the other way it rolls.
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                if (CharacterSprite.facing == 2) {
                    this.animateHang();
                }
                else {
                    CharacterSprite.frame = 1;
                    this.animateRoll(g);
                }
            }
            else if (CharacterSprite.state == 4) {
                // While the feet are above the ground height that findSegmentY gives for world x +
                // 14, each tick lowers the sprite 12 px and moves the view 7 px in the facing
                // direction, with selection moving only 2. For example feet at 100 over ground 130
                // fall to 112, 124 and 136, and the fourth tick sets pendingFlag.
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                CharacterSprite.frame = 1;
                if (CharacterSprite.facing == 2) {
                    // The probe is world x + 14, the same point the walking rules use, so the fall
                    // lands where the walk would have checked the edge.
                    if (-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.findSegmentY(-GameCanvas.cameraOffset + CharacterSprite.posX + 14)) {
                        CharacterSprite.posY += 12;
                        GameCanvas.cameraOffset -= 7;
                        GameCanvas.selection -= 2;
                    }
                    else {
                        CharacterSprite.pendingFlag = 1;
                    }
                }
                else if (-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.findSegmentY(-GameCanvas.cameraOffset + CharacterSprite.posX + 14)) {
                    CharacterSprite.posY += 12;
                    GameCanvas.cameraOffset += 7;
                    GameCanvas.selection += 2;
                }
                else {
                    CharacterSprite.pendingFlag = 1;
                }
                // The snap uses the current segment's top, not the findSegmentY value, and happens
                // before drawing, so the landing pose is drawn at its final height; paint's
                // closing block then returns to state 1.
                if (CharacterSprite.pendingFlag == 1) {
                    CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                }
            }
            else if (CharacterSprite.state == 5) {
                // State 5 only clears both flags; it has no movement and is drawn as a walk cell
                // with the current frame.
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
            }
            else if (CharacterSprite.state == 6) {
                // Facing 2 over a gap switches to state 3 with facing 1, stepIndex 10 and substep
                // 1. On a segment where hasReachableSegment is 1 it sinks 2 px and sets substep to
                // -1. Otherwise substep picks the move: 1 rises 4 px, 2 adds 4 to cameraOffset, 3
                // subtracts 4.
                CharacterSprite.wallFlag = 0;
                CharacterSprite.ladderFlag = 0;
                if (CharacterSprite.facing == 2) {
                    if (this.game.levelMap.isOverGap() == 1) {
                        CharacterSprite.state = 3;
                        CharacterSprite.facing = 1;
                        CharacterSprite.stepIndex = 10;
                        this.substep = 1;
                    }
                    else if (this.game.levelMap.hasReachableSegment() == 1) {
                        // A substep of -1 matches none of the later cases, so once set here those
                        // cases stop until substep is changed again.
                        CharacterSprite.posY += 2;
                        this.substep = -1;
                    }
                    else if (this.substep == 1) {
                        CharacterSprite.posY -= 4;
                    }
                    else if (this.substep == 2) {
                        GameCanvas.cameraOffset += 4;
                        GameCanvas.selection += 4;
                    }
                    else if (this.substep == 3) {
                        GameCanvas.cameraOffset -= 4;
                        GameCanvas.selection -= 4;
                    }
                }
                else if (-GameCanvas.cameraOffset <= 0) {
                    // Facing the other way at the world start (cameraOffset of 0 or more) it goes
                    // straight to a hang facing 2; the other cases match the facing-2 branch with
                    // facing set to 2.
                    CharacterSprite.state = 3;
                    CharacterSprite.facing = 2;
                    CharacterSprite.stepIndex = 10;
                }
                else if (this.game.levelMap.isOverGap() == 1) {
                    CharacterSprite.state = 3;
                    CharacterSprite.facing = 2;
                    CharacterSprite.stepIndex = 10;
                    this.substep = 1;
                }
                else if (this.game.levelMap.hasReachableSegment() == 1) {
                    CharacterSprite.posY += 2;
                    this.substep = -1;
                }
                else if (this.substep == 1) {
                    CharacterSprite.posY -= 4;
                }
                else if (this.substep == 2) {
                    GameCanvas.cameraOffset += 4;
                    GameCanvas.selection += 4;
                }
                else if (this.substep == 3) {
                    GameCanvas.cameraOffset -= 4;
                    GameCanvas.selection -= 4;
                }
            }
            else if (CharacterSprite.state == 16) {
                // Uses the same edge rules as the non-788 walk of state 2, but the step inside a
                // segment is 4 px instead of 12, and reaching an edge moves 12 px without
                // switching to state 3 or 4. It does not check playerHit or update the flags;
                // frame cycles 0 to 3 after the move.
                if (CharacterSprite.facing == 2) {
                    if (-GameCanvas.cameraOffset <= this.game.levelMap.levelEnd && this.game.levelMap.isOverGap() != 1) {
                        if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 < this.game.levelMap.segments[this.game.levelMap.currentSegment][1] && !(-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.segments[this.game.levelMap.currentSegment][2] + 2 && -GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - 2) && -GameCanvas.cameraOffset + CharacterSprite.posX + 14 < this.game.levelMap.levelEnd) {
                            GameCanvas.cameraOffset -= 4;
                            GameCanvas.selection -= 4;
                        }
                        else if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                            this.game.loadState = 0;
                            GameCanvas.cameraOffset = 0;
                            GameCanvas.scrollOffsetY = 0;
                            CharacterSprite.posX = 0;
                            CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                            CharacterSprite.frame = 0;
                            this.game.damageCount = 0;
                            this.game.itemCount = 0;
                            this.game.sceneOffset = 0;
                            GameCanvas.currentScreen = 3;
                        }
                        else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] <= this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                            // Past an edge the view still moves 12 px per tick while the state
                            // stays 16, so the walk continues onto the next segment.
                            GameCanvas.cameraOffset -= 12;
                            GameCanvas.selection -= 12;
                        }
                    }
                }
                else if (GameCanvas.cameraOffset < 0) {
                    try {
                        if (this.game.levelMap.isOverGap() != 1) {
                            if (-GameCanvas.cameraOffset + CharacterSprite.posX + 9 > this.game.levelMap.segments[this.game.levelMap.currentSegment][0] && !(-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.segments[this.game.levelMap.currentSegment][2] + 2 && -GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight < this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - 2) && GameCanvas.cameraOffset < 0) {
                                GameCanvas.cameraOffset += 4;
                                GameCanvas.selection += 4;
                            }
                            else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] < this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                                GameCanvas.cameraOffset += 12;
                                GameCanvas.selection += 12;
                            }
                        }
                    }
                    catch (Exception ex4) {}
                }
                // The frame advances after movement in this state, unlike state 2, where it
                // advances first.
                ++CharacterSprite.frame;
                if (CharacterSprite.frame > 3) {
                    CharacterSprite.frame = 0;
                }
            }
            else if (CharacterSprite.state == 77) {
                // State 77 moves with the last obstacle. The flags are refreshed as in walking,
                // and frame cycles 0 to 2 only while attackPhase is not 0.
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1) {
                    CharacterSprite.ladderFlag = 1;
                }
                else {
                    CharacterSprite.ladderFlag = 0;
                }
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2) {
                    CharacterSprite.wallFlag = 1;
                }
                else {
                    CharacterSprite.wallFlag = 0;
                }
                if (CharacterSprite.attackPhase != 0) {
                    if (CharacterSprite.frame < 2) {
                        ++CharacterSprite.frame;
                    }
                    else {
                        CharacterSprite.frame = 0;
                    }
                }
                // Phase 2 with facing 2 pushes forward 4 px per tick: cameraOffset falls by 4
                // while extendSegmentsRight raises the nearby segment edges and the obstacle's x
                // by 4. Screen x is cameraOffset + world x, so the obstacle keeps its place on
                // screen beside the character.
                if (CharacterSprite.attackPhase == 2) {
                    if (CharacterSprite.facing == 2) {
                        if (-GameCanvas.cameraOffset <= this.game.levelMap.levelEnd) {
                            // The push continues while the obstacle's x lies in the range from
                            // column 4 up to, but not including, column 5. For example, bounds 100
                            // and 140 allow pushes at x 100 to 136; at 140 the push ends.
                            if (this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] < this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][5] && this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] >= this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][4]) {
                                GameCanvas.cameraOffset -= 4;
                                GameCanvas.selection -= 4;
                                this.extendSegmentsRight();
                            }
                            else {
                                // Column 3 of the obstacle is used here as a segment index. Both
                                // neighbouring segments get column 4 = 11, and the state returns
                                // to 1, so the segments at that index ± 1 must exist.
                                this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] - 1][4] = 11;
                                this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] + 1][4] = 11;
                                CharacterSprite.frame = 0;
                                CharacterSprite.state = 1;
                            }
                            // After a push the level-end and edge checks of walking run as well,
                            // so a push can finish the level or start a hang or fall in the same
                            // tick.
                            if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                                this.game.loadState = 0;
                                GameCanvas.cameraOffset = 0;
                                GameCanvas.scrollOffsetY = 0;
                                CharacterSprite.posX = 0;
                                CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                                CharacterSprite.frame = 0;
                                this.game.damageCount = 0;
                                this.game.itemCount = 0;
                                this.game.sceneOffset = 0;
                                GameCanvas.currentScreen = 3;
                            }
                            else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] <= this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                                GameCanvas.cameraOffset -= 12;
                                GameCanvas.selection -= 12;
                                if (this.game.levelMap.isOverGap() == 1) {
                                    CharacterSprite.state = 3;
                                    CharacterSprite.facing = 2;
                                    CharacterSprite.stepIndex = 10;
                                }
                                else {
                                    CharacterSprite.state = 4;
                                    CharacterSprite.frame = 1;
                                }
                            }
                        }
                    }
                }
                else if (CharacterSprite.attackPhase == 1 && GameCanvas.cameraOffset < 0) {
                    // Phase 1 reverses a push: while the range check passes, cameraOffset rises by
                    // 4 and retractSegmentsRight moves everything back 4 px. The edge check
                    // against the previous segment may then start a hang or fall, and any index
                    // error is caught.
                    try {
                        if (this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] < this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][5] && this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] >= this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][4]) {
                            GameCanvas.cameraOffset += 4;
                            GameCanvas.selection += 4;
                            this.retractSegmentsRight();
                        }
                        else {
                            this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] - 1][4] = 11;
                            this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] + 1][4] = 11;
                            CharacterSprite.frame = 0;
                            CharacterSprite.state = 1;
                        }
                        if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] < this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                            GameCanvas.cameraOffset += 12;
                            GameCanvas.selection += 12;
                            if (this.game.levelMap.isOverGap() == 1) {
                                CharacterSprite.state = 3;
                                CharacterSprite.facing = 2;
                                CharacterSprite.stepIndex = 10;
                            }
                            else {
                                CharacterSprite.state = 4;
                                CharacterSprite.frame = 1;
                            }
                        }
                    }
                    catch (Exception ex5) {}
                }
            }
            else if (CharacterSprite.state == 76) {
                // State 76 pairs the moves the other way round: phase 2 lowers cameraOffset by 4
                // with retractSegmentsLeft (+4 on the segments), and phase 1 raises it by 4 with
                // extendSegmentsLeft (-4), so the obstacle again keeps its screen x. Neither phase
                // tests facing.
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1) {
                    CharacterSprite.ladderFlag = 1;
                }
                else {
                    CharacterSprite.ladderFlag = 0;
                }
                if (this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2) {
                    CharacterSprite.wallFlag = 1;
                }
                else {
                    CharacterSprite.wallFlag = 0;
                }
                if (CharacterSprite.attackPhase != 0) {
                    if (CharacterSprite.frame < 2) {
                        ++CharacterSprite.frame;
                    }
                    else {
                        CharacterSprite.frame = 0;
                    }
                }
                if (CharacterSprite.attackPhase == 2) {
                    if (-GameCanvas.cameraOffset <= this.game.levelMap.levelEnd) {
                        if (this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] < this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][5] && this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] >= this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][4]) {
                            GameCanvas.cameraOffset -= 4;
                            GameCanvas.selection -= 4;
                            this.retractSegmentsLeft();
                        }
                        else {
                            this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] - 1][4] = 11;
                            this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] + 1][4] = 11;
                            CharacterSprite.frame = 0;
                            CharacterSprite.state = 1;
                        }
                        // Unlike state 77, the level-end and edge checks after a push run only
                        // when isOverGap is not 1.
                        if (this.game.levelMap.isOverGap() != 1) {
                            if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                                this.game.loadState = 0;
                                GameCanvas.cameraOffset = 0;
                                GameCanvas.scrollOffsetY = 0;
                                CharacterSprite.posX = 0;
                                CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
                                CharacterSprite.frame = 0;
                                this.game.damageCount = 0;
                                this.game.itemCount = 0;
                                this.game.sceneOffset = 0;
                                GameCanvas.currentScreen = 3;
                            }
                            else if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] <= this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                                GameCanvas.cameraOffset -= 12;
                                GameCanvas.selection -= 12;
                                if (this.game.levelMap.isOverGap() == 1) {
                                    CharacterSprite.state = 3;
                                    CharacterSprite.facing = 2;
                                    CharacterSprite.stepIndex = 10;
                                }
                                else {
                                    CharacterSprite.state = 4;
                                    CharacterSprite.frame = 1;
                                }
                            }
                        }
                    }
                }
                else if (CharacterSprite.attackPhase == 1 && GameCanvas.cameraOffset < 0) {
                    try {
                        if (this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] < this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][5] && this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] >= this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][4]) {
                            GameCanvas.cameraOffset += 4;
                            GameCanvas.selection += 4;
                            this.extendSegmentsLeft();
                        }
                        else {
                            this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] - 1][4] = 11;
                            this.game.levelMap.segments[this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][3] + 1][4] = 11;
                            CharacterSprite.frame = 0;
                            CharacterSprite.state = 1;
                        }
                        if (this.game.levelMap.isOverGap() != 1) {
                            if (this.game.levelMap.segments[this.game.levelMap.currentSegment][2] < this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][2] || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 0 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 1 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 2 || this.game.levelMap.segments[this.game.levelMap.currentSegment][3] == 4) {
                                GameCanvas.cameraOffset += 12;
                                GameCanvas.selection += 12;
                                if (this.game.levelMap.isOverGap() == 1) {
                                    CharacterSprite.state = 3;
                                    CharacterSprite.facing = 2;
                                    CharacterSprite.stepIndex = 10;
                                }
                                else {
                                    CharacterSprite.state = 4;
                                    CharacterSprite.frame = 1;
                                }
                            }
                        }
                    }
                    catch (Exception ex6) {}
                }
            }
            // Draw the frame for the current state and facing
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            // Every drawing below uses the same method: clip to one cell at posX, posY, draw the
            // whole strip shifted left by the cell width times the cell index so that the wanted
            // cell lands in the clip, then restore the full-screen clip. Anchor 0x14 is
            // Graphics.TOP | Graphics.LEFT. FLIP_HORIZONTAL mirrors the whole strip, so mirrored
            // offsets count cells from the other end. Only one branch draws per call.
            if (CharacterSprite.facing == 2 && CharacterSprite.state == 24)
            {
                // frame has already been raised to at least 1 by the movement step, so frame 1
                // shows cell 0 and frames 2 to 4 show cell 1 at offset 31.
                if (CharacterSprite.frame == 1)
                {

                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    g.drawImage(attackImage,CharacterSprite.posX , CharacterSprite.posY - 3, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
                else if (CharacterSprite.frame == 2)
                {

                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    g.drawImage(attackImage,CharacterSprite.posX - 31 , CharacterSprite.posY - 3, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    g.drawImage(attackImage,CharacterSprite.posX - 31 , CharacterSprite.posY - 3, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
                else if (CharacterSprite.frame == 4)
                {

                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    g.drawImage(attackImage,CharacterSprite.posX - 31 , CharacterSprite.posY - 3, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
            }else if(CharacterSprite.facing != 2 && CharacterSprite.state == 24)
            {

                // In the mirrored strip the two cells swap places, so frame 1 uses offset 31 and
                // frames 2 to 4 use offset 0.
                if (CharacterSprite.frame == 1)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    dg.drawImage(attackImage,CharacterSprite.posX - 31 , CharacterSprite.posY - 3, 0x14 , DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 2)
                {

                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    dg.drawImage(attackImage,CharacterSprite.posX , CharacterSprite.posY - 3, 0x14, DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    dg.drawImage(attackImage,CharacterSprite.posX  , CharacterSprite.posY - 3, 0x14, DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
                else if (CharacterSprite.frame == 4)
                {

                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 3, 31, 45);
                    dg.drawImage(attackImage,CharacterSprite.posX  , CharacterSprite.posY - 3, 0x14, DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 12)
            {

                // Each frame draws the same twistImage with a different DirectGraphics transform
                // (none, then 90, 180 and 270 degree rotations, then a vertical flip) inside a
                // fixed 43 x 43 clip.
                if (CharacterSprite.frame == 0)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 43, 43);
                    g.drawImage(twistImage, CharacterSprite.posX, CharacterSprite.posY, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 1)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 43, 43);

                    dg.drawImage(twistImage,CharacterSprite.posX,CharacterSprite.posY,0x14,DirectGraphics.ROTATE_90);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 43, 43);

                    dg.drawImage(twistImage,CharacterSprite.posX,CharacterSprite.posY,0x14,DirectGraphics.ROTATE_180);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 43, 43);

                    dg.drawImage(twistImage,CharacterSprite.posX,CharacterSprite.posY,0x14,DirectGraphics.ROTATE_270);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 4)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 43, 43);

                    dg.drawImage(twistImage,CharacterSprite.posX,CharacterSprite.posY,0x14,DirectGraphics.FLIP_VERTICAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 12)
            {

                // The clip here is bodyHeight in both directions, 42 x 42 unless state 97 changed
                // it. Only frame 0 is mirrored; frames 1 to 4 use the same transforms as facing 2.
                if (CharacterSprite.frame == 0)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyHeight, CharacterSprite.bodyHeight);
                    dg.drawImage(twistImage, CharacterSprite.posX, CharacterSprite.posY, 0x14, DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 1)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyHeight, CharacterSprite.bodyHeight);
                    dg.drawImage(twistImage, CharacterSprite.posX, CharacterSprite.posY, 0x14, DirectGraphics.ROTATE_90);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
                else if (CharacterSprite.frame == 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyHeight, CharacterSprite.bodyHeight);

                    dg.drawImage(twistImage, CharacterSprite.posX, CharacterSprite.posY, 0x14, DirectGraphics.ROTATE_180);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyHeight, CharacterSprite.bodyHeight);

                    dg.drawImage(twistImage, CharacterSprite.posX, CharacterSprite.posY, 0x14, DirectGraphics.ROTATE_270);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 4)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyHeight, CharacterSprite.bodyHeight);

                    dg.drawImage(twistImage, CharacterSprite.posX - CharacterSprite.bodyWidth * 0, CharacterSprite.posY, 0x14, DirectGraphics.FLIP_VERTICAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 4)
            {

                // State 4 fixes frame at 1, and the offset bodyWidth - 2 = 31 selects the second
                // jump cell; the clip is 3 px taller than the body.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth - 2, CharacterSprite.bodyHeight + 3);
                g.drawImage(CharacterSprite.jumpImage, CharacterSprite.posX - (CharacterSprite.bodyWidth - 2) * 1, CharacterSprite.posY, 0x14);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing == 1 && CharacterSprite.state == 4)
            {

                // The mirrored fall uses the same 31 px offset as facing 2, so it shows cell 1
                // counted from the other end of the strip.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth - 2, CharacterSprite.bodyHeight + 3);
                dg.drawImage(CharacterSprite.jumpImage, CharacterSprite.posX - (CharacterSprite.bodyWidth - 2) * 1, CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 1)
            {
                // Stand cells are 24 px wide and only bodyHeight tall, so frame 1 draws the strip
                // at posX - 24.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, 24, CharacterSprite.bodyHeight);
                g.drawImage(CharacterSprite.standImage, CharacterSprite.posX - 24 * CharacterSprite.frame, CharacterSprite.posY, 0x14);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 1)
            {

                // The mirrored stand uses the same 24 * frame offset as facing 2, without
                // reversing the cell index.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, 24, CharacterSprite.bodyHeight);
                dg.drawImage(CharacterSprite.standImage, CharacterSprite.posX - 24 * CharacterSprite.frame, CharacterSprite.posY, 0x14, DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 15)
            {
                // State 15 shows the first 29 px crawl cell, drawn 9 px below posY; frame is not
                // used.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY + 9, 29, CharacterSprite.bodyHeight);
                g.drawImage(CharacterSprite.crawlWalkImage, CharacterSprite.posX, CharacterSprite.posY + 9,0x14 );
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 15)
            {
                g.setClip(CharacterSprite.posX, CharacterSprite.posY + 9,29, CharacterSprite.bodyHeight);
                dg.drawImage(CharacterSprite.crawlWalkImage, CharacterSprite.posX  , CharacterSprite.posY + 9,0x14,DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 76)
            {
                // Frames 0 to 2 pick 31 px push cells. State 76 is drawn here only when facing is
                // not 2, and state 77 below only when it is 2; the other two combinations fall
                // through to the final walk drawing.
                if (CharacterSprite.frame<3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 31, CharacterSprite.bodyHeight);
                    dg.drawImage(pushImage,CharacterSprite.posX - 31 * frame, CharacterSprite.posY,0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 31, CharacterSprite.bodyHeight);
                    dg.drawImage(pushImage,CharacterSprite.posX - 31, CharacterSprite.posY,0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 77)
            {
                // Uses the same 31 px push cells without mirroring; frame 3 would repeat cell 1,
                // but the movement rule keeps frame within 0 to 2.
                if (CharacterSprite.frame<3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 31, CharacterSprite.bodyHeight);
                    g.drawImage(pushImage,CharacterSprite.posX - 31 * frame, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 31, CharacterSprite.bodyHeight);
                    g.drawImage(pushImage,CharacterSprite.posX - 31, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 23)
            {
                // A single 34 x 42 strike cell: offset 0 for facing 2 and offset 34 in the
                // mirrored strip.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, 34, 42);
                g.drawImage(strikeImage,CharacterSprite.posX , CharacterSprite.posY,0x14);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 23)
            {
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, 34, 42);
                dg.drawImage(strikeImage,CharacterSprite.posX - 34, CharacterSprite.posY,0x14,DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 98)
            {
                // Even frames show the strike cell at offset 34, and odd frames show a stand cell
                // at 24 * frame, so frame 1 is at offset 24 and frame 3 at 72.
                if (frame==0)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 34, 42);
                    g.drawImage(strikeImage,CharacterSprite.posX - 34, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (frame == 1)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 24, CharacterSprite.bodyHeight);
                    g.drawImage(standImage,CharacterSprite.posX - 24 * frame, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (frame == 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 34, 42);
                    g.drawImage(strikeImage,CharacterSprite.posX - 34, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 24, CharacterSprite.bodyHeight);
                    g.drawImage(standImage,CharacterSprite.posX - 24 * frame, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 98)
            {
                // Mirrored, the strike cell moves to offset 0, while the stand cells keep the
                // unmirrored 24 * frame offsets.
                if (frame==0)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 34, 42);
                    dg.drawImage(strikeImage,CharacterSprite.posX, CharacterSprite.posY,0x14 , DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (frame == 1)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 24, CharacterSprite.bodyHeight);
                    dg.drawImage(standImage,CharacterSprite.posX - 24 * frame, CharacterSprite.posY,0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (frame == 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 34, 42);
                    dg.drawImage(strikeImage,CharacterSprite.posX , CharacterSprite.posY,0x14, DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 24, CharacterSprite.bodyHeight);
                    dg.drawImage(standImage,CharacterSprite.posX - 24 * frame, CharacterSprite.posY,0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state != 3 && CharacterSprite.state != 991 && CharacterSprite.state != 95 && CharacterSprite.state != 992 && CharacterSprite.state != 994 && CharacterSprite.state != 76 && CharacterSprite.state != 77 && CharacterSprite.state != 20 && CharacterSprite.state != 21 && CharacterSprite.state != 97 && CharacterSprite.state != 23 && CharacterSprite.state != 98 && CharacterSprite.state != 24 && CharacterSprite.state != 12 && CharacterSprite.state != 91 )
            {
                // The catch-all walk drawing for states with no drawing of their own, such as 2,
                // 5, 6 and 16. frame selects a 33 px cell, so frame 2 draws at posX - 66.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth, CharacterSprite.bodyHeight);
                g.drawImage(CharacterSprite.walkImage, CharacterSprite.posX - CharacterSprite.bodyWidth * CharacterSprite.frame, CharacterSprite.posY, 0x14);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state != 3 && CharacterSprite.state != 991 && CharacterSprite.state != 95 && CharacterSprite.state != 992 && CharacterSprite.state != 994 && CharacterSprite.state != 76 && CharacterSprite.state != 77 && CharacterSprite.state != 20 && CharacterSprite.state != 21 && CharacterSprite.state != 97 && CharacterSprite.state != 23 && CharacterSprite.state != 98 && CharacterSprite.state != 24 && CharacterSprite.state != 12 && CharacterSprite.state != 91 )
            {
                // The mirrored walk reverses the index as 3 - frame, so frame 0 draws at posX - 99
                // and frame 3 at posX.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth, CharacterSprite.bodyHeight);
                dg.drawImage(CharacterSprite.walkImage, CharacterSprite.posX - CharacterSprite.bodyWidth * (3-CharacterSprite.frame), CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 3 && this.actionCode != 99 && this.actionCode != 1 && this.actionCode != 100 && this.actionCode != 2 && this.actionCode != 102)
            {

                // For hang-type moves, frames 0 and 1 are 32 x 45 jump cells, and frame 2, which
                // animateHang sets on its descent, switches to the crawl cell drawn 8 px lower.
                if (CharacterSprite.frame < 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 32, 45);
                    g.drawImage(CharacterSprite.jumpImage, CharacterSprite.posX - 32 * CharacterSprite.frame, CharacterSprite.posY,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY + 8, 29, CharacterSprite.bodyHeight);
                    g.drawImage(CharacterSprite.crawlWalkImage, CharacterSprite.posX, CharacterSprite.posY + 8,0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 3 && this.actionCode != 98 && this.actionCode != 1 && this.actionCode != 101 && this.actionCode != 2)
            {

                // The mirror uses 1 - frame, so frame 0 draws at posX - 32 and frame 1 at posX,
                // and any higher frame shows the crawl cell.
                if (CharacterSprite.frame < 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 32, 45);
                    dg.drawImage(CharacterSprite.jumpImage, CharacterSprite.posX - 32 * (1-CharacterSprite.frame), CharacterSprite.posY,0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY + 8, 29, CharacterSprite.bodyHeight);
                    dg.drawImage(CharacterSprite.crawlWalkImage, CharacterSprite.posX, CharacterSprite.posY + 8,0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
            }
            else if (CharacterSprite.facing == 2 && CharacterSprite.state == 3 && (this.actionCode == 99 || this.actionCode == 100 || this.actionCode == 102))
            {

                // Climb cells are bodyWidth - 5 = 28 px wide. This drawing also serves animateJump
                // and animateRoll when actionCode is 99 or 100, and the mirrored case below
                // indexes with 3 - frame.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth - 5, CharacterSprite.bodyHeight);
                g.drawImage(CharacterSprite.climbImage,CharacterSprite.posX - (bodyWidth-5)* CharacterSprite.frame, CharacterSprite.posY, 0x14 );
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing != 2 && CharacterSprite.state == 3 && (this.actionCode == 98 || this.actionCode == 101))
            {

                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth - 5, CharacterSprite.bodyHeight);
                dg.drawImage(CharacterSprite.climbImage,CharacterSprite.posX - (bodyWidth-5)* (3-CharacterSprite.frame), CharacterSprite.posY, 0x14 , DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.state == 991)
            {

                // frame advances inside the drawing itself: frames 0 and 1 show in_out cell 0 and
                // frames 2 and 3 cell 1. From 4 on, level 1 shows cell 2 raised 6 px, levels 4 and
                // 5 show headImage, and other levels draw nothing. Because the increment from 3
                // comes first, the frame-4 drawing also runs in that same call.
                if (CharacterSprite.frame >= 0 && CharacterSprite.frame < 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 22, 44);
                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX, CharacterSprite.posY, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                    ++CharacterSprite.frame;
                }
                else if (CharacterSprite.frame >= 2 && CharacterSprite.frame < 4)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 22, 44);
                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX - 22, CharacterSprite.posY, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                    ++CharacterSprite.frame;
                }
                if (CharacterSprite.frame >= 4 && this.game.currentLevel == 1)
                {
                    g.setClip((CharacterSprite.posX), (CharacterSprite.posY - 6), 22, 44);

                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX - 44, CharacterSprite.posY - 6, 0x14);

                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame >= 4 && (this.game.currentLevel == 4 || this.game.currentLevel == 5))
                {
                    // cameraOffset + the segment's left edge converts its world x to screen x, so
                    // cameraOffset -100 and an edge at 300 place the head at 237, 28 px above
                    // posY. Nothing here leaves state 991.
                    g.setClip((GameCanvas.cameraOffset
                            + this.game.levelMap.segments[this.game.levelMap.currentSegment][0] + 37), (CharacterSprite.posY - 28), 22, 44);
                    g.drawImage(CharacterSprite.headImage, (GameCanvas.cameraOffset
                            + this.game.levelMap.segments[this.game.levelMap.currentSegment][0] + 37), (CharacterSprite.posY - 28), 0x14);

                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.state == 992)
            {
                // Uses in_out cells 2 (offset 44) and 3 (offset 66) for two ticks each. The fifth
                // call returns to state 1 with frame 0 and draws nothing that tick.
                if (CharacterSprite.frame >= 0 && CharacterSprite.frame < 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 22, 44);
                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX - 44, CharacterSprite.posY, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                    ++CharacterSprite.frame;
                }
                else if (CharacterSprite.frame >= 2 && CharacterSprite.frame < 4)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 22, 44);
                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX - 66, CharacterSprite.posY, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                    ++CharacterSprite.frame;
                }
                else if (CharacterSprite.frame >= 4)
                {
                    CharacterSprite.frame = 0;
                    CharacterSprite.state = 1;
                }
            }
            else if (CharacterSprite.state == 994)
            {
                // Uses 20 x 36 cells raised 2 px: cell 0 for two ticks, then cell 3 at offset 60,
                // held with no exit from the state here.
                if (CharacterSprite.frame >= 0 && CharacterSprite.frame < 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 2, 20, 36);
                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX, CharacterSprite.posY - 2, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                    ++CharacterSprite.frame;

                }
                else if (CharacterSprite.frame >= 2)
                {

                    g.setClip(CharacterSprite.posX, CharacterSprite.posY - 2, 20, 36);
                    g.drawImage(CharacterSprite.inOutImage, CharacterSprite.posX - 60, CharacterSprite.posY - 2, 0x14);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

                }
            }
            else if (CharacterSprite.state == 20 || CharacterSprite.state == 21)
            {
                // States 20 and 21 share the 24 x 50 ledge strip, with frame 0 or 1 picking the
                // cell; the image is read through this although it is static.
                g.setClip(CharacterSprite.posX,CharacterSprite.posY, 24, 50);
                g.drawImage(this.ledgeWalkImage, CharacterSprite.posX - 24 * CharacterSprite.frame, CharacterSprite.posY, 0x14);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else if (CharacterSprite.facing == 2 && (CharacterSprite.state == 95 || CharacterSprite.state == 97 || CharacterSprite.state == 91))
            {

                // 42 px fall cells indexed by frame; the clip height bodyHeight + 3 follows the
                // shrinking bodyHeight of state 97.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, 42, CharacterSprite.bodyHeight + 3);
                g.drawImage(CharacterSprite.frontFallImage, CharacterSprite.posX - 42 * CharacterSprite.frame, CharacterSprite.posY, 0x14 );
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);

            }
            else if (CharacterSprite.facing != 2 && (CharacterSprite.state == 95 || CharacterSprite.state == 97 || CharacterSprite.state == 91))
            {

                // Mirrored offsets are 42 * (3 - frame): 126, 84, 42 and 0 for frames 0 to 3.
                if (CharacterSprite.frame==0)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 42, CharacterSprite.bodyHeight + 3);
                    dg.drawImage(CharacterSprite.frontFallImage,CharacterSprite.posX-126, CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 1)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 42, CharacterSprite.bodyHeight + 3);
                    dg.drawImage(CharacterSprite.frontFallImage,CharacterSprite.posX-84, CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 2)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 42, CharacterSprite.bodyHeight + 3);
                    dg.drawImage(CharacterSprite.frontFallImage,CharacterSprite.posX-42, CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
                else if (CharacterSprite.frame == 3)
                {
                    g.setClip(CharacterSprite.posX, CharacterSprite.posY, 42, CharacterSprite.bodyHeight + 3);
                    dg.drawImage(CharacterSprite.frontFallImage,CharacterSprite.posX, CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                }
            }
            else if (CharacterSprite.facing == 2)
            {
                // Reached by combinations that no earlier branch takes, such as state 3 with
                // actionCode 1 or 2, state 76 with facing 2, or state 77 with the other facing;
                // the drawing matches the generic walk.
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth, CharacterSprite.bodyHeight);
                g.drawImage(CharacterSprite.walkImage, CharacterSprite.posX - CharacterSprite.bodyWidth * CharacterSprite.frame, CharacterSprite.posY, 0x14);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            else
            {
                g.setClip(CharacterSprite.posX, CharacterSprite.posY, CharacterSprite.bodyWidth, CharacterSprite.bodyHeight);
                dg.drawImage(CharacterSprite.walkImage, CharacterSprite.posX - CharacterSprite.bodyWidth * (3-CharacterSprite.frame), CharacterSprite.posY, 0x14,DirectGraphics.FLIP_HORIZONTAL);

                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            }
            // Runs after drawing, so a landing tick shows the landing pose once. It clears
            // pendingFlag, pauseTimer and stepIndex and sets state 1, so the next multi-step move
            // starts from step 0.
            if (CharacterSprite.pendingFlag == 1)
            {
                CharacterSprite.pendingFlag = 0;
                CharacterSprite.pauseTimer = 0;
                CharacterSprite.stepIndex = 0;
                CharacterSprite.state = 1;
            }
        }
        catch (Exception e)
        {System.out.println("Exception cb"+e);
        }
    }

    /**
     * Advances one step per call: steps 0 and 1 shift the view 2 px each, step 2 rises 22 px, step
     * 3 rises 13, step 4 rises 20 with an 18 px shift, and step 5 ends the move. In total the feet
     * rise 55 px and the view moves 29 px, while selection moves only on steps 3 and 4, 22 px.
     */
    public void animateJump(final Graphics g) {
        if (CharacterSprite.facing == 2) {
            if (CharacterSprite.stepIndex < 6) {
                if (CharacterSprite.stepIndex <= 1) {
                    GameCanvas.cameraOffset -= 2;
                    CharacterSprite.frame = 0;
                }
                else if (CharacterSprite.stepIndex == 2) {
                    CharacterSprite.posY -= 22;
                    GameCanvas.cameraOffset -= 3;
                    CharacterSprite.frame = 1;
                }
                else if (CharacterSprite.stepIndex == 3) {
                    GameCanvas.cameraOffset -= 4;
                    GameCanvas.selection -= 4;
                    CharacterSprite.posY -= 13;
                    CharacterSprite.frame = 2;
                }
                else if (CharacterSprite.stepIndex == 4) {
                    GameCanvas.cameraOffset -= 18;
                    GameCanvas.selection -= 18;
                    CharacterSprite.posY -= 20;
                    CharacterSprite.frame = 2;
                }
                else if (CharacterSprite.stepIndex == 5) {
                    CharacterSprite.frame = 0;
                    if (this.actionCode == 102) {
                        CharacterSprite.state = 20;
                    }
                    else {
                        CharacterSprite.state = 1;
                    }
                    // Resetting to 0 and then the increment below leaves stepIndex at 1, so a
                    // later move that does not reset it starts at step 1.
                    CharacterSprite.stepIndex = 0;
                }
                ++CharacterSprite.stepIndex;
            }
        }
        else if (CharacterSprite.stepIndex < 6) {
            // The backward copy reverses the camera sign and always ends in state 1, even for
            // actionCode 102.
            if (CharacterSprite.stepIndex <= 1) {
                GameCanvas.cameraOffset += 2;
                CharacterSprite.frame = 0;
            }
            else if (CharacterSprite.stepIndex == 2) {
                CharacterSprite.posY -= 22;
                GameCanvas.cameraOffset += 3;
                CharacterSprite.frame = 1;
            }
            else if (CharacterSprite.stepIndex == 3) {
                GameCanvas.cameraOffset += 4;
                GameCanvas.selection += 4;
                CharacterSprite.posY -= 13;
                CharacterSprite.frame = 2;
            }
            else if (CharacterSprite.stepIndex == 4) {
                GameCanvas.cameraOffset += 18;
                GameCanvas.selection += 18;
                CharacterSprite.posY -= 20;
                CharacterSprite.frame = 2;
            }
            else if (CharacterSprite.stepIndex == 5) {
                CharacterSprite.frame = 0;
                CharacterSprite.state = 1;
                CharacterSprite.stepIndex = 0;
            }
            ++CharacterSprite.stepIndex;
        }
    }

    /**
     * Rises 4 px on each of steps 0 and 1, 15 on step 2 with a 16 px shift, 5 on step 3 with a 4
     * px shift and 5 on step 4, then shifts 8 px on step 5 and ends in state 1. That is 33 px up
     * and 28 px across, with frame running 1, 1, 2, 3, 3.
     */
    public void animateRoll(final Graphics g) {
        if (CharacterSprite.facing == 2) {
            if (CharacterSprite.stepIndex < 6) {
                if (CharacterSprite.stepIndex <= 1) {
                    CharacterSprite.posY -= 4;
                    CharacterSprite.frame = 1;
                }
                else if (CharacterSprite.stepIndex == 2) {
                    CharacterSprite.posY -= 15;
                    GameCanvas.cameraOffset -= 16;
                    GameCanvas.selection -= 16;
                    CharacterSprite.frame = 2;
                }
                else if (CharacterSprite.stepIndex == 3) {
                    CharacterSprite.posY -= 5;
                    GameCanvas.cameraOffset -= 4;
                    GameCanvas.selection -= 4;
                    CharacterSprite.frame = 3;
                }
                else if (CharacterSprite.stepIndex == 4) {
                    CharacterSprite.posY -= 5;
                    CharacterSprite.frame = 3;
                }
                else if (CharacterSprite.stepIndex == 5) {
                    GameCanvas.cameraOffset -= 8;
                    GameCanvas.selection -= 8;
                    CharacterSprite.frame = 0;
                    CharacterSprite.state = 1;
                    CharacterSprite.stepIndex = 0;
                }
                ++CharacterSprite.stepIndex;
            }
        }
        else if (CharacterSprite.stepIndex < 6) {
            if (CharacterSprite.stepIndex <= 1) {
                CharacterSprite.posY -= 4;
                CharacterSprite.frame = 1;
            }
            else if (CharacterSprite.stepIndex == 2) {
                CharacterSprite.posY -= 15;
                GameCanvas.cameraOffset += 16;
                GameCanvas.selection += 16;
                CharacterSprite.frame = 2;
            }
            else if (CharacterSprite.stepIndex == 3) {
                CharacterSprite.posY -= 5;
                GameCanvas.cameraOffset += 4;
                GameCanvas.selection += 4;
                CharacterSprite.frame = 3;
            }
            else if (CharacterSprite.stepIndex == 4) {
                CharacterSprite.posY -= 5;
                CharacterSprite.frame = 3;
            }
            else if (CharacterSprite.stepIndex == 5) {
                GameCanvas.cameraOffset += 8;
                GameCanvas.selection += 8;
                CharacterSprite.frame = 0;
                CharacterSprite.state = 1;
                CharacterSprite.stepIndex = 0;
            }
            ++CharacterSprite.stepIndex;
        }
    }

    /**
     * Forward, it rises 22 px on step 2 and 20 px on step 4, 42 px in total, and ends in state 20;
     * frame stays 1 from step 2 through step 4. Backward, it repeats animateJump's backward steps
     * and ends in state 1.
     */
    public void animateClimb(final Graphics g) {
        if (CharacterSprite.facing == 2) {
            if (CharacterSprite.stepIndex < 6) {
                if (CharacterSprite.stepIndex <= 1) {
                    GameCanvas.cameraOffset -= 2;
                    CharacterSprite.frame = 0;
                }
                else if (CharacterSprite.stepIndex == 2) {
                    CharacterSprite.posY -= 22;
                    GameCanvas.cameraOffset -= 3;
                    CharacterSprite.frame = 1;
                }
                else if (CharacterSprite.stepIndex == 3) {
                    GameCanvas.cameraOffset -= 4;
                    GameCanvas.selection -= 4;
                    if (this.actionCode == 102) {
                        CharacterSprite.frame = 1;
                    }
                }
                else if (CharacterSprite.stepIndex == 4) {
                    GameCanvas.cameraOffset -= 18;
                    GameCanvas.selection -= 18;
                    CharacterSprite.posY -= 20;
                    if (this.actionCode == 102) {
                        CharacterSprite.frame = 1;
                    }
                }
                else if (CharacterSprite.stepIndex == 5) {
                    CharacterSprite.frame = 0;
                    CharacterSprite.state = 20;
                    CharacterSprite.stepIndex = 0;
                }
                ++CharacterSprite.stepIndex;
            }
        }
        else if (CharacterSprite.stepIndex < 6) {
            if (CharacterSprite.stepIndex <= 1) {
                GameCanvas.cameraOffset += 2;
                CharacterSprite.frame = 0;
            }
            else if (CharacterSprite.stepIndex == 2) {
                CharacterSprite.posY -= 22;
                GameCanvas.cameraOffset += 3;
                CharacterSprite.frame = 1;
            }
            else if (CharacterSprite.stepIndex == 3) {
                GameCanvas.cameraOffset += 4;
                GameCanvas.selection += 4;
                CharacterSprite.posY -= 13;
                CharacterSprite.frame = 2;
            }
            else if (CharacterSprite.stepIndex == 4) {
                GameCanvas.cameraOffset += 18;
                GameCanvas.selection += 18;
                CharacterSprite.posY -= 20;
                CharacterSprite.frame = 2;
            }
            else if (CharacterSprite.stepIndex == 5) {
                CharacterSprite.frame = 0;
                CharacterSprite.state = 1;
                CharacterSprite.stepIndex = 0;
            }
            ++CharacterSprite.stepIndex;
        }
    }

    /**
     * Hop across a gap: two rising steps, then two falling steps of jumpOffset, then landing. A
     * rightward hang can also finish the level if it passes levelMap.levelEnd.
     */
    public void animateHang() {
        // Steps 0 and 1 each move the view 14 px and rise 10 px. From step 2 on, the descent
        // branch runs and sets pendingFlag, so the landing at the end of this method follows in
        // the same call.
        if (CharacterSprite.facing == 2) {
            if (CharacterSprite.stepIndex < 2) {
                if (CharacterSprite.stepIndex == 0) {
                    CharacterSprite.frame = 0;
                    GameCanvas.cameraOffset -= 14;
                    GameCanvas.selection -= 14;
                    CharacterSprite.posY -= 10;
                }
                else if (CharacterSprite.stepIndex == 1) {
                    GameCanvas.cameraOffset -= 14;
                    GameCanvas.selection -= 14;
                    CharacterSprite.posY -= 10;
                    CharacterSprite.frame = 0;
                    // jumpOffset halves the distance from the feet to the ground ahead, taking the
                    // ground from findSegmentY at world x + 25 and the feet as posY + bodyHeight -
                    // scrollOffsetY. For example ground 120, scrollOffsetY 0, posY 40 and
                    // bodyHeight 42 give (120 - 82) / 2 = 19, so two descents of 19 cover the 38
                    // px.
                    this.jumpOffset = (this.game.levelMap.findSegmentY(-GameCanvas.cameraOffset + CharacterSprite.posX + 20 + 5) + (GameCanvas.scrollOffsetY - CharacterSprite.bodyHeight - CharacterSprite.posY)) / 2;
                }
                // Checked on each rising step as well, so the level can finish mid-air. This reset
                // covers the scroll values, frame, loadState and sceneOffset, and leaves posX,
                // posY and the counters as they are.
                if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                    this.game.loadState = 0;
                    GameCanvas.cameraOffset = 0;
                    GameCanvas.scrollOffsetY = 0;
                    CharacterSprite.frame = 0;
                    this.game.sceneOffset = 0;
                    GameCanvas.currentScreen = 3;
                }
            }
            else {
                // Step 2 shows frame 1 and step 3 frame 2, each moving 14 px across and jumpOffset
                // down; any other step value, such as 10, moves nothing and goes straight to the
                // checks.
                if (CharacterSprite.stepIndex == 2) {
                    CharacterSprite.frame = 1;
                    GameCanvas.cameraOffset -= 14;
                    GameCanvas.selection -= 14;
                    CharacterSprite.posY += this.jumpOffset;
                }
                else if (CharacterSprite.stepIndex == 3) {
                    CharacterSprite.frame = 2;
                    GameCanvas.cameraOffset -= 14;
                    GameCanvas.selection -= 14;
                    CharacterSprite.posY += this.jumpOffset;
                }
                if (-GameCanvas.cameraOffset + CharacterSprite.posX + 14 >= this.game.levelMap.levelEnd) {
                    this.game.loadState = 0;
                    GameCanvas.cameraOffset = 0;
                    GameCanvas.scrollOffsetY = 0;
                    CharacterSprite.frame = 0;
                    this.game.sceneOffset = 0;
                    GameCanvas.currentScreen = 3;
                }
                // When findSegmentY gives -1 for world x + 14 and the feet are below
                // levelMap.step, a life is lost, screen 2 is shown and the counters are reset;
                // sounds stop only when sound is on.
                if (this.game.levelMap.findSegmentY(-GameCanvas.cameraOffset + CharacterSprite.posX + 14) == -1) {
                    if (-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.step) {
                        --GameCanvas.lives;
                        GameCanvas.currentScreen = 2;
                        CharacterSprite.pauseTimer = 0;
                        CharacterSprite.stepIndex = 0;
                        if (GameCanvas.soundEnabled == 1) {
                            this.game.soundPlayer.stopSounds();
                        }
                    }
                }
                // Set on every call from step 2 on, so the block at the end puts the feet on the
                // current segment's top in this call, and paint's closing block then returns to
                // state 1 with stepIndex 0.
                CharacterSprite.pendingFlag = 1;
                CharacterSprite.frame = 2;
            }
            ++CharacterSprite.stepIndex;
        }
        else {
            // Backward hop: the same shape with the camera sign reversed, and with no level-end
            // check, since moving back cannot reach levelMap.levelEnd.
            if (CharacterSprite.stepIndex < 2) {
                if (CharacterSprite.stepIndex == 0) {
                    CharacterSprite.frame = 0;
                    GameCanvas.cameraOffset += 14;
                    GameCanvas.selection += 14;
                    CharacterSprite.posY -= 10;
                }
                else if (CharacterSprite.stepIndex == 1) {
                    GameCanvas.cameraOffset += 14;
                    GameCanvas.selection += 14;
                    CharacterSprite.posY -= 10;
                    CharacterSprite.frame = 0;
                    // The backward ground probe looks at world x - 20, behind the sprite's left
                    // edge, instead of the forward + 25.
                    this.jumpOffset = (this.game.levelMap.findSegmentY(-GameCanvas.cameraOffset + CharacterSprite.posX - 20) + (GameCanvas.scrollOffsetY - CharacterSprite.bodyHeight - CharacterSprite.posY)) / 2;
                }
            }
            else {
                if (CharacterSprite.stepIndex == 2) {
                    CharacterSprite.frame = 1;
                    GameCanvas.cameraOffset += 14;
                    GameCanvas.selection += 14;
                    CharacterSprite.posY += this.jumpOffset;
                }
                else if (CharacterSprite.stepIndex == 3) {
                    CharacterSprite.frame = 2;
                    GameCanvas.cameraOffset += 14;
                    GameCanvas.selection += 14;
                    CharacterSprite.posY += this.jumpOffset;
                }
                if (this.game.levelMap.findSegmentY(-GameCanvas.cameraOffset + CharacterSprite.posX + 14) == -1) {
                    if (-GameCanvas.scrollOffsetY + CharacterSprite.posY + CharacterSprite.bodyHeight > this.game.levelMap.step) {
                        --GameCanvas.lives;
                        GameCanvas.currentScreen = 2;
                        CharacterSprite.pauseTimer = 0;
                        CharacterSprite.stepIndex = 0;
                        if (GameCanvas.soundEnabled == 1) {
                            this.game.soundPlayer.stopSounds();
                        }
                    }
                }
                CharacterSprite.pendingFlag = 1;
                CharacterSprite.frame = 2;
            }
            ++CharacterSprite.stepIndex;
        }
        // Placing the feet on the segment top overrides the descent offsets whenever pendingFlag
        // is set, so the sprite always ends a descent call standing on the current segment.
        if (CharacterSprite.pendingFlag == 1) {
            CharacterSprite.posY = this.game.levelMap.segments[this.game.levelMap.currentSegment][2] - CharacterSprite.bodyHeight;
        }
    }

    /**
     * Moves the run of segments around the current one 4 px toward larger world x, together with
     * the last obstacle's x. The previous segment moves only its right edge, so it widens by 4,
     * and segment + 3 moves only its left edge, so it narrows by 4. On an index error the message
     * is printed and the shifts made before it stay applied.
     */
    public void extendSegmentsRight() {
        try {
            this.game.levelMap.segments[this.game.levelMap.currentSegment][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 2][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 2][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 3][0] += 4;
            this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] += 4;
        }
        catch (Exception ex) {
            System.out.println("error while pushing right " + ex.toString() + " for segment count " + this.game.levelMap.currentSegment);
        }
    }

    /**
     * Moves the run 4 px toward smaller world x together with the obstacle. The next segment moves
     * only its left edge and widens by 4, and segment - 3 moves only its right edge and narrows by
     * 4. An index error is printed, and the earlier shifts remain.
     */
    public void extendSegmentsLeft() {
        try {
            this.game.levelMap.segments[this.game.levelMap.currentSegment][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 2][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 2][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 3][1] -= 4;
            this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] -= 4;
        }
        catch (Exception ex) {
            System.out.println("error while pushing left " + ex.toString() + " for segment count " + this.game.levelMap.currentSegment);
        }
    }

    /**
     * The exact inverse of extendSegmentsRight, moving the same edges and the obstacle back by 4.
     * Index errors are ignored, and any shifts made before one remain applied.
     */
    public void retractSegmentsRight() {
        try {
            this.game.levelMap.segments[this.game.levelMap.currentSegment][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 2][0] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 2][1] -= 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 3][0] -= 4;
            this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] -= 4;
        }
        catch (Exception ex) {}
    }

    /**
     * The exact inverse of extendSegmentsLeft, moving the same edges and the obstacle forward by
     * 4. Index errors are ignored, and any shifts made before one remain applied.
     */
    public void retractSegmentsLeft() {
        try {
            this.game.levelMap.segments[this.game.levelMap.currentSegment][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment + 1][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 1][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 2][0] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 2][1] += 4;
            this.game.levelMap.segments[this.game.levelMap.currentSegment - 3][1] += 4;
            this.game.obstacleManager.obstacles[this.game.obstacleManager.lastObstacle][0] += 4;
        }
        catch (Exception ex) {}
    }
}
