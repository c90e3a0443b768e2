package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api (Play services is not on this machine): names an API a
 * GoogleApiClient is built for.
 */
public class Api {
}
