/*
 * Shows the cashback universes as a list, with an error fallback. `onCreate` injects the
 * controller, inflates the layout, asks the controller to load universes through the coroutine
 * switcher and attaches the shared adapter. The controller answers through `showUniverses` or
 * `showError`, which switch the flipper between the list and the error view. Tapping an item opens
 * either the universe details screen or the partner search screen, and records a tracking event.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.AllUniversesViewHolder
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesController
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.SpacingItemDecoration
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.partners.search.CashbackSearchPartnersListActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsActivity
import net.norvemex.mescomptes.databinding.CashbackAllUniversesBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackAllUniversesActivity : GreenActivity(), AllUniversesView {

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    @Inject
    lateinit var controller: AllUniversesController

    private lateinit var binding: CashbackAllUniversesBinding

    /**
     * Created lazily on first use, which may be in `showUniverses` if loading finishes before the
     * recycler is set up; either way the recycler and the list share this one instance. Tapping a
     * universe named "Voyage" tracks the label "Cashback - categorie Voyage".
     */
    private val adapter by lazy {
        UniversesAdapter(onUniverseClick = { universeId: String, universeName: String ->
            startActivity(
                CashbackUniverseDetailsActivity.createIntent(
                    this,
                    universeId,
                    universeName
                )
            )
            trackButton(
                "Cashback - categorie %s".format(universeName),
                mapOf("Ecran.emplacement" to "Cashback toutes categories")
            )
        }, onAllPartnersClick = {
            startActivity(CashbackSearchPartnersListActivity.createIntent(this@CashbackAllUniversesActivity))
            trackButton("Cashback - tous les partenaires")
        })
    }

    /**
     * Lazy so that the dimension resources are read only after `onCreate`, when the activity
     * context can resolve them.
     */
    private val itemDecoration by lazy {
        SpacingItemDecoration(
            context = this,
            outerSpaceRes = R.dimen.dimen_16dp,
            middleSpaceRes = R.dimen.dimen_8dp
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before `loadAllUniverses`, because `controller` is lateinit and
        // reading it earlier throws `UninitializedPropertyAccessException`.
        AppComponentHolder.component.getScopeManager()
            .get(CashbackModules::class.java)
            .provideAllUniverses(AllUniversesViewHolder(this))
            .inject(this)

        // `binding` is assigned before loading starts because both `showUniverses` and `showError`
        // write to it.
        binding = CashbackAllUniversesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        loadAllUniverses()

        binding.universesRecyclerView
            .apply {
                addItemDecoration(itemDecoration)
                adapter = this@CashbackAllUniversesActivity.adapter
            }
        trackScreen("Services", "Cashback/toutes les categories")
    }

    private fun loadAllUniverses() {
        coroutineContextSwitcher.runOnBackground {
            controller.loadUniverses()
        }
    }

    override fun showUniverses(universes: List<UniverseListItem>) {
        coroutineContextSwitcher.runOnMain {
            adapter.universes = universes
            // Child 0 of the flipper holds the list and child 1 holds the error view.
            binding.universesViewFlipper.displayedChild = 0
        }
    }

    override fun showError(errorMessage: String) {
        coroutineContextSwitcher.runOnMain {
            binding.cashbackAllUniversesError.errorMessageTextView.text = errorMessage
            // Retry reloads through the same path, so a second failure calls `showError` again and
            // this listener is simply replaced.
            binding.cashbackAllUniversesError.retryButton.setOnClickListener { loadAllUniverses() }
            binding.universesViewFlipper.displayedChild = 1
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackAllUniversesActivity::class.java)
        }
    }
}
