/*
 * Tests the debit type step from a fake data source to a recording view. The form state's
 * reference, subtitle and code become the request. The data source logs every request in asked,
 * then parses the JSON held in answer with the shared object mapper, or throws the data source's
 * network exception when answer is null. The response goes through the real repository, interactor
 * and presenter, and the view records the offered debit types with their check marks, the fee
 * lines and the empty state. The last test binds one row view holder twice and checks that
 * clicking a row rebound to a disabled option picks nothing.
 */
package fr.lorveto.cardupgrade.form

import android.widget.FrameLayout
import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedOptionsTransformer
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionCallback
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormPresenter2
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormView
import fr.lorveto.cardupgrade.form.infrastructure.DebitTypePresenter
import fr.lorveto.cardupgrade.form.interactor.CardUpgradeInteractor
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormRepository
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormRequest
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormResponse
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType.DebitTypeViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card upgrade's debit type step: the bank's form for the chosen card gives the debit types, one is chosen, and the new card's fee is kept. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeDebitTypeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Every request that reaches the data source, in order. Its size shows which confirmations
     * actually sent a request.
     */
    private val asked = mutableListOf<JsonCardUpgradeFormRequest>()
    private var offered = emptyList<CardUpgradeFormOptionViewModel>()
    /**
     * JSON body for the next request. Null stands for an unreachable service.
     */
    private var answer: String? = null
    /**
     * These three values are the request's fields, in the order the first test's assertion
     * expects: J-42, C1, OF-VP.
     */
    private val form = CardUpgradeFormState().apply { reference = "J-42"; subtitle = "C1"; code = "OF-VP" }

    /**
     * Two debit types and one option in another category. The parameter is inserted into the JSON
     * as raw text, so callers pass either the literal null or a JSON object.
     */
    private fun formJson(espritLibre: String) = """{"idJourney":"J-42",
        "options":[{"category":"debitType","name":"immediat","owned":true,"eligible":true,"compatibleOptions":[{"name":"acsi"}]},
                   {"category":"debitType","name":"differe","price":{"amount":0,"period":"year"},"owned":false,"eligible":true},
                   {"category":"others","name":"acsi","owned":false,"eligible":true}],
        "oldCard":{"cardId":"C1","productCode":"CL","productLabel":"Visa Classic","cardPrice":{"amount":45,"period":"year"}},
        "newCard":{"productCode":"VP","productLabel":"Visa Premier","paymentLimit":3000,"withdrawLimit":1000,"cardPrice":{"amount":134,"period":"year"}},
        "espritLibre":$espritLibre}"""

    private val debitType = DebitTypePresenter(CardUpgradeInteractor(
        CardUpgradeFormPresenter2(object : CardUpgradeFormView {
            override fun showContributions(contributions: List<CardSelectionItem>, hasCardOption: Boolean) {
                shown += "fees: ${contributions.size} line(s), card fee $hasCardOption"
            }
            override fun showOptions(options: List<CardUpgradeFormOptionViewModel>, hasSelectedDebitType: Boolean) {
                offered = options
                shown += options.joinToString(prefix = "debit types (chosen $hasSelectedDebitType): ") { it.id + if (it.isSelected) " [x]" else " [ ]" }
            }
            override fun showEmptyState() { shown += "empty" }
        }, AssociatedOptionsTransformer(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer()),
            ContributionsFormatter(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer())),
        CardUpgradeFormRepository(object : DataSource<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse> {
            override fun execute(param: JsonCardUpgradeFormRequest): JsonCardUpgradeFormResponse {
                asked += param
                // Records the request before the answer is checked, so a failing call still counts
                // in asked.
                return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonCardUpgradeFormResponse::class.java)
            }
            override fun validate(param: JsonCardUpgradeFormRequest) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        form
    ))

    @Test
    fun `the debit types of the chosen card are offered, one is chosen, and the new card's fee is kept`() {
        // The literal text null makes the last field a JSON null.
        answer = formJson("null")
        debitType.onStart()
        debitType.onConfirm()
        debitType.onDebitTypeSelected(offered.first { it.id == "differe" })
        debitType.onStop()

        assertEquals(listOf(JsonCardUpgradeFormRequest("J-42", "C1", "OF-VP")), asked)
        // Only the debitType entries are offered. "acsi" is missing from the view even though the
        // next assertions show it kept in form.entries.
        assertEquals(listOf("debit types (chosen false): immediat [ ], differe [ ]", "debit types (chosen true): immediat [ ], differe [x]",
            "fees: 1 line(s), card fee true"), shown)
        // The chosen debit type is stored as the form's primary handler.
        assertEquals("differe", form.primaryHandler?.id)
        assertEquals(listOf("immediat", "differe", "acsi"), form.entries.map { it.name })
    }

    @Test
    fun `an Esprit Libre form keeps its package fee, and a form without card or unreachable shows the empty state`() {
        // With the package object present, the expected output shows one fee line that is not
        // flagged as a card fee.
        answer = formJson("""{"newPackageLabel":"Esprit Libre Référence"}""")
        // No selection is made in this test, so no rendering with a checked type appears.
        debitType.onConfirm()
        debitType.onStop()
        // The next confirm reaches the throwing data source and shows the empty state.
        answer = null
        debitType.onConfirm()
        // Without a code, another empty state is expected while asked stays at two, so no request
        // is sent for this confirm.
        form.code = null
        debitType.onConfirm()

        assertEquals(listOf("debit types (chosen false): immediat [ ], differe [ ]", "fees: 1 line(s), card fee false", "empty", "empty"), shown)
        assertEquals(2, asked.size)
    }

    @Test
    fun `a disabled debit type shown in a reused row can't be chosen`() {
        val picked = mutableListOf<String>()
        val callback = object : CardUpgradeFormOptionCallback {
            override fun onOptionSelected(viewModel: CardUpgradeFormOptionViewModel) { picked += viewModel.id }
            override fun onOptionAction(action: String, index: Int) = Unit
        }
        fun option(id: String, disabled: Boolean) = CardUpgradeFormOptionViewModel(id, id, isOwned = false, isEligible = !disabled,
            description = null, mention = null, isSelected = false, detail = null, isDisabled = disabled)
        // One row is bound twice, the way a list reuses rows, so the click handling must follow
        // the latest option.
        val row = DebitTypeViewHolder.create(FrameLayout(app))
        row.bind(option("immediat", disabled = false), callback)
        row.bind(option("differe", disabled = true), callback)
        // Clicks the row's root after the second bind. Picked must stay empty because the disabled
        // option is now the one shown.
        row.binding.root.performClick()

        assertEquals(emptyList<String>(), picked)
    }
}
