/*
 * Builds the cashback home screen. onCreate inflates one layout binding and sets up the toolbar
 * with an up arrow. It then hands each included section's binding to its own controller, most of
 * them with the shared coroutine switcher and analytics wrapper. The controllers are not stored,
 * so anything they do has to start in their constructors. The explore-partners button opens the
 * all-universes screen, and web-view URL errors from two sections show a general dialog.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards.CashbackRubricBestRewardsViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.footer.CashbackRubricFooterViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.header.CashbackRubricHeaderViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust.OneTrustSectionController
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.CashbackRubricRecommendedOffersViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.CashbackRubricUniversesViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesActivity
import net.norvemex.mescomptes.databinding.CashbackRubricBinding3

/**
 * Activity to display the enlisted home place of the Cashback feature
 */
class CashbackRubricActivity : GreenActivity() {

    //region Companion
    companion object {
        @JvmField
        val launcher = IntentFactory()

        /**
         * Delegates to the shared launcher, so both entry points build the same explicit intent
         * with no extras.
         */
        fun createIntent(context: Context) = launcher.createIntent(context)
    }

    class IntentFactory {
        fun createIntent(context: Context) =
            Intent(context, CashbackRubricActivity::class.java)
    }
    //endregion

    //region Lifecycle
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Set in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CashbackRubricBinding3

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        binding = CashbackRubricBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the supportActionBar block below, which otherwise sees null and skips
        // the up-arrow setup.
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        //controllers
        CashbackRubricHeaderViewController(
            toolbarBinding = binding.includeToolbar,
            headerBinding = binding.includeHeader,
            threadManager = coroutineSwitcher,
            analytics = analyticsWrapper
        )

        OneTrustSectionController(
            context = this,
            binding = binding.includeOneTrust,
            threadManager = coroutineSwitcher,
            analytics = analyticsWrapper
        )

        CashbackRubricFooterViewController(
            context = this,
            footerBinding = binding.includeFooter,
            resources = resources)

        // This section and the recommended offers section both route a web-view URL error to the
        // same general error dialog.
        CashbackRubricBestRewardsViewController(
            binding = binding.includeBestRewards,
            threadManager = coroutineSwitcher,
            analytics = analyticsWrapper,
            onBrandWebViewUrlError = {
                displayCommonGeneralError()
            }
        )

        CashbackRubricUniversesViewController(
            binding = binding.includeUniverses,
            threadManager = coroutineSwitcher,
            analytics = analyticsWrapper,
        )

        CashbackRubricRecommendedOffersViewController(
            null,
            binding = binding.includeRecommendedOffers,
            threadManager = coroutineSwitcher,
            analytics = analyticsWrapper,
            analyticsScreenName = "Cashback accueil",
            onBrandWebViewUrlError = { displayCommonGeneralError() },
        )

        // Wired after all controllers are built; each tap launches the all-universes screen and
        // logs a button event.
        binding.includeExplorePartners.cashbackRubricExplorePartnersButton.setOnClickListener { openAllUniverses(it) }

        // Records the screen view once per onCreate, so a configuration change that recreates the
        // activity logs it again.
        trackScreen("Services", "Cashback/accueil")
    }
    //endregion

    //region Interactions
    private fun openAllUniverses(view: View) {
        // Starts the next screen first, then reports the tap under its fixed label.
        startActivity(CashbackAllUniversesActivity.createIntent(this))
        trackButton("Cashback - explorer les partenaires")
    }

    private fun displayCommonGeneralError() {
        // Every URL error from the sections goes through this one method to the inherited dialog.
        showDialog()
    }
    //endregion
}
