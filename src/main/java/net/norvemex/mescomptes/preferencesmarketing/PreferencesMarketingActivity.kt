/*
 * Shows the marketing-preferences dashboard in a view flipper: child 0 is the list, child 1 is
 * shown while a refresh runs, and child 2 holds the legal notice. The activity is the
 * DashboardView for an injected presenter. onCreate starts a background refresh, and the presenter
 * answers through displayContentType, displayError or displayTechnicalError, each of which posts
 * its UI work to the main thread. Consent clicks open the detail screen, and an OK result from it
 * triggers another refresh.
 */
package net.norvemex.mescomptes.preferencesmarketing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardScreen
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PreferencesMarketingBinding
import net.norvemex.mescomptes.legalnotice.LegalNoticeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.preferencesmarketing.detail.PreferencesMarketingDetailActivity

class PreferencesMarketingActivity : GreenActivity(), DashboardView {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, PreferencesMarketingActivity::class.java)
    }

    /**
     * Runs presenter calls in the background and posts view updates back to the main thread.
     */
    private val lifecycleContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Built when the activity is constructed; list clicks are routed to the two handlers below
     * through method references.
     */
    private val adapter =
        DashboardAdapter(this::onMentionLegalItemClick, this::onConsentItemClick)
    private lateinit var binding: PreferencesMarketingBinding
    @Inject
    lateinit var controller: DashboardPresenter
    private lateinit var preferencesMarketingDetailActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before the base class's
        // onCreate runs. DashboardScreen receives this activity as the view.
        PreferencesMarketingComponent
            .builder()
            .mainComponent(AppComponentHolder.component)
            .dashboardModule(DashboardScreen(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = PreferencesMarketingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        // Registration happens in onCreate because androidx requires result launchers to be
        // registered before the activity is started.
        initActivityLauncher()
        binding.preferencesMarketingRecyclerView.apply {
            adapter = this@PreferencesMarketingActivity.adapter
        }
        // Stays on child 1 until displayContentType switches the flipper to the list.
        binding.preferencesMarketingViewFlipper.displayedChild = 1
        // The results of this refresh come back through the display methods below.
        lifecycleContextSwitcher.runOnBackground { controller.refresh() }
    }

    override fun onBackPressed() {
        // Only the legal-notice page is intercepted; from the list or the refresh page, back
        // leaves as usual.
        with(binding.preferencesMarketingViewFlipper) {
            when (displayedChild) {
                // Child 2 holds the legal notice: go back to the list
                2 -> {
                    // Restores the title that onMentionLegalItemClick replaced.
                    binding.toolbar.toolbar.setTitle(R.string.preferences_marketing_toolbar_title)
                    displayedChild = 0
                }
                else -> super.onBackPressed()
            }
        }
    }

    private fun initActivityLauncher() {
        preferencesMarketingDetailActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleDetailResult(result)
        }
    }

    /**
     * When isai is null, nothing is tracked, but the detail screen still opens.
     */
    private fun onConsentItemClick(consentId: String, isai: String?) {
        isai?.let { trackButton(it) }
        preferencesMarketingDetailActivityLauncher.launch(PreferencesMarketingDetailActivity.createIntent(this, consentId))
    }

    private fun handleDetailResult(result: ActivityResult) {
        // Other result codes, such as a cancel, leave the current list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            binding.preferencesMarketingViewFlipper.displayedChild = 1
            lifecycleContextSwitcher.runOnBackground {
                controller.refresh()
            }
        }
    }

    override fun displayTechnicalError() {
        lifecycleContextSwitcher.runOnMain {
            // The dialog cannot be cancelled, so tapping OK is the only way to dismiss it, and
            // that closes the activity.
            AlertDialog.Builder(this@PreferencesMarketingActivity)
                .setMessage(R.string.preferences_marketing_dashboard_technical_error)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .setCancelable(false)
                .show()
        }
    }

    override fun displayContentType(viewModels: List<DashboardItem>) {
        // The presenter may call this from a background refresh, so the adapter and flipper are
        // updated on the main thread.
        lifecycleContextSwitcher.runOnMain {
            adapter.items = viewModels
            binding.preferencesMarketingViewFlipper.displayedChild = 0
            // Tracks the screen on every successful refresh, including those triggered by a detail
            // result.
            trackScreen("Parametres", "Parametres/preferences marketing")
        }
    }

    override fun displayError() {
        // Uses the base activity's generic error dialog.
        lifecycleContextSwitcher.runOnMain { super.showDialog() }
    }

    private fun onMentionLegalItemClick() {
        binding.preferencesMarketingViewFlipper.apply {
            displayedChild = 2
            binding.toolbar.toolbar.setTitle(R.string.drawer_item_legal_notice)
            val fragment = LegalNoticeFragment.create()
            // replace swaps out any earlier legal notice in the container, so repeated clicks do
            // not stack fragments.
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.preferencesMarketingFragmentContainer, fragment)
                .commit()
        }
    }
}
