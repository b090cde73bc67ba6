/*
 * Wraps one bottom-sheet drag handle view in a single public final field that the constructor sets
 * once.
 */
package app.accessibility2;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleHolder {
    public final BottomSheetDragHandleView handle;

    public DragHandleHolder(BottomSheetDragHandleView bottomSheetDragHandleView) {
        this.handle = bottomSheetDragHandleView;
    }
}
