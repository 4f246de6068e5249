package fr.lorveto.android.common.contact.contacts

/**
 * Actions the contacts screen triggers on its presenter.
 */
internal interface ContactsActions {
    fun load()
    fun showPhoneNumber()
    fun openRetail()
}
