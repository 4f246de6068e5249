/*
 * Renders the insurances screen by switching on the UI state of a view model obtained through a
 * Dagger-built component. Loading shows a centred brand loader and Error shows an empty-state
 * prompt. Content shows a lazy list of account cards framed by spacers and a discover-offers
 * button, with those item bodies taken from InsurancesScreenLambdas. Any other state draws
 * nothing.
 */
package net.norvemex.mescomptes.newmc.udc.insurances

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateButton
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.emptystate.EmptyStateIllustration
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.components.loader.LoaderComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.udc.insurances.infrastructure.UdcInsurancesViewModel
import fr.lorveto.udc.insurances.infrastructure.UiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
public fun InsurancesScreen(
    modifier: Modifier = Modifier,
) {
    // The factory builds the component on top of AppComponentHolder.component and takes the view
    // model from it through provideInsurance, the method declared by InsurancesComponentProvider.
    val viewModel: UdcInsurancesViewModel = daggerViewModel {
        DaggerInsurancesComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .build()
            .provideInsurance()
    }
    // Reading the collected State's value here makes the screen recompose whenever uiState emits a
    // new value.
    val state = viewModel.uiState.collectAsState().value
    // Loading and Error are matched by equality, and Content by type so that the smart cast
    // exposes insuranceAccounts. The caller's modifier reaches only the Content list, because the
    // other two branches build their own fill-max-size modifier.
    when {
        state == UiState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoaderComponent.Brand()
            }
        }
        state == UiState.Error ->
            NoContracts(Modifier.fillMaxSize().padding(horizontal = GYTheme.spacing.s.dp))
        state is UiState.Content -> {
            LazyColumn(modifier) {
                item(content = InsurancesScreenLambdas.spacingLambda1)
                // There is one card per account, in list order. With three accounts the list
                // reads: an l spacer, cards with 0, xs and xs top padding, an m spacer, the
                // button, and an xl spacer.
                state.insuranceAccounts.forEachIndexed { index, account ->
                    item {
                        CardsComponent.Default(
                            // The first card sits directly under the leading spacer
                            Modifier.padding(top = if (index == 0) 0.dp else GYTheme.spacing.xs.dp),
                            content = {
                                NavigationComponentNew.Default(
                                    navigationItem = NavigationItemNew(
                                        account.title,
                                        account.description,
                                        bodyStatusData = account.status,
                                        onClick = {},
                                    ),
                                )
                            },
                        )
                    }
                }
                item(content = InsurancesScreenLambdas.spacingLambda2)
                item(content = InsurancesScreenLambdas.discoverOffersLambda)
                item(content = InsurancesScreenLambdas.spacingLambda4)
            }
        }
        else -> {}
    }
}

/**
 * Empty-state block built from app resources: the umbrella illustration, a no-offers message and a
 * button.
 */
@Composable
private fun NoContracts(
    modifier: Modifier = Modifier,
) {
    EmptyStateComponent.Primary(
        modifier,
        EmptyStateData(
            illustration = EmptyStateIllustration.Small(R.drawable.ic_umbrella),
            body = stringResource(R.string.udc_insurances_no_offers),
            button = EmptyStateButton(stringResource(R.string.udc_insurances_no_offers_button)) {},
        ),
    )
}
