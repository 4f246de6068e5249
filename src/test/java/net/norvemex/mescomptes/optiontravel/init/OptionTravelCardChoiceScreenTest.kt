/*
 * Opens OptionTravelInitActivity inside ScreenHostApplication with its injector replaced. The
 * generated init component injects the activity, and then its controller is rebuilt on a
 * repository that returns [answer], or MockOptionTravelRepository's cards when [answer] is null.
 * The selection handed to that interactor is kept in [selection], so the tests can read which card
 * a tap chose. One test lists two cards, taps the second and follows the flow to the subscription
 * screen. The other answers OptionTravelEmpty and checks the ineligible page.
 */
package net.norvemex.mescomptes.optiontravel.init

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.option_travel.init.OptionTravelViewHolder
import fr.lorveto.option_travel.init.infrastructure.OptionTravelController
import fr.lorveto.option_travel.init.interactor.OptionTravelInitInteractor
import fr.lorveto.option_travel.init.repository.MockOptionTravelRepository
import fr.lorveto.option_travel.init.repository.OptionTravelInitRepository
import fr.lorveto.option_travel.init.repository.OptionTravelInitResponse
import fr.lorveto.option_travel.init.repository.OptionTravelSelection
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.optiontravel.DaggerOptionTravelComponent
import net.norvemex.mescomptes.optiontravel.OptionTravelComponent2
import net.norvemex.mescomptes.optiontravel.subscription.OptionTravelSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing the card that gets the travel option, on the first screen of the option's subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OptionTravelCardChoiceScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * When this is null the mock repository is used. A test sets it before open(), because the
     * injector reads it at injection time.
     */
    private var answer: OptionTravelInitResponse? = null
    /**
     * Taken from the real component's repositoryProvider and handed to the interactor, so the
     * selectedCard read here is the one the interactor wrote.
     */
    private lateinit var selection: OptionTravelSelection

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The generated component is cast to its implementation class to reach repositoryProvider
        // and to build the init subcomponent directly.
        val real = DaggerOptionTravelComponent.builder().setMainModule(main).build() as DaggerOptionTravelComponent.OptionTravelComponentImpl
        selection = real.repositoryProvider.get()
        // The app's init wiring, with the bank's cards answered by the app's mock repository (or by [answer]).
        main.scopeManager.putComponent(OptionTravelComponent2::class.java, object : OptionTravelComponent2 by real {
            override fun createInitComponent(module: OptionTravelViewHolder) = object : OptionTravelInitInjector {
                override fun inject(activity: OptionTravelInitActivity) {
                    val init = DaggerOptionTravelComponent.OptionTravelInitComponentImpl(real, module)
                    // The generated injection runs first and the controller is assigned after it,
                    // so the replaced controller is the one that stays.
                    init.inject(activity)
                    val bank = answer?.let { response ->
                        object : OptionTravelInitRepository {
                            override fun loadOptionTravel(ikacmon: String?) = response
                            override fun invalidateCache(journeyId: String?) = Unit
                        }
                    } ?: MockOptionTravelRepository()
                    // The interactor combines the chosen repository, the shared selection and the
                    // generated component's init data source.
                    activity.controller = OptionTravelController(OptionTravelInitInteractor(bank, selection, init.createInitDataSource()))
                }
            }
        })
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun open(): OptionTravelInitActivity =
        Robolectric.buildActivity(OptionTravelInitActivity::class.java, OptionTravelInitActivity.createIntent(app)).setup().get()

    /**
     * The row the list's adapter makes for [position]; made in a plain parent, as the ci16 build's layout has no
     * layout manager on the list yet (the layout in src/main/res has it).
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.row(position: Int): View {
        val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return rows.createViewHolder(FrameLayout(context), rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun `the cards without the option are listed, a tapped card is chosen and the next step opens`() {
        val activity = open()
        // Child 0 of the flipper is the eligible list and child 1 the ineligible page.
        awaitUntil { activity.binding.optionsFlipper.displayedChild == 0 }
        val list = activity.binding.eligibleLayout.optionTravelCardsRecyclerView
        val button = activity.binding.eligibleLayout.optionTravelEligibleButton

        assertEquals(0, activity.binding.optionsFlipper.displayedChild)
        // The mock repository gives two cards: VISA PREMIER first, and the second is read back as
        // VISA ORIGIN once it is selected.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("VISA PREMIER", list.row(0).findViewById<TextView>(R.id.optionTravelCardTitleTextView).text.toString())
        // No card is selected yet, so the next button starts disabled.
        assertFalse(button.isEnabled)

        // After the tap on row 1, the test expects the button enabled, that row's radio button
        // checked and the selection holding the second card.
        list.row(1).performClick()
        awaitUntil { button.isEnabled }
        assertTrue(button.isEnabled)
        assertTrue(list.row(1).findViewById<RadioButton>(R.id.optionTravelCardRadioButton).isChecked)
        assertEquals("VISA ORIGIN", selection.selectedCard?.productLabel)

        button.performClick()
        // The next screen shows up only as an intent recorded by Robolectric, not as a running
        // activity.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OptionTravelSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `without an eligible card the screen says so and offers the adviser`() {
        // OptionTravelEmpty is expected to lead to the ineligible page with the contact entry
        // visible.
        answer = OptionTravelInitResponse.OptionTravelEmpty
        val activity = open()
        awaitUntil { activity.binding.optionsFlipper.displayedChild == 1 }

        assertEquals(1, activity.binding.optionsFlipper.displayedChild)
        assertEquals(app.getString(R.string.option_travel_ineligible_title), activity.binding.ineligibleLayout.title.text.toString())
        assertEquals(View.VISIBLE, activity.binding.ineligibleLayout.contact.visibility)
    }
}
