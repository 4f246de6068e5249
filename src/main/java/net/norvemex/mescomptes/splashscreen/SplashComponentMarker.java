/*
 * Empty class used in SplashComponent only as a parameter type that selects a SplashComponentImpl
 * constructor overload.
 */
package net.norvemex.mescomptes.splashscreen;

public final class SplashComponentMarker {}
