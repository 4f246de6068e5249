/*
 * Lets the eligible-accounts activity receive its injected fields.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts

interface CheckScanEligibleAccountsComponent {

    fun inject(activity: CheckScanEligibleAccountsActivity)
}
