/*
 * Draws the level's obstacles, pickups and enemies from a shared table of short rows, and while
 * drawing them runs their movement and their contact checks against the player held by the game
 * canvas. The static obstacles table must be filled before resetAxes or either draw method runs.
 * Each call of drawBackObstacles or drawFrontObstacles walks every row, skips rows outside the
 * camera window, and then branches on the row's type code and on GameCanvas.currentLevel, because
 * several codes stand for different things on different levels. Contacts change the canvas state
 * directly: health, score, lives, camera offset and the character sprite's state code. Static
 * counters such as animFrame, frameIndex, axeFrame and pairCount carry animation steps and hit
 * counts across rows and draws. Sprite sheets are cut by setting a clip at the screen position and
 * drawing the whole sheet shifted so that only one frame shows; the clip is then set back to the
 * full screen.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Each instance keeps its GameCanvas in game, but the images, the counters and the obstacle table
 * are all static, so a second instance shares them and its constructor loads the images again over
 * the first one's.
 */
public class ObstacleManager {

    // obstacle type codes
    private static final short OBS_TRASHCAN = 9;
    /**
     * Codes 89, 83, 84 and 85 are pickups handled in drawFrontObstacles. Each one is drawn only
     * while its column 3 is 0 and is set to 1 once it is collected.
     */
    private static final short OBS_CHOCOLATE_BAR = 89;
    private static final short OBS_MEDIKIT = 83;
    private static final short OBS_COKE = 84;
    private static final short OBS_HOTDOG = 85;
    /**
     * A cart is drawn without a clip on levels 1, 2 and 4 upward, and records its own index in
     * lastObstacle whenever it is visible.
     */
    private static final short OBS_CART = 52;
    /**
     * 53 is a resting axe that can be collected; a falling axe uses the separate code 203 and has
     * its own branch.
     */
    private static final short OBS_AXE = 53;
    /**
     * On levels 2, 4, 5 and 6 this tree is drawn with its bottom on the row's y, 160 px above it;
     * level 1 draws the same image under code 76 from just above the row's y.
     */
    private static final short OBS_TREE = 57;
    /**
     * Only level 2 draws this code. Its visibility test uses a 220 px width because a second bolt
     * is drawn 160 px to the right of the first.
     */
    private static final short OBS_LIGHTENING = 58;
    /**
     * Drawn only on level 1, 8 px above the row's y and clipped to 78x110.
     */
    private static final short OBS_TREE2 = 77;

    /**
     * Set by the rocks drawn on levels 2, 4, 5 and 6: 1 while any rock's top corner touches the
     * player.
     */
    public static byte playerHit = 0;

    /**
     * Grows by 3 each time a resting axe is collected; nothing in this class lowers it or resets
     * it.
     */
    public static byte stickCount = 0;
    
    /**
     * bonusCount and bonusFlag are not read in this class; both are set to 0 when a falling axe
     * reaches the end of its fall.
     */
    public static byte bonusCount = 0;
    public static byte bonusFlag = 0;
    /**
     * Rotation step 0 to 3 for falling axes. It advances once for each falling axe drawn, so when
     * several axes fall at once they share one rotation.
     */
    public static byte axeFrame = 0;

    
    /**
     * Shared animation step for lightning (cycles 1 to 9), the rolling trashcan (counts up to 5)
     * and level-3 fountains (cycles 1 to 17). Each drawn row of those types advances it, so when
     * several are visible they pace one another.
     */
    public static byte animFrame = 0;
    
    
    public static byte direction = 0;
    
    /**
     * Counts strikes by row 0 on type-33 enemies. One counter serves all of them and is cleared
     * when it reaches 2.
     */
    public static byte pairCount=0;

    /**
     * Trashcan image step from 1 to 5: upright, rotated 90, 180 and 270 degrees, then flipped
     * vertically. It advances each time animFrame reaches 5.
     */
    public static byte frameIndex = 1;
    
    /**
     * Index of the last row that set it: a cracked tile that caught the player, a platform being
     * stood on, or any visible cart. As a byte it holds indices only up to 127.
     */
    public static byte lastObstacle = 0;
    
    /**
     * Thirteen images loaded by the constructor. The draw code picks them by fixed index, for
     * example 1 for crackedtile.png, 3 for rock.png, 4 and 8 for the two rat sheets and 11 for the
     * water fountain sheet.
     */
    public static Image[] obstacleImages;

    /**
     * These single images are loaded once by the constructor. If loading throws before their turn,
     * they keep their previous value, which is null on the first construction.
     */
    public static Image trashcanImage;
    public static Image tree2Image;
    public static Image medipackImage;
    public static Image canImage;
    public static Image hotdogImage;
    public static Image hotDogCartImage;
    public static Image treeImage;
    public static Image lightningImage;
    public static Image chocolateBarImage;
    
    
    public static Image tunnelImage;
    public static Image axeImage;
    
    // obstacle rows: [x, y, type, state, param, frame counter]
    public static short[][] obstacles;
    
    // reference to game
    public GameCanvas game;
    public int counter = 0;
    
    /**
     * Loads every image from the application's resources inside one try block. A failure prints
     * the exception and stops loading at that point, so the images after the failing one keep
     * their previous values. The constructor does not create the obstacle table; that table has to
     * be assigned before resetAxes or either draw method runs.
     */
    public ObstacleManager(GameCanvas g) {
        game = g;
        // Sized for indices 0 to 12, all of which are filled below.
        obstacleImages = new Image[13];
        
        try {
            trashcanImage = Image.createImage("/trashcan_01.png");
            medipackImage = Image.createImage("/medipack.png");
            canImage = Image.createImage("/can.png");
            chocolateBarImage = Image.createImage("/choclate_bar.png");
            hotdogImage = Image.createImage("/hotdog.png");
            hotDogCartImage = Image.createImage("/hot_dog_cart.png");
            
            // The draw methods pick these images by index rather than by name, so the order here
            // has to stay as it is.
            obstacleImages[0] = Image.createImage("/angel.png");
            obstacleImages[1] = Image.createImage("/crackedtile.png");
            obstacleImages[2] = Image.createImage("/subway.png");
            obstacleImages[3] = Image.createImage("/rock.png");
            obstacleImages[4] = Image.createImage("/level3/Rat_01.png");
            obstacleImages[5] = Image.createImage("/level3/hang_pipe.png");
            obstacleImages[6] = Image.createImage("/level3/signboard.png");
            obstacleImages[7] = Image.createImage("/level3/vendingmachine.png");
            obstacleImages[8] = Image.createImage("/level3/Rat_02.png");
            obstacleImages[9] = Image.createImage("/ledge.png");
            obstacleImages[10] = Image.createImage("/Van60.png");
            obstacleImages[11] = Image.createImage("/level3/water_fountain.png");
            obstacleImages[12] = Image.createImage("/level3/Ladder.png");
            
            // The tunnel, lightning and axe images sit outside obstacleImages and are drawn
            // through their own fields.
            tunnelImage = Image.createImage("/tunnel.png");
            lightningImage = Image.createImage("/lightening.png");
            axeImage = Image.createImage("/level4/axe.png");
            
            treeImage = Image.createImage("/tree.png");
            tree2Image = Image.createImage("/tree2.png");

        } catch (Exception e) {
            System.out.println("error here"+e); }
    }

    
    
    /**
     * Makes every resting axe collectable again by clearing column 3 on type-53 rows. Falling axes
     * (type 203) and all other rows are left unchanged. It dereferences obstacles, so the table
     * must already be set.
     */
    public void resetAxes(){
        for(int i=0; i<obstacles.length; i++) {
            if(obstacles[i][2] == OBS_AXE){
                obstacles[i][3] =0;
            }
        }
    }
    
    public void reset() {
    }

    public void update() {
    }

    /**
     * Draws the rows that belong behind the player and runs the checks tied to them: platform
     * standing, cracked tiles, rocks and lightning. Type 103 and type 59 are handled on every
     * level; every other type is handled only inside its level's branch, so a code that no branch
     * matches draws nothing.
     */
    public void drawBackObstacles(Graphics g) {
            // dg draws through g, so the clip set on g before each flipped or rotated draw also
            // bounds what dg draws.
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            // ext keeps the type of the row being handled, so the catch can print that type with
            // the exception.
            short ext = 0; 
        // An exception in any row ends the whole pass: the remaining rows are not drawn this time,
        // and the method returns normally after printing.
        try {
            
        
        playerHit = 0;
        // Rows are visited in table order, so a later row is drawn over an earlier one where they
        // overlap.
        for(byte i=0; i<obstacles.length; i++) {
            // The test below works in world x, where -cameraOffset is the world x of the screen's
            // left edge. With screenWidth 176 and cameraOffset -400 the view spans 400 to 576: a
            // row at x 300 passes (300+125 = 425 >= 400) and a row at 270 does not. Type 201
            // checks only its right end at x+352, so it also passes while it is still ahead of the
            // view. Type 20 uses column 5 times 55 as its width.
            ext = obstacles[i][2];
            
            // visible on screen, or one of the wide obstacles whose extent reaches the screen
            if((game.screenWidth + -1*game.cameraOffset >= obstacles[i][0] && -1*game.cameraOffset <= (obstacles[i][0]+125))
                    || ((obstacles[i][2]==201) && -1*game.cameraOffset <= (obstacles[i][0]+352))
                    || ((obstacles[i][2]==20) && (game.screenWidth + -1*game.cameraOffset >= obstacles[i][0] && -1*game.cameraOffset <= (obstacles[i][0]+obstacles[i][5]*55)))
                    || ((obstacles[i][2]==OBS_LIGHTENING) && (game.screenWidth + -1*game.cameraOffset >= obstacles[i][0] && -1*game.cameraOffset <= (obstacles[i][0]+220)))
                    || ((obstacles[i][2]==68) && (game.screenWidth + -1*game.cameraOffset >= obstacles[i][0] && -1*game.cameraOffset <= (obstacles[i][0]+220))) ) {
                
                    // Drawn from the angel image on every level, clipped to 100x110, with the
                    // image placed one pixel below the clip's top.
                    if(obstacles[i][2]==103){
                        g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-3, 100, 110);
                        g.drawImage(obstacleImages[0],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-2,Graphics.TOP|Graphics.LEFT);
                        // Each block sets the clip back to the full screen, so the next row and
                        // any later drawing are not cut to this obstacle's rectangle.
                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                    }
                
                    // Outside level 3 the tile is drawn 8 px above the row's y. Contact with a 5x8
                    // box 15 px in from its left sets state 97 and stores the row in lastObstacle.
                    if(obstacles[i][2]==59 && GameCanvas.currentLevel!=3){
                        g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                        g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        if(hitsPlayer(game.cameraOffset+obstacles[i][0]+15,obstacles[i][1]+game.scrollOffsetY-8,5,8)){
                           lastObstacle = i;
                           game.characterSprite.state = 97;
                        }
                    }
                
                    // On level 3 the tile is drawn at the row's y itself, but the contact box
                    // stays at y-8 as on the other levels.
                    if(obstacles[i][2]==59 && GameCanvas.currentLevel==3){
                        g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 39, 8);
                        g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        if(hitsPlayer(game.cameraOffset+obstacles[i][0]+15,obstacles[i][1]+game.scrollOffsetY-8,5,8)){
                           lastObstacle = i;
                           game.characterSprite.state = 97;
                        }
                    }
                    // From here the same type code can mean different things per level. 46 is the
                    // tunnel on level 1 and a rock on levels 2, 4, 5 and 6. 39 is a van on level 1
                    // and a vending machine on level 3. 60 is cracked tiles on levels 2, 4, 5 and
                    // 6 but a signboard on level 3.
                    if(GameCanvas.currentLevel == 1){
                        
                        //Tunnel
                        if(obstacles[i][2] == 46){
                            // The clip takes the tunnel image's own width and height, so the image
                            // is shown whole whatever its size.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, tunnelImage.getWidth(), tunnelImage.getHeight());
                            g.drawImage(tunnelImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        if(obstacles[i][2] == 76){
                            // Type 76 draws the tree 6 px above the row's y, whereas code 57 on
                            // later levels places the same image 160 px above it.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-6, 133, 160);
                            g.drawImage(treeImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        //Van
                        if(obstacles[i][2] == 39){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, obstacleImages[10].getWidth(), obstacleImages[10].getHeight());
                            g.drawImage(obstacleImages[10],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }

                        // platform: marks itself in use while the player stands on it
                        if(obstacles[i][2]==201){
                            // Platform rows are not drawn in this method. On level 1 the standing
                            // box is 254 px wide and 10 px tall at the row's position. Column 3 is
                            // worked out again on every draw: 1 while the player touches the box
                            // in any state but 12, and 0 otherwise.
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 254, 10)){
                                if(game.characterSprite.state != 12){
                                    lastObstacle = i;
                                    obstacles[i][3] = 1;
                                    
                                    // States 20 and 21 are kept. Any other state except 12, which
                                    // is handled above, is replaced by 20 while the player is on
                                    // the platform.
                                    if((game.characterSprite.state != 20) && (game.characterSprite.state != 21)){
                                        game.characterSprite.state = 20;
                                    }
                                    
                                }else{
                                    // In state 12 the platform does not count as in use even when
                                    // the box touches the player.
                                    obstacles[i][3] = 0;
                                }
                                
                            }else{
                                obstacles[i][3] = 0;
                            }
                            
                        }
                        
                        if(obstacles[i][2] == OBS_TREE2){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-8, 78, 110);
                            g.drawImage(tree2Image,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                       
                    }else if(GameCanvas.currentLevel == 2){
                        
                        //Rock
                        if(obstacles[i][2] == 46){
                               // The rock's 17x14 image is drawn with its bottom on the row's y.
                               g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-14, 17, 14);
                               g.drawImage(obstacleImages[3],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,Graphics.TOP|Graphics.LEFT);
                               g.setClip(0, 0, game.screenWidth, game.screenHeight);
                               
                                // playerHit, cleared before the rows are drawn, is 1 when any rock's
                                // 7x5 top corner touches the player.
                                if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,7,5)){
                                    playerHit = 1;
                                }
                            
                        }
                       
                        //Tree
                        if(obstacles[i][2] == OBS_TREE){
                            // The 133x160 tree image is drawn with its bottom on the row's y.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-160, 133, 160);
                            g.drawImage(treeImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-160,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                                                
                        //Lightening
                        if(obstacles[i][2] == OBS_LIGHTENING){
                            
                            // Frames 1 to 3 draw a growing bolt and frames 4 to 9 draw nothing, so
                            // the bolt shows for three of every nine draws. Frame 1 also plays
                            // sound 5 when sound is on.
                            if(animFrame == 1){
                                
                              if(game.soundEnabled == 1){
                                  game.soundPlayer.playSound(5);
                              }

                              g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-175, 80, 50);
                              g.drawImage(lightningImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-175,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);

                              // In each drawn frame the same picture is repeated 160 px to the
                              // right, giving two bolts.
                              g.setClip((game.cameraOffset+obstacles[i][0])+160, obstacles[i][1]+game.scrollOffsetY-175, 80, 50);
                              g.drawImage(lightningImage,(game.cameraOffset+obstacles[i][0])+160,obstacles[i][1]+game.scrollOffsetY-175,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);


                          } else if (animFrame == 2) {

                              // Frame 2 shows the sheet's second 80-px column, 100 px tall, by
                              // drawing the sheet 80 px to the left of the clip.
                              g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-175, 80, 100);
                              g.drawImage(lightningImage,game.cameraOffset+obstacles[i][0]-80,obstacles[i][1]+game.scrollOffsetY-175,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);

                              g.setClip((game.cameraOffset+obstacles[i][0])+160, obstacles[i][1]+game.scrollOffsetY-175, 80, 100);
                              g.drawImage(lightningImage,(game.cameraOffset+obstacles[i][0])-80+160,obstacles[i][1]+game.scrollOffsetY-175,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);
                          } else if (animFrame == 3) {
                              
                              // Frame 3 shifts the sheet 160 px left and opens the clip to the
                              // full 175 px, so the bolt reaches down to the row's y.
                              g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-175, 80, 175);
                              g.drawImage(lightningImage,game.cameraOffset+obstacles[i][0]-160,obstacles[i][1]+game.scrollOffsetY-175,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);

                              g.setClip((game.cameraOffset+obstacles[i][0])+160, obstacles[i][1]+game.scrollOffsetY-175, 80, 175);
                              g.drawImage(lightningImage,(game.cameraOffset+obstacles[i][0])-160+160,obstacles[i][1]+game.scrollOffsetY-175,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);


                              // Frame 3 also draws a 30x26 piece of tile image 12 at x+50 under
                              // each bolt. The image is placed 4 px above the clip, so its top 4
                              // rows are cut off.
                              g.setClip(game.cameraOffset+obstacles[i][0]+50, obstacles[i][1]+game.scrollOffsetY-26, 30, 26);
                              g.drawImage(game.tileImages[12],game.cameraOffset+obstacles[i][0]+50,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);

                              g.setClip((game.cameraOffset+obstacles[i][0])+50+160, obstacles[i][1]+game.scrollOffsetY-26, 30, 26);
                              g.drawImage(game.tileImages[12],(game.cameraOffset+obstacles[i][0])+50+160,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                              g.setClip(0, 0, game.screenWidth, game.screenHeight);

                          }


                              // a full-length bolt striking the player flashes the screen and knocks him back
                              if(game.characterSprite.state != 97 && animFrame == 3){
                                  // Contact is tested only on frame 3 and not in state 97. It uses
                                  // a 16x175 column at x+41 and another at x+201, that is 41+160,
                                  // under the second bolt.
                                  if(hitsPlayer(game.cameraOffset+obstacles[i][0]+41, obstacles[i][1]+game.scrollOffsetY-175, 16, 175) || hitsPlayer(game.cameraOffset+obstacles[i][0]+201, obstacles[i][1]+game.scrollOffsetY-175, 16, 175)){
                                      // The white, black and white fills all go into the same
                                      // frame, so the screen is left white and only the drawing
                                      // that follows shows over it.
                                      g.setColor(255,255,255);
                                      g.fillRect(0, 0, game.screenWidth, game.screenHeight);

                                      g.setColor(0,0,0);
                                      g.fillRect(0, 0, game.screenWidth, game.screenHeight);
                                      g.setColor(255,255,255);
                                      g.fillRect(0, 0, game.screenWidth, game.screenHeight);
                                      // A strike sets state 95 with its frame counter at 0 and
                                      // sets health to 1, whatever its previous value.
                                      game.characterSprite.state = 95;
                                      game.characterSprite.frame = 0;
                                      game.health = 1;

                                      // The knock-back moves the camera by 40 px: plus when facing
                                      // is 2, minus for any other facing.
                                      if(game.characterSprite.facing == 2){
                                          game.cameraOffset += 40;
                                      }else{
                                             game.cameraOffset -= 40;
                                      }
                                  }
                              }
                              // animFrame advances once for each visible lightning row; after 9 it
                              // goes back to 1.
                              animFrame++;
                              if(animFrame > 9){
                                  animFrame = 1;
                              }

                         }
                        //Cracked tiles
                        if(obstacles[i][2] == 60){
                            // Two 39-px tiles side by side make a 78-px strip. The contact box
                            // covers x+20 to x+55 of it, so touching only the outer ends does not
                            // trigger it.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0]+39, obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0]+39,obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+20,obstacles[i][1]+game.scrollOffsetY-8,35,8)){
                               lastObstacle= i;
                               game.characterSprite.state = 97;
                            }
                        }
                        
                        //Subway
                        if(obstacles[i][2] == 72){
                            // The subway image is drawn with its bottom on the row's y and clipped
                            // to 145x59.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-59, 145, 59);
                            g.drawImage(obstacleImages[2],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-59,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        
                    }else if(GameCanvas.currentLevel == 3){
                        
                        //Hanging pipe
                        if(obstacles[i][2] == 38){
                            // The pipe is built from three 20-px-tall pieces: the image's first 44
                            // px at x, then its columns 5 to 43 at x+44, then the first 44 px
                            // flipped horizontally at x+83, 127 px in all.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 44, 20);
                            g.drawImage(obstacleImages[5],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0]+44, obstacles[i][1]+game.scrollOffsetY, 39, 20);
                            g.drawImage(obstacleImages[5],game.cameraOffset+obstacles[i][0]-5+44,obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0]+83, obstacles[i][1]+game.scrollOffsetY, 44, 20);
                            dg.drawImage(obstacleImages[5],game.cameraOffset+obstacles[i][0]+83,obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        // platform: marks itself in use while the player stands on it
                        if(obstacles[i][2]==201){
                            // On level 3 the platform's standing box is 90x5; the state handling
                            // is the same as on level 1.
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 90, 5)){
                                if(game.characterSprite.state != 12){
                                    lastObstacle = i;
                                    obstacles[i][3] = 1;
                                    
                                    if((game.characterSprite.state != 20) && (game.characterSprite.state != 21)){
                                        game.characterSprite.state = 20;
                                    }
                                    
                                }else{
                                    obstacles[i][3] = 0;
                                }
                                
                            }else{
                                obstacles[i][3] = 0;
                            }
                            
                        }
                                               
                        //Vending machine
                        if(obstacles[i][2] == 39){
                            // The vending machine image is drawn rotated 90 degrees twice, each
                            // copy clipped to 55x22, stacked 16 px apart above the row's y. Each
                            // copy is placed one pixel below its clip's top.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-17, 55, 22);
                            dg.drawImage(obstacleImages[7],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-16,Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_90);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-33, 55, 22);
                            dg.drawImage(obstacleImages[7],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-32,Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_90);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }

                        //Signboard
                        if(obstacles[i][2] == 60){
                            // The signboard hangs from the row's y rather than standing on it,
                            // clipped to 60x17.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 60, 17);
                            g.drawImage(obstacleImages[6],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        //Ladder
                        if(obstacles[i][2] == 61){
                            // The ladder is two copies of its 15x73 image, the second directly
                            // below the first, 146 px tall in all.
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 73);
                            g.drawImage(obstacleImages[12],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY+73, 15, 73);
                            g.drawImage(obstacleImages[12],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY+73,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }

                    }else if(GameCanvas.currentLevel == 4){
                        
                        //Rock
                        if(obstacles[i][2] == 46){
                               // Levels 4, 5 and 6 repeat level 2's rock, tree, cracked-tile and
                               // subway drawing and checks, without the lightning.
                               g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-14, 17, 14);
                               g.drawImage(obstacleImages[3],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,Graphics.TOP|Graphics.LEFT);
                               g.setClip(0, 0, game.screenWidth, game.screenHeight);
                               
                                if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,7,5)){
                                    playerHit = 1;
                                }
                            
                        }
                                               
                        //Tree
                        if(obstacles[i][2] == OBS_TREE){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-160, 133, 160);
                            g.drawImage(treeImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-160,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        

                        //Cracked tiles
                        if(obstacles[i][2] == 60){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0]+39, obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0]+39,obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+20,obstacles[i][1]+game.scrollOffsetY-8,35,8)){
                               lastObstacle = i;
                               game.characterSprite.state = 97;
                            }
                        }
                        
                        //Subway
                        if(obstacles[i][2]==72){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-59, 145, 59);
                            g.drawImage(obstacleImages[2],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-59,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        
                    }else if(GameCanvas.currentLevel == 5){
                        
                        //Rock
                        if(obstacles[i][2] == 46){
                               g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-14, 17, 14);
                               g.drawImage(obstacleImages[3],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,Graphics.TOP|Graphics.LEFT);
                               g.setClip(0, 0, game.screenWidth, game.screenHeight);
                               
                                if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,7,5)){
                                    playerHit = 1;
                                }
                            
                        }
                                               
                        //Tree
                        if(obstacles[i][2] == OBS_TREE){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-160, 133, 160);
                            g.drawImage(treeImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-160,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        

                        //Cracked tiles
                        if(obstacles[i][2] == 60){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0]+39, obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0]+39,obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+20,obstacles[i][1]+game.scrollOffsetY-8,35,8)){
                               lastObstacle = i;
                               game.characterSprite.state = 97;
                            }
                        }
                        
                        //Subway
                        if(obstacles[i][2]==72){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-59, 145, 59);
                            g.drawImage(obstacleImages[2],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-59,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        
                    }else if(GameCanvas.currentLevel == 6){
                        
                        //Rock
                        if(obstacles[i][2] == 46){
                               g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-14, 17, 14);
                               g.drawImage(obstacleImages[3],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,Graphics.TOP|Graphics.LEFT);
                               g.setClip(0, 0, game.screenWidth, game.screenHeight);
                               
                                if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-14,7,5)){
                                    playerHit = 1;
                                }
                            
                        }
                                               
                        //Tree
                        if(obstacles[i][2] == OBS_TREE){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-160, 133, 160);
                            g.drawImage(treeImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-160,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        

                        //Cracked tiles
                        if(obstacles[i][2] == 60){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            g.setClip(game.cameraOffset+obstacles[i][0]+39, obstacles[i][1]+game.scrollOffsetY-8, 39, 8);
                            g.drawImage(obstacleImages[1],game.cameraOffset+obstacles[i][0]+39,obstacles[i][1]+game.scrollOffsetY-8,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);

                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+20,obstacles[i][1]+game.scrollOffsetY-8,35,8)){
                               lastObstacle = i;
                               game.characterSprite.state = 97;
                            }
                        }
                        
                        //Subway
                        if(obstacles[i][2]==72){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-59, 145, 59);
                            g.drawImage(obstacleImages[2],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-59,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                }
            }

        }
        
        } catch (Exception e) { System.out.println("Exception here back obstacles "+e+"<<"+ext);
        }
        
        

    }

    /**
     * Draws what sits in front of the player and moves it: pickups, the rolling trashcan, axes,
     * walking enemies, the falling ledge, rats and fountains. It applies their effects on health,
     * score, lives and the player's state as it goes. Pickups, the trashcan, axes and enemies are
     * handled on every level; ledges, rats and fountains only on their own level. Unlike
     * drawBackObstacles, it takes the screen's right edge as 176 px past -cameraOffset instead of
     * using screenWidth.
     */
    public void drawFrontObstacles(Graphics g) {
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);

        // As in the back pass, an exception stops this pass for all remaining rows, and the method
        // returns normally after printing.
        try {   
        
        for(byte i=0; i<obstacles.length; i++) {
            // A type-20 row counts as visible over column 5 times 55 px; every other row is
            // treated as 125 px wide. Movement in this class happens only while a row is drawn, so
            // a trashcan, enemy or rat that leaves this window keeps its position until it is
            // visible again.
            if(-1*game.cameraOffset + 176 >= obstacles[i][0] && -1*game.cameraOffset <= (obstacles[i][0]+125) || ((obstacles[i][2]==20) && (-1*game.cameraOffset + 176 >= obstacles[i][0] && -1*game.cameraOffset <= (obstacles[i][0]+55*obstacles[i][5]))) ) {

                    //Extra life
                    if(obstacles[i][2] == 90){ 
                        // Column 3 stays 0 until the life is taken. A 5x5 touch adds one life and
                        // 100 points, with no sound and without regard to windPhase.
                        if(obstacles[i][3] == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 15);
                            g.drawImage(game.lifeImage,obstacles[i][0]+game.cameraOffset,obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+0,obstacles[i][1]+game.scrollOffsetY,5,5)){
                                    obstacles[i][3] = 1;
                                    game.lives++;
                                    game.score+=100;
                            }
                        }
                    }
                    
                    // rolling trashcan: cycles through rotated frames while moving left
                    if(obstacles[i][2] == OBS_TRASHCAN){
                        // frameIndex is shared by every trashcan row, so all visible cans show the
                        // same rotation.
                        if(frameIndex == 1){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 16);
                            g.drawImage(trashcanImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);                            
                            
                            
                        }else if(frameIndex == 2){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 16);
                            dg.drawImage(trashcanImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_90);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            
                        }else if(frameIndex == 3){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 16);
                            dg.drawImage(trashcanImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_180);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            
                        }else if(frameIndex == 4){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 16);
                            dg.drawImage(trashcanImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_270);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }else if(frameIndex == 5){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 15, 16);
                            dg.drawImage(trashcanImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                               // When animFrame reaches 5 the image steps on and animFrame goes
                               // back to 0; the increment below then makes it 1. Each image is
                               // therefore held for five draws of this row: animFrame values 1, 2,
                               // 3, 4 and 5.
                               if(animFrame == 5){
                                   frameIndex++;
                                   
                                   if(frameIndex > 5){
                                       frameIndex = 1;
                                   }
                                   animFrame = 0;
                               }
                            animFrame++;
                            // The can rolls 7 px left on each draw while visible, and the contact
                            // test below uses the moved position.
                            obstacles[i][0] -=7;
                            // States 991, 992, 95 and 15 are skipped, so a player already put into
                            // state 95 by this can is not hit again on the following draws.
                            if(hitsPlayer(obstacles[i][0]+game.cameraOffset,obstacles[i][1]+game.scrollOffsetY,7,8) && game.characterSprite.state != 991 && game.characterSprite.state != 992 && game.characterSprite.state != 95 && game.characterSprite.state != 15){
                                // A hit pushes the can a further 12 px, 19 px in that draw, and
                                // starts state 95 at frame 0 with sound 2. This can takes no
                                // health in this method.
                                obstacles[i][0] -=12;
                                game.characterSprite.frame = 0;
                                game.characterSprite.state = 95;
                                if(game.soundEnabled == 1){
                                    game.soundPlayer.playSound(2);
                                }
                            }
                    }
                    
                    // The chocolate bar is collected by a 5x5 box at its top-left corner, and it
                    // stops being drawn once column 3 is 1.
                    if(obstacles[i][2] == OBS_CHOCOLATE_BAR){
                        if(obstacles[i][3] == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 20, 20);
                            g.drawImage(chocolateBarImage,obstacles[i][0]+game.cameraOffset,obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+0,obstacles[i][1]+game.scrollOffsetY,5,5)){
                                // Collection is refused during windPhase 1. Column 3 stays 0 then,
                                // so the bar can still be taken after that phase ends, at its new
                                // position.
                                if(game.windPhase != 1){
                                    obstacles[i][3] = 1;
                                    game.score+=10;
                                    // This bound keeps a single-point pickup from taking health
                                    // above 100.
                                    if(game.health < 100){
                                        game.health+=1;
                                    }
                                    if(game.soundEnabled == 1){
                                        game.soundPlayer.playSound(0);
                                    }
                                }
                            }
                            
                            // While windPhase is 1, pickups cannot be collected and slide 3 px
                            // left per draw instead.
                            if(game.windPhase == 1)
                                obstacles[i][0]-=3;
                        }
                    }else if(obstacles[i][2] == OBS_MEDIKIT){
                        // The medikit's touch box is its full 14x10 image, larger than the 5x5 box
                        // used for the other pickups.
                        if(obstacles[i][3] == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 14, 10);
                            g.drawImage(medipackImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,14,10)){
                                if(obstacles[i][3] != 1){
                                    if(game.windPhase != 1){
                                         // The medikit adds 10 health but clamps at 100: 90
                                         // becomes 100, and 95 also becomes 100.
                                         if(game.health <= 90){
                                             game.health+=10;
                                         }else{
                                             game.health = 100;
                                         }
                                         obstacles[i][3] = 1;
                                         if(game.soundEnabled == 1){
                                            game.soundPlayer.playSound(1);
                                        }
                                    }
                                }
                            }
                            
                            if(game.windPhase == 1)
                                obstacles[i][0]-=3;
                        }
                    }else if(obstacles[i][2] == OBS_COKE){
                        // The can and the hot dog below follow the chocolate bar's rules: 10
                        // points and 1 health below 100 with sound 0, refused and sliding left
                        // during windPhase 1.
                        if(obstacles[i][3] == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 9, 11);
                            g.drawImage(canImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,5,5)){
                                if(game.windPhase != 1){
                                    game.score+=10;
                                    if(game.health < 100){
                                        game.health+=1;
                                    }
                                    obstacles[i][3] = 1;
                                    if(game.soundEnabled == 1){
                                        game.soundPlayer.playSound(0);
                                    }
                                }
                            }
                            
                            if(game.windPhase == 1)
                                obstacles[i][0]-=3;
                        }
                    }else if(obstacles[i][2] == OBS_HOTDOG){
                        if(obstacles[i][3] == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY, 13, 13);
                            g.drawImage(hotdogImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,5,5)){
                                if(game.windPhase != 1){
                                    game.score+=10;
                                    if(game.health < 100){
                                        game.health+=1;
                                    }
                                    obstacles[i][3] = 1;
                                    if(game.soundEnabled == 1){
                                        game.soundPlayer.playSound(0);
                                    }
                                }
                            }
                            
                            if(game.windPhase == 1)
                                obstacles[i][0]-=3;
                        }
                    }
                    
                    // spinning axe falling until it reaches the segment's ground level
                    if((obstacles[i][2] == 203) && obstacles[i][3] == 0){
                        // Column 4 sets the direction: 2 moves the axe 6 px right per draw, any
                        // other value 6 px left. It also drops 3 px per draw, so its path falls 1
                        // px for every 2 px across.
                        if(obstacles[i][4] == 2){
                           obstacles[i][0]+=6;
                        }else{
                           obstacles[i][0]-=6;
                        }
                        obstacles[i][1]+=3;
                        
                        // axeFrame picks the rotation. The unrotated frame is clipped to 15x17 and
                        // the rotated frames to 17x17.
                        if(axeFrame == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], game.scrollOffsetY+obstacles[i][1], 15, 17);
                            g.drawImage(axeImage,game.cameraOffset+obstacles[i][0],game.scrollOffsetY+obstacles[i][1],Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            
                            
                        }else if(axeFrame == 1){
                            g.setClip(game.cameraOffset+obstacles[i][0], game.scrollOffsetY+obstacles[i][1], 17, 17);
                            dg.drawImage(axeImage,game.cameraOffset+obstacles[i][0],game.scrollOffsetY+obstacles[i][1],Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_90);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            
                        }else if(axeFrame == 2){
                            g.setClip(game.cameraOffset+obstacles[i][0], game.scrollOffsetY+obstacles[i][1], 17, 17);
                            dg.drawImage(axeImage,game.cameraOffset+obstacles[i][0],game.scrollOffsetY+obstacles[i][1],Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_180);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            
                        }else if(axeFrame == 3){
                            g.setClip(game.cameraOffset+obstacles[i][0], game.scrollOffsetY+obstacles[i][1], 17, 17);
                            dg.drawImage(axeImage,game.cameraOffset+obstacles[i][0],game.scrollOffsetY+obstacles[i][1],Graphics.TOP|Graphics.LEFT, DirectGraphics.ROTATE_270);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        }
                        
                        axeFrame++;
                        if(axeFrame > 3){
                            axeFrame = 0;
                        }
                        // The fall ends once y reaches the third value of the current level-map
                        // segment. For example, from y 100 with that value at 130 it takes 10
                        // draws and moves 60 px sideways. No contact with the player is tested for
                        // a falling axe.
                        if(obstacles[i][1] >= game.levelMap.segments[game.levelMap.currentSegment][2]){
                            bonusCount = 0;
                            bonusFlag = 0;
                            obstacles[i][3] = 1;
                        }
                    }
                    
                    // A resting axe (type 53) gives 15 points and 3 stickCount when touched.
                    // resetAxes sets [3] back to 0 to show it again.
                    if((obstacles[i][2] == OBS_AXE) && obstacles[i][3] == 0){
                            g.setClip(game.cameraOffset+obstacles[i][0], game.scrollOffsetY+obstacles[i][1], 15, 17);
                            g.drawImage(axeImage,game.cameraOffset+obstacles[i][0],game.scrollOffsetY+obstacles[i][1],Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            // Unlike the pickups, the resting axe is not blocked by windPhase, and
                            // it is touched through the same 5x5 box.
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,5,5)){
                                    game.score+=15;
                                    
                                    if(game.soundEnabled == 1){
                                        game.soundPlayer.playSound(0);
                                    }
                                    obstacles[i][3] = 1;
                                    stickCount+=3;
                            }
                        }
                    
                    
                    // enemy walking left; hurts the player on contact, knocked away when hit by obstacle row 0
                    if(obstacles[i][2] == 32 && obstacles[i][3] == 0){
                        // Contact uses a 5x6 box at the top of the 30-px-tall sprite (y-30) and is
                        // ignored in states 991 and 97.
                        if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-30,5,6) && game.characterSprite.state != 991 && game.characterSprite.state != 97){
                            // While in contact, column 5 steps through the attack frames of sheet
                            // 14 at offsets 144, 180 and 216 px, frames 4 to 6 of 36 px each.
                            // After the increment, 1 shows frame 4, 2 shows frame 5, and 3 or 4
                            // shows frame 6 and resets the counter to 0, giving a three-draw cycle
                            // from 0. The enemy does not move while in contact.
                            obstacles[i][5]++;
                            if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-144,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-180,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 3 && obstacles[i][5] < 5){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-216,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                obstacles[i][5] = 0;
                            }
                            if(obstacles[i][5] > 5){
                                obstacles[i][5] = 0;
                            }
                            
                            if(game.soundEnabled == 1){
                                game.soundPlayer.playSound(2);
                            }
                            // Contact costs 10 health on every draw it lasts and sets state 98.
                            game.health-=10;

                            game.characterSprite.state = 98;
                        }else{
                            // Walking uses the same counter over frames 0 to 3. After the
                            // increment, the values 1, 2, 3, 4 and 5 give frames 0, 1, 2, 2 and 3,
                            // and 5 resets the counter, so one step cycle takes five draws. The
                            // enemy walks 3 px left on each draw.
                            obstacles[i][5]++;
                            if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-36,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 3 && obstacles[i][5] < 5){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-72,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 5 && obstacles[i][5] < 7){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-108,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                obstacles[i][5] = 0;
                            }
                            obstacles[i][0] -=3;
                        }

                        // The enemy is struck when its 25x10 box at the sprite's top meets row 0's
                        // 5x10 box at row 0's position; both rows are then marked with column 3
                        // set to 1. This is tested on every draw, in contact or not, and row 0's
                        // own column 3 is not checked here.
                        if(overlaps(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 25, 10, game.cameraOffset+obstacles[0][0], obstacles[0][1]+game.scrollOffsetY, 5, 10)){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                            g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-216,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            obstacles[i][3] = 1;
                            obstacles[0][3] = 1;
                        }
                    }

                    // A knocked enemy is drawn flipped in frame 6 and slides 15 px right on each
                    // draw. Because this block comes after the one above, it already runs in the
                    // draw where the strike happened.
                    if(obstacles[i][2] == 32 && obstacles[i][3] == 1){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                dg.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-216,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                obstacles[i][0] +=15;
                                // From a counter of 0 the slide lasts seven draws and 105 px
                                // before column 3 becomes 2, after which neither block for this
                                // type draws the row again.
                                if(obstacles[i][5] > 5){
                                    obstacles[i][3] = 2;
                                }
                                obstacles[i][5]++;
                    }

                    // Type 34 behaves like type 32, except that its frame in the strike draw is
                    // drawn flipped, matching its knocked frames.
                    if(obstacles[i][2] == 34 && obstacles[i][3] == 0){
                        if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-30,5,6) && game.characterSprite.state != 991 && game.characterSprite.state != 97){
                            obstacles[i][5]++;
                            if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-144,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-180,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 3 && obstacles[i][5] < 5){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-216,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                obstacles[i][5] = 0;
                            }
                            if(obstacles[i][5] > 5){
                                obstacles[i][5] = 0;
                            }
                            
                            if(game.soundEnabled == 1){
                                game.soundPlayer.playSound(2);
                            }
                            game.health-=10;

                            game.characterSprite.state = 98;
                        }else{
                            obstacles[i][5]++;
                            if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-36,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 3 && obstacles[i][5] < 5){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-72,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }else if(obstacles[i][5] >= 5 && obstacles[i][5] < 7){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                g.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-108,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                obstacles[i][5] = 0;
                            }
                            obstacles[i][0] -=3;
                        }

                        if(overlaps(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 25, 10, game.cameraOffset+obstacles[0][0], obstacles[0][1]+game.scrollOffsetY, 5, 10)){
                            g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                            dg.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-216,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            obstacles[i][3] = 1;
                            obstacles[0][3] = 1;
                        }
                    }

                    if(obstacles[i][2] == 34 && obstacles[i][3] == 1){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 36, 30);
                                dg.drawImage(game.tileImages[14],game.cameraOffset+obstacles[i][0]-216,obstacles[i][1]+game.scrollOffsetY-30,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                obstacles[i][0] +=15;
                                if(obstacles[i][5] > 5){
                                    obstacles[i][3] = 2;
                                }
                                obstacles[i][5]++;
                    }
                    
                    // tougher enemy: needs two hits from obstacle row 0 before it is knocked away
                    if(obstacles[i][2] == 33 && obstacles[i][3] == 0){
                        // A strike counts only while row 0's column 3 is not 1, and it sets that
                        // column to 1. A single pass of row 0 therefore adds one to pairCount
                        // until that column is cleared again.
                        if(overlaps(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-30, 25, 10, game.cameraOffset+obstacles[0][0], obstacles[0][1]+game.scrollOffsetY, 5, 10) && obstacles[0][3] != 1){
                            obstacles[0][3] = 1;
                            pairCount++;
                            // The second counted strike, on this row or on another type-33 row,
                            // knocks the enemy away and gives 50 points. The first strike only
                            // shows the hit frame at offset 276.
                            if(pairCount >= 2){
                                pairCount = 0;
                                obstacles[i][3] = 1;
                                game.score+=50;
                            }else{
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                g.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0]-276,obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            }
                        }else{
                            // Contact costs 20 health per draw and sets state 98. Once health is
                            // at or below 20, the state becomes 91 and the enemy is knocked away,
                            // which ends its contact checks.
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-47,5,6) && game.characterSprite.state != 991 && game.characterSprite.state != 97){
                                // The contact frame is drawn at offset 184 only when the
                                // incremented counter is 0 or 1. Above 1 the counter is reset to
                                // 0, so the frame shows on alternate draws.
                                obstacles[i][5]++;
                                if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                    g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                    g.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0]-184,obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }
                                if(obstacles[i][5] > 1){
                                    obstacles[i][5] = 0;
                                }
                                
                                if(game.soundEnabled == 1){
                                    game.soundPlayer.playSound(2);
                                }
                                game.health-=20;

                                game.characterSprite.state = 98;
                                
                                // For example, health 35 drops to 15 here, so the state becomes
                                // 91, and the knocked-away block below already runs in this same
                                // draw.
                                if(game.health <= 20){
                                    game.characterSprite.state = 91;
                                    obstacles[i][3] = 1;
                                }
                            }else{
                                // Walking follows type 32's five-draw cycle on sheet 13, with
                                // 46-px frames, at 4 px per draw.
                                obstacles[i][5]++;
                                if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                    g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                    g.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                    g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                    g.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0]-46,obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 3 && obstacles[i][5] < 5){
                                    g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                    g.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0]-92,obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 5 && obstacles[i][5] < 7){
                                    g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                    g.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0]-138,obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                    obstacles[i][5] = 0;
                                }
                                obstacles[i][0] -=4;
                            }
                        }
                    }
                    
                    // Once knocked away, the enemy uses column 4 as its counter. It slides 15 px
                    // right per draw until column 4 reaches 6, for example 6 draws and 90 px from
                    // 0, and then column 3 becomes 2.
                    if(obstacles[i][2] == 33 && obstacles[i][3] == 1){
                                g.setClip(game.cameraOffset+obstacles[i][0], obstacles[i][1]+game.scrollOffsetY-47, 46, 47);
                                dg.drawImage(game.tileImages[13],game.cameraOffset+obstacles[i][0]-184,obstacles[i][1]+game.scrollOffsetY-47,Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                obstacles[i][0] +=15;
                                obstacles[i][4]++;
                                if(obstacles[i][4] >= 6){
                                    obstacles[i][3] = 2;
                                }
                    }
                    
                    
                    
                    // Level-specific front rows follow. Carts are drawn on levels 1, 2 and 4
                    // upward but not on level 3.
                    if(GameCanvas.currentLevel == 1){
                        // falling ledge: drops until y 168, then returns to its start height kept in [3]
                        if(obstacles[i][2]==12){
                            // The ledge image is 24x18. Its contact box is 10x5, starting 5 px in,
                            // and is tested at the moved y.
                            g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,24,18);
                            g.drawImage(obstacleImages[9],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            g.setClip(0, 0, game.screenWidth, game.screenHeight);
                            // With a start height of 100 kept in column 3, y goes 100, 115, 130,
                            // 145, 160 and 175, then back to 100; the ledge is drawn at each value
                            // before it moves.
                            if(obstacles[i][1] < 168){
                                obstacles[i][1] +=15;
                            }else{
                                obstacles[i][1] = obstacles[i][3];
                            }
                            // A hit costs 20 health, starts state 95 at frame 0 and drops the
                            // ledge a further 25 px. States 991, 992 and 95 are excluded, so one
                            // fall hurts only once.
                            if(hitsPlayer(obstacles[i][0]+game.cameraOffset+5,obstacles[i][1]+game.scrollOffsetY,10,5) && game.characterSprite.state != 991 && game.characterSprite.state != 992 && game.characterSprite.state != 95){
                                game.health-=20;
                                game.characterSprite.frame = 0;
                                game.characterSprite.state = 95;
                                obstacles[i][1] +=25;
                                if(game.soundEnabled == 1){
                                    game.soundPlayer.playSound(2);
                                }
                            }
                            
                        }

                        // Carts are drawn without a clip, so the whole image shows. Every visible
                        // cart overwrites lastObstacle, leaving the last cart in table order.
                        if(obstacles[i][2]==OBS_CART){
                            g.drawImage(hotDogCartImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            lastObstacle = i;
                        }
                        
                    }else if(GameCanvas.currentLevel == 2){
                        if(obstacles[i][2]==OBS_CART){
                            g.drawImage(hotDogCartImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            lastObstacle = i;
                        }
                        
                    }else if(GameCanvas.currentLevel == 3){
                        
                        // rat: bites on contact, or flies off and leaves the screen once knocked away
                        if(obstacles[i][2] == 35 && obstacles[i][0]!=-100){
                            // A rat parked at x -100 is skipped. The branch is taken while the 2x6
                            // box at the rat's top touches the player, or once the rat has been
                            // knocked (column 3 not 0), but not in state 97.
                            if((hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,2,6) || (obstacles[i][3] != 0)) && game.characterSprite.state != 97){
                                
                                // In game state 23 a touching rat is knocked away instead of
                                // biting. Otherwise it bites, alternating two frames through [5],
                                // costing 2 health per draw and setting state 98.
                                if((game.characterSprite.state != 23) && obstacles[i][3] == 0){
                                
                                    // The bite alternates two 17-px frames through column 5. At 0
                                    // it draws the first frame and sets 1; at 1 or more it draws
                                    // the second frame, clipped 3 px further right, and sets 0.
                                    if(obstacles[i][5] == 0){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        g.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                        obstacles[i][5] = 1;
                                    }else if(obstacles[i][5] >= 1){
                                        g.setClip(game.cameraOffset+obstacles[i][0]+3,obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        g.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0]-17+3,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                        obstacles[i][5] = 0;
                                    }

                                    if(game.soundEnabled == 1){
                                        game.soundPlayer.playSound(2);
                                    }
                                    
                                    // The cost is 2 health per draw for as long as contact lasts;
                                    // fifty draws of contact take 100.
                                    game.health-=2;

                                    game.characterSprite.state = 98;
                                    
                                }else{
                                    
                                    // On the first knocked draw the rat gives 5 points with sound
                                    // 0 and stores the player's facing in column 4. Later draws
                                    // skip this, because column 3 is then already 1.
                                    if(obstacles[i][3] == 0){
                                        game.score+=5;
                                        if(game.soundEnabled == 1){
                                            game.soundPlayer.playSound(0);
                                        }
                                        obstacles[i][3] = 1;
                                        obstacles[i][4] = game.characterSprite.facing;
                                    }
                                    obstacles[i][5]++;
                                    // The rat then flies 11 px up and 11 px sideways on each draw:
                                    // right if the stored facing is 2, left otherwise.
                                    if(obstacles[i][4] == 2){
                                        obstacles[i][0]+=11;
                                    }else{
                                        obstacles[i][0]-=11;
                                    }
                                    obstacles[i][1]-=11;
                                    
                                    // Flying frames come from the horizontally flipped sheet,
                                    // cycling through column 5 every three draws.
                                    if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        dg.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0]-17,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                    }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        dg.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                    }else if(obstacles[i][5] >= 3){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        dg.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                        obstacles[i][5] = 0;
                                    }
                                    
                                    // Once the rat passes the screen's right edge, world x
                                    // -cameraOffset + screenWidth, it is parked at x -100 with
                                    // column 3 back to 0. The test at the top of this block skips
                                    // it from then on.
                                    if(obstacles[i][0] > -1*game.cameraOffset + game.screenWidth){
                                        obstacles[i][0] = -100;
                                        obstacles[i][3] = 0;
                                    }
                                
                                }
                                
                            }else{
                               // A walking rat steps 3 px left per draw, showing the first frame
                               // once and the second frame twice in each three-draw cycle.
                               obstacles[i][5]++;
                                if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                    g.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                    g.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0]-17,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 3){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                    g.drawImage(obstacleImages[4],game.cameraOffset+obstacles[i][0]-17,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    obstacles[i][5] = 0;
                                }
                                obstacles[i][0] -=3;
                            }
                        }

                        
                        // second rat, same behaviour with the other sprite
                        if(obstacles[i][2] == 41 && obstacles[i][0]!=-100){
                            // Type 41 repeats type 35 exactly, using image 8 in place of image 4.
                            if((hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,2,6) || (obstacles[i][3] != 0)) && game.characterSprite.state != 97){
                                
                                if((game.characterSprite.state != 23) && obstacles[i][3] == 0){
                                
                                    if(obstacles[i][5] == 0){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        g.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                        obstacles[i][5] = 1;
                                    }else if(obstacles[i][5] >= 1){
                                        g.setClip(game.cameraOffset+obstacles[i][0]+3,obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        g.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0]-17+3,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                        obstacles[i][5] = 0;
                                    }

                                    if(game.soundEnabled == 1){
                                        game.soundPlayer.playSound(2);
                                    }
                                    
                                    game.health-=2;

                                    game.characterSprite.state = 98;
                                    
                                }else{
                                    
                                    if(obstacles[i][3] == 0){
                                        game.score+=5;
                                        if(game.soundEnabled == 1){
                                            game.soundPlayer.playSound(0);
                                        }
                                        obstacles[i][3] = 1;
                                        obstacles[i][4] = game.characterSprite.facing;
                                    }
                                    obstacles[i][5]++;
                                    if(obstacles[i][4] == 2){
                                        obstacles[i][0]+=11;
                                    }else{
                                        obstacles[i][0]-=11;
                                    }
                                    obstacles[i][1]-=11;
                                    
                                    if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        dg.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0]-17,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                    }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        dg.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                    }else if(obstacles[i][5] >= 3){
                                        g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                        dg.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                        obstacles[i][5] = 0;
                                    }
                                    
                                    if(obstacles[i][0] > -1*game.cameraOffset + game.screenWidth){
                                        obstacles[i][0] = -100;
                                        obstacles[i][3] = 0;
                                    }
                                
                                }
                                
                            }else{
                               obstacles[i][5]++;
                                if(obstacles[i][5] >= 0 && obstacles[i][5] < 2){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                    g.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 2 && obstacles[i][5] < 3){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                    g.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0]-17,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }else if(obstacles[i][5] >= 3){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-6,17,6);
                                    g.drawImage(obstacleImages[8],game.cameraOffset+obstacles[i][0]-17,obstacles[i][1]+game.scrollOffsetY-6,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    obstacles[i][5] = 0;
                                }
                                obstacles[i][0] -=3;
                            }
                        }
                        
                        // water fountains: three jets animated over 17 frames
                        if(obstacles[i][2] == 36){
                                // Each visible fountain row advances the shared animFrame once per
                                // draw; after 17 it goes back to 1. Frames 1 to 9 draw the two
                                // outer jets at x and x+100, and frames 10 to 17 draw the middle
                                // jet at x+50, using the same sheet pieces.
                                if(animFrame == 1){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+6,obstacles[i][1]+game.scrollOffsetY-14,15,14);
                                    // Each frame opens a clip of that frame's size and places the
                                    // sheet so the wanted piece falls inside the clip. Frame 1,
                                    // for example, shows a 15x14 piece taken from 15 px down the
                                    // sheet.
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]+6,obstacles[i][1]+game.scrollOffsetY-14-15,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                    g.setClip(game.cameraOffset+obstacles[i][0]+6+100,obstacles[i][1]+game.scrollOffsetY-14,15,14);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]+6+100,obstacles[i][1]+game.scrollOffsetY-14-15,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 2){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+3,obstacles[i][1]+game.scrollOffsetY-42,21,42);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]+3,obstacles[i][1]+game.scrollOffsetY-42-39,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+3+100,obstacles[i][1]+game.scrollOffsetY-42,21,42);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]+3+100,obstacles[i][1]+game.scrollOffsetY-42-39,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 3){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+3,obstacles[i][1]+game.scrollOffsetY-39,22,39);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-22+3,obstacles[i][1]+game.scrollOffsetY-39-39,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+3+100,obstacles[i][1]+game.scrollOffsetY-39,22,39);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-22+3+100,obstacles[i][1]+game.scrollOffsetY-39-39,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 4){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+1,obstacles[i][1]+game.scrollOffsetY-80,26,80);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-46+1,obstacles[i][1]+game.scrollOffsetY-80-1,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+1+100,obstacles[i][1]+game.scrollOffsetY-80,26,80);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-46+1+100,obstacles[i][1]+game.scrollOffsetY-80-1,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                // Frames 5 to 8 repeat the same full-height jet, holding it for
                                // four draws; frames 14 to 16 do the same for the middle jet.
                                if(animFrame == 5){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+100,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+100,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                }

                                if(animFrame == 6){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+100,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+100,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 7){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+100,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+100,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 8){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+100,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+100,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 9){
                                    g.setClip(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-24,27,24);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-18,obstacles[i][1]+game.scrollOffsetY-24-10,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);

                                    g.setClip(game.cameraOffset+obstacles[i][0]+100,obstacles[i][1]+game.scrollOffsetY-24,27,24);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-18+100,obstacles[i][1]+game.scrollOffsetY-24-10,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }
                                
                                
                                // Frame 10 starts the middle jet's cycle 50 px in, using the same
                                // pieces as frames 1 to 9 with a single copy.
                                if(animFrame == 10){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+6+50,obstacles[i][1]+game.scrollOffsetY-14,15,14);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]+6+50,obstacles[i][1]+game.scrollOffsetY-14-15,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 11){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+3+50,obstacles[i][1]+game.scrollOffsetY-42,21,42);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]+3+50,obstacles[i][1]+game.scrollOffsetY-42-39,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 12){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+3+50,obstacles[i][1]+game.scrollOffsetY-39,22,39);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-22+3+50,obstacles[i][1]+game.scrollOffsetY-39-39,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 13){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+1+50,obstacles[i][1]+game.scrollOffsetY-80,26,80);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-46+1+50,obstacles[i][1]+game.scrollOffsetY-80-1,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 14){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+50,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+50,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 15){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+50,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+50,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 16){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+50,obstacles[i][1]+game.scrollOffsetY-77,28,77);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-73+50,obstacles[i][1]+game.scrollOffsetY-77-4,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                                if(animFrame == 17){
                                    g.setClip(game.cameraOffset+obstacles[i][0]+50,obstacles[i][1]+game.scrollOffsetY-24,27,24);
                                    g.drawImage(obstacleImages[11],game.cameraOffset+obstacles[i][0]-18+50,obstacles[i][1]+game.scrollOffsetY-24-10,Graphics.TOP|Graphics.LEFT);
                                    g.setClip(0, 0, game.screenWidth, game.screenHeight);
                                }

                            // Outer jets hurt on frames 1 to 8 and the middle jet on frames 8 to
                            // 17. Frame 8 is dangerous at all three, while frame 9 is drawn but
                            // harmless. The test is not gated on game state, so staying inside a
                            // jet costs 5 health on every draw and moves the camera 30 px each
                            // time.
                            if(hitsPlayer(game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY-20, 5,30) && animFrame >= 1 && animFrame <= 8){
                                game.health-=5;
                                if(game.soundEnabled == 1){
                                    game.soundPlayer.playSound(2);
                                }
                                game.characterSprite.state = 95;
                                
                                // The camera moves 30 px: minus when facing is 1, plus for any
                                // other facing. The lightning knock-back instead tests for facing
                                // 2.
                                if(game.characterSprite.facing == 1){
                                    game.cameraOffset -= 30;
                                }else{
                                    game.cameraOffset += 30;
                                }
                            }

                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+100,obstacles[i][1]+game.scrollOffsetY-20, 5,30) && animFrame >= 1 && animFrame <= 8){
                                game.health-=5;
                                if(game.soundEnabled == 1){
                                    game.soundPlayer.playSound(2);
                                }
                                game.characterSprite.state = 95;
                                
                                if(game.characterSprite.facing == 1){
                                    game.cameraOffset -= 30;
                                }else{
                                    game.cameraOffset += 30;
                                }
                            }

                            if(hitsPlayer(game.cameraOffset+obstacles[i][0]+50,obstacles[i][1]+game.scrollOffsetY-20, 5,30) && animFrame >= 8 && animFrame <= 17){
                                game.health-=5;
                                if(game.soundEnabled == 1){
                                    game.soundPlayer.playSound(2);
                                }
                                game.characterSprite.state = 95;
                                
                                if(game.characterSprite.facing == 1){
                                    game.cameraOffset -= 30;
                                }else{
                                    game.cameraOffset += 30;
                                }
                            }

                            animFrame++;

                            if(animFrame > 17){
                                animFrame = 1;
                            }
                        }
                        
                    }else if(GameCanvas.currentLevel >= 4){
                        // Levels 4 and above draw only carts in this branch.
                        if(obstacles[i][2] == OBS_CART){
                            
                            g.drawImage(hotDogCartImage,game.cameraOffset+obstacles[i][0],obstacles[i][1]+game.scrollOffsetY,Graphics.TOP|Graphics.LEFT);
                            lastObstacle = i;
                            
                        }
                        
                    }
                   
            }

        }
            
        } catch (Exception e) { System.out.println("Exception here front obstacles"+e); }
}

    /**
     * Tests a box given in screen coordinates against the player's body, with inclusive edges and
     * three trims. Horizontally, only the span from posX to posX + bodyWidth/2 counts, and the
     * box's left edge is moved 3 px right. Vertically, the bottom 5 px of the body are ignored.
     * Every caller adds cameraOffset and scrollOffsetY to the box, so posX and posY are compared
     * on that same scale.
     */
    public boolean hitsPlayer(int x, int y, int width, int height) {
        // Example with posX 60, bodyWidth 20, posY 100 and bodyHeight 40: a 5x5 box at (65, 120)
        // hits, since 70 >= 68, 60 <= 70, 125 >= 100 and 120 <= 135. Moved to x 68, the same box
        // misses, because 70 < 71.
        return (game.characterSprite.posX +( game.characterSprite.bodyWidth/2) >= x + 3 && game.characterSprite.posX <= x + width && (y + height) >= game.characterSprite.posY && y <= game.characterSprite.posY + game.characterSprite.bodyHeight - 5);
    }

    /**
     * Plain rectangle test with inclusive edges and none of hitsPlayer's trims.
     */
    public boolean overlaps(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
        
        // Boxes that only touch count as overlapping. For example, x1 10 with width1 25 reaches
        // 35, and a second box starting at x2 35 still passes, since 35 <= 35.
        if((x2+width2) >= x1 && x2 <= x1+width1 && (y2+height2) >= y1 && y2 <= y1+height1){
            return true;
        }
        return false;
    }
    
}
