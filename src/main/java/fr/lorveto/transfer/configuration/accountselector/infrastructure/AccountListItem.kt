/*
 * Describes every kind of row the account selector list can hold: an internal account, an external
 * beneficiary, a section header or an empty placeholder. Because the class is sealed, a when over
 * it can cover all four kinds.
 */
package fr.lorveto.transfer.configuration.accountselector.infrastructure

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class AccountListItem {
    data class InternalAccountViewModel(
        val accountId: String,
        val accountName: String,
        val maskedIban: String,
        val balance: String,
        val isBalancePositive: Boolean,
        val futureBalance: String?,
        val isSelectedAccount: Boolean,
        @AttrRes val gradientAttrRes: Int
    ) : AccountListItem()

    /**
     * The status badge fields are nullable, so a beneficiary row may carry no badge. The
     * canBeSelected and shouldShowStatus flags are set independently of each other.
     */
    data class ExternalAccountViewModel(
        val beneficiaryId: String,
        val beneficiaryName: String,
        val formattedIban: String,
        val isSelectedAccount: Boolean,
        val shouldShowStatus: Boolean,
        @DrawableRes val statusBackgroundResId: Int?,
        val statusLabel: String?,
        val canBeSelected: Boolean,
        val isCorrectBeneficiaryTextVisible: Boolean,
    ) : AccountListItem()

    data class HeaderViewModel(@StringRes val titleStringRes: Int) : AccountListItem()

    object EmptyViewModel : AccountListItem()
}
