/*
 * Actions a contacts screen triggers: loading, revealing the advisor phone number and opening
 * retail.
 */
package fr.lorveto.android.common.contact.contacts

interface ContactsActions {
    fun load()
    fun showPhoneNumber()
    fun openRetail()
}
