import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable
{
	public static int hidden = 0;
	public static int screenWidth;
	public static int screenHeight;
	public static int frameCount;
	public int frameCount2 = 0;
	public static Image[] tileImages;
	public static Image backgroundImage;
	public static Image bannerImage;
	public static long lastDayTickTime;
	public static long elapsed;
	public static byte menuIndex;
	public static long actionTimer;
	public static int countdownTimer;
	public static int flashFrame = 0;
	public static byte animPhase = 1;
	public static byte lives = 3;
	public static byte aboutPage;
	public byte dayCount;
	public static int currentLevel = 1;
	public static long elapsedSeconds;
	public static Image backgroundImage2;
	public static Image alertIcon;
	public int coverY = -128;
	public int maxX = 150;
	public int gap = 5;
	public int objectX2 = 85;
	public static byte soundEnabled;
	public DirectGraphics directGraphics;
	public LevelEditor backdrop;
	public ObstacleManager collisionDetector;
	public SaveData gameState2;
	public int scrollPosition = -60;
	public int bobOffset;
	public byte bobDirection;
	
	public void drawLoading(Graphics g)
	{
		g.setFont(Font.getFont(0, 1, Font.SIZE_SMALL));
		g.drawImage(backgroundImage2, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.setColor(255, 255, 255);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		// translucent overlay over the background
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		// Anchor 17 is HCENTER|TOP (1|16).
		g.drawString("Yükleniyor...", screenWidth/2, screenHeight/2, 17);
		if(animPhase==1)
		{
			g.drawString("       .", screenWidth/2+20, screenHeight/2, 17);
		}
		else if(animPhase==2)
		{
			g.drawString("       ..", screenWidth/2+20, screenHeight/2, 17);
		}
		else if(animPhase==3)
		{
			g.drawString("       ...", screenWidth/2+20, screenHeight/2, 17);
		}
		else if(animPhase==4)
		{
			g.drawString("          ", screenWidth/2+20, screenHeight/2, 17);
		}
		if (currentLevel == 1) {
			g.drawString("Hortum ", screenWidth/2, screenHeight/2+20, 17);
		} else if (currentLevel == 2) {
			g.drawString("Dolu", screenWidth/2, screenHeight/2+20, 17);
		} else if (currentLevel == 3) {
			g.drawString("Sel", screenWidth/2, screenHeight/2+20, 17);
		}  else if (currentLevel == 4) {
			g.drawString("Tipi Baslangici", screenWidth/2, screenHeight/2+20, 17);
		} else if (currentLevel == 5) {
			g.drawString("Tipi ", screenWidth/2, screenHeight/2+20, 17);
		} else if (currentLevel == 6) {
			g.drawString("Ölümcül Don ", screenWidth/2, screenHeight/2+20, 17);
		}
		// animPhase cycles 1..4, adding one more dot per phase and blanking them on phase 4.
		++animPhase;
		if(animPhase>4)
		{
			animPhase=1;
		}
	}
	
	public void drawAbout(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(0, 1, Font.SIZE_SMALL));
		g.drawImage(backgroundImage2, 0, 0, Graphics.TOP|Graphics.LEFT);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.drawString("Oyun Hakkinda", screenWidth/2, screenHeight/2-80, 17);
		// Only pages 0 and 1 have text. Any other value shows just the title and the menu label.
		if(aboutPage==0)
		{	
			g.drawString("The Day After Tomorrow", screenWidth/2, screenHeight/2-60, 17);
			g.drawString("1.1.2", screenWidth/2, screenHeight/2-40, 17);
			g.drawString(".17 Mayis 2004", screenWidth/2, screenHeight/2-20, 17);
			g.drawString("(TM) & (c) 2004.", screenWidth/2, screenHeight/2, 17);
			g.drawString("Aurora Pictures ", screenWidth/2, screenHeight/2+20, 17);
			g.drawString("Film Sirketi", screenWidth/2, screenHeight/2+40, 17);
			g.drawString("Her Hakki Saklidir", screenWidth/2, screenHeight/2+60, 17);
			
			g.drawString("Sonraki", 5, screenHeight-15, Graphics.TOP|Graphics.LEFT);
		}
		else if(aboutPage == 1)
		{
			g.drawString("Nimbus Works", screenWidth/2, screenHeight/2-60, 17);
			g.drawString("(c) Nimbus Works 2004", screenWidth/2, screenHeight/2-40, 17);
			g.drawString("Lisans ve Dagitim Haklari ", screenWidth/2, screenHeight/2-20, 17);
			g.drawString("Nimbus Works 'indir", screenWidth/2, screenHeight/2, 17);
			g.drawString("Her Hakki Saklidir", screenWidth/2, screenHeight/2+20, 17);
			g.drawString("support@nimbus-works.example", screenWidth/2, screenHeight/2+40, 17);
			g.drawString("www.nimbus-works.example", screenWidth/2, screenHeight/2+60, 17);
		}
		g.drawString("Menü", screenWidth-40, screenHeight-15, Graphics.TOP|Graphics.LEFT);
	}
	
	public void drawOptions(Graphics g)
	{
		g.setFont(Font.getFont(0, 1, Font.SIZE_SMALL));
		g.drawImage(backgroundImage2, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.setColor(255, 255, 255);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.drawString("*Seçenekler*", screenWidth/2, 60, 17);
		// the selected entry is drawn white, the others black
		if(menuIndex == 1)
		{
			g.setColor(255, 255, 255);
		}
		else
		{
			g.setColor(0, 0, 0);
		}
		if(soundEnabled==1)
		{
		g.drawString("Ses Açik", screenWidth/2, 90, 17);
		}
		else
		{
			g.drawString("Ses Kapali", screenWidth/2, 90, 17);
		}
		if(menuIndex == 2)
		{
			g.setColor(255, 255, 255);
		}
        else
		{
			g.setColor(0, 0, 0);
		}
		g.drawString("Yuksek skoru Sil", screenWidth/2, 105, 17);
		g.setColor(255, 255, 255);
		g.drawString("Seç", 5, screenHeight-15, Graphics.TOP|Graphics.LEFT);
		g.drawString("Menü", screenWidth-40, screenHeight-15, Graphics.TOP|Graphics.LEFT);
	}
	
	public void drawScrollingText(Graphics g,String str)
	{
		g.setFont(Font.getFont(0, 0, Font.SIZE_SMALL));
		// Text is drawn at x = -scrollPosition and moves 4 pixels left per call. From the -60
		// start it first appears at x = 60.
		g.drawString(str, 0-scrollPosition, screenHeight-15, Graphics.TOP|Graphics.LEFT);
		// After passing 248 the text restarts at x = screenWidth, just off the right edge. With
		// width 176 a full pass takes (248+176)/4 = 106 calls.
		if(scrollPosition>=248)
		{
			scrollPosition=-screenWidth;
		}
		else
		{
			scrollPosition+=4;
		}
	}
	
	public void drawHighScores(Graphics g)
	{
		g.setFont(Font.getFont(0, 1, Font.SIZE_SMALL));
		g.drawImage(backgroundImage2, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.setColor(255, 255, 255);
		int polyX[] = { 0, 176, 176, 0 };
		int polyY2[] = { 0, 0, 208, 208 };
		this.directGraphics.fillPolygon(polyX, 0, polyY2, 0, 4, 0x99009999);
		g.setColor(255, 255, 255);
		g.drawString("Yüksek Skorlar", screenWidth/2, 60, 17);
		g.drawString("isim                Skor", screenWidth/2, 75, 17);
		g.setColor(255, 255, 255);
		// The loop is bounded by scores.length, so names must have at least as many entries. Rows
		// are 15 pixels apart starting at y = 90.
		for(int i = 0;i<gameState2.scores.length;i++)
		{
			g.drawString(""+gameState2.names[i], 30, 90+(i*15), Graphics.LEFT|Graphics.TOP);
			g.drawString(""+gameState2.scores[i], 120, 90+(i*15), Graphics.LEFT|Graphics.TOP);
		}
		g.drawString("Menü", screenWidth-40, screenHeight-15, Graphics.TOP|Graphics.LEFT);
	}
    
    public void drawGame(Graphics g)
	{
		// Only level 1 has an in-game scene here. Other levels draw nothing.
		if(currentLevel==1)
		{
			DirectGraphics dg=DirectUtils.getDirectGraphics(g);
			g.setColor(69, 80, 116);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(backdrop.tileStrip,0,0,Graphics.LEFT|Graphics.TOP);
			// The ground is a 4x2 grid of 44x8 cells, covering 176 pixels across at y 196 and 204.
			// Each cell clips one tile image, so the clip must be reset before the banner is
			// drawn.
			g.setClip(0, 196, 44, 8);
			g.drawImage(tileImages[9], 0, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(0, 204, 44, 8);			
			g.drawImage(tileImages[6], 0, 204, Graphics.TOP|Graphics.LEFT);
					
			g.setClip(44, 196, 44, 8);				
			g.drawImage(tileImages[9], 44, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(44, 204, 44, 8);				
			g.drawImage(tileImages[6], 44, 204, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(88, 196, 44, 8);				
			g.drawImage(tileImages[9], 88, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(88, 204, 44, 8);				
			g.drawImage(tileImages[6], 88, 204, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(132, 196, 44, 8);				
			g.drawImage(tileImages[9], 132, 196, Graphics.TOP|Graphics.LEFT);
			
			g.setClip(132, 204, 44, 8);				
			g.drawImage(tileImages[6], 132, 204, Graphics.TOP|Graphics.LEFT);

			g.setClip(0,0,screenWidth,screenHeight);
			// banner strip holds two 82-pixel frames side by side
			g.setClip(0, coverY, 82, 208);
			// Only one 82-pixel frame of the strip shows through the clip. Shifting the image left
			// by 82*flashFrame picks frame 0 or frame 1.
			g.drawImage(bannerImage, 0   - 82*flashFrame, coverY, Graphics.TOP|Graphics.LEFT);

			g.setClip(0,0,screenWidth,screenHeight);
			g.setColor(0, 0, 0);
			// A 34-pixel black bar sits behind the two news lines at screenHeight-30 and
			// screenHeight-15.
			g.fillRect(0, screenHeight-34, screenWidth, 34);
            // The trees start spinning once coverY passes -30, which is 25 frames after the start
            // (-128 + 25*4 = -28). Before that they are drawn upright at fixed spots.
            if(this.coverY>-30)
            {
            	// spinning trees fly away while the banner slides in
            	if(animPhase==1)
            	{	
	            	g.drawImage(this.collisionDetector.tree2Image, this.gap, this.maxX-5, Graphics.LEFT|Graphics.TOP);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	dg.drawImage(this.collisionDetector.tree2Image, this.objectX2, this.maxX-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_180);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            else if(animPhase==2)
	            {
	            	dg.drawImage(this.collisionDetector.tree2Image, this.gap, this.maxX-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_90);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	dg.drawImage(this.collisionDetector.tree2Image, this.objectX2, this.maxX-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_270);
	            	
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            else if(animPhase==3)
	            {
	            	dg.drawImage(this.collisionDetector.tree2Image, this.gap, this.maxX-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_180);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	g.drawImage(this.collisionDetector.tree2Image, this.objectX2, this.maxX-5, Graphics.LEFT|Graphics.TOP);
	            	
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            else if(animPhase==4)
	            {
	            	dg.drawImage(this.collisionDetector.tree2Image, this.gap, this.maxX-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_270);
	            	g.setClip(0,0,screenWidth,screenHeight);
	            	dg.drawImage(this.collisionDetector.tree2Image, this.objectX2, this.maxX-5, Graphics.LEFT|Graphics.TOP,DirectGraphics.ROTATE_90);
	            	
	            	g.setClip(0,0,screenWidth,screenHeight);
	            }
	            // animPhase is also stepped by drawLoading, so both screens share one 1..4 cycle.
	            // One step is a quarter turn of the trees.
	            ++animPhase;
	            if(animPhase>4)
	            {
	            	animPhase=1;
	            }
            	// Each spinning frame moves both trees 3 pixels left and 3 pixels up. Here maxX
            	// serves as the y coordinate.
            	this.gap-=3;
            	this.maxX-=3;
            	this.objectX2-=3;
            }
            else
            {	
             	g.setClip(5, 95, 42, 69);
             	g.drawImage(this.collisionDetector.tree2Image, 5, 95, Graphics.LEFT|Graphics.TOP);
             	g.setClip(85, 95, 42, 69);
             	g.drawImage(this.collisionDetector.tree2Image, 85, 95, Graphics.TOP|Graphics.LEFT);
             	g.setClip(0,0,screenWidth,screenHeight);
            }
            
            g.setColor(255, 255, 255);
			g.setFont(Font.getFont(0, 0, Font.SIZE_SMALL));
			g.drawString("Son dakika Haber: Hortum", screenWidth/2, screenHeight-30, Graphics.TOP|Graphics.HCENTER);
			g.drawString("yaklasiyor! Siper alin", screenWidth/2, screenHeight-15, Graphics.TOP|Graphics.HCENTER);
            // bobOffset swings 0, 2, 4, 2, 0. The turn tests use 3 and 0, so a step of 2 flips
            // direction at 4 and at 0.
            if (this.bobDirection == 0) {
                this.bobOffset += 2;
                if (this.bobOffset >= 3) {
                    this.bobDirection = 1;
                }
            }
            else {
                this.bobOffset -= 2;
                if (this.bobOffset <= 0) {
                    this.bobDirection = 0;
                }
            }
            
			// coverY starts at -128 and rises 4 per frame, so the banner settles at exactly 0
			// after 32 frames and then stays there.
			if(coverY<0)
			{
				coverY+=4;
				
			}
			// flashFrame toggles on every drawn frame, so the banner alternates its two frames
			// each frame.
			if(flashFrame==0)
			{
				flashFrame=1;
			}
			else
			{
				flashFrame=0;
			}
			g.drawImage(alertIcon, 15, screenHeight-10, Graphics.TOP|Graphics.HCENTER);
		}
	}
	
    /**
     * Each call adds at most one, however long it has been, and restarts the interval from now. A
     * 2.5 s gap adds 1. While the start time is still 0 the first call always counts. dayCount is
     * a byte, so past 127 it wraps to -128.
     */
    public void tickDayCount() {
        long n = System.currentTimeMillis() - lastDayTickTime;
        long n2 = n / 1000L;
        if (n2 >= 1L) {
            ++this.dayCount;
            lastDayTickTime = System.currentTimeMillis();
        }
    }
    
    /**
     * Same one-step-per-call rule as tickDayCount, applied to elapsedSeconds.
     */
    public void tickElapsedSeconds() {
        long n = System.currentTimeMillis() - elapsed;
        long n2 = n / 1000L;
        if (n2 >= 1L) {
            elapsedSeconds += 1L;
            elapsed = System.currentTimeMillis();
        }
    }
	
    /**
     * Same one-step-per-call rule, applied to countdownTimer.
     */
    public void tickUptimeSeconds() {
        long n = System.currentTimeMillis() - actionTimer;
        long n2 = n / 1000L;
        if (n2 >= 1L) {
            ++countdownTimer;
            actionTimer = System.currentTimeMillis();
        }
    }
}
