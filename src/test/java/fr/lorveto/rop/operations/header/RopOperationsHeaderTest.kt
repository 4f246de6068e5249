/*
 * Builds RopOperationsHeaderViewModel from a real RopInteractor and a real FutureRopInteractor
 * over fake repositories, and compares the single state that loadHeader leaves with an expected
 * display model. The past side returns `information` with no operations, and the future side calls
 * the `future` lambda. Each test therefore changes the position, the future result or a flag
 * before calling header(). JUnit makes a new instance for each test method, so those changes do
 * not carry over between tests.
 */
package fr.lorveto.rop.operations.header

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.InfoAccount
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.FutureRopInteractor
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.PastOperationsHistoryTest.Companion.op
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.rop.repository.RopRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The header of the new home's account operations: balance and its date, forecast balance, days overdrawn with the overdraft, future operations. */
@RunWith(RobolectricTestRunner::class)
class RopOperationsHeaderTest {

    private val money = CurrencyFormatter()
    // The bank's position: 1250.50 on 14/12/2026, -42.30 to come, 1208.20 forecast
    private var information = PastOperationsHistoryTest.information
    /**
     * A lambda rather than a value, so a test can make fetchRop return something else or throw.
     */
    private var future: () -> FutureRop = { FutureRop(listOf(op("f1", "2026-12-18"), op("f2", "2026-12-20")), null) }
    /**
     * getInt returns the given default and getBoolean always returns false, so a flag is on only
     * where setFeatureState turns it on.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val past = RopInteractor(
        object : InstantPositionRepository {
            override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                PastRop(information, emptyList(), emptyList(), query.startDate, query.endDate, null)
        },
        PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
        object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            // Gives account C-0001 an overdraft of 500, the figure shown on the overdraft line.
            // Every other AuthenticationRepository member delegates to a proxy that throws.
            override val connectionInfos = listOf(InfoAccount("C-0001", BigDecimal("500")))
        },
        untouched(RopOperationRepository::class.java), untouched(ConsentRepository::class.java), sessionOf(ProfileType.PART),
    )

    /**
     * A new view model is built on each call, and its state value is read once loadHeader has run
     * on the Unconfined dispatcher.
     */
    private fun header() = RopOperationsHeaderViewModel(Dispatchers.Unconfined, past,
        FutureRopInteractor(object : RopRepository by untouched(RopRepository::class.java) {
            // The future interactor also receives `past`, the same RopInteractor the header reads.
            override fun fetchRop(accountId: String) = future()
        }, past),
        HeaderTransformer(RuntimeEnvironment.getApplication().resources, DateFormatter(), money), flipper)
        .apply { loadHeader("C-0001") }.state.value

    @Test
    fun `an overdrawn account shows its days overdrawn with its overdraft, and the number of operations to come`() {
        // A balance of -80.00 with 3 days of debit makes the header negative and passes 3 as the
        // quantity for the days-overdrawn plural.
        information = information.copy(balance = BigDecimal("-80.00"), debitDuration = 3)
        flipper.setFeatureState(FeatureFlag.OVERDRAFT_FACILITIES, 1)

        // The forecast stays at the position's 1208.20 even though the balance was changed, so the
        // header takes the forecast as given rather than deriving it from the balance. The two
        // future operations give the count text.
        assertEquals(RopOperationsHeaderDisplayModel(money.formatSignedWithSpace(BigDecimal("-80.00")), true, "Solde au 14/12/2026",
            "Solde prévisionnel : ${money.formatSignedWithSpace(BigDecimal("1208.20"))}",
            DebtorData(RuntimeEnvironment.getApplication().resources.getQuantityString(fr.lorveto.rop.RopTextIds.titleResourceId, 3, 3),
                "Autorisation de découvert : ${money.formatSignedWithSpace(BigDecimal("500"))}"),
            FutureOperationsData(money.formatSignedWithSpace(BigDecimal("-42.30")), "2 opérations à venir")), header())
    }

    @Test
    fun `a credit account shows no overdraft line nor count without operations to come, and a bank failure hides the header`() {
        future = { FutureRop(emptyList(), null) }
        val shown = header()!!
        // With no future operations the count is null, and a credit balance gives no debtor data
        // and no negative flag.
        assertEquals(listOf(null, null, false), listOf(shown.debtorData, shown.futureOperations.number, shown.isBalanceNegative))

        future = { throw ServiceException("down") }
        // A failure of the future fetch alone makes the whole header null, even though the past
        // fetch succeeded.
        assertEquals(null, header())
    }
}
