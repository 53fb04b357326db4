import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable {
    
    public Segments levelMap;
    public CharacterSprite gameState;
    public static int cameraOffset = 0;
    public static byte gameState3 = -2;
    public static Image backgroundImage;
    public int frameIndex2 = 0;
    
    /**
     * keyCode is the raw FullCanvas code: -1 to -5 are up, down, left, right and fire, and 50 to
     * 56 are the digit keys '2', '4', '5', '6' and '8'. Any exception is printed and swallowed.
     */
    public void keyReleased(int keyCode) {
        try {
            frameIndex2 = 0;
            
            if (keyCode == -2 || keyCode == 56) {
                if (gameState.state == 6) {
                    gameState.state = 4;
                    gameState.frame = 1;
                }
            }
            
            // Releasing fire ends 77 and 76, which the fire branch of keyRepeated sets.
            if (keyCode == -5 || keyCode == 53) {
                if (gameState.state == 77) {
                    gameState.state = 1;
                } else if (gameState.state == 76) {
                    gameState.state = 1;
                }
            }
            
            // States outside this list drop back to 1 with frame 1 on release. Listed states,
            // including 4 set just above, stay unchanged.
            if (gameState.state != 91 && gameState.state != 24 && gameState.state != 98 &&
                gameState.state != 12 && gameState.state != 97 && gameState.state != 95 &&
                gameState.state != 20 && gameState.state != 21 && gameState.state != 77 &&
                gameState.state != 76 && gameState.state != 16 && gameState.state != 991 &&
                gameState.state != 992 && gameState.state != 994 && gameState.state != 3 &&
                gameState.state != 4 && gameState.state != 6) {
                gameState.frame = 1;
                gameState.state = 1;
            }
            
            // This runs after the reset, whose list keeps 21, so a held 21 always ends as 20 on
            // release.
            if (gameState.state == 21) {
                gameState.state = 20;
            }
            
        } catch (Exception e) {
            System.out.println("Error in keyreleased" + e);
        }
    }
    
    /**
     * Each direction branch returns, so only one key code acts per call.
     */
    public void keyRepeated(int keyCode) {
        try {
            frameIndex2 = 0;
            
            // left / 4
            if (keyCode == -3 || keyCode == 52) {
                if (gameState.state != 12 && gameState.state != 23 && gameState.state != 98 && 
                    gameState.state != 95 && gameState.state != 97 && gameState.state != 20 && 
                    gameState.state != 21 && gameState.state != 77 && gameState.state != 76 && 
                    gameState.state != 3 && gameState.state != 4 && gameState.state != 6) {
                    gameState.facing = 1;
                    gameState.state = 2;
                }
                return;
            }
            
            // right / 6
            if (keyCode == -4 || keyCode == 54) {
                if (gameState.state == 12 || gameState.state == 23 || gameState.state == 98 || 
                    gameState.state == 97 || gameState.state == 95 || gameState.state == 20 || 
                    gameState.state == 21 || gameState.state == 77 || gameState.state == 76 || 
                    gameState.state == 3 || gameState.state == 4 || gameState.state == 6) {
                    return;
                }
                
                gameState.facing = 2;
                gameState.state = 2;
                return;
            }
            
            // up / 2
            if (keyCode == -1 || keyCode == 50) {
                if (gameState.state == 12) {
                    return;
                }
                
                if (gameState.state == 20 || gameState.state == 21 || 
                    gameState.state == 95 || gameState.state == 97 || 
                    gameState.state == 23 || gameState.state == 98 || 
                    gameState.state == 24) {
                    if (gameState.state == 21) {
                        gameState.state = 20;
                    }
                    return;
                }
                
                if (gameState.state == 16 || gameState.state == 15) {
                    // Column 4 equal to 888 for the current segment keeps state 15 or 16 while up
                    // is held.
                    if (levelMap.segments[levelMap.currentSegment][4] != 888) {
                        gameState.frame = 0;
                        gameState.state = 2;
                    }
                    return;
                }
                
                // actionCode 1 wins over every later up check and also sets the static gameState3.
                if (gameState.actionCode == 1) {
                    gameState.frame = 0;
                    gameState.state = 991;
                    gameState3 = 1;
                    return;
                }
                
                if (gameState.state == 991 || gameState.state == 994 || 
                    gameState.state == 3 || gameState.state == 4) {
                    return;
                }
                
                // Because cameraOffset is at least 0 here, this tests cameraOffset above 5. For
                // example, 6 gives -6 < -5 and up is ignored, while 0 to 5 only proceeds when
                // facing is 2.
                if (cameraOffset >= 0 && -cameraOffset < levelMap.cursor) {
                    if (-cameraOffset < -5) {
                        return;
                    }
                    if (gameState.facing != 2) {
                        return;
                    }
                }
                
                if (levelMap.segments[levelMap.currentSegment][3] == 4) {
                    return;
                }
                
                // These resets happen before the actionCode test, so they apply even when no
                // listed actionCode changes the state.
                gameState.pauseTimer = 0;
                gameState.stepIndex = 0;
                gameState.frame = 0;
                
                if (gameState.actionCode == 0 || gameState.actionCode == 99 || 
                    gameState.actionCode == 98 || gameState.actionCode == 100 || 
                    gameState.actionCode == 101) {
                    gameState.state = 3;
                } else if (gameState.actionCode == 102) {
                    if (gameState.state != 3) {
                        gameState.state = 3;
                    }
                }
                
                gameState.reserveTick = 0;
                return;
            }
            
            // down / 8
            if (keyCode == -2 || keyCode == 56) {
                // State 6 turns into 4 and then fails the 1 or 2 test, so it never reaches 15 in
                // the same call.
                if (gameState.state != 12) {
                    if (gameState.state == 6) {
                        gameState.state = 4;
                        gameState.frame = 1;
                    }
                    
                    if (gameState.state != 1 && gameState.state != 2) {
                        return;
                    }
                    
                    gameState.state = 15;
                }
                return;
            }
            
            // fire / 5
            if (keyCode == -5 || keyCode == 53) {
                // Values 100 and 101 need column 4 equal to 7 and facing 2 or 1 respectively. Any
                // other fire press forces state 1 with frame 0.
                if (gameState.actionCode == 100 && 
                    levelMap.segments[levelMap.currentSegment][4] == 7 && 
                    gameState.facing == 2) {
                    gameState.state = 77;
                    gameState.attackPhase = 2;
                    return;
                }
                
                if (gameState.actionCode == 101 && 
                    levelMap.segments[levelMap.currentSegment][4] == 7 && 
                    gameState.facing == 1) {
                    gameState.state = 76;
                    gameState.attackPhase = 1;
                    return;
                }
                
                gameState.state = 1;
                gameState.frame = 0;
            }
            
        } catch (Exception e) {
            System.out.println("Exception in keypressed" + e);
        }
    }
    
    public void run() {
        // The loop has no exit, so this thread keeps requesting repaints for the life of the
        // canvas.
        while (true) {
            repaint();
        }
    }
}
