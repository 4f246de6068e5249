/*
 * Holds the composable lambdas that the Discover scaffold renders: a text label for the top-bar
 * action and the screen body. The body gets DiscoverHubViewModel through a factory that builds a
 * component from AppComponentHolder.component. It collects the offers and tips flows as Compose
 * state and hands both, with the current context, to DiscoverHubContent, so the body recomposes
 * whenever either flow emits.
 */
package net.norvemex.mescomptes.newmc.hubdiscover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.hubdiscover.DiscoverHubViewModel
import net.norvemex.mescomptes.main.AppComponentHolder

internal object DiscoverScreenLambdas {
    /**
     * Shown inside the connection action and uses the same string as that button's content
     * description.
     */
    val appBarTitleLambda: @Composable () -> Unit = {
        Text(
            stringResource(net.norvemex.mescomptes.R.string.appbar_connection),
        )
    }

    /**
     * The padding the scaffold passes in is ignored here.
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = { _ ->
        val context = LocalContext.current
        val viewModel = viewModel(
            DiscoverHubViewModel::class.java,
            key = null,
            factory = object : ViewModelProvider.Factory {
                // modelClass is not checked; the hubDiscover value is cast to T, which matches
                // because the call above requests DiscoverHubViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // With key = null the provider stores the view model under its class, so this
                    // builds a new component only when none is stored yet for the current owner.
                    return AppComponentHolder.component.let { appComponent ->
                        HubDiscoverComponentFactory
                            .newBuilder()
                            .setModule(appComponent)
                            .build()
                            .hubDiscover
                    } as T
                }
            },
        )
        val tabsState by viewModel.offersStateFlow.collectAsState()
        val tipsState by viewModel.tipsStateFlow.collectAsState()
        net.norvemex.mescomptes.newmc.hubdiscover.DiscoverHubContent(
            tabsState,
            tipsState,
            context,
        )
    }
}
