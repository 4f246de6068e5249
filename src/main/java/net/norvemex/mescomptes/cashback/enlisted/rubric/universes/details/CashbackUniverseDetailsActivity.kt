/*
 * Shows a cashback universe's detail screen: createIntent packs an id and a name, the name titles
 * the toolbar, and the id, which may be null, goes to two view controllers that fill the
 * recommended-offers and partners sections, sharing one coroutine switcher and the analytics
 * wrapper.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.CashbackRubricRecommendedOffersViewController
import net.norvemex.mescomptes.databinding.CashbackUniverseDetailsBinding

class CashbackUniverseDetailsActivity : GreenActivity() {

    private lateinit var binding: CashbackUniverseDetailsBinding

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupToolbar, which reads binding.includeToolbar;
        // calling it earlier would hit an uninitialized lateinit property.
        binding = CashbackUniverseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Read with getStringExtra, so the id can be null and both controllers accept it as
        // nullable, unlike the name, which setupToolbar reads with requireStringExtra.
        val universeId = intent.getStringExtra(PARAM_UNIVERSE_ID)
        with(binding) {
            // Neither controller is kept in a field; each starts its own work when constructed,
            // and both route web view URL errors to showDialog.
            CashbackRubricRecommendedOffersViewController(
                universeId = universeId,
                binding = includeCashbackRubricRecommendedOffers,
                threadManager = coroutineContextSwitcher,
                analytics = analyticsWrapper,
                onBrandWebViewUrlError = { showDialog() },
                analyticsScreenName = "Categorie selectionnee"
            )

            CashbackUniverseDetailsPartnersViewController(
                context = this@CashbackUniverseDetailsActivity,
                binding = includeCashbackUniverseDetailsPartners,
                threadManager = coroutineContextSwitcher,
                onBrandWebViewUrlError = { showDialog() },
                analytics = analyticsWrapper,
                universeId = universeId
            )
        }
    }

    private fun setupToolbar() {
        val universeName = intent.requireStringExtra(PARAM_UNIVERSE_NAME)
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
            title = universeName
        }
    }

    companion object {

        /**
         * These keys are shared by createIntent and the reads in this activity, so renaming one
         * side alone breaks the hand-off.
         */
        private const val PARAM_UNIVERSE_ID = "PARAM#909"
        private const val PARAM_UNIVERSE_NAME = "PARAM#910"

        fun createIntent(
            context: Context,
            universeId: String,
            universeName: String
        ): Intent = Intent(context, CashbackUniverseDetailsActivity::class.java)
            .putExtra(PARAM_UNIVERSE_ID, universeId)
            .putExtra(PARAM_UNIVERSE_NAME, universeName)
    }
}
