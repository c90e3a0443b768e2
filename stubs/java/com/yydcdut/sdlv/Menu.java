package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SlideAndDragListView's Menu (com.yydcdut.sdlv, not served on Maven Central): the
 * buttons a row of a {@link SlideAndDragListView} shows when it slides open.
 */
public final class Menu {

    /** Returned by onMenuItemClick: nothing more to do (the row closes). */
    public static final int ITEM_NOTHING = 0;

    final List<MenuItem> items = new ArrayList<>();

    /** The two flags (transparent while dragging, slide over) have no effect in the stand-in. */
    public Menu(boolean wannaTransparentWhileDragging, boolean wannaOver) {
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
