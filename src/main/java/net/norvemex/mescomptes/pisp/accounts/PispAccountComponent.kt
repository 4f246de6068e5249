/*
 * Declares injection of a PispAccountActivity, obtained from PispComponent.accountComponent.
 */
package net.norvemex.mescomptes.pisp.accounts

interface PispAccountComponent {
    fun inject(activity: PispAccountActivity)
}
