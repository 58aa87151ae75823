/*
 * A drag source context that records cursor requests instead of applying them. setCursor only
 * stores the cursor and does not call the superclass. updateCurrentCursor, which the superclass
 * calls to choose a drop or no-drop cursor, now just re-stores the recorded cursor. The drag and
 * enter events pass straight to the superclass, which forwards them to the drag listener.
 */
package mtc;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

//----------------------------------------------------------------------
// Drag Source Context
//----------------------------------------------------------------------
class MyDragSourceContext extends DragSourceContext {
  
  /**
   * Starts as the copy/no-drop cursor and afterwards holds whatever cursor was last passed to
   * setCursor.
   */
  Cursor currentCursor = DragSource.DefaultCopyNoDrop;
  
  //-------------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------------
  
  MyDragSourceContext(DragGestureEvent trigger,
                      Cursor dragCursor, Image dragImage, Point offset,
                      Transferable t, DragSourceListener dsl) {
    super(trigger, dragCursor, dragImage, offset, t, dsl);
  }
  
  //-------------------------------------------------------------------
  // Overridden Methods from the Drag Source Context
  //-------------------------------------------------------------------
  
  public void setCursor(Cursor c) {
    if(c == DragSource.DefaultCopyDrop) {
    }
    currentCursor = c;
  }
  
  /**
   * The drop action, target action and status are ignored, so the cursor never switches with the
   * drop state.
   */
  protected void updateCurrentCursor(int dropOp, int targetAct, int status) {
    setCursor(currentCursor);
  }
  
  /**
   * These overrides add nothing and delegate to the superclass, which notifies the registered
   * DragSourceListener.
   */
  public void dragEnter(DragSourceDragEvent dsde) {
    super.dragEnter(dsde);
  }
  
  public void dragOver(DragSourceDragEvent dsde) {
    super.dragOver(dsde);
  }
  
  public void dragExit(DragSourceEvent dse) {
    super.dragExit(dse);
  }
  
  public void dropActionChanged(DragSourceDragEvent dsde) {
    super.dropActionChanged(dsde);
  }
  
}
