/*
 * String resource ids. The names pair as header to title, title to information, message to
 * unlocking information and action to dont_make_me_wait.
 */
package fr.lorveto.shared.keypass;

public final class KeypassStrings {
    public static final int stringHeader = R.string.title;
    public static final int stringTitle = R.string.information;
    public static final int stringMessage = R.string.unlocking_keypass_information;
    public static final int stringAction = R.string.dont_make_me_wait;
}
