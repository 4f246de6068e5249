/*
 * Checks where SummaryInteractor sends the customer, using a real validation repository and
 * presenter. The data source records the journey reference and answers with the given Boolean, or
 * throws when it is null. The view is a dynamic proxy that logs the name of each method called, so
 * the assertions read as a sequence of view methods. navigateByStatus makes the request for the
 * journey; navigateByValidation is driven by its two flags.
 */
package fr.lorveto.cardupgrade.summary

import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryTextFormatter
import fr.lorveto.cardupgrade.summary.infrastructure.SummaryPresenter
import fr.lorveto.cardupgrade.summary.infrastructure.SummaryView
import fr.lorveto.cardupgrade.summary.interactor.SummaryInteractor
import fr.lorveto.cardupgrade.summary.repository.CardUpgradeValidationRepository
import fr.lorveto.cardupgrade.summary.repository.JsonCardUpgradeValidationDataResponse
import fr.lorveto.cardupgrade.summary.repository.PdfUrlResolver
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card upgrade summary: the journey's status decides where the customer goes, and both checks unlock the next step. */
@RunWith(RobolectricTestRunner::class)
class SummaryInteractorTest {

    /**
     * Names of view methods in call order, shared by every interactor built in a test.
     */
    private val shown = mutableListOf<String>()
    /**
     * Parameters passed to the data source, which the first test shows to be the form's reference.
     */
    private val asked = mutableListOf<String>()

    /**
     * Each call builds a fresh repository, cache map and form, so nothing from an earlier
     * interactor is held in the new cache.
     */
    private fun interactor(answer: Boolean?): SummaryInteractor {
        val resources = RuntimeEnvironment.getApplication().resources
        // The handler logs the method's name and returns null for any call.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SummaryView::class.java)) { _, m, _ -> shown += m.name } as SummaryView
        return SummaryInteractor(
            CardUpgradeValidationRepository(object : DataSource<String, JsonCardUpgradeValidationDataResponse> {
                override fun execute(param: String): JsonCardUpgradeValidationDataResponse {
                    asked += param
                    // The Boolean goes in as the response's first argument and the parameter as
                    // its second. A null Boolean throws NetworkException instead.
                    return JsonCardUpgradeValidationDataResponse(answer ?: throw DataSource.NetworkException("down"), param)
                }
                override fun validate(param: String) = Unit
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            SummaryPresenter(view, resources, untouched(CardUpgradeSummaryTextFormatter::class.java), AccessibilityStringEnhancer(),
                AccountNumberFormatter(resources), CurrencyFormatter()),
            CardUpgradeFormState().apply { reference = "J-42" },
            untouched(PdfUrlResolver::class.java), untouched(SessionStore::class.java)
        )
    }

    @Test
    fun `an Esprit Libre journey goes on to the offers`() {
        // true leads to navigateToHome after a single request for J-42.
        interactor(true).navigateByStatus()

        assertEquals(listOf("J-42"), asked)
        assertEquals(listOf("navigateToHome"), shown)
    }

    @Test
    fun `other journeys go back to eligibility, failures show the error dialog, and both checks unlock continue`() {
        // false logs navigateToLogin.
        interactor(false).navigateByStatus()
        // The failing call logs navigateToSuccess.
        interactor(null).navigateByStatus()
        interactor(true).run {
            // Both flags true log navigateToNext; with documentsTypeValidated false the next call
            // logs navigateToError.
            navigateByValidation(desactivationValidated = true, documentsTypeValidated = true)
            navigateByValidation(desactivationValidated = true, documentsTypeValidated = false)
        }

        assertEquals(listOf("navigateToLogin", "navigateToSuccess", "navigateToNext", "navigateToError"), shown)
    }
}
