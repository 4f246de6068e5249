/*
 * Renders a life-insurance risk profile card with Jetpack Compose. CardRiskProfile collects the
 * view model's contractInfoFlow and branches on its state: an error calls back to the host,
 * loading shows a spinner, and content hands its display model to CardRiskProfileView. That view
 * stacks the icon header from RiskProfileView, the profile label and score, the progress bar with
 * its low and high captions, an optional notice card, a divider and an uppercase link. No
 * navigation happens here; every tap is forwarded to a lambda the caller supplies.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.lifeinsurance.domain.LifeInsuranceRiskProfileDisplayModel
import fr.lorveto.lifeinsurance.domain.RiskProfileUiState.RiskProfileContent
import fr.lorveto.lifeinsurance.domain.RiskProfileUiState.RiskProfileError
import fr.lorveto.lifeinsurance.domain.RiskProfileUiState.RiskProfileLoading
import fr.lorveto.lifeinsurance.domain.RiskProgressBarDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.hubsavings.lifeinsurance.view.LifeInsuranceProgressBar

/**
 * Clickable card whose whole content is CardRiskProfileSingletons.riskProfileHint. Because
 * clickable comes after padding in the chain, the 16dp and 12dp margins around the card do not
 * react to taps.
 */
@Composable
private fun CardPdfView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Surface(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(4.dp),
        color = colorResource(id = R.color.white),
        elevation = 2.dp,
        content = CardRiskProfileSingletons.riskProfileHint
    )
}

@Composable
fun CardRiskProfile(
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel,
    onClickWebViewProfileRisk: () -> Unit,
    displayGeneralError: () -> Unit,
    onClickOpenRiskProfileNotice: () -> Unit
) {
    // collectAsState subscribes to the flow and recomposes this function on each new emission;
    // .value is the latest state at composition time.
    val cardRiskProfileViewModel =
        lifeInsuranceSynthesisViewModel.contractInfoFlow.collectAsState().value

    // Binding the state to value lets the RiskProfileContent branch smart-cast and read its
    // display model. displayGeneralError is invoked during composition, not from an effect, so it
    // runs again on every recomposition while the state stays RiskProfileError. That branch draws
    // nothing.
    when (val value = cardRiskProfileViewModel) {
        is RiskProfileError -> displayGeneralError()
        is RiskProfileLoading -> MCCircularProgressIndicator()
        is RiskProfileContent -> {
            CardRiskProfileView(
                riskProfileDisplayModel = value.lifeInsuranceRiskProfileDisplayModel,
                onClickWebViewProfileRisk = onClickWebViewProfileRisk,
                onClickOpenRiskProfileNotice = onClickOpenRiskProfileNotice
            )
        }
    }
}

@Composable
fun CardRiskProfileView(
    modifier: Modifier = Modifier,
    riskProfileDisplayModel: LifeInsuranceRiskProfileDisplayModel,
    onClickWebViewProfileRisk: () -> Unit,
    onClickOpenRiskProfileNotice: () -> Unit
) {
    // The caller's modifier comes first, so anything it adds is applied outside this fixed
    // 16/32/16/4dp spacing.
    Surface(
        modifier = modifier.padding(
            start = 16.dp,
            top = 32.dp,
            end = 16.dp,
            bottom = 4.dp
        ),
        shape = RoundedCornerShape(4.dp),
        color = colorResource(id = R.color.white),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
        ) {
            RiskProfileView(riskProfileDisplayModel = riskProfileDisplayModel)

            // The static profile label and the model's labelRisk are placed side by side with no
            // spacer between them. Any gap has to come from the strings themselves.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.asv_profile),
                    color = colorResource(id = R.color.mineShaft),
                    style = AppTheme.headerStyle
                )
                Text(
                    text = riskProfileDisplayModel.labelRisk,
                    color = colorResource(id = R.color.mineShaft),
                    style = LegacySubtitleTheme.subtitleStyle
                )
            }
            // scoreRisk is shown exactly as the model formats it; this view does no number
            // formatting.
            Text(
                text = riskProfileDisplayModel.scoreRisk,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = colorResource(id = R.color.mineShaft),
                style = AppTheme.headerStyle
            )
            ProgressBarCardRiskProfileView(
                riskProgressBarDisplayModel = riskProfileDisplayModel.riskProgressBarDisplayModel
            )
            // The notice card is composed only when the model asks for it, so
            // onClickOpenRiskProfileNotice cannot fire otherwise.
            if (riskProfileDisplayModel.shouldDisplayProfileRiskNotice) {
                CardPdfView(
                    onClick = onClickOpenRiskProfileNotice
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(top = 16.dp),
                color = colorResource(id = R.color.asvSeparatorClientProfile)
            )
            // The link text is uppercased at render time, so the model can keep its natural
            // casing. Since clickable follows padding, the 16dp start and top insets are outside
            // the tap area. Every tap calls the same lambda, whatever clientOrRiskProfile holds.
            Text(
                text = riskProfileDisplayModel.clientOrRiskProfile.linkWebViewText.uppercase(),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .clickable {
                        onClickWebViewProfileRisk()
                    },
                color = colorAccent(),
                style = LegacyTextStyles.descriptionStyle
            )
        }
    }
}

/**
 * Emits the bar and a caption row with no container of its own, so both are placed straight into
 * the caller's Column, one under the other.
 */
@Composable
fun ProgressBarCardRiskProfileView(riskProgressBarDisplayModel: RiskProgressBarDisplayModel) {
    LifeInsuranceProgressBar(riskProgressBarDisplayModel = riskProgressBarDisplayModel)
    Row(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
    ) {
        Text(
            text = stringResource(id = R.string.asv_yield_low_risk_text),
            color = colorResource(id = R.color.slightlyGrey),
            style = LegacyTextStyles.regularStyle
        )

        // The weight-1 spacer takes all leftover row width. This pins the low-risk caption to the
        // left and the high-risk caption to the right, whatever their lengths.
        Spacer(modifier = Modifier.weight(1F))

        Text(
            text = stringResource(id = R.string.asv_yield_high_risk_text),
            color = colorResource(id = R.color.slightlyGrey),
            style = LegacyTextStyles.regularStyle
        )
    }
}

/**
 * Icon and text column share the row width in a 1:2 ratio. For example, a 300dp row gives the icon
 * at most 100dp and the column 200dp. The icon's fill=false lets it stay narrower than its share,
 * but the unused width is not handed to the column.
 */
@Composable
private fun RiskProfileView(riskProfileDisplayModel: LifeInsuranceRiskProfileDisplayModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon. The title and
        // subtitle beside it carry the meaning.
        Image(
            painter = painterResource(id = riskProfileDisplayModel.clientOrRiskProfile.icon),
            contentDescription = null,
            modifier = Modifier
                .weight(1f, false)
                .padding(horizontal = 24.dp)
        )

        Column(
            modifier = Modifier
                .weight(2f, true)
                .padding(end = 24.dp, bottom = 24.dp)
        ) {
            Text(
                text = riskProfileDisplayModel.clientOrRiskProfile.title,
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(id = R.color.mineShaft),
                style = LegacyTextStyles.titleStyle
            )

            Text(
                text = riskProfileDisplayModel.clientOrRiskProfile.subTitle,
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(id = R.color.mineShaft),
                style = AppTheme.headerStyle
            )

            // Centring vertically keeps the 6dp dot level with the middle of the state text, even
            // when the text's line height is larger.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coloured dot in front of the description
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(
                            colorResource(
                                id = riskProfileDisplayModel.clientOrRiskProfile.stateDotColor
                            )
                        )
                )

                // The text colour and the dot colour come from two separate resource ids in the
                // model. Keeping them matched is up to whoever builds clientOrRiskProfile.
                Text(
                    text = riskProfileDisplayModel.clientOrRiskProfile.stateText,
                    modifier = Modifier.padding(start = 8.dp),
                    color = colorResource(
                        id = riskProfileDisplayModel.clientOrRiskProfile.stateTextColor
                    ),
                    style = LegacyTextStyles.descriptionStyle
                )
            }
        }
    }
}
