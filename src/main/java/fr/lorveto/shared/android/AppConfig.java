/*
 * Global settings held in public static mutable fields, so any code can change them at runtime.
 * environment starts as RELEASE, the two keys start null and the booleans start false.
 */
package fr.lorveto.shared.android;

/**
 * Static configuration values shared across the library.
 */
@SuppressWarnings("WeakerAccess")
public class AppConfig {

    public enum Environment {DEBUG, STAGING, RELEASE, PRODWITHDEVELOPERMENU, PRODWITHDEBUG}

    public static String apiKey = null;

    public static String clientId = null;

    public static boolean logEnabled;

    public static boolean debugMode;

    public static String baseUrl;

    public static Environment environment = Environment.RELEASE;

}
