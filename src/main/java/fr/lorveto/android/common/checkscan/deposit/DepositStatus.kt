/*
 * Maps a status code to one of two statuses, each pairing a title string resource with an icon
 * resource.
 */
package fr.lorveto.android.common.checkscan.deposit

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.StringResources

enum class DepositStatus(val statusTitle: Int, val statusIcon: Int) {
    RECEIVED(StringResources.checkDepositStatusReceived, AccountTitleStrings.icStatusReceived), NOT_RECEIVED(StringResources.checkDepositStatusNotReceived, AccountTitleStrings.icStatusNotReceived);

    companion object {
        // Only the "Traité" status code counts as received
        fun fromStatusCode(statusCode: String?) = if (statusCode == "Trait\u00e9") RECEIVED else NOT_RECEIVED
    }
}
