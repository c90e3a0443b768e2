package com.telvavan.seven.event;

/**
 * Posted when a drawer screen's request fails, so the next drawer tap reloads it.
 */
public class FragmentPositionEvent {
}
