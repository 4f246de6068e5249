/*
 * Declares the two user actions on a message, each keyed by its id string.
 */
package fr.lorveto.android.common.contact.accountdetail

interface AccountDetailListener {

    abstract fun openMessage(messageId: String)
    abstract fun archiveMessage(messageId:String)
}
