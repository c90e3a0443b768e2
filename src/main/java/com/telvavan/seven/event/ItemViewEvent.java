package com.telvavan.seven.event;

/**
 * Posted when a drawer row is tapped; the position follows R.array.itemname.
 */
public class ItemViewEvent {
    private final int position;

    public ItemViewEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
