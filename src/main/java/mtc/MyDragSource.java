/*
 * A DragSource subclass that remembers, in dragCtx, the MyDragSourceContext it creates for each
 * drag, so other code can reach the context of the latest drag.
 */
package mtc;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceListener;

class MyDragSource extends java.awt.dnd.DragSource {
  public MyDragSourceContext dragCtx = null;
  
  public MyDragSource() {
    DragSource.getDefaultDragSource();
  }
  
  /**
   * Every new drag gesture replaces dragCtx, so it always refers to the most recent drag.
   */
  protected DragSourceContext createDragSourceContext(DragGestureEvent trigger, Cursor dragCursor, Image dragImage, Point imageOffset, Transferable transferable, DragSourceListener dsl) {
    return dragCtx = new MyDragSourceContext(trigger, dragCursor, dragImage, imageOffset, transferable, dsl);
  }
}
