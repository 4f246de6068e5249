/*
 * Declares one method for injecting an AccountMessageDetailActivity's fields.
 */
package net.norvemex.mescomptes.contact.accountdetail

interface AccountMessageDetailInjector {
    fun inject(activity: AccountMessageDetailActivity)
}
