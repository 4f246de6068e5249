package fr.lorveto.android.common.checkscan

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.StringResources

/**
 * A deposit's status on the detail screen: its label, its icon and the label sent to analytics.
 * Only the "Traité" code is known (DepositStatus reads it the same way); every other code is
 * "not received". The other statuses have no known code yet.
 */
enum class CheckScanStatus(val statusStringRes: Int, val statusIconRes: Int, val statusForAnalytics: Int) {
    RECEIVED(StringResources.checkDepositStatusReceived, AccountTitleStrings.icStatusReceived, StringResources.checkDepositStatusReceived),
    NOT_RECEIVED(StringResources.checkDepositStatusNotReceived, AccountTitleStrings.icStatusNotReceived, StringResources.checkDepositStatusNotReceived),
    PARTIALLY_RECEIVED(StringResources.checkDepositStatusNotReceived, AccountTitleStrings.icStatusNotReceived, StringResources.checkDepositStatusNotReceived),
    DATE_EXPIRED(StringResources.checkDepositStatusNotReceived, AccountTitleStrings.icStatusNotReceived, StringResources.checkDepositStatusNotReceived),
    CANCELLED(StringResources.checkDepositStatusNotReceived, AccountTitleStrings.icStatusNotReceived, StringResources.checkDepositStatusNotReceived),
    AGENCY_DEPOSIT(StringResources.checkDepositStatusNotReceived, AccountTitleStrings.icStatusNotReceived, StringResources.checkDepositStatusNotReceived);

    companion object {
        fun fromStatusCode(statusCode: String?): CheckScanStatus = if (statusCode == "Trait\u00e9") RECEIVED else NOT_RECEIVED
    }
}
