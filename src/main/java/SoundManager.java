/*
 * Loads the game's audio once and plays it by index. The constructor fills two static arrays:
 * prefetched MIDI Players for the title and twister music, and seven Nokia Sound clips read from
 * resources. Static methods then start and stop them, and only the constructor fills those arrays,
 * so it must run before any static call.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class SoundManager
{

   public static Sound[] sounds;
    public static Player[] players;
   public SoundManager()
   {
            try
            {
                players = new Player[2];
                // A loop count of -1 repeats the title tune indefinitely; the twister tune below
                // plays once.
                loadPlayer(0,"/audio/title.mid","audio/midi",-1);
                loadPlayer(1,"/audio/twister.mid","audio/midi",1);

                // Every loadSound call reuses this one buffer and reads into it once, so each clip
                // keeps at most 1000 bytes.
                byte[] buf = new byte[1000];
                sounds = new Sound[7];
                // If any load throws, the catch below ends the constructor, leaving this slot and
                // every later one null.
                sounds[0] = loadSound("/audio/ring.amr",buf,Sound.FORMAT_WAV);

                sounds[1] = loadSound("/audio/bonus.ott",buf,Sound.FORMAT_TONE);
                sounds[2] = loadSound("/audio/hurt.ott",buf,Sound.FORMAT_TONE);
                sounds[3] = loadSound("/audio/hide.ott",buf,Sound.FORMAT_TONE);
                sounds[4] = loadSound("/audio/ambulance1.amr",buf,Sound.FORMAT_WAV);
                sounds[5] = loadSound("/audio/thunder.amr",buf,Sound.FORMAT_WAV);
                sounds[6] = loadSound("/audio/hurt1.amr",buf,Sound.FORMAT_WAV);

            }
            catch(Exception e)
            {

            }
   }

  public void loadPlayer(int index,String name,String type,int loops)
   {
            try
            {


                InputStream is = getClass().getResourceAsStream(name);
                players[index] = Manager.createPlayer(is,type);
                players[index].setLoopCount(loops);
                players[index].prefetch();


            }

            catch(Exception e)
            {

            }
   }

    public static void stopMusic()
    {
        try
        {

            // One try covers both players, so an exception from the first one skips stopping the
            // second.
            for(int index = 0; index<2; index++)
            {
                players[index].stop();

            }


        }
        catch(Exception e)
        {

        }

    }

    public static void startTitleMusic()
    {
        try
        {

           players[0].start();





        }
        catch(Exception e)
        {

        }
    }

    public static void startTwisterMusic()
    {
        try
        {

           players[1].start();





        }
        catch(Exception e)
        {

        }
    }


 /**
  * Copies exactly the bytes read into a new array, so the Sound keeps its own data while the next
  * call overwrites buf.
  */
 public  Sound  loadSound(String file,byte[] buf,int format) throws Exception
   {


         DataInputStream is = new DataInputStream  ( getClass().getResourceAsStream (file) );
    int length = is.read(buf);

     byte[] b = new byte[length];
    System.arraycopy(buf,0,b,0,b.length);

   Sound s = new Sound(b,format);

    is.close();
    return s;
   }

   public static void stopSounds()
   {
       for(int index = 0; index<7; index++)
       {
           sounds[index].stop();
       }
   }



   public static void playSound(int index)
   {
      // Nothing plays while GameCanvas.resetFlag is nonzero. soundEnabled only decides whether all
      // clips are stopped first; the requested clip then starts unless it is already playing.
      if(GameCanvas.resetFlag==0)
       {
           //stop other sounds first
           if(GameCanvas.soundEnabled==1)
               {
               stopSounds();
               }

           //check if already playing
           if(sounds[index].getState()!=Sound.SOUND_PLAYING)
           {
               sounds[index].play(1);
           }

       }
   }

   /**
    * Same rules as playSound, with repeat passed on to play.
    */
   public static void playSoundLooped(int index,int repeat)
   {
      if(GameCanvas.resetFlag==0)
       {
           //stop other sounds first
           if(GameCanvas.soundEnabled==1)
               {
               stopSounds();
               }

           //check if already playing
           if(sounds[index].getState()!=Sound.SOUND_PLAYING)
           {
               sounds[index].play(repeat);
           }

       }
   }


}
