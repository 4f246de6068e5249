/*
 * Holds one account row already formatted for display, with its balance colour chosen and a flag
 * marking portfolio accounts.
 */
package fr.lorveto.dashboard.accountlist.infrastructure

import androidx.compose.ui.graphics.Color

data class AccountDisplayModel(
    val accountId: String,
    val accountNumber: String,
    val accountName: String,
    val date: String,
    val balance: String,
    val balanceColor: Color,
    val coming: String,
    val isMarket: Boolean = false,
)
