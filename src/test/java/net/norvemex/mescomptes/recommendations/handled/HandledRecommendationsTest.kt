/*
 * Drives `RecommendationPresenter` over a `RecommendationInteractor` whose repository returns
 * whatever the `recommendations` lambda gives. A recording view stores each display call in
 * `shown`. `presenter(enabled)` builds a fresh presenter whose feature flipper enables only
 * DYNACAAP, and only when `enabled` is true. Tests swap the lambda, call `load` and compare the
 * recorded lines. They trace the filtering to handled recommendations, the label and account
 * wording, and the empty, error and unavailable outcomes.
 */
package net.norvemex.mescomptes.recommendations.handled

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.recommendations.entity.ItemDomain
import fr.lorveto.recommendations.entity.ItemValue
import fr.lorveto.recommendations.entity.Recommendation
import fr.lorveto.recommendations.entity.RecommendationType
import fr.lorveto.recommendations.entity.TransactionType
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore
import fr.lorveto.recommendations.infrastructure.RecommendationRepository
import fr.lorveto.recommendations.interactor.RecommendationInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.recommendations.viewmodel.HandledRecommendationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The handled investment recommendations page: the recommendations the client acted on, with their labels and accounts. */
@RunWith(RobolectricTestRunner::class)
class HandledRecommendationsTest {

    /**
     * Display calls flattened to strings, across every presenter built in a test.
     */
    private val shown = mutableListOf<String>()
    /**
     * A lambda rather than a list, so a test can make the repository throw.
     */
    private var recommendations: () -> List<Recommendation> = { emptyList() }

    /**
     * Builds an item whose id is "i" followed by the label. "PEA", "RIB-1" and "KAC-9" end up in
     * the account label: "PEA RIB-1" for the single sale and "PEA KAC-9" for the arbitration.
     */
    private fun item(type: TransactionType, label: String, domain: ItemDomain = ItemDomain.TITLE) = ItemValue(
        "i$label", type, label, "PEA", "RIB-1", "KAC-9", "KAC-9", "C", domain, null, 1.0, emptyList(), 0, null, false, "FR76", "", "", "")

    /**
     * Only the first of the two dates is shown in the list's date column.
     */
    private fun recommendation(id: String, type: RecommendationType, handled: Boolean, vararg items: ItemValue) = Recommendation(
        id, type, handled, "", LocalDate.of(2026, 12, 3), LocalDate.of(2026, 12, 31), items.toList(), "", 0.0, null)

    /**
     * Every `ErrorProvider` method returns a model whose code is that method's name, so `shown`
     * reveals which method the presenter called, e.g. "error toError".
     */
    private val errors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorProvider::class.java)) { _, m, _ ->
        ErrorDisplayModel(m.name, "", "") } as ErrorProvider

    /**
     * A fresh presenter per call, sharing only `recommendations` and `shown`.
     */
    private fun presenter(enabled: Boolean) = RecommendationPresenter(
        RecommendationInteractor(object : RecommendationRepository {
            override fun loadRecommendations() = recommendations()
        }, untouched(RecommendationConfigurationStore::class.java)),
        object : RecommendationsView {
            override fun showRecommendations(viewModels: List<HandledRecommendationsViewModel>) {
                // Type label, label, account label and formatted date joined with "|".
                shown += viewModels.map { "${it.type}|${it.label}|${it.accountLabel}|${it.date}" }
            }
            override fun showEmptyList() { shown += "empty" }
            override fun showUnavailable(error: ErrorDisplayModel) { shown += "unavailable ${error.code}" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.code}" }
        },
        DateFormatter(), RuntimeEnvironment.getApplication().resources, errors,
        object : FeatureFlipper(object : FeatureFlagSource {
            // The flag source returns every default; `isEnabled` below decides on its own.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            // With `enabled` false, every feature is off, which the second test expects to give
            // the unavailable screen.
            override fun isEnabled(feature: FeatureFlag) = enabled && feature == FeatureFlag.DYNACAAP
        })

    @Test
    fun `only the handled recommendations are listed, with their label and account`() {
        // R2 is not handled and must not appear in the list.
        recommendations = { listOf(
            recommendation("R1", RecommendationType.SELL, true, item(TransactionType.SELL, "Fonds A")),
            recommendation("R2", RecommendationType.PURCHASE, false, item(TransactionType.PURCHASE, "Fonds B")),
            recommendation("R3", RecommendationType.ARBITRATION, true, item(TransactionType.PURCHASE, "Fonds C", ItemDomain.ASSURANCE),
                item(TransactionType.SELL, "Fonds D"), item(TransactionType.PURCHASE, "Fonds E"))) }

        presenter(true).load()

        // The single sale reads "Vente de Fonds A" on account "PEA RIB-1".
        assertEquals(listOf("Vente|Vente de Fonds A|PEA RIB-1|03/12/2026",
            "Arbitrage|Arbitrage de Fonds D vers Fonds C et Fonds E|PEA KAC-9|03/12/2026"), shown)
    }

    @Test
    fun `no handled recommendation, a refused access and the feature off each have their screen`() {
        // Only an unhandled recommendation, so the list shown is empty.
        recommendations = { listOf(recommendation("R2", RecommendationType.PURCHASE, false, item(TransactionType.PURCHASE, "Fonds B"))) }
        presenter(true).load()
        // An access exception is expected to end in `showError` with the `toError` model.
        recommendations = { throw RecommendationAccessException() }
        presenter(true).load()
        // With the feature off, the outcome is `showUnavailable` with the `authenticationError`
        // model.
        presenter(false).load()

        // One entry per load, in the order the three presenters were run.
        assertEquals(listOf("empty", "error toError", "unavailable authenticationError"), shown)
    }
}
