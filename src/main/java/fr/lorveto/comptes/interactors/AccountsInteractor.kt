package fr.lorveto.comptes.interactors

import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.offline.WeatherParam
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.SyncStatus
import fr.lorveto.shared.entity.offline.WeatherState
import fr.lorveto.shared.entity.user.AccountType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.io.NotActiveException
import java.math.BigDecimal

/**
 * The accounts of the user, by category and owner: the bank's own accounts from [repository] and,
 * when the profile has aggregation and the list asks for them, the other banks' accounts from
 * [aggregatedAccountRepository].
 */
open class AccountsInteractor(
    private val repository: AccountRepository,
    private val sessionRepository: SessionStore,
    private val aggregatedAccountRepository: TermsRepository,
    private val weatherComputer: WeatherComputer,
    private val userRepository: UserRepository,
    private val cleanCacheRepository: ConnectionIdsRepository
) {

    private var filterByBank = false
    private var withAggregatedAccounts = true

    /** The profile's "haveAggregation" flag; false without a session. */
    open fun hasAggregation(): Boolean = try {
        sessionRepository.profile.flags["haveAggregation"] ?: false
    } catch (e: SessionStore.SessionException) {
        false
    }

    open fun getAccountViewMode(): AccountType =
        if (filterByBank) AccountType.ACCOUNT_BY_BANK else AccountType.ACCOUNT_BY_FAMILY

    open fun updateFilterByBank(byBank: Boolean) {
        filterByBank = byBank
    }

    /** With false, the lists leave the other banks' accounts out. */
    open fun updateFilterWithoutAggregation(addAggregatedAccounts: Boolean) {
        withAggregatedAccounts = addAggregatedAccounts
    }

    @Throws(NetworkException::class)
    private fun internalAccounts(): List<RawAccount> = repository.accounts

    /**
     * The other banks' accounts; their failure comes as a [WrappedException] so that the lists
     * can tell it from a failure of the bank's own accounts.
     */
    @Throws(NetworkException::class)
    private fun aggregatedAccounts(): List<RawAccount> {
        if (!hasAggregation()) return emptyList()
        return try {
            aggregatedAccountRepository.accounts
        } catch (e: BnpNetworkException) {
            throw WrappedException(e)
        } catch (e: NetworkException) {
            throw WrappedException(SimpleNetworkException(e))
        }
    }

    @Throws(NetworkException::class)
    private fun allAccounts(): List<RawAccount> = internalAccounts() + aggregatedAccounts()

    private fun RawAccount.isInCategory(category: AccountCategory): Boolean = when (category) {
        AccountCategory.PRO -> !isOtherAccount && owner.type == Civility.COMPANY
        AccountCategory.PRIVATE -> !isOtherAccount && owner.type != Civility.COMPANY
        AccountCategory.GENERAL -> !isOtherAccount
        AccountCategory.OTHER -> isOtherAccount
        AccountCategory.ALL -> true
        AccountCategory.NEW_GENERAL -> !isOtherAccount && !isInsurance
        AccountCategory.NEW_OTHERS -> isOtherAccount && !isInsurance
        AccountCategory.NEW_INSURANCE -> isInsurance
    }

    /** The other banks' accounts come with the personal categories only. */
    private fun AccountCategory.takesAggregatedAccounts() =
        this != AccountCategory.PRO && this != AccountCategory.OTHER &&
            this != AccountCategory.NEW_OTHERS && this != AccountCategory.NEW_INSURANCE

    private fun List<RawAccount>.select(category: AccountCategory, owner: AccountOwner?) =
        filter { it.isInCategory(category) && (owner == null || it.owner.id == owner.id) }

    @Throws(NetworkException::class)
    private fun internalAccounts(category: AccountCategory, owner: AccountOwner?) =
        internalAccounts().select(category, owner)

    @Throws(NetworkException::class)
    open fun getAccountsByTypeAndOwner(category: AccountCategory, owner: AccountOwner?): List<RawAccount> {
        val internal = internalAccounts(category, owner)
        if (!withAggregatedAccounts || owner != null || !category.takesAggregatedAccounts()) return internal
        return internal + aggregatedAccounts().select(category, null)
    }

    @Throws(NetworkException::class)
    open fun getProAccounts() = getAccountsByTypeAndOwner(AccountCategory.PRO, null)

    @Throws(NetworkException::class)
    open fun getPrivateAccounts() = getAccountsByTypeAndOwner(AccountCategory.PRIVATE, null)

    @Throws(NetworkException::class)
    open fun getGeneralAccounts() = getAccountsByTypeAndOwner(AccountCategory.GENERAL, null)

    @Throws(NetworkException::class)
    open fun getOtherAccounts() = getAccountsByTypeAndOwner(AccountCategory.OTHER, null)

    /** Throws [NoSuchElementException] when no account has this id. */
    @Throws(NetworkException::class)
    open fun getAccountById(accountId: String?): RawAccount = allAccounts().first { it.accountId == accountId }

    /** Throws [NoSuchElementException] when no account has this number. */
    @Throws(NetworkException::class)
    open fun getAccountByRib(rib: String?): RawAccount =
        allAccounts().first { it.accountNumber == rib || (it.anonymousRib != null && it.anonymousRib == rib) }

    /** The date the balances are given at: the latest valuation date of the bank's accounts, else today. */
    @Throws(NetworkException::class)
    open fun getStartDate(): org.threeten.bp.LocalDate =
        internalAccounts().mapNotNull { it.valuationDate }.maxByOrNull { it.toEpochDay() } ?: org.threeten.bp.LocalDate.now()

    /** The owners of the bank's own accounts of this category, in the accounts' order. */
    @Throws(NetworkException::class)
    open fun getOwners(category: AccountCategory): List<AccountOwner> =
        internalAccounts(category, null).map { it.owner }.distinctBy { it.id }

    @Throws(NetworkException::class)
    open fun hasMultipleOwners(category: AccountCategory) = getOwners(category).size > 1

    @Throws(NetworkException::class)
    open fun getOwnerAccount(accountId: String?): AccountOwner = getAccountById(accountId).owner

    private fun RawAccount.isCredit() = AccountKind.findById(family.id).isCredit()

    @Throws(NetworkException::class)
    open fun hasDebitAccounts(category: AccountCategory, owner: AccountOwner?) =
        getAccountsByTypeAndOwner(category, owner).any { it.isCredit() }

    @Throws(NetworkException::class)
    open fun hasCreditAccounts(category: AccountCategory, owner: AccountOwner?) =
        getAccountsByTypeAndOwner(category, owner).any { !it.isCredit() }

    /** The sum of the balances; [UnsupportedAccountException] when there is no such account. */
    private fun List<RawAccount>.total(): BigDecimal {
        if (isEmpty()) throw UnsupportedAccountException()
        return fold(BigDecimal.ZERO) { sum, account -> sum + account.currentBalance }
    }

    /** The total of the credit (loan) accounts. */
    @Throws(NetworkException::class)
    open fun getDebitBalance(category: AccountCategory, owner: AccountOwner?): BigDecimal =
        getAccountsByTypeAndOwner(category, owner).filter { it.isCredit() }.total()

    /** The total of the asset accounts. */
    @Throws(NetworkException::class)
    open fun getCreditBalance(category: AccountCategory, owner: AccountOwner?): BigDecimal =
        getAccountsByTypeAndOwner(category, owner).filter { !it.isCredit() }.total()

    /** As [getDebitBalance], on the bank's own accounts only. */
    @Throws(NetworkException::class)
    open fun sumDebitBalanceByOwner(category: AccountCategory, owner: AccountOwner?): BigDecimal =
        internalAccounts(category, owner).filter { it.isCredit() }.total()

    /** As [getCreditBalance], on the bank's own accounts only. */
    @Throws(NetworkException::class)
    open fun sumCreditBalanceByOwner(category: AccountCategory, owner: AccountOwner?): BigDecimal =
        internalAccounts(category, owner).filter { !it.isCredit() }.total()

    private fun List<RawAccount>.byFamily(): Map<Family, List<RawAccount>> =
        groupBy { it.family.id }
            .toList()
            .sortedBy { (familyId, _) -> AccountKind.getOrderById(familyId) }
            .associate { (_, accounts) -> accounts.first().family to accounts }

    /** All the accounts of the category (with the other banks' ones), by family in the kinds' order. */
    @Throws(NetworkException::class)
    open fun groupAccountsByKind(category: AccountCategory, owner: AccountOwner?): Map<Family, List<RawAccount>> =
        getAccountsByTypeAndOwner(category, owner).byFamily()

    /** The bank's own accounts of the category, by family in the kinds' order. */
    @Throws(NetworkException::class)
    open fun groupAccountsByKindCode(category: AccountCategory, owner: AccountOwner?): Map<Family, List<RawAccount>> =
        internalAccounts(category, owner).byFamily()

    /** The accounts of the category by bank key, the bank's own accounts first. */
    @Throws(NetworkException::class)
    open fun groupAccountsByBank(category: AccountCategory, owner: AccountOwner?): Map<String, List<RawAccount>> =
        getAccountsByTypeAndOwner(category, owner).groupBy { it.owner.bankId }

    /** The numeric id of an aggregated account's bank; null for the bank's own accounts. */
    @Throws(NetworkException::class)
    open fun getAccountNumericId(accountId: String?): String? =
        getAccountById(accountId).owner.takeIf { it.connectionCount.isAggregated }?.id

    /** The name of an aggregated account's bank; null for the bank's own accounts. */
    @Throws(NetworkException::class)
    open fun getAccountOwnerName(accountId: String?): String? =
        getAccountById(accountId).owner.takeIf { it.connectionCount.isAggregated }?.bankName

    /** The name under which the account's owner is known: the bank's name for an aggregated account. */
    @Throws(NetworkException::class)
    open fun getAccountOwnerId(accountId: String?): String? = getAccountById(accountId).owner.bankName

    /** The message the aggregator gave with the account's synchronisation state, if any. */
    @Throws(NetworkException::class)
    open fun getAccountLabel(accountId: String?): String? = getAccountById(accountId).syncErrorMessage

    /**
     * What opening the account leads to: an aggregated account by its synchronisation state, the
     * bank's own accounts by their family. Throws [NoSuchElementException] when the category has
     * no account with this id.
     */
    @Throws(NetworkException::class)
    open fun getAccountStatus(accountId: String?, category: AccountCategory): AccountWarning {
        val account = getAccountsByTypeAndOwner(category, null).first { it.accountId == accountId }
        if (account.owner.connectionCount.isAggregated) {
            return when (account.syncStatus) {
                SyncStatus.SCA_REQUIRED -> AccountWarning.RENEW_SCA_AUTHENTICATION
                SyncStatus.WEB_AUTH_REQUIRED -> AccountWarning.RENEW_WEBAUTH_AUTHENTICATION
                SyncStatus.EXPIRED_PASSWORD -> AccountWarning.EXPIRED_PASSWORD
                SyncStatus.NEED_INFORMATION -> AccountWarning.NEED_INFORMATION
                SyncStatus.WRONG_PASSWORD, SyncStatus.BUG, SyncStatus.WEBSITE_UNAVAILABLE -> AccountWarning.SYNC_ERROR
                SyncStatus.NO_ERROR ->
                    if (account.isLiquidity) AccountWarning.AGGREGATED_WITH_OPERATIONS else AccountWarning.AGGREGATED
            }
        }
        return when {
            account.family.id == AccountKind.SECURITIES.id -> AccountWarning.SECURITIES
            account.isInsurance -> AccountWarning.ASSURANCE
            else -> AccountWarning.ROP
        }
    }

    /**
     * The weather of the account's balance against its thresholds (the future balance when the
     * user chose it). [NotActiveException] when the user has no weather or the account no thresholds.
     */
    @Throws(NetworkException::class, NotActiveException::class)
    open fun computeOfflineSituation(account: RawAccount): WeatherState {
        val user = userRepository.findUser(sessionRepository.profile.identifier)
        val configuration = user.offlineTokenConfiguration
        val min = account.weatherMinValue
        val max = account.weatherMaxValue
        if (!configuration.isWeatherActivated || min == null || max == null) {
            throw NotActiveException("no weather for account ${account.accountId}")
        }
        val balance = if (configuration.isWeatherFutureActivated) account.estimatedBalance else account.currentBalance
        return weatherComputer.computeWeather(WeatherParam(balance, min, max))
    }

    /**
     * Asks the aggregator to synchronise the connections of the aggregated accounts again, then
     * drops the aggregated accounts held so that the next list reloads them.
     */
    @Throws(NetworkException::class)
    open fun cleanAggregationCache() {
        if (hasAggregation()) {
            val connectionIds = aggregatedAccountRepository.accounts.map { it.connectionId }.distinct()
            cleanCacheRepository.removeConnections(connectionIds)
        }
        aggregatedAccountRepository.clear()
    }
}
