/*
 * Shows the result screen of an eligibility check driven by PrevoyanceViewModel and routes the
 * user on from it. Two flags read from the launching intent go to the view model twice: at
 * creation through setSecondaryStatus, and again through setPrimaryStatus when the main button is
 * pressed. Each state the view model emits does one of three things: it fills the title,
 * description and button texts, reveals the main content, or starts the home screen at a drawer
 * item. Back presses are swallowed on every API level, so the user leaves only through these
 * routes or by dismissing a dialog.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.PrevoyanceState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.PrevoyanceViewModel
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.OneprevNotEligibleBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class OnePrevNotEligibleActivity : GreenActivity() {

    /**
     * Read once, on first access. A missing extras bundle or key gives false. The key matches the
     * one createIntent writes.
     */
    private val inProgress by lazy {
        intent.extras?.getBoolean("Param#2228") ?: false
    }

    private val phoneAndMailRequired by lazy {
        intent.extras?.getBoolean("Param#2229") ?: false
    }

    /**
     * Nothing in this class assigns it. It must be set before updateSecondaryStatus runs in
     * onCreate, or that first access throws UninitializedPropertyAccessException.
     */
    lateinit var onPrevEligibilityStateViewModel: PrevoyanceViewModel
    lateinit var binding: OneprevNotEligibleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any use of the view model or loginFactory.
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToNotEligible(this)

        super.onCreate(savedInstanceState)
        binding = OneprevNotEligibleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/ineligibilite")
        // The status request goes out before initObserver starts collecting. Its result is not
        // returned here; it arrives only through the view model's state flow.
        updateSecondaryStatus()
        initObserver()
        setupListeners()
        registerBackCallback()
    }

    private fun setupListeners() {
        with(binding) {
            textviewCallAnAdviser.setOnClickListener { onCallAdviserClicked() }
            buttonNavigateOrExit.setOnClickListener { onButtonClicked() }
        }
    }

    private fun onCallAdviserClicked() {
        trackButton("Prevoyance ineligibilite - contact conseiller")
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null)
        )
    }

    /**
     * Sends the same two flags as at creation, this time through setPrimaryStatus. The screen
     * reacts only through the states collected in initObserver.
     */
    private fun onButtonClicked() {
        onPrevEligibilityStateViewModel.setPrimaryStatus(inProgress, phoneAndMailRequired)
    }

    /**
     * Reached only on PrevoyanceState.Unknown. Like the other navigate helpers, it starts the home
     * screen without calling finish().
     */
    private fun navigateToDashboard() {
        trackButton("Prevoyance ineligibilite - quitter")
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, null)
        )
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // The base handling runs first, so finish() comes only after the dialog's own dismissal
        // logic.
        super.dismissDialog(dialog)

        // On attend que l'utilisateur ferme le dialogue avant de quitter ce
        // flux onprev.
        finish()
    }

    private fun updateSecondaryStatus() {
        onPrevEligibilityStateViewModel.setSecondaryStatus(inProgress, phoneAndMailRequired)
    }

    private fun navigateToProfile() {
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null)
        )
    }

    private fun navigateToGedeo() {
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.GEDEO, null)
        )
    }

    /**
     * On Android 13 and later, a no-op callback goes to the platform dispatcher. Older versions
     * add an always-enabled androidx callback tied to this activity's lifecycle. Back is swallowed
     * on both paths.
     */
    private fun registerBackCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                ::onBackInvoked
            )
        } else {
            onBackPressedDispatcher.addCallback(this, BlockingBackCallback())
        }
    }

    /**
     * Created enabled (true), so it consumes each back press while the activity is at least
     * started.
     */
    private class BlockingBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // nothing to do, back is disabled
        }
    }

    private fun onBackInvoked() {
        // Nothing to do, back is disabled
    }

    /**
     * Sets only the texts and the call link's visibility. It never touches mainContent, which only
     * the Idle state makes visible.
     */
    private fun showContent(
        title: String,
        description: String,
        button: String,
        showCallButton: Boolean
    ) {
        with(binding) {
            textviewTitle.text = title
            textviewDescription.text = description
            buttonNavigateOrExit.text = button
            textviewCallAnAdviser.isVisible = showCallButton
        }
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // With CREATED, collection runs from creation until destroy, so states emitted while
            // the screen is stopped are still handled.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onPrevEligibilityStateViewModel.state.collect { state ->
                    when (state) {
                        PrevoyanceState.Ineligible -> showContent(
                            title = getString(R.string.notEligible_title),
                            description = getString(R.string.notEligible_content),
                            button = getString(R.string.notEligible_button_exit_label),
                            showCallButton = true
                        )
                        PrevoyanceState.Rejected -> navigateToProfile()
                        PrevoyanceState.Approved -> navigateToGedeo()
                        // Pending and Ineligible both show the call link; Eligible below hides it.
                        PrevoyanceState.Pending -> showContent(
                            title = getString(R.string.onprev_in_phone_email_title),
                            description = getString(R.string.onprev_in_phone_email_content),
                            button = getString(R.string.onprev_in_phone_emails_button_label),
                            showCallButton = true
                        )
                        PrevoyanceState.Eligible -> showContent(
                            title = getString(R.string.onprev_in_progress_title),
                            description = getString(R.string.onprev_in_progress_content),
                            button = getString(R.string.onprev_in_progress_button_label),
                            showCallButton = false
                        )
                        PrevoyanceState.Unknown -> navigateToDashboard()
                        PrevoyanceState.Idle -> binding.mainContent.isVisible = true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * isRequiredPhoneAndMail defaults to false. Both booleans are stored under the keys that
         * the lazy fields above read.
         */
        fun createIntent(
            context: Context,
            inProgress: Boolean,
            isRequiredPhoneAndMail: Boolean = false
        ) = Intent(context, OnePrevNotEligibleActivity::class.java).apply {
            // This assignment replaces any flags already on the intent instead of adding to them.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("Param#2228", inProgress)
            putExtra("Param#2229", isRequiredPhoneAndMail)
        }
    }
}
