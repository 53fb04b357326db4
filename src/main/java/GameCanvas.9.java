import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable
{
    // <editor-fold defaultstate="collapsed" desc="Variables requiered">
    public static int hidden = 0;
    public static int frameCount3;
    public int frameIndex2 = 0; // Helps to act as a buffer for the keyPressed method
    public static Image img = null, img2 = null, img3 = null, img4 = null, img5 = null;
    public static Image bgImage = null;
    public static int cameraOffset = 0;
    public static int scrollOffsetY = 0;

    public static byte menuState = 0;

    public static byte actionType = 0;
    public static byte gameState3 = -2;

    public static long lastDayTickTime;
    public static long elapsed;

    public static byte menuIndex;
    public static long actionTimer;
    public static int countdownTimer;

    public static int frameCount = 0;
    public static byte drawFlag = 0;
    public static byte levelFlag;
    public static byte lives = 3;
    public static byte moveDir = 3;
    public static byte aboutPage;
    public byte active;

    public static int frameCount2;
    public static int savedLevel;
    public static int coins = 0;
    public static int kills = 0;
    public static int bonus = 0;
    public byte dayCount;
    public static byte resetFlag;
    public static int currentLevel = 1;
    public static byte levelMode = 1;
    public static byte maxLevel = 6;
    public static long elapsedSeconds;
    public static Image alertIcon;
    public static Image copterImage = null;
    public static Image copterBladeImage = null;
    public int gap = 5;
    public Random random;
    public static byte exitFlag;
    public int score;
    public int gridY;
    public int gravity = 100;
    public static byte soundEnabled;
    public static char currentChar = ' ';
    public int lastNameKey;
    public byte flash;
    public static long lastInputTime;
    public static String playerName = "";
    public NewProject project;
    public CharacterSprite gameState;
    public Segments levelMap;
    public ObstacleManager collisionDetector;
    public SoundManager soundPlayer;
    public SaveData gameState2;
    public int damageCount = 0;
    public int itemCount = 0;

    // </editor-fold>
    public void keyPressed(int keyCode)
    {
        try
        {
            // To keep it from having some conflicts
            if (frameIndex2 == 0)
            {
                frameIndex2 = 1;
                switch (gameState3)
                {
                    // -6 is the soft left button, 57 sets the level flag
                    case 0 ->
                    {
                        //Soft Left button
                        if (keyCode == -6)
                        {
                            try
                            {
                                hidden = 0;
                                scrollOffsetY = 0;
                                cameraOffset = 0;
                                frameCount2 = 0;
                                savedLevel = 0;
                                damageCount = 0;
                                itemCount = 0;
                                // Collection is requested before the menu is shown.
                                System.gc();
                                Runtime.getRuntime().gc();
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopMusic();
                                }
                                menuIndex = 1;
                                // exitFlag decides whether the menu with resume (state 5) or the
                                // plain main menu (state 4) is shown.
                                if (exitFlag == 1)
                                {
                                    gameState3 = 5;
                                }
                                else
                                {
                                    gameState3 = 4;
                                }
                            }
                            catch (Exception e)
                            {
                                System.out.println("Exception in here" + e);
                            }
                        }
                        else if (keyCode == 57)
                        {
                            levelFlag = 1;
                        }
                    }
                    // If user is playing
                    case 1 ->
                    {
                        // Soft right key opens the in-game menu
                        if (keyCode == -7)
                        {
                            // State 97 blocks opening the in-game menu. exitFlag 1 marks a game in
                            // progress, so the back keys on the other screens return to the
                            // in-game menu (state 5) rather than the main menu (state 4).
                            if (gameState.state != 97)
                            {
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopSounds();
                                }
                                exitFlag = 1;
                                menuIndex = 1;
                                gameState3 = 5;
                                break;
                            }
                        }
                        // Number keys and their navigation key alternatives
                        // Move char left
                        if (keyCode == 52 || keyCode == -3)
                        {
                            // States 12 and 991 ignore horizontal movement, except that 991 moves
                            // on to 992 with the new facing.
                            if (gameState.state != 12 && gameState.state != 991)
                            {
                                if (gameState.state == 6)
                                {
                                    gameState.facing = 1;
                                    gameState.substep = 2;
                                    break;
                                }
                                if (gameState.state == 20)
                                {
                                    gameState.facing = 1;
                                    gameState.state = 21;
                                    break;
                                }
                                // In attack states 76 and 77, left only sets attackPhase 1 and
                                // does not move the character.
                                if (gameState.state == 77)
                                {
                                    gameState.attackPhase = 1;
                                    break;
                                }
                                if (gameState.state == 76)
                                {
                                    gameState.attackPhase = 1;
                                    break;
                                }
                                // Walking (state 2) is only entered from states not listed here.
                                // facing 1 is left and facing 2 is right.
                                if (gameState.state != 23 && gameState.state != 98 && gameState.state != 97
                                        && gameState.state != 95 && gameState.state != 20 && gameState.state != 21
                                        && gameState.state != 76 && gameState.state != 77 && gameState.state != 3
                                        && gameState.state != 4 && gameState.state != 6 && gameState.state != 15
                                        && gameState.state != 16)
                                {
                                    gameState.facing = 1;
                                    gameState.state = 2;
                                }
                            }
                            else if (gameState.state == 991)
                            {
                                gameState.frame = 0;
                                gameState.jumpStep = 0;
                                gameState.state = 992;
                                gameState.facing = 1;
                            }
                            break;
                        }
                        // Move char right
                        if (keyCode == 54 || keyCode == -4)
                        {
                            if (gameState.state != 12 && gameState.state != 991)
                            {
                                if (gameState.state == 6)
                                {
                                    gameState.facing = 2;
                                    gameState.substep = 3;
                                    break;
                                }
                                if (gameState.state == 20)
                                {
                                    gameState.facing = 2;
                                    gameState.state = 21;
                                    break;
                                }
                                // In attack states 76 and 77, right only sets attackPhase 2 and
                                // does not move the character.
                                if (gameState.state == 77)
                                {
                                    gameState.attackPhase = 2;
                                    break;
                                }
                                if (gameState.state == 76)
                                {
                                    gameState.attackPhase = 2;
                                    break;
                                }
                                if (gameState.state != 23 && gameState.state != 98 && gameState.state != 97
                                        && gameState.state != 95 && gameState.state != 20 && gameState.state != 21
                                        && gameState.state != 77 && gameState.state != 76 && gameState.state != 3
                                        && gameState.state != 4 && gameState.state != 6 && gameState.state != 15
                                        && gameState.state != 16)
                                {
                                    gameState.facing = 2;
                                    gameState.state = 2;
                                }
                            }
                            else if (gameState.state == 991)
                            {
                                gameState.frame = 0;
                                gameState.jumpStep = 0;
                                gameState.state = 992;
                                gameState.facing = 2;
                            }
                            break;
                        }
                        // Look up / jump
                        if (keyCode == 50 || keyCode == -1)
                        {
                            // Store the current position
                            coins = cameraOffset;
                            kills = scrollOffsetY;
                            bonus = levelMap.currentSegment;
                            if (gameState.state != 12 && gameState.state != 20 && gameState.state != 21
                                    && gameState.state != 95 && gameState.state != 97 && gameState.state != 23
                                    && gameState.state != 24)
                            {
                                if (gameState.state != 16 && gameState.state != 15)
                                {
                                    // With actionCode 1, the up key enters state 991 instead of
                                    // jumping. Left, right and down then move 991 on to 992.
                                    if (gameState.actionCode == 1 && gameState.state != 991)
                                    {
                                        gameState.frame = 0;
                                        gameState.state = 991;
                                        break;
                                    }
                                    if (gameState.state != 991 && gameState.state != 994
                                            && gameState.state != 3 && gameState.state != 4)
                                    {
                                        // Near the start of the scroll range (camera offset 0..5
                                        // and within scrollLimit), a jump is only allowed while
                                        // facing right (facing 2). For example, an offset of 3
                                        // while facing left ignores the key. Any offset above 5
                                        // inside that range also blocks the jump.
                                        if (cameraOffset >= 0 && -cameraOffset < levelMap.scrollLimit)
                                        {
                                            if (-cameraOffset < -5)
                                            {
                                                break;
                                            }
                                            if (gameState.facing != 2)
                                            {
                                                break;
                                            }
                                        }
                                        // No jump starts while column 3 of the current segment is
                                        // 4.
                                        if (levelMap.segments[levelMap.currentSegment][3] != 4)
                                        {
                                            gameState.jumpHeight = 0;
                                            gameState.jumpTimer = 0;
                                            gameState.frame = 0;
                                            // actionCode 102 only starts a jump when not already
                                            // in state 3. Other codes outside the listed set leave
                                            // the state unchanged, but the jump counters are still
                                            // reset.
                                            if (gameState.actionCode == 0 || gameState.actionCode == 99
                                                    || gameState.actionCode == 98
                                                    || gameState.actionCode == 100
                                                    || gameState.actionCode == 101)
                                            {
                                                gameState.state = 3;
                                            }
                                            else if (gameState.actionCode == 102 && gameState.state != 3)
                                            {
                                                gameState.state = 3;
                                            }
                                            gameState.jumpStep = 0;
                                        }
                                    }
                                    break;
                                }
                                // From states 15 and 16, up returns to walking (state 2) unless
                                // column 4 of the current segment is 888.
                                if (levelMap.segments[levelMap.currentSegment][4] != 888)
                                {
                                    gameState.frame = 0;
                                    gameState.state = 2;
                                }
                                break;
                            }
                            // States 20 and 21 are the only blocked states that up changes: 21
                            // goes back to 20.
                            if (gameState.state == 21)
                            {
                                gameState.state = 20;
                            }
                            break;
                        }
                        // Look down
                        if (keyCode == 56 || keyCode == -2)
                        {
                            if (gameState.state != 12)
                            {
                                // Only states 1, 2 and 991 get past this check. From any other
                                // state, down only turns state 6 into state 4.
                                if (gameState.state != 991 && gameState.state != 1 && gameState.state != 2)
                                {
                                    if (gameState.state == 6)
                                    {
                                        gameState.state = 4;
                                        gameState.frame = 1;
                                        gameState.substep = 1;
                                    }
                                    break;
                                }
                                if (gameState.state == 991)
                                {
                                    gameState.frame = 0;
                                    gameState.jumpStep = 0;
                                    gameState.state = 992;
                                    break;
                                }
                                if (gameState.state != 1 && gameState.state != 2)
                                {
                                    if (gameState.state == 20 || gameState.state == 21)
                                    {
                                        gameState.frame = 0;
                                        gameState.state = 4;
                                    }
                                    break;
                                }
                                // Down from standing or walking (states 1 and 2) enters state 15
                                // from frame 0.
                                gameState.frame = 0;
                                gameState.state = 15;
                            }
                            break;
                        }
                        // Attack special ability
                        if (keyCode == 53 || keyCode == -5)
                        {
                            // On level 3, the select key enters state 23 directly, with no charge
                            // used.
                            if (gameState.actionCode != 100 && gameState.actionCode != 101
                                    && levelMap.segments[levelMap.currentSegment][4] != 7
                                    && currentLevel == 3
                                    && gameState.state != 23 && gameState.state != 3
                                    && gameState.state != 24 && gameState.state != 97
                                    && gameState.state != 20 && gameState.state != 21)
                            {
                                gameState.state = 23;
                                break;
                            }
                            // From level 4 on, the special ability (state 24) uses one unit of
                            // collisionDetector.gap and is refused at 0. Respawn, retry and new
                            // game all set gap to 1.
                            if (gameState.actionCode != 100 && gameState.actionCode != 101
                                    && levelMap.segments[levelMap.currentSegment][4] != 7
                                    && currentLevel != 3 && currentLevel != 2 && currentLevel != 1
                                    && gameState.state != 3 && gameState.state != 24
                                    && collisionDetector.gap > 0
                                    && gameState.state != 97 && gameState.state != 23
                                    && gameState.state != 91)
                            {
                                gameState.frame = 0;
                                gameState.state = 24;
                                collisionDetector.gap--;
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.playSound(2);
                                }
                                break;
                            }
                            // At a segment whose column 4 is 7, actionCode 100 only attacks while
                            // facing right (state 77, phase 2). actionCode 101 only attacks while
                            // facing left (state 76, phase 1).
                            if (gameState.actionCode == 100 && levelMap.segments[levelMap.currentSegment][4] == 7 && gameState.facing == 2)
                            {
                                gameState.state = 77;
                                gameState.attackPhase = 2;
                                break;
                            }
                            if (gameState.actionCode == 101 && levelMap.segments[levelMap.currentSegment][4] == 7 && gameState.facing == 1)
                            {
                                gameState.state = 76;
                                gameState.attackPhase = 1;
                            }
                            break;
                        }
                    }
                    // After losing a life
                    case 2 ->
                    {
                        if (keyCode == -6)
                        {
                            // After the last life, soft left leads to game over (state 9) instead
                            // of a respawn.
                            if (lives > 0)
                            {
                                collisionDetector.resetAxes();
                                if (collisionDetector.playerHit == 1)
                                {
                                    collisionDetector.playerHit = 0;
                                }
                                if (soundEnabled == 1)
                                {
                                    soundPlayer.stopSounds();
                                }

                                // Respawn restores the saved camera offset (frameCount2) and
                                // segment (savedLevel) rather than the level start.
                                cameraOffset = frameCount2;
                                scrollOffsetY = 0;
                                levelMap.currentSegment = savedLevel;
                                gravity = 100;
                                gameState.frame = 0;
                                gameState.bodyHeight = 42;
                                gameState.state = 1;
                                gameState.posX = 44;
                                // If level is not the last plane level
                                if (currentLevel != 3)
                                {
                                    // The character's feet are placed on the segment's column 2.
                                    // For example, with bodyHeight 42 and a value of 140, posY
                                    // becomes 98. Level 3 uses the fixed height 96 instead.
                                    gameState.posY = levelMap.segments[levelMap.currentSegment][2] - gameState.bodyHeight;
                                }
                                else
                                {
                                    gameState.posY = 96;
                                }
                                levelMap.step = levelMap.segments[levelMap.currentSegment][2];
                                actionType = 0;
                                countdownTimer = 0;
                                dayCount = 0;
                                drawFlag = 0;
                                menuState = 0;
                                collisionDetector.gap = 1;
                                gameState3 = 1;
                            }
                            else
                            {
                                gameState3 = 9;
                            }

                        }
                    }
                    // In game won state
                    case 3 ->
                    {
                        if (keyCode == -6)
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
                                gameState2.locks[currentLevel - 1] = 1;
                            }
                            gameState2.saveLocks();
                            // After the last level the game is finished
                            if (currentLevel > maxLevel)
                            {
                                gameState3 = 10;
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
                                gameState3 = 6;
                            }
                        }
                    }
                    // Main menu state
                    case 4 ->
                    {
                        // Menu choose options
                        if (keyCode == 50 || keyCode == -1)
                        {
                            // The six main menu items wrap in both directions.
                            if (menuIndex > 1)
                            {
                                menuIndex--;
                            }
                            else
                            {
                                menuIndex = 6;
                            }
                        }
                        else if (keyCode == 56 || keyCode == -2)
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
                        else if (keyCode == -6)
                        {
                            aboutPage = 0;
                            exitFlag = 0;

                            // Main menu items map to screens: 1 level select (7), 2 instructions
                            // (12), 3 settings (13), 4 high scores (15), 5 about (14), 6 exit
                            // (17).
                            if (menuIndex == 1)
                            {
                                collisionDetector.gap = 1;
                                lives = 3;
                                gravity = 100;
                                gameState3 = 7;
                                score = 0;
                                gridY = 0;
                            }
                            else if (menuIndex == 2)
                            {
                                gameState3 = 12;
                            }
                            else if (menuIndex == 3)
                            {
                                gameState3 = 13;
                            }
                            else if (menuIndex == 4)
                            {
                                gameState3 = 15;
                            }
                            else if (menuIndex == 5)
                            {
                                gameState3 = 14;
                            }
                            else if (menuIndex == 6)
                            {
                                gameState3 = 17;
                            }

                            //Reset menuIndex so the small items can function properly
                            menuIndex = 1;
                        }
                    }
                    // Main menu state after game launched from in-game main menu
                    case 5 ->
                    {
                        // Menu choose options
                        if (keyCode == 50 || keyCode == -1)
                        {
                            // The in-game menu has seven items, with resume first, so it wraps at
                            // 7 instead of 6.
                            if (menuIndex > 1)
                            {
                                menuIndex--;
                            }
                            else
                            {
                                menuIndex = 7;
                            }
                        }

                        if (keyCode == 56 || keyCode == -2)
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
                        if (keyCode == -6)
                        {
                            aboutPage = 0;
                            if (menuIndex == 1)
                            {
                                // Resume continues play in state 1 without resetting anything.
                                resetFlag = 0;
                                exitFlag = 0;
                                gameState3 = 1;
                            }
                            else if (menuIndex == 2)
                            {
                                // Starting a new game from the in-game menu also resets the
                                // collision detector and unloads images before level selection
                                // (state 7). exitFlag is cleared, so the back keys lead to the
                                // plain main menu again.
                                lives = 3;
                                gravity = 100;
                                collisionDetector.gap = 1;
                                menuIndex = 1;
                                collisionDetector.reset();
                                unloadImages();

                                score = 0;
                                gridY = 0;
                                gameState3 = 7;
                                // moveDir takes the value of lives, which is 3 at this point.
                                moveDir = lives;
                                exitFlag = 0;
                            }
                            else if (menuIndex == 3)
                            {
                                gameState3 = 12;
                            }
                            else if (menuIndex == 4)
                            {
                                gameState3 = 13;
                            }
                            else if (menuIndex == 5)
                            {
                                gameState3 = 15;
                            }
                            else if (menuIndex == 6)
                            {
                                gameState3 = 14;
                            }
                            else if (menuIndex == 7)
                            {
                                gameState3 = 17;
                            }

                            //Reset menuIndex so the small items can function properly
                            menuIndex = 1;
                        }
                    }
                    // Level Selection
                    case 7 ->
                    {
                        // Menu choose options, only unlocked levels can be selected
                        if (keyCode == 50 || keyCode == -1)
                        {
                            // Moving up checks locks[menuIndex - 1], the entry of the current
                            // item. Wrapping from item 1 to item 6 requires locks[4] to be 1.
                            if (menuIndex - 1 > 0)
                            {
                                if (gameState2.locks[menuIndex - 1] == 1)
                                {
                                    menuIndex--;
                                }
                            }
                            else
                            {
                                if (gameState2.locks[4] == 1)
                                {
                                    menuIndex = 6;
                                }
                            }
                        }

                        // Moving down requires the lock entry of the next level (locks[menuIndex])
                        // to be 1. For example, moving from level 2 to level 3 needs locks[2].
                        // Wrapping from item 6 back to 1 requires locks[0].
                        if (keyCode == 56 || keyCode == -2)
                        {
                            if (menuIndex + 1 < 7)
                            {
                                // Check if the current level is locked or not
                                if (gameState2.locks[menuIndex] == 1)
                                {
                                    menuIndex++;
                                }
                            }
                            else
                            {
                                if (gameState2.locks[0] == 1)
                                {
                                    menuIndex = 1;
                                }
                            }
                        }
                        // Start the selected level
                        if (keyCode == -6)
                        {
                            // menuIndex runs 1..6 and is used directly as the level number. Levels
                            // always start through state 6 with frameCount 0.
                            currentLevel = menuIndex;
                            levelMode = 2;
                            frameCount = 0;
                            gameState3 = 6;
                            // Set the cursor to the first item
                            menuIndex = 1;
                        }
                        if (keyCode == -7)
                        {
                            menuIndex = 1;
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }

                    }
                    // In game over state
                    case 9 ->
                    {
                        // Retry current level
                        if (keyCode == -6)
                        {
                            // Retry restarts the current level from segment 0 with three lives and
                            // a fresh score. It goes through state 6, like every other level
                            // start.
                            active = 0;
                            score = 0;
                            gridY = 0;
                            gravity = 100;
                            lives = 3;
                            collisionDetector.gap = 1;
                            cameraOffset = 0;
                            scrollOffsetY = 0;
                            levelMap.currentSegment = 0;
                            gravity = 100;
                            gameState.frame = 0;
                            gameState.bodyHeight = 42;
                            gameState.state = 1;
                            gameState.posX = 44;
                            // If level is not the last plane level
                            if (currentLevel != 3)
                            {
                                gameState.posY = levelMap.segments[levelMap.currentSegment][2] - gameState.bodyHeight;
                            }
                            else
                            {
                                gameState.posY = 96;
                            }
                            levelMap.step = levelMap.segments[levelMap.currentSegment][2];
                            actionType = 0;
                            countdownTimer = 0;
                            dayCount = 0;
                            drawFlag = 0;
                            menuState = 0;
                            actionType = 0;
                            countdownTimer = 0;
                            dayCount = 0;
                            frameCount = 0;
                            drawFlag = 0;
                            menuState = 0;
                            collisionDetector.gap = 1;
                            gameState3 = 6;

                        }
                        // Return to main menu or enter a name for a high score
                        if (keyCode == -7)
                        {
                            // findRank() returning 0 goes straight to the main menu. Any other
                            // result opens name entry (state 16).
                            if (gameState2.findRank() == 0)
                            {
                                gameState3 = 4;
                            }
                            else
                            {
                                gameState3 = 16;
                            }

                        }
                    }
                    // Game finished state
                    case 10 ->
                    {
                        // Return to main menu or enter a name for a high score
                        if (keyCode == -6)
                        {
                            if (gameState2.findRank() == 0)
                            {
                                gameState3 = 4;
                            }
                            else
                            {
                                gameState3 = 16;
                            }
                        }
                    }
                    // In instructions state
                    case 12 ->
                    {
                        // Next page
                        if (keyCode == -6)
                        {
                            // The instructions have pages 0..3. Soft left stops at the last page.
                            if (aboutPage < 3)
                            {
                                aboutPage++;
                            }
                        }
                        else if (keyCode == -7)
                        {
                            // Leaving the instructions drops the first four images so they can be
                            // collected.
                            img = null;
                            img2 = null;
                            img3 = null;
                            img4 = null;
                            aboutPage = 0;
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }
                    }
                    // In settings state
                    case 13 ->
                    {
                        if (keyCode == -6)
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
                                // The sound setting is saved as soon as it is toggled.
                                gameState2.saveSound();
                            }
                            // Reset High Scores Option
                            else if (menuIndex == 2)
                            {
                                // Resetting high scores goes through the confirmation screen
                                // (state 18).
                                gameState3 = 18;
                            }
                        }
                        // Return to main menu from settings
                        if (keyCode == -7)
                        {
                            menuIndex = 1;
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }

                        // Menu choose options
                        if (keyCode == 50 || keyCode == -1)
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

                        if (keyCode == 56 || keyCode == -2)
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
                        if (keyCode == -6)
                        {
                            // The about screen has pages 0 and 1.
                            if (aboutPage < 1)
                            {
                                aboutPage++;
                            }
                        }
                        else if (keyCode == -7)
                        {
                            aboutPage = 0;
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }
                    }
                    // High scores state
                    case 15 ->
                    {
                        // Return to main menu
                        if (keyCode == -7)
                        {
                            aboutPage = 0;
                            menuIndex = 1;
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }
                    }
                    // Name entry with the keypad
                    case 16 ->
                    {
                        if (keyCode >= 50 && keyCode <= 57)
                        {
                            // Only change the currentChar if the key pressed is different from the last key
                            if (lastNameKey != keyCode && lastNameKey != 999)
                            {
                                lastNameKey = keyCode;
                                // Add the currentChar to the playerName when a different number is pressed
                                if (playerName.trim().length() < 6)
                                {
                                    // currentChar starts as ' ', so the first commit can add a
                                    // space. The trim() calls in the length checks and on saving
                                    // keep it from counting.
                                    playerName += currentChar;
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
                            currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - 50)) + flash);// keyCode 2 is 50;
                            // Keys with three letters
                            if (keyCode != 55 && keyCode != 57)
                            {
                                // The wrap happens after the first lookup. A fourth press of a
                                // three-letter key therefore shows the first letter again, and the
                                // next press continues from flash 0.
                                if (flash > 2)
                                {
                                    flash = 0;
                                }
                                // Check if the key pressed was 8
                                if (keyCode == 56) // 8
                                {
                                    // Key '7' holds four letters, so every letter from key '8' on
                                    // sits one place later. For example, key '8' with flash 0
                                    // gives 3 * 6 + 0 + 1 = 19 ('T').
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - 50)) + flash + 1);
                                }

                                else
                                {
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - 50)) + flash);
                                }
                            }
                            // Keys with four letters
                            if (keyCode == 55 || keyCode == 57)
                            {
                                if (flash > 3)
                                {
                                    flash = 0;
                                }

                                if (keyCode == 57)
                                {
                                    // Key '9' also gets the +1 shift. For example, flash 0 gives 3
                                    // * 7 + 1 = 22 ('W') and flash 3 gives 25 ('Z'), the last
                                    // letter.
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - 50)) + flash + 1);
                                }
                                else
                                {
                                    // Key '7' needs no shift. For example, flash 0 gives 15 ('P')
                                    // and flash 3 gives 18 ('S').
                                    currentChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((3 * (keyCode - 50)) + flash);
                                }
                            }
                        }
                        else if (keyCode == -6)
                        {
                            // Keep at most six characters
                            if (playerName.trim().length() < 6)
                            {
                                // Names shorter than six characters are kept whole after trimming.
                                // Longer ones are cut to their first six characters.
                                playerName = playerName.trim().substring(0, playerName.trim().length());
                            }
                            else
                            {
                                playerName = playerName.trim().substring(0, 6);
                            }
                            // After the name is saved the game state is reset and the high score
                            // table is shown.
                            resetGame();
                            gameState3 = 15;

                        }
                        else if (keyCode == -7)
                        {
                            menuIndex = 1;
                            aboutPage = 0;
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }
                        else if (keyCode == -3)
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
                        if (keyCode == -6)
                        {
                            project.exitApp();
                        }
                        else if (keyCode == -7)
                        {
                            if (exitFlag == 1)
                            {
                                gameState3 = 5;
                            }
                            else
                            {
                                gameState3 = 4;
                            }
                        }
                    }
                    // In resetting high scores state to reset the values
                    case 18 ->
                    {
                        // Reset high scores and their corresponding names
                        if (keyCode == -6)
                        {
                            // Scores are reloaded right after the reset so the high score screen
                            // shows the cleared values.
                            gameState2.resetHighScores();
                            gameState2.loadScores();
                            menuIndex = 1;
                            gameState3 = 15;
                        }
                        else if (keyCode == -7)
                        {
                            gameState3 = 13;
                        }
                    }
                    // Return to the game
                    case 20 ->
                    {
                        if (keyCode == -6)
                        {
                            gameState3 = 1;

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
}
