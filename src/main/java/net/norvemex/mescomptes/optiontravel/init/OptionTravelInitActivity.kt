/*
 * Runs the first screen of the option travel flow. It injects its controller, asks it to load
 * cards on every start, and switches a flipper between an eligible card list and an ineligible
 * message as the controller calls back through the OptionTravelView methods. Card taps and loads
 * reach the controller through runOnBackground, and each view callback wraps its UI work in
 * runOnMain. The eligible button opens the subscription screen, and the ineligible buttons open
 * contact or the dashboard and then finish this activity.
 */
package net.norvemex.mescomptes.optiontravel.init

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.option_travel.init.OptionTravelViewHolder
import fr.lorveto.option_travel.init.infrastructure.OptionTravelController
import fr.lorveto.option_travel.init.infrastructure.OptionTravelEligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelIneligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.databinding.OptionTravelInitBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.optiontravel.OptionTravelComponent2
import net.norvemex.mescomptes.optiontravel.subscription.OptionTravelSubscriptionActivity

class OptionTravelInitActivity : GreenActivity(), OptionTravelView {

    /**
     * Card taps send only the card id to the controller. lifecycleSwitcher is declared below this
     * field, but the lambda reads it only on a click, after construction is complete.
     */
    private val adapter: OptionTravelCardAdapter = OptionTravelCardAdapter { viewModel ->
        lifecycleSwitcher.runOnBackground { controller.selectCard(viewModel.cardId) }
    }
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    lateinit var binding: OptionTravelInitBinding

    @Inject
    lateinit var controller: OptionTravelController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before onStart or any card
        // tap uses it.
        AppComponentHolder.getComponent()
            .getScopeManager()
            .get(OptionTravelComponent2::class.java)
            .createInitComponent(OptionTravelViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = OptionTravelInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Child 2 stays shown until a callback picks child 0 for eligible or child 1 for
        // ineligible.
        binding.optionsFlipper.displayedChild =
            2
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the subscription screen or another screen
        // reloads the cards.
        lifecycleSwitcher.runOnBackground { controller.loadCards() }
    }

    private fun setupViews() {
        val eligibleLayout = binding.eligibleLayout
        setupToolbar(eligibleLayout.toolbar.toolbar)
        eligibleLayout.includeStepTrainHeader.numberTextView.text =
            getString(R.string.option_travel_init_step)
        eligibleLayout.includeStepTrainHeader.textView.text =
            getString(R.string.option_travel_init_eligible_title)
        eligibleLayout.optionTravelCardsRecyclerView.adapter = adapter
    }

    /**
     * Resubmitting the list is also how a card selection appears, since rows do not toggle
     * themselves. The button listener is replaced on each call.
     */
    override fun showEligibleCards(viewModel: OptionTravelEligibleViewModel) {
        lifecycleSwitcher.runOnMain {
            val eligibleLayout = binding.eligibleLayout
            adapter.submitItems(viewModel.cards)
            eligibleLayout.optionTravelEligibleButton.isEnabled = viewModel.isActiveButton
            eligibleLayout.optionTravelEligibleButton.setOnClickListener {
                trackButton("Option travel - etape 1 poursuivre")
                startActivity(OptionTravelSubscriptionActivity.createIntent(this@OptionTravelInitActivity))
            }
            binding.optionsFlipper.displayedChild =
                0
            trackScreen("Offres", "Offres/option travel/souscription etape 1 choix carte")
        }
    }

    override fun showIneligible(viewModel: OptionTravelIneligibleViewModel) {
        lifecycleSwitcher.runOnMain {
            val ineligibleLayout = binding.ineligibleLayout
            ineligibleLayout.title.text = viewModel.title
            // One flag controls both the message and the contact link.
            ineligibleLayout.message.visibility =
                if (viewModel.isMessageAndContactLinkVisible) View.VISIBLE else View.GONE
            ineligibleLayout.contact.visibility =
                if (viewModel.isMessageAndContactLinkVisible) View.VISIBLE else View.GONE
            ineligibleLayout.contact.setOnClickListener {
                trackButton("Option travel ineligibilite - contacter conseiller")
                startActivity(ContactActivity.createIntent(this@OptionTravelInitActivity))
                // Both ineligible actions finish this screen, so Back does not return to it.
                finish()
            }
            ineligibleLayout.button.setOnClickListener {
                startActivity(
                    loginFactory.getHomeIntentForItem(
                        this@OptionTravelInitActivity,
                        DrawerMenuItem.DASHBOARD,
                        null
                    )
                )
                finish()
            }
            binding.optionsFlipper.displayedChild =
                1
            trackScreen("Offres", viewModel.analyticsTag)
        }
    }

    /**
     * Close does not finish the activity here; it shows GreenActivity's dialog through runOnMain.
     */
    override fun close() {
        lifecycleSwitcher.runOnMain { super.showDialog() }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OptionTravelInitActivity::class.java)
    }
}
