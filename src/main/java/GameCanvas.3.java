import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * FullCanvas takes the whole screen without command labels. Every screen therefore draws its own
 * soft-key labels in the bottom corners: the left one at x=5 and the right one at screenWidth-40,
 * both 15 px above the bottom edge. A right label must fit in 40 px or it is clipped.
 */
public class GameCanvas extends FullCanvas implements Runnable
{
    public static int screenWidth;
    public static int screenHeight;
    public static int gameState;
    public int frameIndex2 = 0;
    public static Image bgImage;
    public static Image backgroundImage3;
    public static Image chocolateImage;
    public static Image buttonImage;
    public static Image backgroundImage;
    public static Image enemyImage;
    public static Image bannerImage;
    public static byte menuIndex;
    public static byte moveDir = 3;
    public static byte aboutPage;
    public static Image backgroundImage2;
    public static Image lifeImage;
    public static byte optionMenuIndex;
    public static char currentChar = ' ';
    public int lastNameKey;
    public byte flash;
    public static long lastInputTime;
    public static String playerName = "";
    public DirectGraphics directGraphics;
    public SaveData gameState2;

    public void drawClearScoresDialog(Graphics g)
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4).
        g.drawImage(backgroundImage2, 0, 0, 20);
        // The overlay polygon is a fixed 176x208 rectangle. It covers the whole canvas only when
        // screenWidth and screenHeight have those values.
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        // semi-transparent overlay, ARGB 0x99009999
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.setColor(255, 255, 255);

        g.drawString("Yuksek skoru Sil", screenWidth / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Yüksek skorlari", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);

        g.drawString("silinsin mi?", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);

        g.drawString("Onayla", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("iptal", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawExitConfirm(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        // This screen clears to solid black over screenWidth x screenHeight instead of using the
        // background image and overlay.
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(enemyImage, screenWidth / 2, screenHeight / 2 - 75, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(255, 255, 255);
        g.drawString("Dünyadaki tüm sinemalarda", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        g.drawString(".28 Mayis 2004", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("www.movie-site.example", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Oyundan çikmak ", screenWidth / 2, 150, Graphics.HCENTER | Graphics.TOP);
        g.drawString("istiyor musunuz?", screenWidth / 2, 165, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Onayla", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("iptal", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawHighScoreEntry(Graphics g)
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(192, 192, 192);
        g.drawImage(backgroundImage2, 0, 0, 20);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        g.setColor(255, 255, 255);
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        // drawStrings
        g.drawString("Yüksek Skorlar", screenWidth / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Tebrikler! En", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        g.drawString("yuksek Skora eristiniz.", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Lutfen lsminizi Girin:", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        String displayText;

        // This shows the committed name followed by the pending character. When nothing is
        // pending, it ends in a trailing space.
        displayText = new StringBuffer().append("").append(playerName).append("").append(currentChar).toString();
        // The text is centred on screenWidth / 2, so a long name grows equally in both directions.
        g.drawString(displayText, screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        // commit the pending character two seconds after the last key press
        if (System.currentTimeMillis() / 1000L - lastInputTime / 1000L == 2L
                && currentChar != ' '
                && playerName.trim().length() < 6)
        {
            // This runs only when the whole-second counters of now and of the last key press
            // differ by exactly 2. Because both are truncated first, the real delay lies between
            // just over 1 and just under 3 seconds. For example, a press at 10.9 s and a frame at
            // 12.0 s give 12 - 10 = 2. If no frame is drawn while the difference is 2, the check
            // never passes again until lastInputTime changes.
            playerName = new StringBuffer().append(playerName).append(currentChar).toString();
            lastNameKey = '\u03E7';
            // Resetting to ' ' makes the guard fail on the next frame, so the same character is
            // not appended twice. Setting lastInputTime also restarts the delay.
            currentChar = ' ';
            lastInputTime = System.currentTimeMillis();
            flash = 0;
        }
        // The soft-key labels on this screen are black, while the other screens draw them white.
        g.setColor(0, 0, 0);
        g.drawString("Gönder", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("Geçmek", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawGameOver(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(192, 192, 192);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.setColor(255, 255, 255);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.drawString("Oyun Bitti", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Tekrar Dene!", screenWidth / 2, screenHeight / 2 + 25, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Devam Etmek lstiyormusun?", screenWidth / 2, screenHeight / 2 + 50, Graphics.HCENTER | Graphics.TOP);
        // drawAction buttons
        g.drawString("Evet", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("Hayir", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawGameEndMenu(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(192, 192, 192);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.setColor(255, 255, 255);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.drawString("Oyun Bitti", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
        // Only the left soft key is labelled here, and there is no right-hand label.
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawMainMenu(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawImage(backgroundImage2, 0, 0, 20);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        // menuIndex is 1-based here, from 1 to 6. The selected entry is drawn white and the rest
        // black. A value outside 1..6 leaves every entry black.
        if (menuIndex == 1)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yeni Oyun", screenWidth / 2, 45, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 2)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yardim", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 3)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Seçenekler", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 4)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yüksek Skorlar", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 5)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Oyun Hakkinda", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 6)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Çikis", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawPauseMenu(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawImage(backgroundImage2, 0, 0, 20);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        // The pause menu has seven entries, so menuIndex runs from 1 to 7. The main menu stops at
        // 6, so the same index picks a different item on each screen.
        if (menuIndex == 1)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Devam Et", screenWidth / 2, 45, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 2)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yeni Oyun", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 3)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yardim", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 4)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Seçenekler", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 5)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Yüksek Skorlar", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 6)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }

        g.drawString("Oyun Hakkinda", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 7)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Çikis", screenWidth / 2, 135, Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawOptionsMenu(Graphics g)
    {

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawImage(backgroundImage2, 0, 0, 20);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);

        g.drawImage(enemyImage, screenWidth / 2, screenHeight / 2 - 75, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // gameState2 must be non-null before this screen is drawn, because the lock checks below
        // read gameState2.locks[1..5].
        if (menuIndex == 1)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        g.drawString("Hortum", screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 2)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        // locked entries are greyed out
        if (gameState2.locks[1] == 0)
        {
            g.setColor(192, 192, 192);
        }
        // The grey is set after the highlight colour, so a locked entry stays grey even when it is
        // selected. locks[1]..locks[5] belong to entries 2..6. The first entry has no lock check
        // and is always drawn as available.
        g.drawString("Dolu", screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 3)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (gameState2.locks[2] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Sel", screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 4)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (gameState2.locks[3] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Tipi Baslangici", screenWidth / 2, 105, Graphics.HCENTER | Graphics.TOP);
        if (menuIndex == 5)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (gameState2.locks[4] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Tipi", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);

        if (menuIndex == 6)
        {
            g.setColor(255, 255, 255);
        }
        else
        {
            g.setColor(0, 0, 0);
        }
        if (gameState2.locks[5] == 0)
        {
            g.setColor(192, 192, 192);
        }
        g.drawString("Ölümcül Don", screenWidth / 2, 135, Graphics.HCENTER | Graphics.TOP);


        g.setColor(255, 255, 255);
        g.drawString("Menü", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        g.drawString("Seç", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }

    public void drawHelp(Graphics g)
    {
        g.drawImage(backgroundImage2, 0, 0, 20);
        int[] xPoints = { 0, 176, 176, 0 };
        int[] yPoints = { 0, 0, 208, 208 };
        directGraphics.fillPolygon(xPoints, 0, yPoints, 0, 4, -1728013927);
        g.setColor(0, 0, 0);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                               Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("*Yardim*", screenWidth / 2, screenHeight / 2 - 80, Graphics.HCENTER | Graphics.TOP);
        // aboutPage selects one of four pages, 0 to 3. Any other value draws only the title and
        // the right-hand label. Pages 0 to 2 also offer "Sonraki" on the left key, but page 3 does
        // not.
        if (aboutPage == 0)
        {
            g.drawString("Asla Uyumayan Sehir bir", screenWidth / 2, screenHeight / 2 - 60, Graphics.HCENTER | Graphics.TOP);
            g.drawString("hafta içerisinde cehennem ", screenWidth / 2, screenHeight / 2 - 40, Graphics.HCENTER | Graphics.TOP);
            g.drawString("sicagindan dondurucu soguga", screenWidth / 2, screenHeight / 2 - 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("döndü. Oyun Central Park'ta", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("baslar, ve Sen NewYork,", screenWidth / 2, screenHeight / 2 + 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("sehrinde daha önce hiç", screenWidth / 2, screenHeight / 2 + 40, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Sonraki", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        }
        else if (aboutPage == 1)
        {
            g.drawString("görülmemis Dalga dalga", screenWidth / 2, screenHeight / 2 - 60, Graphics.HCENTER | Graphics.TOP);
            g.drawString("gelen felaket hava", screenWidth / 2, screenHeight / 2 - 40, Graphics.HCENTER | Graphics.TOP);
            g.drawString("olaylari içerisinde", screenWidth / 2, screenHeight / 2 - 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("yasamak zorundasin.", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("", screenWidth / 2, screenHeight / 2 + 20, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Sonraki", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        }
        else if (aboutPage == 2)
        {
            g.drawString("*Tus*         *Eylem*", 30, screenHeight / 2 - 40, Graphics.LEFT | Graphics.TOP);
            g.drawString("Sol/4          Tasi Sol", 30, screenHeight / 2 - 20, Graphics.LEFT | Graphics.TOP);
            g.drawString("Sag/6         Tasi Saga", 30, screenHeight / 2, Graphics.LEFT | Graphics.TOP);
            g.drawString("Yukari/2     Zipla", 30, screenHeight / 2 + 20, Graphics.LEFT | Graphics.TOP);
            g.drawString("Asagi/8       Çömelmek", 30, screenHeight / 2 + 40, Graphics.LEFT | Graphics.TOP);
            g.drawString("Sonraki", 5, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
        }
        else if (aboutPage == 3)
        {
            // Oyun Bonuslari

            try
            {
                // Help images load on the first visit to page 3 and stay cached in static fields.
                // A failed load leaves its field null and skips the loads after it in this block.
                // Fields that did load are kept, and only the null ones are retried on a later
                // visit.
                if (backgroundImage3 == null)
                {
                    backgroundImage3 = Image.createImage("/hotdog.png");
                }

                if (bgImage == null)
                {
                    bgImage = Image.createImage("/can.png");
                }

                if (chocolateImage == null)
                {
                    chocolateImage = Image.createImage("/choclate_bar.png");
                }

                if (buttonImage == null)
                {
                    buttonImage = Image.createImage("/medipack.png");
                }

                if (lifeImage == null)
                {
                    lifeImage = Image.createImage("/life.png");
                }
            }
            catch (Exception e)
            {
                System.out.println(new StringBuffer().append("Help Error loading images").append(e).toString());
            }

            // Graphics.drawImage throws NullPointerException for a null image, so any image that
            // failed to load above makes this page throw instead of drawing.
            g.drawString("Envanterin", 30, screenHeight / 2 - 40, Graphics.LEFT | Graphics.TOP);
            g.drawImage(backgroundImage3, 30, screenHeight / 2 - 20, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Sosisli Sandvic", 50, screenHeight / 2 - 20, Graphics.LEFT | Graphics.TOP);

            g.drawImage(bgImage, 30, screenHeight / 2, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Kola Kutusu", 50, screenHeight / 2, Graphics.LEFT | Graphics.TOP);

            g.drawImage(chocolateImage, 30, screenHeight / 2 + 20, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Cukolata", 50, screenHeight / 2 + 20, Graphics.LEFT | Graphics.TOP);

            g.drawImage(buttonImage, 30, screenHeight / 2 + 40, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Saglik Kiti", 50, screenHeight / 2 + 40, Graphics.LEFT | Graphics.TOP);

            g.drawImage(lifeImage, 30, screenHeight / 2 + 60, Graphics.LEFT | Graphics.TOP);
            g.drawString(": Ek Can", 50, screenHeight / 2 + 60, Graphics.LEFT | Graphics.TOP);
        }
        g.setColor(255, 255, 255);
        // The right-hand "Menü" label is drawn on every help page, whatever aboutPage holds.
        g.drawString("Menü", screenWidth - 40, screenHeight - 15, Graphics.TOP | Graphics.LEFT);
    }
}
