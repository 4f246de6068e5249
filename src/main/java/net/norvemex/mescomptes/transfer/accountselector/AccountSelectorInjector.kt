/*
 * Declares the single hook that supplies dependencies to the account selector activity.
 */
package net.norvemex.mescomptes.transfer.accountselector

interface AccountSelectorInjector {
    fun inject(activity: TransferAccountSelectorActivity)
}
