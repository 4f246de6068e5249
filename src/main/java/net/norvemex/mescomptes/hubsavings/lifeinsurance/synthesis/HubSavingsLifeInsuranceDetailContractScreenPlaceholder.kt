package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractUiState
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisBannerUiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.CardRiskProfile
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.PendingSignatureBannerView

/**
 * The synthesis tab's list content, written back as plain composable code from its compiled form
 * (LazyColumnContent, SynthesisItemLambda, DomainItemLambda, SynthesisViewLambda and the
 * progress/description singletons of LifeInsuranceSynthesisComposables).
 *
 * Items come in a fixed order: while the contract loads, a progress indicator; once loaded, the
 * pending signature banner (if any) with the donut, then one row per support; then, whatever the
 * contract state, the risk profile card and the synthesis description.
 */
fun LazyListScope.HubSavingsLifeInsuranceDetailContractScreenPlaceholder(
    lifeInsuranceContractListState: LifeInsuranceContractUiState,
    bannerUiState: SynthesisBannerUiState,
    selectedItemIndex: Int,
    showSheet: Boolean,
    onShowSheetChange: (Boolean) -> Unit,
    viewModel: LifeInsuranceSynthesisViewModel,
    displayGeneralError: () -> Unit,
    onOpenWebViewProfileRiskContract: () -> Unit,
    onClickOpenRiskProfileNotice: () -> Unit,
    onDocumentPendingSignatureClick: () -> Unit
) {
    when (lifeInsuranceContractListState) {
        is LifeInsuranceContractUiState.Idle -> {
            item { MCCircularProgressIndicator() }
        }
        is LifeInsuranceContractUiState.Loaded -> {
            item {
                // Once the list has scrolled away from the first item, the entrance flag is
                // cleared a single time, and later frames see false.
                if (selectedItemIndex != 0 && showSheet) {
                    onShowSheetChange(false)
                }
                if (bannerUiState is SynthesisBannerUiState.PendingSignatureBannerUiState) {
                    PendingSignatureBannerView(
                        pendingSignatureBanner = bannerUiState.pendingSignatureBannerDisplayModel,
                        onDocumentPendingSignatureClick = onDocumentPendingSignatureClick
                    )
                }
                HubSavingsLifeInsuranceDonut(
                    isOpeningEntranceAnimation = showSheet,
                    clientProfileViewDisplay = lifeInsuranceContractListState.clientProfileViewDisplay
                )
            }
            // No stable key: rows are identified by position.
            items(lifeInsuranceContractListState.clientProfileViewDisplay.supportDisplayModels) { support ->
                HubSavingsLifeInsuranceSupport(support = support)
            }
        }
    }
    item {
        CardRiskProfile(
            lifeInsuranceSynthesisViewModel = viewModel,
            onClickWebViewProfileRisk = onOpenWebViewProfileRiskContract,
            displayGeneralError = displayGeneralError,
            onClickOpenRiskProfileNotice = onClickOpenRiskProfileNotice
        )
    }
    item {
        Text(
            text = stringResource(R.string.asv_synthesis_description),
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 32.dp),
            color = colorResource(R.color.doveGray),
            style = AppTheme.bodyTextStyle
        )
    }
}
