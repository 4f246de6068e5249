/*
 * Draws a row of rating icons as a fixed-size Spacer that paints its own images in drawBehind. The
 * empty and full icons come from drawable resources, and the empty icon's pixel size is converted
 * to dp to size the Spacer. drawRatingStars gets the same bitmaps and the spacing in pixels. It
 * paints every empty icon, then covers them with full icons inside an offscreen layer from
 * drawWithLayer.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.grid

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import net.norvemex.mescomptes.R

@Composable
internal fun KeypassRewriteRatingBar(
    modifier: Modifier = Modifier,
    rating: Int,
    totalStars: Int,
    spaceBetweenStars: Dp = 10.dp,
) {
    val density = LocalDensity.current

    val emptyStarImageBitmap = ImageBitmap.imageResource(id = R.drawable.ic_rating_circle_empty)
    val fullStarImageBitmap = ImageBitmap.imageResource(id = R.drawable.ic_rating_circle_full)
    // Both dp sizes come from the empty bitmap only, and drawRatingStars places the full icons
    // with that same width.
    val starWidth = with(density) { emptyStarImageBitmap.width.toDp() }
    val starHeight = with(density) { emptyStarImageBitmap.height.toDp() }

    // Converted once here because the draw lambda positions icons in pixels, while the Spacer size
    // above uses dp.
    val spaceBetweenInPx = with(density) { spaceBetweenStars.toPx() }

    // The width counts gaps only between icons. For example, 5 icons of 24dp with 10dp spacing
    // give 5*24 + 10*4 = 160dp.
    Spacer(
        modifier
            .width(totalStars * starWidth + spaceBetweenStars * (totalStars - 1))
            .height(starHeight)
            .drawBehind {
                drawRatingStars(
                    rating,
                    emptyStarImageBitmap,
                    fullStarImageBitmap,
                    spaceBetweenInPx,
                    totalStars
                )
            }
    )
}

// Draws every empty star, then in a separate layer every full star,
// clearing the full stars past the rating so the empty ones show through.
private fun DrawScope.drawRatingStars(
    rating: Int,
    emptyStarImageBitmap: ImageBitmap,
    fullStarImageBitmap: ImageBitmap,
    spaceBetweenInPx: Float,
    totalStars: Int
) {
    // The x position of icon i is i*(width + spacing). With a width of 24px and spacing of 10px,
    // icon 2 starts at 68px.
    val starWidthPx = emptyStarImageBitmap.width
    val heightPx = size.height

    repeat(totalStars) {
        drawImage(
            emptyStarImageBitmap,
            topLeft = Offset(
                x = starWidthPx * it + spaceBetweenInPx * it,
                y = 0f
            )
        )
    }

    drawWithLayer {
        repeat(totalStars) {
            drawImage(
                fullStarImageBitmap,
                topLeft = Offset(
                    x = starWidthPx * it + spaceBetweenInPx * it,
                    y = 0f
                )
            )
        }

        // The cleared rect runs from the start of icon number rating to the end of the row. With 5
        // icons, 24px wide and 10px apart, and a rating of 3, it starts at 102px and is 160 - 102
        // = 58px wide. A rating of 0 clears every full icon.
        drawRect(
            color = Color.Black,
            topLeft = Offset(x = rating * starWidthPx + rating * spaceBetweenInPx, y = 0f),
            size = Size(
                totalStars * starWidthPx + spaceBetweenInPx * (totalStars - 1) - (rating * starWidthPx + rating * spaceBetweenInPx),
                heightPx
            ),
            blendMode = BlendMode.Clear
        )
    }
}

// Runs the block inside an offscreen layer so that clearing only affects what the block drew.
private fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        // saveLayer with a null bounds covers the whole canvas. restoreToCount then composites the
        // layer back, so BlendMode.Clear erases only the full icons and leaves the empty ones.
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}
