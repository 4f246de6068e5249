/*
 * Runs the lyf pay subscription check for an encoded query and shows one outcome panel.
 * createIntent builds the start intent, storing the query under a file-private extra key. onCreate
 * first injects the controller from the LyfPayFactory scope, then inflates the layout and wires
 * the panel buttons. Each onStart sends the query to the controller on a background coroutine, and
 * the LyfPayEligibilityView callbacks switch to the main thread to pick a child of the view
 * flipper. The buttons either close this screen or open another one, and most of them also finish
 * this screen.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionSummaryHolder
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApiGeeQueryDispatcher
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayEligibilityView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.featureflipper.FeatureFlag

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LyfPaySubscriptionBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.LyfPayFactory
import net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo.LyfPayPersonalInformationActivity

/**
 * Lyf pay subscription screen: forwards the encoded query it was started with to the controller
 * and shows the resulting state.
 */
class LyfPaySubscriptionActivity : GreenActivity(), LyfPayEligibilityView {
    private lateinit var binding: LyfPaySubscriptionBinding

    /**
     * Set by the inject call at the top of onCreate; because it is lateinit, reading it before
     * then throws.
     */
    @Inject lateinit var controller: ApiGeeQueryDispatcher
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * Read lazily on first use in onStart, so the extra is looked up once per activity instance.
     */
    private val query by lazy { intent.requireStringExtra(EXTRA_ENCODED_QUERY) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and well before onStart reads controller; the
        // summary holder is given this activity.
        AppComponentHolder.component.scopeManager.get(LyfPayFactory::class.java)
            .provideSubscription(SubscriptionSummaryHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = LyfPaySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen("Paiement", "Paiement/lyf pay/etape 1 inscription")
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        // Each handler takes the clicked View only to fit the listener signature; none of them
        // uses it.
        binding.includeLyfPaySubscriptionPossible.activateButton.setOnClickListener(::openPersonalInformation)
        binding.includeLyfPaySubscriptionTechnicalError.technicalErrorCloseButton.setOnClickListener(::closeFromHeader)
        binding.includeLyfPaySubscriptionMissingAnr.handlePhoneNumberButton.setOnClickListener(::openProfileSettings)
        binding.includeLyfPaySubscriptionMissingKeypass.activateKeypassButton.setOnClickListener(::activateDigitalKey)
        binding.includeLyfPaySubscriptionNotAuthorized.notAuthorizedCloseButton.setOnClickListener(::closeFromFooter)
        binding.includeLyfPaySubscriptionNotAuthorized.contactAdvisorButton.setOnClickListener(::contactAdvisor)
        binding.includeLyfPaySubscriptionInvalidEmail.activateEmailButton.setOnClickListener(::manageEmobileAddress)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a screen opened without finish sends the query
        // again and may change the shown panel.
        coroutineSwitcher.runOnBackground {
            controller.forwardQuery(query)
        }
    }

    override fun showUnavailable() {
        coroutineSwitcher.runOnMain {
            // Flipper indexes follow the panel order in the layout: 1 timeout, 2 unknown error, 3
            // card blocked, 4 unavailable, 5 ineligible, 6 account locked. Reordering the layout
            // means changing these numbers.
            binding.viewFlipper.displayedChild = 4
        }
    }

    override fun showIneligible() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 5
        }
    }

    override fun showCardBlocked() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 3
        }
    }

    override fun showUnknownError() {
        coroutineSwitcher.runOnMain {
            // Only the unknown error outcome records its own screen view before the panel switch.
            trackScreen("Paiement","Messages erreur/service lyf pay indisponible")
            binding.viewFlipper.displayedChild = 2
        }
    }

    override fun showTimeout() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
        }
    }

    override fun showAccountLocked() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 6
        }
    }

    companion object {
        /**
         * The query travels as a string extra under the private key below, which the query
         * property reads back.
         */
        fun createIntent(context: Context, encodedQuery: String): Intent {
            val intent = Intent(context, LyfPaySubscriptionActivity::class.java)
            intent.putExtra(EXTRA_ENCODED_QUERY, encodedQuery)
            return intent
        }
    }

    private fun openPersonalInformation(view: View) {
        // Does not finish, so going back returns here and onStart forwards the query again.
        startActivity(LyfPayPersonalInformationActivity.createIntent(this))
    }

    private fun closeFromHeader(view: View) {
        finish()
    }

    private fun openProfileSettings(view: View) {
        trackButton("Gerer mon numero de mobile - inscription lyf pay")
        // Opens the home screen on the profile and settings item, then finishes so back does not
        // return to this panel.
        val intent = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null)
        startActivity(intent)
        finish()
    }

    private fun closeFromFooter(view: View) {
        finish()
    }

    private fun activateDigitalKey(view: View) {
        trackButton("Activer la cle digitale - inscription lyf pay")
        // The flag picks between the newer not-enrolled keypass screen and the older keypass home;
        // either way this screen finishes.
        if(featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)){
            val intent = KeypassRewriteNotEnrolledActivity.buildIntent(this)
            startActivity(intent)
        } else {
            val intent = KeyPassFragmentActivity.newHomeIntent(this)
            startActivity(intent)
        }
        finish()
    }

    private fun contactAdvisor(view: View) {
        trackButton("Contacter mon conseiller - inscription lyf pay")
        val intent = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null)
        startActivity(intent)
        finish()
    }

    private fun manageEmobileAddress(view: View) {
        trackButton("Gérer mon adresse e-mobile - inscription lyf pay")
        // Same destination as the phone number button, tracked under a different label.
        val intent = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null)
        startActivity(intent)
        finish()
    }

}

/**
 * File-private, so only createIntent writes this key and only the query property reads it.
 */
private const val EXTRA_ENCODED_QUERY = "PARAM#123"
