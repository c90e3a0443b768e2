package com.telvavan.seven.event;

/**
 * Asks the checkout to go back to the shipping step.
 */
public class AddressEvent {
}
