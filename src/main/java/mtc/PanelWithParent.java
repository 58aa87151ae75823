/*
 * A JPanel that carries references to the main frame and its owning WindowPattern, so subpanels
 * can reach both; clearPanel hides a child, removes it and revalidates the layout.
 */
package mtc;

import javax.swing.JPanel;

import window.WindowPattern;

public class PanelWithParent extends JPanel {
  public MainFrame frame;
  public WindowPattern window;
    
  public PanelWithParent(MainFrame frm, WindowPattern parent) {
    this.frame = frm;
    this.window = parent;
  }
  
  public void clearPanel(JPanel panel) {
    try {
      // The child is hidden before removal and then validated, so the remaining layout is
      // recomputed at once; any failure is only logged.
      panel.setVisible(false);
      this.remove(panel);
      this.validate();
    }
    catch(Exception e) {
      MainFrame.writeInLog("PanelWithParent.clearPanel failed");
    }
  }

}
