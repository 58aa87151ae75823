package dialog;

import javax.swing.JButton;

/**
 * class that uses a JButton with an extra information :
 * the chosen action
 *
 */
public class RadioValueButton extends JButton {

  /**
   * the chosen action
   */
  private String	chosenAction;

  public RadioValueButton() {
    super();
  }
    public RadioValueButton(String lbl){ 
      super( lbl);
    }

    /**
     * returns the chosen action
     * @return The chosen action
     */
    public String getChosenAction() {
      // Null until setChosenAction is called; it is kept apart from the button label.
      return( chosenAction);
    }

    /**
     * sets the chosen action
     * @param val The chosen action
     */
    public void setChosenAction( String val) {
      chosenAction = val;
    }
  
}
