/*
 * Drives the automatic feeding form through its presenter and field setter, which share one
 * subscription draft and one view presenter, and records every view call in order. The bank info
 * is fixed, so amounts are judged against a minimum of 10 and a cap of 22950. The single test
 * appends to shown at each step. The final list therefore checks the messages and also the order
 * in which submit is toggled.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiquePresenter
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueView
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.alimentationautomatique.interactor.CheckFieldsInteractor
import fr.lorveto.livreta.alimentationautomatique.interactor.CreateFeedingSubscription
import fr.lorveto.livreta.alimentationautomatique.interactor.ParamValidationInteractor
import fr.lorveto.livreta.alimentationautomatique.interactor.SubscriptionFieldSetter
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A subscription, step 3: the automatic feeding form, which may be sent only once its amount is within bounds and its date, account and frequency are chosen, or when feeding is declined. */
@RunWith(RobolectricTestRunner::class)
class LivretAAutomaticFeedingTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Submit states are kept as "submit true" or "submit false" so they can be compared alongside
     * the message texts.
     */
    private val shown = mutableListOf<String>()

    /**
     * The draft is created once inside let, so the field setter and the field checker write and
     * read the same instance.
     */
    private val form = LivretASouscriptionDraft().let { draft ->
        val viewPresenter = AlimentationAutomatiqueViewPresenter(resources, DateFormatter(),
            object : AlimentationAutomatiqueView by untouched(AlimentationAutomatiqueView::class.java) {
                override fun setSubmitEnabled(enabled: Boolean) { shown += "submit $enabled" }
                override fun showSelectedDate(date: String) { shown += "date $date" }
                override fun showMessage(message: String) { shown += message }
                override fun showAmountRangeMessage(message: String) { shown += message }
            })
        // The creation use case and the parameter validation take every member from untouched,
        // since this test drives only the field setter.
        AlimentationAutomatiquePresenter(untouched(CreateFeedingSubscription::class.java),
            SubscriptionFieldSetter(draft, CheckFieldsInteractor(draft, viewPresenter),
                LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
                    override fun validate(param: Unit) = Unit
                    // The third value acts as the cap and the fourth as the minimum, as the
                    // expected messages built from 22950 and 10 show.
                    override fun execute(param: Unit) = JsonLivretAInfoResponse("01/08/2026", "2,4", 22950, 10)
                }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                }), viewPresenter),
            untouched(ParamValidationInteractor::class.java))
    }

    @Test
    fun `the form can be sent once every field is valid, no longer after an amount over the cap, and always when feeding is declined`() {
        // Turning feeding on with nothing filled only disables submit.
        form.setAlimAutoEnabled(true)
        // 5 is under 10, so the minimum message is shown and submit stays off.
        form.setInitialDeposit("5")
        // 100 lies between 10 and 22950, yet the range text naming both bounds is still shown.
        // Submit stays off because the date, account and frequency are missing.
        form.setInitialDeposit("100")
        // The month is passed as 1 and shown as 01, so this call takes a one-based month.
        form.selectDate(2027, 1, 15)
        form.selectAccount("CC-1")
        // The frequency is the last missing field, so only now does submit turn on.
        form.selectPeriodicity("MENSUELLE")
        // 30000 is over 22950, which brings the maximum message and turns submit off again even
        // with every other field set.
        form.setInitialDeposit("30000")
        // Declining feeding enables submit whatever the amount.
        form.setAlimAutoEnabled(false)

        assertEquals(listOf(
            "submit false",
            resources.getString(R.string.minimum_amount_error, 10), "submit false",
            resources.getString(R.string.amount_range_error, 10, 22950), "submit false",
            "date 15/01/2027", "submit false", "submit false", "submit true",
            resources.getString(R.string.maximum_amount_error, 22950), "submit false",
            "submit true"), shown)
    }
}
