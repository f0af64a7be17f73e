// Stand-in for the library's view drag helper: its drag state.
package drag;

public final class DragHelper {
    public int dragState;

    public void setDragState(int dragState) {
        this.dragState = dragState;
    }
}
