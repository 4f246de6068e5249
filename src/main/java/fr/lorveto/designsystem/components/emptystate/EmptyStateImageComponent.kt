/*
 * Draws an empty-state illustration from a drawable resource id as a fixed square, 120 dp for Big
 * and 64 dp for Small. Both pass a null content description, so accessibility services treat the
 * image as decorative. The heading and body text carry the meaning.
 */
package fr.lorveto.designsystem.components.emptystate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object EmptyStateImageComponent {
    @Composable
    fun Big(
        @DrawableRes drawable: Int,
    ) {
        Image(
            painter = painterResource(id = drawable),
            contentDescription = null,
            modifier =
                Modifier.size(120.dp),
        )
    }

    @Composable
    fun Small(
        @DrawableRes drawable: Int,
    ) {
        Image(
            painter = painterResource(id = drawable),
            contentDescription = null,
            modifier =
                Modifier.size(64.dp),
        )
    }
}
