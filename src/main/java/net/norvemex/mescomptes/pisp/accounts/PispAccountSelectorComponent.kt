/*
 * Declares injection of a PispAccountSelectorActivity, returned by
 * PispComponent.accountSelectorComponent.
 */
package net.norvemex.mescomptes.pisp.accounts

interface PispAccountSelectorComponent {
    fun inject(activity: PispAccountSelectorActivity)
}
