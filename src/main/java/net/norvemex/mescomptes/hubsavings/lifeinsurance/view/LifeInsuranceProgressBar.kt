package net.norvemex.mescomptes.hubsavings.lifeinsurance.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.lifeinsurance.domain.RiskProgressBarDisplayModel
import net.norvemex.mescomptes.R

// The risk scale of the life insurance supports and profiles runs from 1 to 7.
private const val MAX_RISK = 7f

/**
 * The risk profile card's bar (written from its caller CardRiskProfileView): filled up to the
 * profile's risk threshold on the 1 to 7 scale.
 */
@Composable
fun LifeInsuranceProgressBar(
    modifier: Modifier = Modifier,
    riskProgressBarDisplayModel: RiskProgressBarDisplayModel
) {
    LinearProgressIndicator(
        progress = (riskProgressBarDisplayModel.riskThreshold / MAX_RISK).coerceIn(0f, 1f),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(8.dp),
        color = colorAccent(),
        backgroundColor = colorResource(R.color.lightGrey)
    )
}
