package fr.lorveto.authentication;

/**
 * Holds string resource ids for the authentication alert title and message.
 */
public final class ResourceIds {

    //strings.xml
    public static final int titleResId = R.string.authentication_alert_title;
    public static final int messageResId = R.string.authentication_alert_alternative_message;

}
