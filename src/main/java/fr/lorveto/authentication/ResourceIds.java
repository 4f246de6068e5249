package fr.lorveto.authentication;

import net.norvemex.mescomptes.R;

/**
 * Holds string resource ids for the authentication alert title and message.
 */
public final class ResourceIds {

    //strings_authentication_keypass.xml (plurals: the presenters read them with getQuantityString)
    public static final int titleResId = R.plurals.authentication_alert_title;
    public static final int messageResId = R.plurals.authentication_alert_alternative_message;

}
