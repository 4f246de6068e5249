/*
 * Picks the accounts to return from the identifier of the current session profile. Identifiers
 * that start with 001 and end with 0000, 0001 or 0011 get fixed results built from shared fixture
 * values: a forced network error, one read-only current account, or a pair of liquidity accounts.
 * No result is stored between reads. Each access of accounts reads the profile again and builds a
 * new list. For every other identifier it also builds a new ListComptesRepository on each access,
 * so that no state is carried from one read to the next.
 */
package fr.lorveto.bellaren.mock

import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.Service
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Returns canned accounts (or an error) for specific test client ids and otherwise
 * delegates to ListComptesRepository fed by the mocked ACCOUNT_LIST_NEW data source.
 */
class MockAccountRepository(private val repository: SessionStore,
                            private val cacheManager: CacheManager,
                            private val exceptionLogger: ErrorReporter): AccountRepository {

    /**
     * Service codes attached to some fixture accounts. Each one is marked not eligible, and the
     * same instances are shared by every fixture account that lists them.
     */
    private val account00048 = Service(code = "00048", eligibility = false)
    private val account00098 = Service(code = "00098", eligibility = false)
    private val account12345 = Service(code = "12345", eligibility = false)

    /**
     * Two permission sets for the fixtures. permissionsFull turns on only the lifeAssurance, other
     * and billing flags, while permissionsReadOnly leaves every flag false.
     */
    private val permissionsFull = Indicator(lifeAssurance = true, eco = false, other = true, active = false, billing = true, thirdParty = false)
    private val permissionsReadOnly = Indicator(lifeAssurance = false, eco = false, other = false, active = false, billing = false, thirdParty = false)

    /**
     * The annotation targets the property getter, so Java callers of getAccounts must handle
     * BnpNetworkException as a checked exception, which Kotlin callers are not forced to do. The
     * getter has no backing field and runs its whole body on every read.
     */
    @get:Throws(BnpNetworkException::class)
    override val accounts: List<RawAccount> get() {
        // This is read on each access, so switching the session profile changes which branch
        // answers the next read without recreating this repository.
        val clientId = repository.profile.identifier
        // Conditions are tested top to bottom and the first true one wins. For identifiers with
        // the 001 prefix, the suffix decides the case: 0010000 throws, 0015550001 yields one
        // account, and 0012340011 yields two. 0021230001 lacks the prefix, so it falls through to
        // the delegating else branch. The infix and evaluates both string tests every time, which
        // is harmless because neither test has side effects.
        return when {
            // The error fixture. A client id such as 0019990000 makes the read fail with
            // SimpleNetworkException instead of returning a list, so callers can exercise their
            // failure handling.
            clientId.startsWith("001") and clientId.endsWith("0000") -> {
                throw SimpleNetworkException("Account triggering an error")
            }
            // A single current account owned by primaryHolder with read-only permissions. It has
            // zero balance, zero future movement and zero estimated balance, LocalDate.MAX as
            // valuation date, and services 00048 and 12345.
            clientId.startsWith("001") and clientId.endsWith("0001") -> {
                listOf(
                    RawAccount(id = "id",
                        typeCode = 101,
                        balance = BigDecimal.ZERO,
                        futureMovement = BigDecimal.ZERO,
                        valuationDate = LocalDate.MAX,
                        productLabel = "Compte Courant",
                        userLabel = "Mon Compte",
                        accountNumber = "1234",
                        owner = primaryHolder,
                        indicators = permissionsReadOnly,
                        family = liquidityAccount,
                        isMasked = false,
                        isThaler = false,
                        connectionId = 0,
                        services = listOf(account00048, account12345),
                        isBalanceEligible = true,
                        isSmsServiceEligible = true,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = "anonymousRib",
                        estimatedBalance = BigDecimal.ZERO,
                        identifiantAccordFormatInterne = "1234567",
                        offreOpra = "offre",
                        produitOpra = "produitOpra"
                    )
                )
            }
            // Two liquidity accounts owned by primaryHolder with read-only permissions. The first
            // is a current account with balance 100877.35 and no services. The second is a
            // credit-labelled account with balance 10.00 whose services are built from
            // account12345.
            clientId.startsWith("001") and clientId.endsWith("0011") -> {
                listOf(
                    RawAccount(
                        id = "id1",
                        typeCode = 101,
                        balance = BigDecimal("100877.35"),
                        futureMovement = BigDecimal.ZERO,
                        valuationDate = LocalDate.MAX,
                        productLabel = "Compte Courant",
                        userLabel = "Mon Compte",
                        accountNumber = "1234",
                        owner = primaryHolder,
                        indicators = permissionsReadOnly,
                        family = liquidityAccount,
                        isMasked = false,
                        isThaler = false,
                        connectionId = 0,
                        services = listOf(),
                        isBalanceEligible = true,
                        isSmsServiceEligible = true,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = "anonymousRib",
                        estimatedBalance = BigDecimal.ZERO,
                        identifiantAccordFormatInterne = "1234567",
                        offreOpra = "offre",
                        produitOpra = "produitOpra"
                    ),
                    RawAccount(
                        id = "id2",
                        typeCode = 101,
                        balance = BigDecimal("10.00"),
                        futureMovement = BigDecimal.ZERO,
                        valuationDate = LocalDate.MAX,
                        productLabel = "Compte CREDIT",
                        userLabel = "Mon Compte CREDIT",
                        accountNumber = "1234",
                        owner = primaryHolder,
                        indicators = permissionsReadOnly,
                        family = liquidityAccount,
                        isMasked = false,
                        isThaler = false,
                        connectionId = 0,
                        services = listOf(account12345, account12345),
                        isBalanceEligible = true,
                        isSmsServiceEligible = true,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = "anonymousRib",
                        estimatedBalance = BigDecimal.ZERO,
                        identifiantAccordFormatInterne = "1234567",
                        offreOpra = "offre",
                        produitOpra = "produitOpra"
                    )
                )
            }

            clientId.startsWith("001") and clientId.endsWith("0011") -> {
                listOf(
                    RawAccount(
                        id = "id1",
                        typeCode = 101,
                        balance = BigDecimal("100877.35"),
                        futureMovement = BigDecimal.ZERO,
                        valuationDate = LocalDate.MAX,
                        productLabel = "Compte Courant",
                        userLabel = "Mon Compte",
                        accountNumber = "1234",
                        owner = primaryHolder,
                        indicators = permissionsReadOnly,
                        family = liquidityAccount,
                        isMasked = false,
                        isThaler = false,
                        connectionId = 0,
                        services = listOf(account00048, account00098),
                        isBalanceEligible = true,
                        isSmsServiceEligible = true,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = "anonymousRib",
                        estimatedBalance = BigDecimal.ZERO,
                        identifiantAccordFormatInterne = "1234567",
                        offreOpra = "offre",
                        produitOpra = "produitOpra"
                    ),
                    RawAccount(
                        id = "id2",
                        typeCode = 101,
                        balance = BigDecimal("10.00"),
                        futureMovement = BigDecimal.ZERO,
                        valuationDate = LocalDate.MAX,
                        productLabel = "Compte CREDIT",
                        userLabel = "Mon Compte CREDIT",
                        accountNumber = "1234",
                        owner = primaryHolder,
                        indicators = permissionsReadOnly,
                        family = liquidityAccount,
                        isMasked = false,
                        isThaler = false,
                        connectionId = 0,
                        services = listOf(),
                        isBalanceEligible = true,
                        isSmsServiceEligible = true,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = "anonymousRib",
                        estimatedBalance = BigDecimal.ZERO,
                        identifiantAccordFormatInterne = "1234567",
                        offreOpra = "offre",
                        produitOpra = "produitOpra"
                    ),
                    RawAccount(
                        id = "id3",
                        typeCode = 101,
                        balance = BigDecimal.TEN,
                        futureMovement = BigDecimal.ZERO,
                        valuationDate = LocalDate.MAX,
                        productLabel = "Autre Compte",
                        userLabel = null,
                        accountNumber = "1234",
                        owner = secondaryHolder,
                        indicators = permissionsFull,
                        family = savingsAccount,
                        isMasked = false,
                        isThaler = false,
                        connectionId = 0,
                        services = listOf(),
                        isBalanceEligible = true,
                        isSmsServiceEligible = true,
                        weatherMinValue = null,
                        weatherMaxValue = null,
                        anonymousRib = "anonymousRib",
                        estimatedBalance = BigDecimal.ZERO,
                        identifiantAccordFormatInterne = "1234567",
                        offreOpra = "offre",
                        produitOpra = "produitOpra"
                    )
                )
            }
            else -> ListComptesRepository(
                    MockDataSource.fromVersioning<Unit, ListComptesResponse>(ServiceEndpoint.ACCOUNT_LIST_NEW, ListComptesResponse::class.java, repository.profile),
                    cacheManager,
                    exceptionLogger
            ).accounts
        }
    }

    /**
     * This does nothing. The fixtures are immutable vals and accounts keeps no result between
     * reads, so this class holds no state to reset.
     */
    override fun clear() {}

    /**
     * Fixture values shared by every instance, since none of them depends on the session. The
     * accounts getter reads them from its fixture branches.
     */
    companion object {

        /**
         * Account families pairing an AccountKind id with a French label. liquidityAccount is the
         * family of every current and credit fixture account.
         */
        private val liquidityAccount = Family(id = (AccountKind.LIQUIDITY.id), label = "Liquidités")
        private val savingsAccount = Family(id = AccountKind.AVAILABLE_SAVINGS.id, label = "Épargne disponible")

        /**
         * An adult individual holder, with minor and collective both false. It is set as owner of
         * the current and credit fixture accounts.
         */
        private val primaryHolder = AccountOwner(
            id = "id1",
            type = Civility.MALE,
            typeLabel = "M.",
            firstName = "Jean",
            lastName = "Dupont",
            indicator = OwnerIndicator(minor = false, collective = false),
            agency = "PARIS"
        )

        /**
         * A second holder with the same agency and owner flags as primaryHolder, but a different
         * id, civility and name. It is paired with the savings fixture account id3.
         */
        private val secondaryHolder = AccountOwner(
            id = "id2",
            type = Civility.FEMALE,
            typeLabel = "Mme",
            firstName = "Marie Claire",
            lastName = """Durand""",
            indicator = OwnerIndicator(minor = false, collective = false),
            agency = "PARIS"
        )
    }
}
