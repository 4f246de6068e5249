/*
 * Pairs string-resource labels for pro and private cards with a hasPrivateCards flag.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import androidx.annotation.StringRes

data class CardListProDisplayModel(
        @StringRes val proCardLabel: Int,
        @StringRes val privateCardLabel: Int,
        val hasPrivateCards: Boolean
)
