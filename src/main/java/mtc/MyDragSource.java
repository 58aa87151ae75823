package mtc;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.dnd.peer.DragSourceContextPeer;

/**
 * Drag source whose drags use MyDragSourceContext. dragCtx holds the context of the most recent
 * drag.
 */
class MyDragSource extends java.awt.dnd.DragSource {
  public MyDragSourceContext dragCtx = null;
  
  public MyDragSource() {
    DragSource.getDefaultDragSource();
  }
  
  protected DragSourceContext createDragSourceContext(DragSourceContextPeer dscp, DragGestureEvent trigger, Cursor dragCursor, Image dragImage, Point imageOffset, Transferable transferable, DragSourceListener dsl) {
    return new MyDragSourceContext(dscp, trigger, dragCursor, dragImage, imageOffset, transferable, dsl);
  }
  
  /**
   * Replaces the inherited startDrag and does not use flavorMap. The cast holds only while
   * createDragSourceContext returns a MyDragSourceContext.
   */
  public void startDrag(DragGestureEvent trigger, Cursor dragCursor, Image dragImage, Point imageOffset, Transferable transferable, DragSourceListener dsl, FlavorMap flavorMap) throws InvalidDnDOperationException {
    DragSourceContextPeer dscp = Toolkit.getDefaultToolkit().createDragSourceContextPeer(trigger);
    dragCtx = (MyDragSourceContext) createDragSourceContext(dscp, trigger, dragCursor, dragImage, imageOffset, transferable, dsl);
    if(dragCtx == null) {
      throw new InvalidDnDOperationException();
    }
    dscp.startDrag(dragCtx, dragCtx.getCursor(), dragImage, imageOffset);
    
  }
}
