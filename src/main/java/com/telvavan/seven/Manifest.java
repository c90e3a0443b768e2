/*
 * Holds the package's two custom permission names, for C2D and ADM messages, as constants.
 */
package com.telvavan.seven;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.telvavan.seven.permission.C2D_MESSAGE";
		public static final String RECEIVE_ADM_MESSAGE = "com.telvavan.seven.permission.RECEIVE_ADM_MESSAGE";
	}
}
