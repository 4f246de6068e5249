/*
 * Converts Budget Insight aggregation accounts into RawAccount entries. mapAccounts first discards
 * deleted entries, then drops any entry missing an id, type, balance, name or connection, and
 * fills the rest with fixed defaults. Each account gets a synthetic owner built from its bank, a
 * family code looked up from its type id, and a SyncStatus derived from its connection's error
 * text.
 */
package fr.lorveto.bellaren.network.transformer

import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.SyncStatus
import fr.lorveto.shared.network.helpers.LocalDateConverter
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class BudgetInsightAccountMapper(
    private val localDateConverter: LocalDateConverter
) {
    /**
     * Uses the bank id and name, so every account from one bank shares an owner id; the last name
     * is fixed and the other name fields are empty.
     */
    fun buildAccount(id: String, name: String) = AccountOwner(
        id = id,
        type = Civility.AGGREGATION,
        typeLabel = "",
        firstName = "",
        lastName = "BudgetInsight",
        indicator = OwnerIndicator(false, true),
        bankName = name
    )

    // Maps a Budget Insight account type id to an internal family code
    private fun mapAccountType(idType: Int) = when (idType) {
        // Several type ids share a family code, e.g. 2, 4 and 7 all give 1; any id not listed
        // falls to code 0, always with an empty label.
        2, 4, 7 -> Family(1, "")
        3 -> Family(2, "")
        5, 19, 20 -> Family(8, "")
        6, 14 -> Family(4, "")
        8 -> Family(11, "")
        9 -> Family(5, "")
        10, 12, 13 -> Family(10, "")
        11, 16, 17, 21 -> Family(7, "")
        15 -> Family(6, "")
        18 -> Family(9, "")

        else -> Family(0, "")
    }

    /**
     * An entry counts as deleted when its deleted text is non-blank, so null or blank keeps it;
     * the null checks that follow let the required fields be used directly.
     */
    fun mapAccounts(accounts: List<BudgetInsightAccountResponse>): List<RawAccount> =
        accounts
            .filterNot { it.deleted?.isNotBlank() == true }
            .mapNotNull { accountApi ->
                if (
                    accountApi.id != null &&
                    accountApi.idType != null &&
                    accountApi.balance != null &&
                    accountApi.name != null &&
                    accountApi.connection != null
                ) {
                    // Optional values get defaults: both projected balances become zero, a
                    // lastUpdate that parses to null becomes today, the number falls back to the
                    // IBAN and then to an empty string, and connectionId falls back to 0; isMasked
                    // is true for any non-null disabled value.
                    RawAccount(
                        id = accountApi.id,
                        typeCode = accountApi.idType,
                        balance = accountApi.balance,
                        futureMovement = accountApi.comingBalance ?: BigDecimal.ZERO,
                        estimatedBalance = accountApi.estimatedBalance ?: BigDecimal.ZERO,
                        valuationDate = localDateConverter.parseDateTime(accountApi.lastUpdate)?.toLocalDate() ?: LocalDate.now(),
                        productLabel = accountApi.name,
                        userLabel = null,
                        accountNumber = accountApi.number ?: accountApi.iban.orEmpty(),
                        owner = buildAccount(accountApi.connection.bank.id.toString(), accountApi.connection.bank.name),
                        indicators = Indicator(lifeAssurance = false, eco = false, other = true, active = false, billing = false, thirdParty = false),
                        family = mapAccountType(accountApi.idType),
                        isThaler = false,
                        connectionId = accountApi.connectionId ?: 0,
                        services = emptyList(),
                        isBalanceEligible = false,
                        isSmsServiceEligible = false,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = null,
                        isMasked = accountApi.disabled != null,
                        syncStatus = mapConnectionError(accountApi.connection.error),
                        syncErrorMessage = accountApi.connection.errorMessage,
                        isOtherAccount = true,
                        identifiantAccordFormatInterne = "",
                        offreOpra = null,
                        produitOpra = null
                    )
                } else {
                    // Incomplete entries are dropped silently, so the result can be shorter than
                    // the input.
                    null
                }
            }

    fun mapAccountList(response: BudgetInsightAccountListResponse): List<RawAccount> {
        return mapAccounts(response.accounts)
    }

    /**
     * The text is lowercased and stripped of spaces before matching, so "Wrong Pass" gives
     * WRONG_PASSWORD; only spaces are removed, so "wrong_pass", null and any unknown text give
     * NO_ERROR.
     */
    fun mapConnectionError(error: String?): SyncStatus {
        return when (error?.lowercase()?.replace(" ", "")) {
            "websiteunavailable" -> SyncStatus.WEBSITE_UNAVAILABLE
            "actionneeded" -> SyncStatus.NEED_INFORMATION
            "wrongpass" -> SyncStatus.WRONG_PASSWORD
            "passwordexpired" -> SyncStatus.EXPIRED_PASSWORD
            "webauthrequired" -> SyncStatus.WEB_AUTH_REQUIRED
            "bug" -> SyncStatus.BUG
            "scarequired" -> SyncStatus.SCA_REQUIRED
            else -> SyncStatus.NO_ERROR
        }
    }

}
