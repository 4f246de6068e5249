/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.landalio.mobilesdk;

public final class Constants {}
