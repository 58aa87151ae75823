/*
 * Empty panel; it only forwards frame and parent to PanelWithParent.
 */
package mtc;

import window.WindowPattern;

public class DialogDesktop extends PanelWithParent
{
    public DialogDesktop(MainFrame frame, WindowPattern parent)
    {
        super(frame, parent);
    }
}
