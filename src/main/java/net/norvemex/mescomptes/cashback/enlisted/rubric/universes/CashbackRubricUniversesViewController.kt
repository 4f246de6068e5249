/*
 * Shows a cashback universes panel, whose root switches between an error view (child 0) and a
 * universes list (child 1). On construction it gets a module from the app scope manager, renders
 * it into this view and starts a load. Loading runs on a background thread through
 * universesController, and the results come back through showUniverses or showError. Both
 * callbacks move to the main thread before they touch any view.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes

import fr.lorveto.cashback.enlisted.rubric.universes.UniversesViewHolder
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesController
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.ui.view.HorizontalMarginItemDecoration
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.coroutines.CoroutineSwitcher

import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsActivity
import net.norvemex.mescomptes.databinding.CashbackUniversesBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackRubricUniversesViewController(
    private val binding: CashbackUniversesBinding,
    private val threadManager: CoroutineSwitcher,
    private val analytics: AnalyticsTracker2
) : UniversesView {
    /**
     * This must be assigned before loadUniverses runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var universesController: UniversesController
    /**
     * The lazy delegate builds a single decoration with a 4dp margin converted to pixels.
     */
    val decoration: HorizontalMarginItemDecoration
            by lazy { HorizontalMarginItemDecoration(4.dpToPxInt()) }


    init {
        AppComponentHolder.component
            .getScopeManager()
            .get(CashbackModules::class.java)
            .provideRubricUniverses(UniversesViewHolder(this))
            .render(this)
        // The load starts before the adapter is set below, so results are handled through the
        // main-thread callbacks.
        loadUniverses()

        binding.cashbackUniversesRecyclerView.apply {
            addItemDecoration(decoration)
            // A universe click opens its details screen with the id and name, then tracks a button
            // event whose label has the name filled in.
            adapter = UniversesAdapter(
                onUniverseClick = { id, name ->
                    context.startActivity(CashbackUniverseDetailsActivity.createIntent(context, id, name))
                    analytics.trackButton(
                        "Cashback - categorie %s".format(name),
                        mapOf("Ecran.emplacement" to "Cashback accueil")
                    )
                },
                onAllUniversesClick = {
                    context.startActivity(CashbackAllUniversesActivity.createIntent(context))
                    analytics.trackButton("Cashback - toutes les categories")
                }
            )
        }

        // Retry reruns the same background load as at startup.
        binding.includeCashbackError.retryButton.setOnClickListener {
            loadUniverses()
        }
    }

    override fun showUniverses(universes: List<UniverseListItem>) {
        // Results may arrive off the main thread, so this work is posted to main. The cast expects
        // the UniversesAdapter that init installed.
        threadManager.runOnMain {
            // Child 1 is the universes list
            binding.root.displayedChild = 1
            (binding.cashbackUniversesRecyclerView.adapter as UniversesAdapter).setUniverses(universes)
        }
    }

    private fun loadUniverses() {
        // The controller call is kept off the main thread, and it reports back through this view.
        threadManager.runOnBackground {
            universesController.loadUniverses()
        }
    }

    override fun showError(errorMessage: String) {
        threadManager.runOnMain {
            // Child 0 is the error view
            binding.root.displayedChild = 0
            binding.includeCashbackError.errorMessageTextView.text = errorMessage
            // Each error display rebinds retry to a fresh load.
            binding.includeCashbackError.retryButton.setOnClickListener { loadUniverses() }
        }
    }

    companion object
}
