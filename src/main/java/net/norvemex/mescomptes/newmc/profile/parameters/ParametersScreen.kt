/*
 * Builds the parameters screen as a secondary scaffold whose body is a scrolling column of five
 * sections: personal info, security, services, display and permissions. Dependencies come from
 * DaggerParametersComponent built on AppComponentHolder.component. One instance supplies the
 * ConsentManager, kept with remember, and another supplies ParametersViewModel through
 * daggerViewModel. Six view-model flows are collected as Compose state, unwrapped by the private
 * helpers at the bottom and passed down, so each emission recomposes the screen with fresh values.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.parameters.presentation.AggregationUiState
import fr.lorveto.parameters.presentation.EmailStatusUiState
import fr.lorveto.parameters.presentation.KeyPassStatusUiState
import fr.lorveto.parameters.presentation.ParametersViewModel
import fr.lorveto.parameters.presentation.PersonalInfoUiState
import fr.lorveto.parameters.presentation.PhoneNumberUiState
import fr.lorveto.parameters.presentation.PhoneStatusUiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Only the bottom inset of paddingValues is applied to the scaffold, and its other sides are
 * ignored. navController goes both to the scaffold and to DisplayEntries.
 */
@Composable
fun ParametersScreen(
    paddingValues: PaddingValues,
    setStatusBarColor: @Composable (statusBarData: StatusBarData) -> Unit,
    navController: NavHostController,
) {
    ScaffoldComponent.secondaryAlternative(
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        title = stringResource(R.string.parameters_screen_title),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
    ) {
        // The context is read once per composition and passed to all five sections;
        // PermissionsEntries uses it to start activities and to find the host activity.
        val context = LocalContext.current
        // remember keeps the consent handler across recompositions, so this component is built
        // only when this scope first composes. The mutableStateOf wrapper is read through the by
        // delegate and is never reassigned here.
        val oneTrustWrapperContract by
            remember {
                mutableStateOf(
                    DaggerParametersComponent.builder().setMainDeps(AppComponentHolder.component).build()
                        .oneTrustHandler
                )
            }
        // The lambda builds its own component instance, separate from the one above, so the
        // handler and the view model come from different component objects.
        val viewModel = daggerViewModel<ParametersViewModel> {
            DaggerParametersComponent.builder().setMainDeps(AppComponentHolder.component).build().parametersPresentation
        }

        // collectAsState with no initial value works only on StateFlow sources and starts from
        // their current value. The helpers read .value during composition, so the read is still
        // tracked and a new emission recomposes this block.
        val personalInfoVisibilityState = collectProfileState(viewModel.personalInfoVisibility.collectAsState())
        val detailsState = collectDetailsState(viewModel.mailState.collectAsState())
        val sectionState = collectSectionState(viewModel.phoneNumberStatus.collectAsState())
        val banerState = collectBannerState(viewModel.keyPassState.collectAsState())
        val preferenceState = collectPreferenceState(viewModel.extraBankingState.collectAsState())
        val consentState = collectConsentState(viewModel.aggregationState.collectAsState())
        // verticalScroll is applied before padding, so the padding belongs to the scrolled content
        // and moves with it rather than staying fixed at the viewport edges.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    top = GYTheme.spacing.blockSpacing.dp,
                    bottom = GYTheme.spacing.bottomPadding.dp,
                    start = GYTheme.spacing.screenMargin.dp,
                    end = GYTheme.spacing.screenMargin.dp,
                )
        ) {
            PersonalInfoEntries(
                personalInfoState = personalInfoVisibilityState,
                emailState = detailsState,
                context = context,
            )
            // The same sectionSpacing gap separates each adjacent pair of the five sections.
            Spacer(modifier = Modifier.height(GYTheme.spacing.sectionSpacing.dp))
            SecurityEntries(
                phoneNumberState = sectionState,
                keyPassState = banerState,
                context = context
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.sectionSpacing.dp))
            ServicesEntries(
                context = context,
                extraBankingServicesState = preferenceState,
                aggregationState = consentState,
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.sectionSpacing.dp))
            DisplayEntries(
                context = context,
                navController = navController,
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.sectionSpacing.dp))
            PermissionsEntries(
                context = context,
                oneTrustWrapperContract = oneTrustWrapperContract
            )
        }
    }
}

/**
 * Returns the current snapshot value. Because it is called during composition, the caller still
 * recomposes when the state changes. The helpers below work the same way for their own types.
 */
private fun collectProfileState(state: State<PersonalInfoUiState>): PersonalInfoUiState {
    return state.value
}

private fun collectDetailsState(state: State<EmailStatusUiState>): EmailStatusUiState {
    return state.value
}

private fun collectSectionState(state: State<PhoneNumberUiState>): PhoneNumberUiState {
    return state.value
}

/**
 * This helper receives extraBankingState, whose type is PhoneStatusUiState; ServicesEntries gets
 * the result as extraBankingServicesState.
 */
private fun collectPreferenceState(state: State<PhoneStatusUiState>): PhoneStatusUiState {
    return state.value
}

private fun collectBannerState(state: State<KeyPassStatusUiState>): KeyPassStatusUiState {
    return state.value
}

private fun collectConsentState(state: State<AggregationUiState>): AggregationUiState {
    return state.value
}
