/*
 * Exercises the insurance step. InsuranceController passes calls to InsuranceInteractor, which
 * loads offers for the project id held in LoanState through a fake data source. InsurancePresenter
 * turns those offers into rows and view calls, which the fake view records in rows or events.
 * Offers load on filter, and the first test calls reset before it. selectInsurance then marks a
 * row, enables continuing and shows that offer's message. The offers field is mutable so a test
 * can swap the list between loads.
 */
package fr.lorveto.personalloan.subscription.insurance

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.common.InsuranceResourceMapper
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceController
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsurancePresenter
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceView
import fr.lorveto.personalloan.subscription.insurance.infrastructure.PersonalLoanInsuranceViewModel
import fr.lorveto.personalloan.subscription.insurance.interactor.InsuranceInteractor
import fr.lorveto.personalloan.subscription.insurance.repository.JsonPersonalLoanInsuranceResponse
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan subscription: the borrower insurance offers, recommended first, and the borrower's choice. */
@RunWith(RobolectricTestRunner::class)
class LoanInsuranceChoiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private var rows: List<PersonalLoanInsuranceViewModel> = emptyList()
    /**
     * DIMC is the only recommended offer and the only one with a cost. It is therefore expected
     * first and alone in showing a monthly amount.
     */
    private var offers = listOf(
        JsonPersonalLoanInsuranceResponse("DI", "Décès", BigDecimal.ZERO, false),
        JsonPersonalLoanInsuranceResponse("DIMC", "Décès + chômage", BigDecimal("3.12"), true),
        JsonPersonalLoanInsuranceResponse("SA", "Sans assurance", BigDecimal.ZERO, false)
    )
    private val state = LoanState().apply { insuranceName = "PRJ-1" }
    /**
     * Returns each caller's default, so only states set on the flipper itself differ from
     * defaults; SUPPRESSION_DES is set to 0 before any call.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.SUPPRESSION_DES, 0) }

    private val controller = InsuranceController(InsuranceInteractor(
        state,
        PersonalLoanInsuranceRepository(object : DataSource<String, List<JsonPersonalLoanInsuranceResponse>> {
            override fun validate(param: String) {}
            // Logs the id it was called with, which must be the project id PRJ-1 from the state.
            override fun execute(param: String) = offers.also { events += "load $param" }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }),
        untouched(fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository::class.java),
        untouched(fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository::class.java),
        InsurancePresenter(app.resources, CurrencyFormatter(), object : InsuranceView {
            override fun setEnabled(isEnabled: Boolean) { events += "continue $isEnabled" }
            override fun showNoInsuranceChoice() { events += "no insurance" }
            override fun setSuppressionVisible(visible: Boolean) { events += "suppression $visible" }
            override fun showDocument(document: fr.lorveto.shared.android.providers.FileReference) = Unit
            override fun showMessage(message: String) { events += "message $message" }
            override fun showInsurances(insurances: List<PersonalLoanInsuranceViewModel>) { rows = insurances }
            override fun showError() { events += "error" }
        }, InsuranceResourceMapper(), flipper)
    ))

    @Test
    fun `the offers show recommended first, and a choice is marked, enables continuing and explains itself`() {
        controller.reset()
        // The expected events show one load, then continuing disabled and suppression visible.
        // DIMC comes first, the rest keep their given order, and the zero-cost offers carry no
        // monthly text.
        controller.filter(null)
        assertEquals(listOf("DIMC", "DI", "SA"), rows.map { it.codeAssurance })
        assertEquals(listOf(null, null), rows.drop(1).map { it.mensualiteAssurance })

        // Choosing DIMC marks only its row and, per the events, enables continuing and shows the
        // DIMC label resource as the message.
        controller.selectInsurance("DIMC")
        assertEquals(listOf(true, false, false), rows.map { it.isSelected })
        // Choosing SA adds the no-insurance notice before continuing is enabled and its own
        // message is shown.
        controller.selectInsurance("SA")
        assertEquals(
            listOf("load PRJ-1", "continue false", "suppression true", "continue true", "message ${app.getString(AppResourceIds.insuranceLabelDimc)}",
                "no insurance", "continue true", "message ${app.getString(AppResourceIds.insuranceLabelSa)}"),
            events
        )
    }

    @Test
    fun `the monthly cost is shown as the short text and read out as the full sentence`() {
        controller.filter(null)
        // Both texts come from the same 3.12 amount: the short one is the visible label, the other
        // is the accessibility resource sentence filled with the formatted currency.
        assertEquals(listOf("3.12 € / mois", app.getString(fr.lorveto.personalloan.R.string.personalloan_insurance_amount_descriptionA11y, CurrencyFormatter().formatCurrency(BigDecimal("3.12")))),
            rows.first().run { listOf(mensualiteAssurance, mensualiteAssuranceA11Y) })
    }

    @Test
    fun `offers with two recommended insurances or an unknown code are unavailable`() {
        // A list with every offer recommended is refused with an error. So is a single offer whose
        // code XX is unknown, and neither sets an insurance code on the state.
        offers = offers.map { it.copy(assurancePreconisee = true) }
        controller.filter(null)
        offers = listOf(JsonPersonalLoanInsuranceResponse("XX", "?", BigDecimal.ONE, true))
        controller.reset()
        controller.filter(null)
        // One load per filter call, each followed by error.
        assertEquals(listOf("load PRJ-1", "error", "load PRJ-1", "error"), events)
        assertEquals(null, state.insuranceCode)
    }
}
