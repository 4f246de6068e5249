/*
 * Supplies the composable drawn inside a scroll button: a downward chevron from the shared icon
 * set, sized 9.dp.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.resources.common.BnppIcons

/**
 * Color.Unspecified keeps the drawable's own colours instead of tinting with the current content
 * colour, and the null description leaves the icon unannounced by accessibility services.
 */
object ScrollButtonComposables {
    // Icon content shown inside the scroll button
    val scrollButtonIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = BnppIcons.arrowChevronDown24),
            contentDescription = null,
            modifier = Modifier
                .size(9.dp)
                .fillMaxWidth(),
            tint = Color.Unspecified
        )
    }
}
