/*
 * Shows the chatbot onboarding screen and sends the user to one of two chat screens. onCreate
 * builds the Dagger component with this activity as both the onboarding and eligibility view, then
 * injects the two controllers. After that it inflates the layout and starts the onboarding
 * controller off the main thread. Tapping start asks the eligibility controller, which answers
 * through showEligibleScreen or showIneligibleScreen. Each view callback moves its work onto the
 * main thread through the shared switcher, because the controllers are called from background
 * work.
 */
package net.norvemex.mescomptes.contact.chatbot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.masterbot.eligibility.EligibilityHolder
import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityController
import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityView
import fr.lorveto.onboarding.OnboardingPresenter
import fr.lorveto.onboarding.infrastructure.OnboardingStarter
import fr.lorveto.onboarding.infrastructure.OnboardingView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.masterbot.MasterbotActivity
import net.norvemex.mescomptes.databinding.ChatbotOnboardingBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class ChatbotOnboardingActivity : GreenActivity(), OnboardingView, EligibilityView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ChatbotOnboardingActivity::class.java)
    }

    /**
     * Built from this activity when the object is constructed. Controller calls go off the main
     * thread through it, and UI updates come back onto the main thread through it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    @Inject
    lateinit var controller: OnboardingStarter

    @Inject
    lateinit var masterbotEligibilityController: EligibilityController

    private lateinit var binding: ChatbotOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that controller and masterbotEligibilityController are set
        // before any code below reads them. The presenter and holder wrap this activity, so
        // results come back through the view methods here.
        DaggerOnboardingComponent.builder()
            .setAppModule(AppComponentHolder.component)
            .setOnboardingModule(OnboardingPresenter(this))
            .setEligibilityModule(EligibilityHolder(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = ChatbotOnboardingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The toolbar is looked up by id inside the inflated root rather than read from the
        // binding.
        setupToolbar(binding.root.findViewById(R.id.toolbar))

        // Runs once for each onCreate, so it runs again whenever the activity is recreated.
        coroutineSwitcher.runOnBackground { controller.start() }

        trackScreen("Contact", "Contact/chat/presentation")

        binding.startButton.setOnClickListener {
            trackButton("Demarrer le chat")
            // The eligibility check runs in the background on each tap; the result arrives as
            // showEligibleScreen or showIneligibleScreen.
            coroutineSwitcher.runOnBackground { masterbotEligibilityController.requestEligibility() }
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Uses the base activity's error dialog, shown on the main thread.
        coroutineSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    override fun showEligibleScreen() {
        coroutineSwitcher.runOnMain {
            // The eligible case opens the Masterbot chat. This activity is not finished, so
            // pressing back returns to onboarding.
            startActivity(MasterbotActivity.newIntent(this@ChatbotOnboardingActivity))
        }
    }

    override fun showIneligibleScreen() {
        coroutineSwitcher.runOnMain {
            // The ineligible case falls back to the plain ChatbotActivity, again leaving
            // onboarding on the back stack.
            startActivity(ChatbotActivity.newIntent(this@ChatbotOnboardingActivity))
        }
    }

    override fun showUserName(userName: String) {
        coroutineSwitcher.runOnMain {
            binding.chatbotWelcomeTextView.text = getString(R.string.chatbot_welcome_message)
        }
    }
}
