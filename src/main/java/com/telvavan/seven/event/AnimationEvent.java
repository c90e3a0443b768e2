package com.telvavan.seven.event;

/**
 * Posted on every Back press of the sign-up screen.
 */
public class AnimationEvent {
}
