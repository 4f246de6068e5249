package net.norvemex.mescomptes.ui.view

import android.content.Intent

/**
 * What the pre-home help and services menu asks its host screen to open.
 */
interface NavigationCallbacks {
    fun openIntent2(intent: Intent)

    /** The end of contract (3-click resiliation) choice. */
    fun openNotifications()

    fun openCards()

    fun openPayments()

    fun openContact()

    fun openSettings()

    fun openHelp()

    fun openProfile()

    fun openPrivacySettings()

    fun openDocuments()

    fun openLoans()

    fun openAccounts()
}
