/*
 * Supplies the int ids the presenter puts into both prompt view models.
 */
package fr.lorveto.android.common.profile.internationaltransfer

interface MessageIdProvider {
    val keyPassMessageId: Int
    val phoneNumberId: Int
    val customerServiceMessageId: Int
}
