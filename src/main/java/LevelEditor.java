/*
 * Draws a side-scrolling level onto a MIDP Graphics: a backdrop that depends on the level, then a
 * grid of 44-pixel tiles, using the Nokia DirectGraphics extension for rotated and flipped tiles.
 * paint is the entry point. It stores the Graphics and its DirectGraphics on the shared GameCanvas
 * and works out from the canvas camera offsets which slice of tileTypes is on screen. It fills a
 * per-level backdrop when the canvas state is 1, then calls paintTiles five times, once per
 * vertical strip of five tiles. paintTiles reads firstIndex and lastIndex, which paint must set
 * first, and picks images from canvas.tileImages by level number and tile type. Each drawing step
 * clips to a sub-rectangle and then restores a full-screen clip.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One instance draws against one GameCanvas. The fade colour and the tile layout are static, so
 * every instance shares them and they outlast any single instance.
 */
public class LevelEditor {
    /**
     * Supplies everything read while drawing: the graphics targets, camera offsets, screen size,
     * level number, state and the tileImages array. paint overwrites its graphics and
     * directGraphics fields on every call.
     */
    public GameCanvas canvas;
    /**
     * Screen position of the tile paintTiles is drawing now; after a call it holds the last tile's
     * position. Example: index 12 with cameraOffset -100 and scrollOffsetY 0 gives tileX 2*44-100
     * = -12 and tileY 2*44-40 = 48.
     */
    public int tileX, tileY;
    /**
     * viewX and viewY copy the camera offsets on each paint. firstIndex and lastIndex bound the
     * half-open range of tileTypes indices that the next paintTiles call draws; paint always sets
     * them five apart.
     */
    public int viewX, viewY, firstIndex, lastIndex;
    /**
     * Level 1 backdrop colour. Being static, the fade carries over from frame to frame and goes
     * back to its start values only when a new LevelEditor is built. All start and floor values
     * here are below 128, so the bytes stay positive when widened for setColor.
     */
    public static byte fadeRed, fadeGreen, fadeBlue;
    /**
     * Tiles per vertical strip. tileTypes is read as strips of this length: index / columns picks
     * the strip (x) and index % columns picks the row (y). paint also steps firstIndex by this
     * amount, so changing it changes both the layout read and the strip step.
     */
    public static int columns = 5;

    /**
     * backgroundTile is drawn six times at the top left of the backdrop for levels 1 to 5;
     * tileStrip is repeated every 176 pixels across the level. Both must be set before paint runs
     * in state 1, because drawImage throws on a null image and paint's catch then ends the frame
     * early.
     */
    public Image backgroundTile, tileStrip;

    // tile layout, assigned elsewhere; every group of 'columns' entries is one vertical strip of tiles
    public static byte tileTypes[];

    /**
     * Stores the canvas and resets the shared level 1 fade to its start colour (69, 80, 116).
     * viewX starts at 1 until the first paint copies the camera offset over it.
     */
    public LevelEditor(GameCanvas canvas) {
        try {
            this.canvas = canvas;
            viewX = 1;
            fadeRed = 69;
            fadeGreen = 80;
            fadeBlue = 116;
        } catch (Exception e) {

            System.out.println("Error in Level Editor Constructor" + e);

        }
    }

    /**
     * Draws one frame. Nothing at all is drawn when cameraOffset is above 10. Any exception is
     * caught and printed, so a failure leaves the frame partly drawn.
     */
    public void paint(Graphics g) {
        try {
            // Kept on the shared canvas because paintTiles takes no arguments and draws through
            // canvas.graphics, so paintTiles must only run after this line.
            canvas.graphics = g;
            // Fetched again from the current Graphics on every call, so the rotated and flipped
            // draws in paintTiles land on the same target as the plain ones.
            canvas.directGraphics = DirectUtils.getDirectGraphics(canvas.graphics);

            // Tile and strip x positions add cameraOffset, so a more negative offset shifts the
            // level further left. When the offset is above 10 the frame is skipped as a whole,
            // backdrop and tiles alike.
            if (canvas.cameraOffset <= 10) {
                viewX = canvas.cameraOffset;
                viewY = canvas.scrollOffsetY;

                // for translated viewx,viewy, we change the starting points
                firstIndex = -canvas.scrollOffsetY / 44 + (columns * (-canvas.cameraOffset / 44));
                // A negative sum is turned into its absolute value so the index into tileTypes is
                // not negative. For instance, scrollOffsetY 88 at cameraOffset 0 gives -88 / 44 =
                // -2, which becomes 2.
                if (firstIndex < 0) {
                    firstIndex = -firstIndex;
                }
                // Five tiles per call. This is exactly one strip only when firstIndex is a
                // multiple of columns.
                lastIndex = firstIndex + 5;

                // The backdrop is drawn only in state 1. In other states the tiles are still
                // painted over whatever the Graphics already holds. A currentLevel outside 1 to 6
                // matches no branch below, so no backdrop is drawn for it.
                if (canvas.state == 1) {
                //If level1
                if (canvas.currentLevel == 1) {
                    // Past cameraOffset -2324 the backdrop darkens by 2 per channel on every
                    // painted frame, so the fade speed follows the frame rate. Each channel stops
                    // at the last value above its floor: red goes from 69 down to 1 (3 - 2 = 1 >
                    // 0, then 1 - 2 fails), and green goes from 80 down to 42. Blue only moves
                    // while blue - 2 is above 131; from its start of 116 that test fails, so blue
                    // stays 116.
                    if (canvas.cameraOffset < -2324) {
                        if (fadeRed - 2 > 0) {
                            fadeRed -= 2;
                        }

                        if (fadeGreen - 2 > 41) {
                            fadeGreen -= 2;
                        }

                        if (fadeBlue - 2 > 131) {
                            fadeBlue -= 2;
                        }//if
                        // Both branches set the current fade colour. Before the threshold this is
                        // whatever the fade last reached, which is the start colour after
                        // construction.
                        canvas.graphics.setColor(fadeRed, fadeGreen, fadeBlue);
                    }//if 
                    else {
                        canvas.graphics.setColor(fadeRed, fadeGreen, fadeBlue);
                    }
                    // A full-screen fill comes first, so each frame starts from a clean backdrop
                    // and every later image is drawn over it.
                    canvas.graphics.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);

                    // Six copies of backgroundTile in two columns 100 pixels apart and three rows
                    // 15 pixels apart. They are fixed to the screen and not moved by cameraOffset.
                    canvas.graphics.drawImage(backgroundTile, 0, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 30, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 30, Graphics.TOP | Graphics.LEFT);

                    // Resets the clip to the whole screen, so a clip still left on this Graphics
                    // cannot cut off the strips below.
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                    // Only level 1 also draws one copy anchored by its left edge at x 0,
                    // independent of the camera.
                    canvas.graphics.drawImage(tileStrip, 0, 0, Graphics.TOP | Graphics.LEFT);

                    // HCENTER anchors each copy at its horizontal centre, so copy k is centred on
                    // cameraOffset + 176 * k. Level 1 lays 19 copies, from 0 to 3168. At
                    // cameraOffset -1000, the copy at 1056 is centred on x 56.
                    canvas.graphics.drawImage(tileStrip, canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                }//if current level = level 1
                else if(canvas.currentLevel==2){
                        // Levels 2 and 3 use a dark grey backdrop (0x3f per channel) with the same
                        // six fixed backgroundTile copies as level 1.
                        canvas.graphics.setColor(0x3f, 0x3f, 0x3f);
                    canvas.graphics.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(backgroundTile, 0, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 30, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 30, Graphics.TOP | Graphics.LEFT);


                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                    // Levels 2 to 6 repeat the strip 23 times, from 0 to 3872, each copy centred
                    // on cameraOffset + 176 * k. Unlike level 1, level 2 has no extra
                    // left-anchored copy.
                    canvas.graphics.drawImage(tileStrip, canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3344 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3520 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3696 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3872 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                }
                else if(canvas.currentLevel==3){
                    // Level 3 starts with the same backdrop, tile copies and strips as level 2.
                    canvas.graphics.setColor(0x3f, 0x3f, 0x3f);
                    canvas.graphics.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(backgroundTile, 0, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 30, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 30, Graphics.TOP | Graphics.LEFT);


                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(tileStrip, canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3344 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3520 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3696 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3872 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                    
                    // The clip is full screen at this point, so this black fill covers every pixel
                    // drawn earlier in this branch. On level 3 the frame then shows only what
                    // paintTiles draws next, on black. g is the same object that was stored into
                    // canvas.graphics at the top of paint.
                    g.setColor(0, 0, 0);
                g.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);
                }else if(canvas.currentLevel==4){
                    // Levels 4 and 5 share a light grey backdrop (0xc0 per channel) and otherwise
                    // draw the same tiles and strips as level 2.
                    canvas.graphics.setColor(0xc0, 0xc0, 0xc0);
                    canvas.graphics.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(backgroundTile, 0, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 30, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 30, Graphics.TOP | Graphics.LEFT);


                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(tileStrip, canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3344 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3520 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3696 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3872 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                }else if(canvas.currentLevel==5){
                    // Level 5 repeats the level 4 backdrop exactly.
                    canvas.graphics.setColor(0xc0, 0xc0, 0xc0);
                    canvas.graphics.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(backgroundTile, 0, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 0, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 15, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 0, 30, Graphics.TOP | Graphics.LEFT);
                    canvas.graphics.drawImage(backgroundTile, 100, 30, Graphics.TOP | Graphics.LEFT);


                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                    canvas.graphics.drawImage(tileStrip, canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3344 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3520 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3696 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 3872 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                }else if(canvas.currentLevel==6){
                    // Level 6 uses a white backdrop and no backgroundTile copies. Each of its 23
                    // strip copies is paired with a treeBackgroundImage taken from the canvas.
                    canvas.graphics.setColor(0xFF, 0xFF, 0xFF);
                    canvas.graphics.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);


                    // The full-screen clip is reset before the strip pairs, as for the other
                    // levels.
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                    // The first pair is centred on cameraOffset + 0; further pairs follow every
                    // 176 pixels up to 3872.
                    canvas.graphics.drawImage(tileStrip, canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    // treeBackgroundImage is drawn straight after each strip copy at the same anchor, so
                    // it always lies on top of that copy. Keep each pair in this order.
                    canvas.graphics.drawImage(canvas.treeBackgroundImage,canvas.cameraOffset, 0,Graphics.TOP  | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 176 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 352 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 528 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 704 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 880 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 1056 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 1232 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 1408 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 1584 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 1760 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(canvas.treeBackgroundImage, 1936 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.drawImage(tileStrip, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(canvas.treeBackgroundImage, 2112 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(tileStrip, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(canvas.treeBackgroundImage, 2288 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(tileStrip, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(canvas.treeBackgroundImage, 2464 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(tileStrip, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(canvas.treeBackgroundImage, 2640 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(tileStrip, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(canvas.treeBackgroundImage, 2816 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                     canvas.graphics.drawImage(tileStrip, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(canvas.treeBackgroundImage, 2992 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(tileStrip, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(canvas.treeBackgroundImage, 3168 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(tileStrip, 3344 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(canvas.treeBackgroundImage, 3344 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(tileStrip, 3520 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(canvas.treeBackgroundImage, 3520 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                      canvas.graphics.drawImage(tileStrip, 3696 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                       canvas.graphics.drawImage(canvas.treeBackgroundImage, 3696 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                       canvas.graphics.drawImage(tileStrip, 3872 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                       canvas.graphics.drawImage(canvas.treeBackgroundImage, 3872 + canvas.cameraOffset, 0, Graphics.TOP | Graphics.HCENTER);
                    canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                }//render first screen of level-6
                }//if state == 1
                
                

                // Draws the first strip, covering the range worked out above. This runs for every
                // level and state, as long as cameraOffset is at most 10.
                paintTiles();
                // paint the next four strips of tiles
                for (int i = 0; i < 4; i++) {
                    // index + 5 is the same row one strip to the right, so each pass moves tileX
                    // by 44. Example: starting from 10..14, the loop visits 15..19, 20..24, 25..29
                    // and 30..34, 25 tiles in all. When firstIndex is not a multiple of columns,
                    // for example 2, each range runs across two strips: 2..6 covers rows 2 to 4 of
                    // strip 0 and rows 0 to 1 of strip 1.
                    firstIndex += columns;
                    lastIndex = firstIndex + 5;
                    paintTiles();
                }
            }// if cameraOffset <= 10

        } catch (Exception e) {
            // Any exception from the backdrop or the tiles stops the frame here, and tiles not yet
            // reached are not drawn.
            System.out.println("Exception YEAHHH" + e);
        }

    }

    /**
     * Draws each tileTypes entry in the range [firstIndex, lastIndex) as a 44 by 44 cell at its
     * grid position, shifted by the camera. canvas.graphics and canvas.directGraphics must already
     * be set, which paint does. Each tile type is a short recipe of clipped draws, chosen by
     * level. A type with no case for the current level, or any level outside 1 to 6, draws nothing
     * for that tile.
     */
    public void paintTiles() {
        // Declared outside the try and started at -1 so that the catch can still report which tile
        // it reached.
        int index = -1;
        try {
            // Runs lastIndex - firstIndex times, which is five when paint set the range. An empty
            // or reversed range draws nothing.
            for (index = firstIndex; index < lastIndex; index++) {
                // index / columns gives the strip, 44 pixels wide and shifted by the camera; index
                // % columns gives the row. The -40 lifts the whole grid by 40 pixels. Example:
                // index 7 gives tileX 44 + cameraOffset and tileY 88 + scrollOffsetY - 40 = 48 +
                // scrollOffsetY.
                tileX = (index / columns) * 44 + canvas.cameraOffset;
                tileY = (index % columns) * 44 + canvas.scrollOffsetY-40;
                // The level is tested inside the loop, once per tile, so every tile in one call
                // uses the same level's recipes.
                if(canvas.currentLevel==1){
                // The tileTypes byte is widened to int for the switch, so a negative value matches
                // no case and draws nothing.
                switch (tileTypes[index]) {
                    case 0:
                        // Level 1 type 0 fills the cell with image 5, then lays the two-band floor
                        // used throughout: image 9 clipped to rows 28-35 and image 6 clipped to
                        // rows 36-43. Each image is drawn at its band's top, so its own first 8
                        // rows fill the band.
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[5], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        // setClip replaces the clip rather than narrowing it. That is why each
                        // draw sets its own clip, and why this final full-screen clip stops the
                        // last band from cutting off later drawing.
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        break;

                    // Type 1 draws nothing, so the backdrop shows through that cell.
                    case 1:
                        break;
                    case 2:
                        // Type 2: image 0 fills the cell, image 4 shows only in the left 14-pixel
                        // column, and the floor bands go on top.
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[0], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY, 14, 44);
                        canvas.graphics.drawImage(canvas.tileImages[4], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 3:
                        // Type 3: image 1 with image 4 in the left column, and no floor.
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY, 14, 44);
                        canvas.graphics.drawImage(canvas.tileImages[4], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 4:
                        // Type 4 adds a top 14-pixel row to type 3 by drawing image 4 rotated 90
                        // degrees through DirectGraphics, so the column image also serves as a
                        // horizontal edge. In the 14 by 14 corner the rotated copy is drawn last
                        // and shows on top.
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY, 14, 44);
                        canvas.graphics.drawImage(canvas.tileImages[4], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY, 44, 14);
                        canvas.directGraphics.drawImage(canvas.tileImages[4],
                                tileX,
                                tileY,
                                Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.ROTATE_90);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 5:
                        // Type 5: image 1 with only the rotated top row, and no left column.
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY, 44, 14);

                        canvas.directGraphics.drawImage(canvas.tileImages[4],
                                tileX,
                                tileY,
                                Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.ROTATE_90);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 6:
                        // Type 6: plain image 1, with no edges and no floor.
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 7:
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 7: image 1 under the two floor bands, with no edges.
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;

                    case 8:
                        /*******
                         * normal tile 1
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 8 draws image 2 over image 1 inside the same clip, so pixels that
                        // image 2 leaves transparent show image 1 beneath.
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[2], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 9:
                        /*******
                         * normal tile 2
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 9 is type 8 with image 2 flipped top to bottom, plus the floor
                        // bands. The next setClip replaces the cell clip directly, so no reset is
                        // needed in between.
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX, tileY, 44, 44);

                        canvas.directGraphics.drawImage(canvas.tileImages[2],
                                tileX,
                                tileY,
                                Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.FLIP_VERTICAL);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;

                    case 10:
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 10 moves type 3's edge to the right side: the 14-pixel column
                        // starts at x + 30, and 30 + 14 = 44 reaches the cell's right edge.
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX + 30, tileY, 14, 44);
                        canvas.graphics.drawImage(canvas.tileImages[4], tileX + 30, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;

                    case 11:
                        // also has floor

                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 11: image 0 with the right-hand column and the floor bands.
                        canvas.graphics.drawImage(canvas.tileImages[0], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX + 30, tileY, 14, 44);
                        canvas.graphics.drawImage(canvas.tileImages[4], tileX + 30, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;

                    case 12:

                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 12: image 1 with the right column plus the rotated top row, so the
                        // two edges meet at the top-right corner.
                        canvas.graphics.drawImage(canvas.tileImages[1], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX + 30, tileY, 14, 44);
                        canvas.graphics.drawImage(canvas.tileImages[4], tileX + 30, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY, 44, 14);

                        canvas.directGraphics.drawImage(canvas.tileImages[4],
                                tileX,
                                tileY,
                                Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.ROTATE_90);

                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                }//switch
            }//if current level is 1
            else if(canvas.currentLevel==2){
                // Level 2 has four types, and all of them end with the floor bands.
                switch (tileTypes[index]) {
                    case 0:
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        // Floor bands only, with no cell image, so the backdrop stays visible
                        // above row 28.
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 1:
                        /*******
                         * Putting up blank tile
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 1 fills the cell with image 10 before drawing the floor.
                        canvas.graphics.drawImage(canvas.tileImages[10], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 2:
                        /*******
                         * Putting up upside down blank tile
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 2 uses image 11 in place of image 10.
                        canvas.graphics.drawImage(canvas.tileImages[11], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;

                    case 3:
                        /*******
                         * Putting up mirrored upside down blank tile
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 3 draws image 11 mirrored left to right through DirectGraphics,
                        // then the floor.
                        canvas.directGraphics.drawImage(canvas.tileImages[11],
                                tileX,
                                tileY,
                                Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.FLIP_HORIZONTAL);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                }
            }else if(canvas.currentLevel==3){
                // Level 3 uses images 16 to 21 and never draws the floor bands.
                switch(tileTypes[index]){
                        case 0:
                        /*******
                         * Putting up box
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 30);
                        // Types 0 and 3 build a box from two 30-pixel slices of image 18, one at
                        // the cell top and one 14 pixels lower. Together they cover rows 0 to 43,
                        // with rows 14 to 29 drawn twice and the lower slice on top. Example: at
                        // tileY 48 the slices cover y 48-77 and 62-91.
                        canvas.graphics.drawImage(canvas.tileImages[18], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY+14, 44, 30);
                        canvas.graphics.drawImage(canvas.tileImages[18], tileX, tileY+14, Graphics.TOP | Graphics.LEFT);

                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 1:
                        /*******
                         * Putting up pillar box
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 1: image 16 over the whole cell.
                        canvas.graphics.drawImage(canvas.tileImages[16], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        break;
                        
                    case 2: 
                        /*******
                         * Putting up full height pillar box
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 6);
                        // Type 2 shows the top 6 rows of image 21, then image 17 from row 6 under
                        // a 44-pixel clip. That clip reaches 6 pixels past the cell, into the row
                        // below (rows 6 to 49).
                        canvas.graphics.drawImage(canvas.tileImages[21], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY+6, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[17], tileX, tileY+6, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        break;
                        
                    case 3:
                        /*******
                         * Putting up box, same as case 0
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 30);
                        canvas.graphics.drawImage(canvas.tileImages[18], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY+14, 44, 30);
                        canvas.graphics.drawImage(canvas.tileImages[18], tileX, tileY+14, Graphics.TOP | Graphics.LEFT);

                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        
                      
                        break;
                    
                    case 4: 
                        /*******
                         * Putting up box pillar box
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 4: image 16, then the left 12 pixels of image 19.
                        canvas.graphics.drawImage(canvas.tileImages[16], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY, 12, 44);
                        canvas.graphics.drawImage(canvas.tileImages[19], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        break;
                        
                    case 5:
                        /*******
                         * Putting up upside down box pillar box
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Type 5: image 16, then image 19 flipped top to bottom in the left
                        // 12-pixel column.
                        canvas.graphics.drawImage(canvas.tileImages[16], tileX, tileY, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY, 12, 46);
                        // The flipped image starts 7 pixels above the cell while the clip starts
                        // at the cell top, so its first 7 rows are cut off. The 46-pixel clip lets
                        // it run 2 pixels past the cell bottom.
                        canvas.directGraphics.drawImage(canvas.tileImages[19],
                                                        tileX, 
                                                        tileY-7,
                                                        Graphics.TOP | Graphics.LEFT,
                                                        DirectGraphics.FLIP_VERTICAL);
                            
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        break;
                }//switch on tile types
            }else if(canvas.currentLevel==4 || canvas.currentLevel==5){
                // Levels 4 and 5 share one set of recipes. Types 1 to 3 match level 2, and types
                // 0, 4, 5 and 6 all draw only the floor bands.
                switch (tileTypes[index]) {
                    case 0:
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        // The same two floor bands as level 2 type 0, over the light grey
                        // backdrop.
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;   
                case 1:
                        /*******
                         * Putting up blank tile
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        // Types 1, 2 and 3 draw images 10 and 11 exactly as level 2 does, each
                        // followed by the floor.
                        canvas.graphics.drawImage(canvas.tileImages[10], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                    case 2:
                        /*******
                         * Putting up upside down blank tile
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.graphics.drawImage(canvas.tileImages[11], tileX, tileY, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;

                    case 3:
                        /*******
                         * Putting up mirrored upside down blank tile
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY, 44, 44);
                        canvas.directGraphics.drawImage(canvas.tileImages[11],
                                tileX,
                                tileY,
                                Graphics.TOP | Graphics.LEFT,
                                DirectGraphics.FLIP_HORIZONTAL);

                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                
                        case 4: 
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY+28, 44, 8);
                        // Types 4, 5 and 6 draw exactly what type 0 draws.
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY+28, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY+36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY+36, Graphics.TOP | Graphics.LEFT);

                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                        case 5: 
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY+28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY+28, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY+36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY+36, Graphics.TOP | Graphics.LEFT);

                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;    
                        case 6: 
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY+28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY+28, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(tileX, tileY+36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY+36, Graphics.TOP | Graphics.LEFT);

                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;    
            }//
            }//if level is 4 or 5
            else if(canvas.currentLevel==6){
                
                 // On level 6, types 0 to 6 all draw the same thing: the floor bands, then two
                 // copies of image 15 over them.
                 switch (tileTypes[index]) {
                     case 0:
                        /*******
                         * Putting up floor
                         *
                         ************/
                        canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        // The door band is 29 rows starting at row 25, so it reaches 10 rows below
                        // the cell. This first copy is drawn 26 pixels left of the cell and
                        // clipped to the cell, so image columns 26 to 69 show.
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        // The second clip and the second image are both 28 pixels further right,
                        // so the same image columns show again. This clip spans up to 72 pixels
                        // from the cell's left edge, into the next strip. Both copies are drawn
                        // after the floor, so they cover the floor where the bands overlap.
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);

                        break;
                     case 1:
                         // Type 1 repeats type 0 exactly, and so do types 2 to 6 below.
                         canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                         
                     break;   
                     
                     case 2:
                         canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                         
                     break;
                     
                     case 3:
                         canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                         
                     break;
                     
                     case 4:
                         canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                         
                     break;
                     
                     case 5:
                         canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                         
                     break;
                     
                     case 6:
                         canvas.graphics.setClip(tileX, tileY + 28, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[9], tileX, tileY + 28, Graphics.TOP | Graphics.LEFT);

                        canvas.graphics.setClip(tileX, tileY + 36, 44, 8);
                        canvas.graphics.drawImage(canvas.tileImages[6], tileX, tileY + 36, Graphics.TOP | Graphics.LEFT);
                        //door
                        
                        canvas.graphics.setClip(tileX, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        canvas.graphics.setClip(tileX+28, tileY + 25, 44, 29);
                        canvas.graphics.drawImage(canvas.tileImages[15], tileX-26+28, tileY + 25, Graphics.TOP | Graphics.LEFT);
                        
                        canvas.graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                         
                     break;
                    }
                
            }   
            }//for
        } catch (Exception e) {
            // An exception stops the remaining tiles of this call. The message reports the level
            // and looks up tileTypes at the index reached to show the tile type.
            System.out.println("Exception in level editor"+e+"<<"+canvas.currentLevel+"<<"+tileTypes[index]);
        }

    }

}
