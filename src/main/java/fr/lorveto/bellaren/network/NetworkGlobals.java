/*
 * Static network flags, plus one NetworkSettings instance created once when the class loads and
 * shared through a final reference.
 */
package fr.lorveto.bellaren.network;

public class NetworkGlobals {

    public static boolean testMode = false;

    public static final NetworkSettings settings = new NetworkSettings();

    public static boolean verbose = true;
}
