package com.telvavan.seven.event;

/**
 * Posted after a cart row is removed, so the cart badges recount.
 */
public class MyCartEvent {
}
