package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for SlideAndDragListView's MenuItem (com.yydcdut.sdlv, not served on Maven Central): one
 * menu button, on the left or the right side of the row.
 */
public final class MenuItem {

    /** A button on the left side, shown when the row is swiped to the right. */
    public static final int DIRECTION_LEFT = 1;
    /** A button on the right side, shown when the row is swiped to the left. */
    public static final int DIRECTION_RIGHT = -1;

    int width;
    Drawable background;
    Drawable icon;
    int direction = DIRECTION_LEFT;

    private MenuItem() {
    }

    public static class Builder {

        private final MenuItem item = new MenuItem();

        public Builder setWidth(int width) {
            item.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            item.background = background;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            item.icon = icon;
            return this;
        }

        public Builder setDirection(int direction) {
            item.direction = direction;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }
}
