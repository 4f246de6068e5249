/*
 * Shows an indeterminate progress spinner in white over a filled circle whose colour comes from
 * indicatorBackgroundColor. The caller's modifier sizes the outer box.
 */
package net.norvemex.mescomptes.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.indicatorBackgroundColor
import net.norvemex.mescomptes.R

@Composable
fun BnppCircularIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                color = indicatorBackgroundColor(),
                shape = CircleShape
            )
    ) {
        // The 8dp padding keeps the spinner inside the circle, and fillMaxWidth ties its size to
        // the width the caller gives.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.white)
        )
    }
}
