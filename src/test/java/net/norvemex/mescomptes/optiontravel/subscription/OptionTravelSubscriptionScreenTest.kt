/*
 * Opens OptionTravelSubscriptionActivity with its injector replaced, so the confirmation goes
 * through a local DataSource. That DataSource records each request in [sent] and answers with
 * [status], or throws a NetworkException when [status] is null. Before each test, an
 * OptionTravelInitInteractor on the mock repository is started and selects a card into the
 * selection that the subscription interactor also gets, which is how the recap knows the chosen
 * card. openAndValidate checks the recap, ticks the activation box through its text and validates.
 * The tests then expect either the confirmation page with the activation date, or an error dialog
 * with the recap kept.
 */
package net.norvemex.mescomptes.optiontravel.subscription

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import fr.lorveto.option_travel.init.OptionTravelViewHolder
import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardsPresenter
import fr.lorveto.option_travel.init.infrastructure.OptionTravelEligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelIneligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelView
import fr.lorveto.option_travel.init.interactor.OptionTravelInitInteractor
import fr.lorveto.option_travel.init.repository.MockOptionTravelRepository
import fr.lorveto.option_travel.init.repository.OptionTravelSelection
import fr.lorveto.option_travel.subscription.OptionTravelSubscriptionPresenter
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionController
import fr.lorveto.option_travel.subscription.interactor.OptionTravelSubscriptionInteractor
import fr.lorveto.option_travel.subscription.repository.JsonOptionTravelSubscriptionConfirmResponse
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRepository
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRequest
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.optiontravel.DaggerOptionTravelComponent
import net.norvemex.mescomptes.optiontravel.OptionTravelComponent2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Subscribing the travel option on the chosen card: the recap screen, its validation and the confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OptionTravelSubscriptionScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * When this is null, execute throws DataSource.NetworkException instead of answering.
     */
    private var status: String? = "DONE"
    /**
     * Every request passed to execute, in call order.
     */
    private val sent = mutableListOf<OptionTravelSubscriptionConfirmRequest>()
    private lateinit var selection: OptionTravelSelection

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The cast to the implementation class gives access to repositoryProvider and lets the
        // subscription subcomponent be built directly.
        val real = DaggerOptionTravelComponent.builder().setMainModule(main).build() as DaggerOptionTravelComponent.OptionTravelComponentImpl
        selection = real.repositoryProvider.get()
        // validate accepts every request, so execute alone decides the outcome.
        val bank = object : DataSource<OptionTravelSubscriptionConfirmRequest, JsonOptionTravelSubscriptionConfirmResponse> {
            override fun execute(param: OptionTravelSubscriptionConfirmRequest): JsonOptionTravelSubscriptionConfirmResponse {
                sent += param
                // The answer carries only the status.
                return JsonOptionTravelSubscriptionConfirmResponse(status ?: throw DataSource.NetworkException("down"))
            }
            override fun validate(param: OptionTravelSubscriptionConfirmRequest) = Unit
        }
        // The app's subscription wiring, with the bank's confirmation answered by [bank] and its cards by the mock.
        main.scopeManager.putComponent(OptionTravelComponent2::class.java, object : OptionTravelComponent2 by real {
            override fun createSubscriptionComponent(module: OptionTravelSubscriptionPresenter) = object : OptionTravelSubscriptionInjector {
                override fun inject(activity: OptionTravelSubscriptionActivity) {
                    val subscription = DaggerOptionTravelComponent.OptionTravelSubscriptionComponentImpl(real, module)
                    subscription.inject(activity)
                    // The confirm repository wraps [bank] with the main component's cache manager
                    // and error reporter. The other arguments are the generated subscription
                    // component's repository and data source, and the mock's cards.
                    activity.controller = OptionTravelSubscriptionController(OptionTravelSubscriptionInteractor(selection,
                        subscription.createSubscriptionRepository(), OptionTravelSubscriptionConfirmRepository(bank, main.cacheManager, main.errorReporter),
                        MockOptionTravelRepository(), subscription.createSubscriptionDataSource()))
                }
            }
        })
        // The card chosen at the first step, as the init screen leaves it in the shared selection.
        OptionTravelInitInteractor(MockOptionTravelRepository(), selection, OptionTravelCardsPresenter(object : OptionTravelView {
            override fun showEligibleCards(viewModel: OptionTravelEligibleViewModel) = Unit
            override fun showIneligible(viewModel: OptionTravelIneligibleViewModel) = Unit
            override fun close() = Unit
        }, app.resources, AccountNumberFormatter(app.resources))).apply { start(); selectCard("52180000000482323") }
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun openAndValidate(): OptionTravelSubscriptionActivity {
        val activity = Robolectric.buildActivity(OptionTravelSubscriptionActivity::class.java,
            OptionTravelSubscriptionActivity.createIntent(app)).setup().get()
        val form = activity.binding.optionTravelSubscriptionDataBinding
        // A filled card type means the recap has loaded.
        awaitUntil { form.optionTravelSubscriptionCardData.cardTypeTextView.text.isNotEmpty() }

        assertEquals(0, activity.binding.flipper.displayedChild)
        assertEquals("VISA ORIGIN", form.optionTravelSubscriptionCardData.cardTypeTextView.text.toString())
        // The selected card is expected on the recap as VISA ORIGIN with activation date
        // 09/06/2022.
        assertEquals("09/06/2022", form.optionTravelSubscriptionCardData.activationDateTextView.text.toString())
        // Tapping the text ticks the checkbox, and the validate button is expected to be enabled
        // once it is ticked.
        form.optionTravelSubscriptionTextView.performClick()
        assertTrue(form.optionTravelSubscriptionActivationCheckBox.isChecked)
        assertTrue(form.optionTravelSubscriptionValidateButton.isEnabled)
        form.optionTravelSubscriptionValidateButton.performClick()
        return activity
    }

    @Test
    fun `the recap shows the chosen card, and once ticked and validated the option is subscribed and confirmed`() {
        val activity = openAndValidate()
        awaitUntil { activity.binding.flipper.displayedChild == 1 }

        // A single request is expected, carrying the journey id "journeyId" and the ikacmon of the
        // selected card.
        assertEquals(listOf(OptionTravelSubscriptionConfirmRequest("journeyId", "52180000000482323")), sent)
        assertEquals(1, activity.binding.flipper.displayedChild)
        val message = activity.binding.optionTravelSubscriptionConfirmedBinding.descriptionText.text.toString()
        assertTrue(message, message.contains("09/06/2022"))
    }

    @Test
    fun `a refused subscription shows the error and goes back to the recap`() {
        // With a null status, execute throws, so the confirmation fails.
        status = null
        val activity = openAndValidate()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        // The flipper is expected to stay on the recap, child 0, with the card still in the
        // selection.
        assertEquals(0, activity.binding.flipper.displayedChild)
        assertEquals("VISA ORIGIN", selection.selectedCard?.productLabel)
    }
}
