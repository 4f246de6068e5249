/*
 * Runs RopInteractor over an InstantPositionRepository fake, using the account list built by
 * accountsOfTheBank. The fake records each query and returns the history operations dated inside
 * it. The single test covers the first load, grouping by day, the period counters, a search that
 * must fetch an older slice, and a search that goes past thirteen months. The companion holds
 * fixtures that RopFutureOperationsTest reuses: the RopInformation, the op factory and the
 * accounts interactor.
 */
package fr.lorveto.rop.interactors

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.FutureMouvement
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/** An account's past operations: three months up to the account's date from the bank's list, grouped by day, and older ones fetched three months at a time back to thirteen months. */
@RunWith(RobolectricTestRunner::class)
class PastOperationsHistoryTest {

    /**
     * Every query in call order; the test reads the first and the last.
     */
    private val queries = mutableListOf<NewRopQuery>()
    /**
     * o1 to o3 fall in the first window (14/09 to 14/12/2026), o4 in the next slice back, and o5
     * before the thirteen-month limit.
     */
    private val history = listOf(
        op("o1", "2026-11-02"), op("o2", "2026-12-10"), op("o3", "2026-12-10"), op("o4", "2026-07-20"), op("o5", "2025-06-01"),
    )

    /**
     * Only the first repository argument records queries; the second InstantPositionRepository and
     * the other collaborators are left to untouched.
     */
    private val interactor = RopInteractor(
        object : InstantPositionRepository {
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop {
                queries += query
                // The range includes both ends, so an operation dated on startDate or endDate is
                // returned.
                return PastRop(information, history.filter { it.date in query.startDate..query.endDate }, emptyList(), query.startDate, query.endDate, null)
            }
        },
        accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
        untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
        untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
    )

    @Test
    fun `the last three months are listed by day, older operations are fetched back to thirteen months and no further`() {
        val byDay = interactor.groupOperationsByDate("C-0001")
        // the stand-in's current account is dated 14/12/26
        assertEquals(NewRopQuery("C-0001", LocalDate.of(2026, 9, 14), LocalDate.of(2026, 12, 14)), queries.first())
        // Keys come newest first, and days with no operations do not appear.
        assertEquals(listOf(LocalDate.of(2026, 12, 10), LocalDate.of(2026, 11, 2)), byDay.keys.toList())
        assertEquals(listOf("o2", "o3"), byDay.getValue(LocalDate.of(2026, 12, 10)).map { it.id })
        // the days the lists tell of: the loaded period, and back to the next step's start
        assertEquals(listOf(91L, 183L), listOf(interactor.getCurrentPeriodDays(), interactor.getPeriodDays("C-0001")))

        // o4 is outside the loaded window, so finding it fetches the next three months back,
        // starting 14/06/2026.
        assertEquals("o4", interactor.findOperation("o4", "C-0001").id)
        assertEquals(LocalDate.of(2026, 6, 14), queries.last().startDate)

        try {
            // The search keeps stepping back until 14/11/2025, thirteen months before 14/12/2026,
            // then ends in RopException.
            interactor.findOperation("o5", "C-0001")
            throw AssertionError("an operation older than 13 months is not found")
        } catch (expected: RopException) {
        }
        assertEquals(LocalDate.of(2025, 11, 14), queries.last().startDate)
        // Right after these loads, no refresh is expected to be needed.
        assertFalse(interactor.isRefreshNeeded("C-0001"))
    }

    companion object {
        /**
         * The estimated balance 1208.20 is the balance 1250.50 plus the future movement -42.30.
         */
        val information = RopInformation(BigDecimal("1250.50"), FutureMouvement(BigDecimal("-42.30")), LocalDate.of(2026, 12, 14), 0,
            estimatedBalance = BigDecimal("1208.20"))

        /**
         * The defaults give a card debit of 10.00 with family code 0.
         */
        fun op(id: String, date: String, amount: String = "-10.00", type: String = "CARTE") =
            Operation(id, Category(0), LocalDate.parse(date), null, "OP $id", amount = BigDecimal(amount), type = type,
                isChecked = false, operationTypeFamilyCode = 0)

        /** The accounts interactor over the stand-in bank's account list. */
        fun accountsOfTheBank(): AccountsInteractor2 {
            // The resource is read once, and its text is parsed again on every execute; the !!
            // fails at once if the file is absent.
            val answer = PastOperationsHistoryTest::class.java.getResource("/bank/accounts.json")!!.readText()
            val flipper = FeatureFlipper(object : FeatureFlagSource {
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(ProfileType.PART))
            // Only the accounts property of AccountRepository is given, as an empty list; every
            // other member is delegated to untouched.
            return AccountsInteractor2(
                ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                    override fun validate(param: Unit) = Unit
                    override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(answer, ListComptesResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                }),
                object : AccountRepository by untouched(AccountRepository::class.java) {
                    override val accounts = emptyList<RawAccount>()
                },
                QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
                sessionOf(ProfileType.PART)
            )
        }
    }
}
