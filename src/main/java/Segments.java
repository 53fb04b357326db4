/**
 * Tracks where the character stands on the level floor, using one shared static table of segments
 * whose rows hold a start x, end x, surface y, action code and weather code. Sprite positions
 * become level coordinates by subtracting game.cameraOffset from posX and game.scrollOffsetY from
 * posY. Each check then tests a probe x, chosen by facing (2 is right), against row ranges.
 * updateSegments stores the row the feet rest on in currentSegment, copies its action code to the
 * sprite and applies its weather code to the game. findSegmentY also sets currentSegment, while
 * isOnSegment, isAboveNext and isAbovePrevious read it. Rows with action code 3 are skipped by
 * every scan except hasReachableSegment.
 */
public class Segments {
/**
 * Supplies all position state read here (offsets and character sprite) and receives the weather
 * fields that updateSegments writes.
 */
public GameCanvas game;
public int levelEnd = 0;
public int step = 0;
public int tileSize = 64;
/**
 * Static, so every instance shares one table; nothing here fills it, so it must be assigned before
 * any check runs. Columns per row: 0 start x and 1 end x (both inclusive), 2 surface y, 3 action
 * code, 4 weather code.
 */
public static short[][] segments;
/**
 * Row the character was last found on; starts at 0 and is the only row the single-row checks test.
 */
public int currentSegment;
/**
 * Any exception is printed, not thrown, so the object is still created.
 */
public Segments(GameCanvas g)
{
    try
    {
        game = g;
        init();
        currentSegment =0;
    }
    catch(Exception e)
    {
        System.out.println("Error in Segments Constructor"+e);
    }
}

public void init()
{
}

public void updateSegments()
{
    try
    {
        // The loop does not stop at a match, so when two rows both pass, the later row decides
        // currentSegment, actionCode and weather.
        for(int segIndex = 0; segIndex<segments.length; segIndex++)
        {
            if(segments[segIndex][3]!=3)
          {
              //segments of type 3 are skipped

              //if facing right
           if(game.characterSprite.facing==2)
            {
                // Facing right, the probe x is posX+14 in level space. Example: cameraOffset 36
                // and posX 150 give 128, which matches a row spanning 128..191 on its inclusive
                // start.
                if(-game.cameraOffset+game.characterSprite.posX+14>=segments[segIndex][0])
                {
                if(-game.cameraOffset+game.characterSprite.posX+14<=segments[segIndex][1])
                 {
                     // Matches only when the sprite top is exactly bodyHeight above the surface,
                     // i.e. the feet are on it; one pixel off either way fails. Example: surface
                     // 320 with bodyHeight 24 needs level y 296.
                     if(-game.scrollOffsetY+game.characterSprite.posY==segments[segIndex][2]-game.characterSprite.bodyHeight)
                      {

                          currentSegment = segIndex;

                          // Copied on every call that finds this row, not only when the character
                          // first lands on it.
                          game.characterSprite.actionCode = segments[segIndex][3];

                          // Codes 1 and 2 change weatherMode only when it is neither that value nor
                          // 3, so neither can override 3. Code 1 also resets weatherSeconds.
                          if(segments[currentSegment][4]==1)
                          {
                              if(game.weatherMode!=1&&game.weatherMode!=3)
                              {
                                  game.weatherMode = 1;
                                  game.weatherSeconds = 0;
                              }
                          }

                          if(segments[currentSegment][4]==2)
                          {
                              if(game.weatherMode!=2&&game.weatherMode!=3)
                              {
                                  game.weatherMode = 2;

                              }
                          }

                          // Code 3 switches to mode 3 without resetting any timer or wind field,
                          // unlike code 5.
                          if(segments[currentSegment][4]==3)
                          {
                              if(game.weatherMode!=3)
                              {
                                  game.weatherMode = 3;
                              }
                          }
                          // Code 4 always forces weatherMode to 0, even from 3, and clears
                          // windPhase, windBlowing and weatherSeconds.
                          if(segments[currentSegment][4]==4)
                          {
                              game.weatherMode = 0;
                              game.windPhase = 0;
                              game.windBlowing = 0;
                              game.weatherSeconds = 0;
                          }
                          else if(segments[currentSegment][4]==5)
                          {
                              // Code 5 also enters mode 3, but only when not already in it, and
                              // then zeroes countdownTimer and the wind fields; weatherSeconds is
                              // left as it was.
                              if(game.weatherMode!=3)
                              {
                                  game.weatherMode = 3;
                                  game.countdownTimer = 0;
                                  game.windPhase = 0;
                                  game.windBlowing = 0;

                              }
                          }

                      }
                 }
                }
            }
            else//facing left
            {
                         // Facing left, the probe x is posX+8. Every other test and weather rule
                         // repeats the right-facing branch.
                         if(-game.cameraOffset+game.characterSprite.posX+8>=segments[segIndex][0])
                         {
                                if(-game.cameraOffset+game.characterSprite.posX+8<=segments[segIndex][1])
                                {
                                          if(-game.scrollOffsetY+game.characterSprite.posY==segments[segIndex][2]-game.characterSprite.bodyHeight)
                                           {

                                               currentSegment = segIndex;

                                               game.characterSprite.actionCode = segments[segIndex][3];

                                               if(segments[currentSegment][4]==1)
                                               {
                                                   if(game.weatherMode!=1&&game.weatherMode!=3)
                                                   {
                                                       game.weatherMode = 1;
                                                       game.weatherSeconds = 0;
                                                   }
                                               }

                                               if(segments[currentSegment][4]==2)
                                               {
                                                   if(game.weatherMode!=2&&game.weatherMode!=3)
                                                   {
                                                       game.weatherMode = 2;

                                                   }
                                               }

                                               if(segments[currentSegment][4]==3)
                                               {
                                                   if(game.weatherMode!=3)
                                                   {
                                                       game.weatherMode = 3;
                                                   }
                                               }
                                               if(segments[currentSegment][4]==4)
                                               {
                                                   game.weatherMode = 0;
                                                   game.windPhase = 0;
                                                   game.windBlowing = 0;
                                                   game.weatherSeconds = 0;
                                               }
                                               else if(segments[currentSegment][4]==5)
                                               {
                                                   if(game.weatherMode!=3)
                                                   {
                                                       game.weatherMode = 3;
                                                       game.windPhase = 0;
                                                       game.windBlowing = 0;
                                                       game.countdownTimer = 0;
                                                   }
                                               }

                                           }
                                     }

                           }




            }

            }
        }
    }
    catch(Exception e)
    {
        // An exception, such as a null table or a row with fewer than five columns, is printed and
        // ends the scan. Matches from rows already checked keep their effect.
        System.out.println("Exception sg "+e);
    }
}

/**
 * px is taken as a level x; no camera offset is applied to it. Returns the surface y of the first
 * non-type-3 row in array order whose range holds px and whose surface y is not less than the feet
 * y. That row is not necessarily the closest: with feet at 250 and rows at 300 then 260, it
 * returns 300.
 */
public int findSegmentY(int px)
{
    for(int segIndex = 0; segIndex<segments.length; segIndex++)
    {
         if(segments[segIndex][3]!=3)
          {
                    if(px>=segments[segIndex][0])
                    {
                       if(px<=segments[segIndex][1])
                       {
                           if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight<=segments[segIndex][2])//am I above it?
                           {
                            currentSegment = segIndex;//if so then set it as current segment
                            return segments[segIndex][2];//return y of this segment
                           }
                       }
                    }
          }
    }

//no segment found under this x
return -1;
}

/**
 * Tests only currentSegment, at the right edge (posX+bodyWidth) when facing right and at posX when
 * facing left. Returns 1 when the probe is in range and the feet y exactly equals the surface y,
 * otherwise 0.
 */
public byte isOnSegment()
{
    if(game.characterSprite.facing==2)
    {
        if(-game.cameraOffset+game.characterSprite.posX+game.characterSprite.bodyWidth>=segments[currentSegment][0])
        {
        if(-game.cameraOffset+game.characterSprite.posX+game.characterSprite.bodyWidth<=segments[currentSegment][1])
          {
            if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight==segments[currentSegment][2])
                  {
                       return 1;

                  }
          }
        }
    }
    else
    {
        if(-game.cameraOffset+game.characterSprite.posX>=segments[currentSegment][0])
        {
        if(-game.cameraOffset+game.characterSprite.posX<=segments[currentSegment][1])
          {
            if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight==segments[currentSegment][2])
                  {
                       return 1;

                  }
          }
        }
    }

    return 0;
}



/**
 * Returns 1 when a probe at posX+10 (right) or posX+9 (left) is inside the current row and the
 * feet y is greater than the next row's surface y. currentSegment must not be the last row, or
 * reading currentSegment+1 throws, and nothing here catches it.
 */
public byte isAboveNext()
{

     if(game.characterSprite.facing==2)
    {
        if(-game.cameraOffset+game.characterSprite.posX+10>=segments[currentSegment][0])
        {
        if(-game.cameraOffset+game.characterSprite.posX+10<=segments[currentSegment][1])
          {
            if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight>segments[currentSegment+1][2])
                  {
                       return 1;

                  }
          }
        }
    }
    else
    {
         if(-game.cameraOffset+game.characterSprite.posX+9>=segments[currentSegment][0])
        {
        if(-game.cameraOffset+game.characterSprite.posX+9<=segments[currentSegment][1])
          {
            if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight>segments[currentSegment+1][2])
                  {
                       return 1;

                  }
          }
        }
    }

    return 0;
}


/**
 * Returns 1 at the first non-type-3 row whose range holds the probe and whose surface y is
 * exceeded by the feet y by more than 9. Example: with surface 200, feet 210 give 201 > 200, a
 * match; feet 209 give 200, no match.
 */
public byte isOverGap()
{
    for(int segIndex = 0; segIndex<segments.length; segIndex++)
   {
        if(segments[segIndex][3]!=3)
            {
             if(game.characterSprite.facing==2)
            {
                if(-game.cameraOffset+game.characterSprite.posX+game.characterSprite.bodyWidth>=segments[segIndex][0])
                {
                if(-game.cameraOffset+game.characterSprite.posX+game.characterSprite.bodyWidth<=segments[segIndex][1])
                  {
    if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight-9>segments[segIndex][2])
                          {
                               return 1;

                          }
                  }
                }
            }
            else
            {
                 if(-game.cameraOffset+game.characterSprite.posX+9>=segments[segIndex][0])
                {
                if(-game.cameraOffset+game.characterSprite.posX+9<=segments[segIndex][1])
                  {
    if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight-9>segments[segIndex][2])
                          {
                               return 1;

                          }
                  }
                }
            }
            }

   }//end for



    return 0;
}




/**
 * Same test as isAboveNext, but against the previous row's surface; currentSegment must be at
 * least 1, or index -1 throws.
 */
public byte isAbovePrevious()
{

     if(game.characterSprite.facing==2)
    {
        if(-game.cameraOffset+game.characterSprite.posX+10>=segments[currentSegment][0])
        {
        if(-game.cameraOffset+game.characterSprite.posX+10<=segments[currentSegment][1])
          {
            if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight>segments[currentSegment-1][2])
                  {
                       return 1;

                  }
          }
        }
    }
    else
    {
         if(-game.cameraOffset+game.characterSprite.posX+9>=segments[currentSegment][0])
        {
        if(-game.cameraOffset+game.characterSprite.posX+9<=segments[currentSegment][1])
          {
            if(-game.scrollOffsetY+game.characterSprite.posY+game.characterSprite.bodyHeight>segments[currentSegment-1][2])
                  {
                       return 1;

                  }
          }
        }
    }

    return 0;
}



/**
 * This scan includes type-3 rows. It compares the top y, with no bodyHeight, against the surface
 * y. The result is 1 or -1, never 0, unlike the other checks.
 */
public byte hasReachableSegment()
{

   //check if char is over any segments
   //return 1 if so
   //return -1 otherwise

   if(game.characterSprite.facing==2)
   {
       for(int i = 0; i<segments.length; i++)
       {

           if(-game.cameraOffset+game.characterSprite.posX+game.characterSprite.bodyWidth>=segments[i][0])
           {
               if( -game.cameraOffset+game.characterSprite.posX+game.characterSprite.bodyWidth<=segments[i][1])
               {

               // Example: a top y of 180 or 200 against surface 200 matches and 201 does not.
               // Without bodyHeight, a sprite whose feet are already below the surface still
               // matches while its top is not.
               if( -game.scrollOffsetY+game.characterSprite.posY<=segments[i][2])
               {
                   return 1;
               }
             }
            }

       }

   }
   else
   {
       // Facing left, the probe is posX itself, as in isOnSegment.
       for(int i = 0; i<segments.length; i++)
       {

           if(-game.cameraOffset+game.characterSprite.posX>=segments[i][0])
           {
           if( -game.cameraOffset+game.characterSprite.posX<=segments[i][1])
           {

               if(-game.scrollOffsetY+game.characterSprite.posY<=segments[i][2])
               {
                   return 1;
               }
             }
            }

       }


   }

    return -1;


}

}
