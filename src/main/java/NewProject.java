/*
 * MIDlet entry point: the constructor gets the Display and builds the GameCanvas, startApp zeroes
 * the canvas frame count and shows it, and exitApp runs destroyApp before notifyDestroyed ends the
 * MIDlet.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class NewProject extends MIDlet {

    public  Display display;
    public  GameCanvas canvas;
    public NewProject()
    {
        try
        {
            display = Display.getDisplay(this);
            canvas = new GameCanvas(this);
        }
        catch (Exception e)
        {
            System.out.println("Error here"+e);
        }
    }

    public void startApp() {
        // startApp also runs again on resume, so the count restarts each time.
        canvas.frameCount = 0;
        display.setCurrent(canvas);
    }

      public void pauseApp() {

      }

      public void destroyApp(boolean destroy)
      {
          System.gc();
          display.setCurrent(null);
      }

      public void exitApp()
      {
          destroyApp(true);
          notifyDestroyed();
      }
}
