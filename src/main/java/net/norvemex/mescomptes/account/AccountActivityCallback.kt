/*
 * Contract for an object that attaches itself to the account activity.
 */
package net.norvemex.mescomptes.account

interface AccountActivityCallback {
    fun attachTo(activity: AccountActivity)
}
