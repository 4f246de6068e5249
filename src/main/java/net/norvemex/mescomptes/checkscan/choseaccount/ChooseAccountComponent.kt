/*
 * Declares the entry point that injects the choose-account activity's fields.
 */
package net.norvemex.mescomptes.checkscan.choseaccount

interface ChooseAccountComponent {
    fun inject(activity: CheckScanChooseAccountActivity)
}
