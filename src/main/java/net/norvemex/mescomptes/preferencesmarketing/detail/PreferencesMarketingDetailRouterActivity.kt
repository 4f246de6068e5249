/*
 * Routes a marketing-preference request to its detail screen. The caller passes a
 * MarketingEmailType, the view model resolves the purpose name, and once that name is ready the
 * activity starts PreferencesMarketingDetailActivity and closes itself. It injects its view model
 * through DaggerRouterComponent, reads the serialized extra, asks for the load, and then renders
 * Compose content that only watches the view model's state. If the extra is missing or is not a
 * MarketingEmailType, it finishes without showing anything.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.MarketingEmailType
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.PreferencesMarketingDetailState
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.PreferencesMarketingDetailRouterViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class PreferencesMarketingDetailRouterActivity : GreenActivity() {
    companion object {
        /**
         * The type is stored as a Serializable extra under the same key that onCreate reads, so
         * the two keys must change together.
         */
        fun createIntent(context: Context, purpose: MarketingEmailType): Intent {
            val intent = Intent(context, PreferencesMarketingDetailRouterActivity::class.java)
            intent.putExtra("param#96567", purpose)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is a lateinit field, so injection has to happen before anything below reads
        // it.
        DaggerRouterComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // The typed lookup is only available from API 33 on
        val purpose = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("param#96567", MarketingEmailType::class.java)
        } else {
            intent.getSerializableExtra("param#96567") as? MarketingEmailType
        }
        // The load is requested before setContent starts collecting the state, so the first
        // composition may already see a Ready state.
        purpose?.let { param ->
            viewModel.loadPurposeName(param)
            setContent {
                val state = viewModel.state.collectAsState()
                // Once the purpose name is known, forward to the detail screen
                when (val stateValue = unwrapState(state)) {
                    // While the purpose name is loading, nothing is drawn.
                    PreferencesMarketingDetailState.LoadingState -> Unit
                    is PreferencesMarketingDetailState.Ready -> net.norvemex.mescomptes.preferencesmarketing.detail.PreferencesMarketingDetailActivity.Companion.createIntent(
                        this,
                        stateValue.purposeName
                    ).apply {
                        // finish removes the router from the back stack, so pressing back on the
                        // detail screen does not return to this empty screen.
                        startActivity(this)
                        finish()
                    }
                }
            }
        } ?: finish()
    }

    @Composable
    private fun unwrapState(state: State<PreferencesMarketingDetailState>): PreferencesMarketingDetailState {
        return state.value
    }

    @Inject
    lateinit var viewModel: PreferencesMarketingDetailRouterViewModel
}
