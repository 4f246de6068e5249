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
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.CashbackRubricUniversesViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesActivity
import net.norvemex.mescomptes.databinding.CashbackRubricBinding

/**
 * Activity to display the enlisted home place of the Cashback feature
 */
class CashbackRubricActivity : GreenActivity() {

    //region Companion
    companion object {
        /**
         * JvmField exposes the launcher as a plain static field for Java callers.
         */
        @JvmField
        val launcher = IntentFactory()

        fun createIntent(context: Context) = launcher.createIntent(context)
    }

    class IntentFactory {
        fun createIntent(context: Context) =
            Intent(context, CashbackRubricActivity::class.java)
    }
    //endregion

    //region Lifecycle
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private lateinit var binding: CashbackRubricBinding

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // The binding must be inflated and set as content before the toolbar and the controllers
        // below read its included views.
        binding = CashbackRubricBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The action bar exists only after this call, so the up button setup has to follow it.
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        //controllers
        CashbackRubricHeaderViewController(
            toolbarViewHolder = binding.includeToolbar,
            headerViewHolder = binding.includeCashbackRubricHeader,
            coroutineSwitcher = coroutineSwitcher,
            analyticsWrapper = analyticsWrapper
        )

        OneTrustSectionController(
            context = this,
            oneTrustViewHolder = binding.includeCashbackRubricOneTrust,
            coroutineSwitcher = coroutineSwitcher,
            analyticsWrapper = analyticsWrapper
        )

        CashbackRubricFooterViewController(
            activity = this,
            viewHolder = binding.includeCashbackRubricFooter,
            resources = resources)

        CashbackRubricBestRewardsViewController(
            viewHolder = binding.includeCashbackRubricBestRewards,
            coroutineSwitcher = coroutineSwitcher,
            analyticsWrapper = analyticsWrapper,
            onNetworkError = {
                displayCommonGeneralError()
            }
        )

        CashbackRubricUniversesViewController(
            viewHolder = binding.includeCashbackRubricUniverses,
            coroutineSwitcher = coroutineSwitcher,
            analyticsWrapper = analyticsWrapper,
        )

        // The controllers are constructed and not kept in fields; they are built once per
        // onCreate, each wired to the shared coroutine switcher tied to this activity's lifecycle.
        RecommendedOffersViewController(
            null,
            viewHolder = binding.includeCashbackRubricRecommendedOffers,
            coroutineSwitcher = coroutineSwitcher,
            analyticsWrapper = analyticsWrapper,
            pageName = "Cashback accueil",
            onNetworkError = { displayCommonGeneralError() },
        )

        // The click handler ignores the clicked view beyond passing it along; any press opens the
        // full universes list.
        binding.includeExplorePartners.exploreButton.setOnClickListener { openAllUniverses(it) }

        // Screen tracking runs once per onCreate, so a recreated activity tracks the screen again.
        trackScreen("Services", "Cashback/accueil")
    }
    //endregion

    //region Interactions
    private fun openAllUniverses(view: View) {
        startActivity(CashbackAllUniversesActivity.launcher.createIntent(this))
        trackButton("Cashback - explorer les partenaires")
    }

    private fun displayCommonGeneralError() {
        showDialog()
    }
    //endregion
}
