package com.telvavan.seven.event;

/**
 * Asks the drawer screen to look up the current location again.
 */
public class LocationEvent {
}
