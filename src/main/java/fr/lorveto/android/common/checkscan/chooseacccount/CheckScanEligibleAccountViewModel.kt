/*
 * Holds one account for display; isChecked and gradient default to false and 0, and the class is
 * Serializable.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import java.io.Serializable

data class CheckScanEligibleAccountViewModel(
        val accountName: String?,
        val accountId: String,
        val accountIban: String,
        val isChecked: Boolean = false,
        val gradient: Int = 0
) : Serializable
