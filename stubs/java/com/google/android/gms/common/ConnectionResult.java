package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult (Play services is not on this machine):
 * why a connection failed. The location stand-in always connects, so none is made.
 */
public class ConnectionResult {
}
