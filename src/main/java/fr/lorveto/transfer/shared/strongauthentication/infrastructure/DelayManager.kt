/*
 * Abstracts the pause the poll loop takes between requests.
 */
package fr.lorveto.transfer.shared.strongauthentication.infrastructure

interface DelayManager {
    fun delay(delay: Long)
}
