/*
 * Shows a list of extra-banking services in a RecyclerView, with a view flipper that switches
 * between a loading view and the list. The injected view model exposes a state flow. onCreate
 * collects that flow and pushes each feature list into HubAdapter. onStart asks the view model to
 * fetch features again, so every return to the screen triggers a refresh. Injection must run
 * before anything reads the view model field.
 */
package net.norvemex.mescomptes.extrabankingservices.hub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.extrabankingservices.hub.infrastructure.HubState
import fr.lorveto.extrabankingservices.hub.infrastructure.ExtraBankingServicesHubViewModel as HubViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.enlisted.details.addDivider
import net.norvemex.mescomptes.databinding.ExtraBankingServicesHubBinding
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.extrabankingservices.hub.adapter.HubAdapter
import net.norvemex.mescomptes.main.AppComponentHolder

class ExtraBankingServicesHubActivity : GreenActivity() {

    @Inject
    lateinit var extraBankingServicesHubViewModel: HubViewModel

    private lateinit var binding: ExtraBankingServicesHubBinding
    private val adapter by lazy {
        HubAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and everything else, because the lateinit view
        // model is read below and in onStart; reading it while unset throws
        // UninitializedPropertyAccessException.
        AppComponentHolder
            .component
            .getScopeManager()
            .get(ExtraBankingServicesComponent::class.java)
            .hubInjector()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = ExtraBankingServicesHubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)

        val recyclerView = binding.extraBankingServicesHubRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.invalidateItemDecorations()

        recyclerView.addDivider(R.drawable.bg_divider_1dp_transparent)

        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when the
            // activity is destroyed. Loading shows flipper child 0; a features state shows child 1
            // and submits its list; any other state leaves the screen as it is.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                extraBankingServicesHubViewModel.state.collect { state ->
                    if (state == HubState.Loading) {
                        binding.extraBankingServicesHubViewFlipper.displayedChild = 0
                    } else if (state is HubState.ExtraBankingServicesHubEnabledFeatures) {
                        binding.extraBankingServicesHubViewFlipper.displayedChild = 1
                        adapter.submitList(state.features)
                    }
                }
            }
        }
    }

    override fun onStart() {
        trackScreen(
            page = "Parametres",
            screen = "Parametres/services extra-bancaires/"
        )
        // This runs on every start, not only the first, so coming back to the screen refetches the
        // features and the collector above updates the list.
        extraBankingServicesHubViewModel.fetchEnabledFeatures()
        super.onStart()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ExtraBankingServicesHubActivity::class.java)
        }
    }
}
