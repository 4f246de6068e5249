/*
 * Notification categories: the name gives the channel id and displayName the channel name.
 */
package fr.lorveto.android.common.push

enum class PushCategory(val displayName:String) {
    KEYPASS("Clé digitale"),
    ACCOUNT_EVENT("Vie du compte"),
    P2P("Paylib entre amis");
}
