package mtc;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class WelcomePanel extends JPanel {

   private ImageIcon welcome;

   /** Create Welcome panel
    */
   public WelcomePanel() {
       super();
   }

   /** Build Welcome panel with an image as background
    * @param imgName is the image name
    * @return always true
    */
   public boolean init(String imgName) {
      // The three parts are joined with no separator added, so appliDirectory and appliImagePath
      // must each end with one. For example, "/opt/mtc/" + "img/" + "welcome.gif" gives
      // "/opt/mtc/img/welcome.gif".
      String iconLoc = String.valueOf( new StringBuffer(String.valueOf(mtc.MainFrame.data.appliDirectory))
                    .append(mtc.MainFrame.data.appliImagePath)
                    .append( imgName )
       );
       welcome = new ImageIcon( iconLoc );
       // Explicit bounds take effect only when the parent container uses no layout manager.
       setBounds(mtc.MainFrame.data.welcomeWndX, mtc.MainFrame.data.welcomeWndY,
           mtc.MainFrame.data.welcomeWndWidth, mtc.MainFrame.data.welcomeWndHeight);
       return true;
   }

   /** Paint the background image
    * @param g is the graphic context
    */
    public void paintComponent(Graphics g) {
       super.paintComponent(g);
       // init must have run first, or welcome is still null here. The image is drawn at its own
       // size from the top-left corner, with no scaling to the panel.
       g.drawImage(welcome.getImage() ,0,0,null);
   }
}
