import javax.microedition.rms.RecordStore;

/**
 * Holds the high scores and the lock flags and stores them in RMS, using only record 1 of each
 * store. game is static so the static sound methods can reach it, and each new instance replaces
 * it.
 */
public class SaveData
{
    public static GameCanvas game;
    /*=============================================*/
    /*=============== [HIGH SCORES] ===============*/
    /*=============================================*/
  public String names[] = {"TOM   ","JULIET","IAN   ","JIM   ","KIM   "};
    /**
     * Kept highest first. findRank depends on this order.
     */
    public long scores[] = {2500, 2000, 1500, 1000, 500};

    //Array that will hold flags for locks
    public int[] locks = {1,0,0,0,0,0};
    //index of score to replace
    public int rank = 0;

    /*=============================================*/
    /*=============== [CONSTRUCTOR] ===============*/
    /*=============================================*/
    public SaveData(GameCanvas g)
    {
        game = g;
    }

    /*=============================================*/
    /*=============== [RESET DEFAULTS] ============*/
    /*=============================================*/
    public void resetDefaults()
    {
        names[0] ="TOM   ";
        names[1] ="JULIET";
        names[2] ="IAN   ";
        names[3] ="JIM   ";
        names[4] ="KIM   ";

           scores[0] = 2500;
           scores[1] = 2000;
           scores[2] = 1500;
           scores[3] = 1000;
           scores[4] = 500;
    }
    /*=============================================*/
    /*========= [RESET HIGH SCORE RMS FILE] =======*/
    /*=============================================*/
    public void resetHighScores()
    {
        //set defaults in arrays
        try
        {
             // The defaults are set before the delete, so they still apply if deleteRecordStore
             // throws. After the delete, loadScores finds no record and keeps these values.
             resetDefaults();

        RecordStore.deleteRecordStore("HiScore");
        
        }
        catch(Exception e)
        {

        }
    }

    /*=============================================*/
    /*============= [FIND RANK INDEX] ==============*/
    /*=============================================*/
    public byte findRank()
    {
        // Takes the first slot holding less than game.score and shifts lower entries down,
        // dropping the fifth. A score of 1800 gives rank 1 and the list 2500,2000,2000,1500,1000
        // until addHighScore runs, or skipping the name entry reloads the table. A zero score, or
        // one that only ties or trails every entry, returns 0 and changes nothing.
        for(byte i=0 ; i < 5; i++)
         {
             //finds first highscore less than player score
             if (scores[i] < game.score && game.score != 0)
             {
                 //shift lower scores down
                 for(byte k = 4 ; k > i; k--)
                 {
                     scores[k] = scores[k-1];
                     names[k] = names[k-1];
                 }

                 //save current position index
                 rank = i;

                 return 1;
             }
         }

        return 0;
    }

    /*=============================================*/
    /*============= [SAVE HIGH SCORE] ==============*/
    /*=============================================*/
    //add the player name & score to position in array
    public void addHighScore(String name)
    {
        // Call this only after findRank returns 1. Only then does rank point at the freed slot.
        names[rank] = name;
        scores[rank] = game.score;
        saveScores();
    }

     /*=============================================*/
    /*============= [SAVE SCORES ARRAY] ===========*/
    /*=============================================*/
    public void saveScores()
    {
        //Create string of score array
         String saveData = " "+names[0]+"~"+ scores[0] +";"
                 +names[1]+"~"+ scores[1] +";"
                 +names[2]+"~"+ scores[2] +";"
                 +names[3]+"~"+ scores[3] +";"
                 +names[4]+"~"+ scores[4] +";";
        System.out.println(saveData);

        try
        {
            // The record is a leading space followed by name~score; for each entry. loadScores
            // skips one character after each delimiter, and at the start that skipped character is
            // the space. Names must not contain '~' or ';'.
            RecordStore rs = RecordStore.openRecordStore("HiScore", true);
            // create byte array
           byte[] rec = saveData.getBytes();

           // check is empty
           if(rs.getNumRecords() == 0)
                rs.addRecord(rec, 0, rec.length);
          else
          {
            // if not empty
            rs.setRecord(1, rec, 0, rec.length);
          }

          // close records
          rs.closeRecordStore();
        }
        catch(Exception ex)
        {

        }

    }

     /*=============================================*/
     /*============= [LOAD SCORES ARRAY] ===========*/
     /*=============================================*/
     public void loadScores()
     {

          try
          {
              String saveData = "";

              RecordStore aRS;
              aRS = RecordStore.openRecordStore("HiScore", true);
               boolean isEmpty = false;

              if(aRS.getNumRecords() > 0)
                {
                    byte []rec = aRS.getRecord(1);
                    aRS.closeRecordStore();
                    saveData = new String(rec);
               }
              else
               {
                   // if no records do something different
                   isEmpty = true;
                   aRS.closeRecordStore();
               }
              if(isEmpty == false)
                {

                byte scoreCount=0;
                int start = 0;

                // The index is a byte, so the record must stay under 128 characters. Past that,
                // charAt throws and loading stops silently.
                for(byte i=0;i < saveData.length(); i++)
                {
                    if(saveData.charAt(i) == ';')
                    {
                        // scoreCount advances only at ';', so each name lands in the slot that its
                        // following score fills. A parse failure leaves earlier slots updated and
                        // later ones unchanged.
                        String temp = saveData.substring(start+1,i);
                        int nbr = Integer.parseInt(temp);
                        scores[scoreCount++] = nbr;

                        start = i;
                    }
                    else if(saveData.charAt(i) == '~')
                    {
                        String temp = saveData.substring(start+1,i);
                        names[scoreCount] = temp;
                        start = i;
                    }

                }

                }//end is empty

    }
    catch(Exception e)
    {

    }
     }


     /*=============================================*/
    /*============= [SAVE LOCKS ARRAY] ===========*/
    /*=============================================*/
    public void saveLocks()
    {
         // Uses the same layout as the scores, with a leading space and each flag ended by ';'.
         String saveData = " "+locks[0]+";"+locks[1]+";"+locks[2]+";"
                 +locks[3]+";"+locks[4] +";"+locks[5]+";";
        System.out.println(saveData);

        try
        {
            RecordStore rs = RecordStore.openRecordStore("Locks1", true);
            // create byte array
           byte[] rec = saveData.getBytes();

           // check is empty
           if(rs.getNumRecords() == 0)
                rs.addRecord(rec, 0, rec.length);
          else
          {
            // if not empty
            rs.setRecord(1, rec, 0, rec.length);
          }

          // close records
          rs.closeRecordStore();
        }
        catch(Exception ex)
        {

        }

    }

     /*=============================================*/
     /*============= [LOAD LOCKS ARRAY] ===========*/
     /*=============================================*/
     public void loadLocks()
     {

          try
          {
              String saveData = "";

              RecordStore aRS;
              aRS = RecordStore.openRecordStore("Locks1", true);
               boolean isEmpty = false;

              if(aRS.getNumRecords() > 0)
                {
                    byte []rec = aRS.getRecord(1);
                    aRS.closeRecordStore();
                    saveData = new String(rec);
               }
              else
               {
                   // if no records use the default locks
                   isEmpty = true;
                   // These defaults match the field initializer.
                   locks[0] = 1;
                   locks[1] = 0;
                   locks[2] = 0;
                   locks[3] = 0;
                   locks[4] = 0;
                   locks[5] = 0;
                   aRS.closeRecordStore();
               }
              if(isEmpty == false)
                {

                byte locksCount=0;
                int start = 0;

                for(byte i=0;i < saveData.length(); i++)
                {
                    if(saveData.charAt(i) == ';')
                    {
                        String temp = saveData.substring(start+1,i);
                        int nbr = Integer.parseInt(temp);
                        // A seventh ';' value would overrun locks and throw, leaving the first six
                        // applied.
                        locks[locksCount++] = nbr;

                        start = i;
                    }

                }

                }//end is empty

    }
    catch(Exception e)
    {

    }

     }


     
/**
 * Needs a constructed instance, because game is read here. With no record, the sound setting
 * defaults to 1.
 */
public static void loadSound()
    {
        try
            {
              RecordStore aRS;
              aRS = RecordStore.openRecordStore("Sound", true);
             
             if(aRS.getNumRecords() > 0)
                {
                    byte []rec = aRS.getRecord(1);
                    aRS.closeRecordStore();
                  
                    game.soundEnabled = rec[0];
               }
            else
            {
                game.soundEnabled = 1;
                aRS.closeRecordStore();
            }
            }
            
            catch(Exception e)
            {
                
            }
               
    }
    
    public static void saveSound()
    {
        try
        {
         
            RecordStore rs = RecordStore.openRecordStore("Sound", true);
            // create byte array
           byte[] rec = new byte[1];
           // soundEnabled is a byte and is stored unchanged as the record's only byte.
           rec[0] = game.soundEnabled;
      
           // check is empty
           if(rs.getNumRecords() == 0)
                rs.addRecord(rec, 0, rec.length);
          else
          {
            // if not empty
            rs.setRecord(1, rec, 0, rec.length);
          }

          // close records
          rs.closeRecordStore();
        }
        catch(Exception ex)
        {
            
        }
    }
}
