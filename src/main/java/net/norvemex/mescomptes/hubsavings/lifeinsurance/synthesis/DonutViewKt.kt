/*
 * Draws a donut chart of proportional slices on a Compose Canvas and lets the user toggle a
 * slice's selection by tapping it. Slice values are summed into a degrees-per-unit scale. The
 * canvas then paints a filled wedge for each slice, clockwise from three o'clock, covers the
 * middle with a shadowed background disc and a grey disc, and overlays caller content in the
 * centre. The square drawing size is known only after layout, so the first pass works with zero
 * dimensions until onGloballyPositioned stores the measured width and triggers recomposition. A
 * tap is mapped to an angle, then either clears all selections or flips the slice whose cumulative
 * angle covers it, reporting changes through onSliceSelected.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import fr.lorveto.lifeinsurance.domain.DonutItem
import java.math.BigDecimal
import kotlin.math.atan2
import net.norvemex.mescomptes.R

@Composable
fun DonutView(
    modifier: Modifier = Modifier,
    animate: Boolean,
    donutData: List<DonutItem>,
    totalAmountView: @Composable () -> Unit,
    enableDrag: Boolean,
    animationDuration: Int = 400,
    onSliceSelected: (Int, Boolean) -> Unit = { _, _ -> },
) {
    val localDensity = LocalDensity.current
    val oddBackgroundColor = colorResource(id = R.color.oddBackgroundColor)
    val lightGrey = colorResource(id = R.color.lightGrey)

    // The slice list, including each item's isTapped flag, is remembered without a key, so it is
    // filled from donutData once and afterwards replaced only by the tap handler.
    var donutSlices by remember {
        mutableStateOf(donutData)
    }

    // Both values are state, so the tap lambda, which reads them through their delegates, sees the
    // latest measured size; center is recomputed from size on every composition.
    var center by remember { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(Size.Zero) }
    val donutSize = with(localDensity) { size.width.toDp() }
    val spaceBetween = 30
    // Pixel radius of the disc that hides the inner part of the wedges. Example: a measured width
    // of 900 px gives radius 450 and ringRadius 450 - 180 = 270, leaving a 180 px coloured band.
    val ringRadius = (size.width / 2) - (6 * spaceBetween)
    center = Offset(size.width / 2, size.height / 2)
    val radius = size.width / 2

    // Keyed on donutData, so a new input list gets a fresh animation starting at 0.
    val progress = remember(donutData) {
        Animatable(0f)
    }

    // Runs once when the composable enters composition; when animate is false the progress stays
    // at 0 and drawing uses a fixed factor of 1 instead.
    LaunchedEffect(Unit) {
        if (animate) {
            progress.animateTo(1f, animationSpec = tween(durationMillis = animationDuration))
        }
    }

    // Sum of all slice values
    var sum = BigDecimal.valueOf(0)
    // Example: values 50, 30 and 20 sum to 100, so the angle scale below is 360 / 100 = 3.6
    // degrees per unit and the slices span 180, 108 and 72 degrees. A sum of zero makes the float
    // division yield infinity.
    donutSlices.forEach {
        sum += it.value
    }

    // Retrieve the angle scale based on the total sum of donutData (to be used with the progress)
    val angleScale = 360 / sum.toFloat()

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .onGloballyPositioned {
                // The donut area is kept square, based on the measured width
                size = Size(it.size.toSize().width, it.size.toSize().width)
            }
    ) {
        Canvas(
            modifier = modifier
                .size(width = donutSize, height = donutSize)
                .pointerInput(true) {
                    // Only listen for tap if dragging is enabled
                    if (enableDrag) {
                        // Detect taps
                        detectTapGestures { offset ->
                            // Calculate touch angle considering screen drawing is inverted (y axis is facing down)
                            var touchAngle = -atan2(
                                x = center.y - offset.y,
                                y = center.x - offset.x,
                            ) * (180f / Math.PI.toFloat())

                            // Make sure we get 0° to 360° only
                            touchAngle = (touchAngle - 90) % 360.0f

                            // Normalize the angle and deal with small negative values
                            if (touchAngle != 0f && Math.signum(touchAngle) != Math.signum(360f)) {
                                // The steps above turn the atan2 result into degrees clockwise
                                // from the positive x axis, which matches drawArc. Trace for a tap
                                // straight below the centre: atan2(0, negative) is 180, negated to
                                // -180, minus 90 gives -270, the remainder stays -270, and adding
                                // 360 here yields 90. A tap to the right gives 0, one to the left
                                // gives 180, and one above gives 270.
                                touchAngle += 360f
                            }

                            // Check if the tap was done inside the donut hole.
                            val halfSize = size.width / 2
                            val donutHoleRadius = halfSize - (6 * spaceBetween)

                            // For the quadrant given by the angle, only the two sides of the
                            // square of half-side donutHoleRadius that face that quadrant are
                            // checked, so the test covers that square rather than the circle; a
                            // true result means the tap is treated as inside the hole.
                            val isTapInCanvas: Boolean =
                                when {
                                    touchAngle < 90f ->
                                        offset.x < center.x + donutHoleRadius && offset.y < center.y + donutHoleRadius

                                    touchAngle < 180f ->
                                        offset.x > center.x - donutHoleRadius && offset.y < center.y + donutHoleRadius

                                    touchAngle < 270f ->
                                        offset.x > center.x - donutHoleRadius && offset.y > center.y - donutHoleRadius

                                    else ->
                                        offset.x < center.x + donutHoleRadius && offset.y > center.y - donutHoleRadius
                                }

                            // Each slice that was selected is reported as deselected, with its
                            // index, before its flag is cleared.
                            if (isTapInCanvas) {
                                // Touch is inside donut hole, deselect everything
                                donutSlices = donutSlices.mapIndexed { index, donutSlice ->
                                    if (donutSlice.isTapped) {
                                        onSliceSelected(index, false)
                                    }
                                    donutSlice.copy(isTapped = false)
                                }
                            } else {
                                // Check if the tapped angle is within a donutData slice
                                var currentAngle = 0f
                                // Slices are walked in drawing order with a running end angle, and
                                // the first slice whose end exceeds the touch angle is the hit. If
                                // rounding leaves the angle beyond the last end, nothing changes.
                                donutSlices.forEachIndexed { currentSliceIndex, currentSlice ->
                                    // Increase the current angle by the slice size adjusted on the angle scale
                                    currentAngle += currentSlice.value.toFloat() * angleScale
                                    if (touchAngle < currentAngle) {
                                        // Tap is in current slice
                                        val currentDescription = currentSlice.description
                                        // Matching is by description, so every slice that shares
                                        // the hit slice's description is toggled and reports
                                        // currentSliceIndex; all other slices are cleared without
                                        // a callback.
                                        donutSlices =
                                            donutSlices.mapIndexed { _, donutSliceBis ->
                                                if (currentDescription == donutSliceBis.description) {
                                                    onSliceSelected(currentSliceIndex, !donutSliceBis.isTapped)
                                                    donutSliceBis.copy(isTapped = !donutSliceBis.isTapped)
                                                } else {
                                                    donutSliceBis.copy(isTapped = false)
                                                }
                                            }
                                        // Stops the walk so that later slices, whose end angles
                                        // are also larger, are not hit as well.
                                        return@detectTapGestures
                                    }
                                }
                            }
                        }
                    }
                }
        ) {
            // Despite its name this is the diameter, equal to the measured width; because the
            // local size shadows DrawScope.size here, the arc's topLeft works out to the origin.
            val radiusInPx = radius * 2

            val canvasWidth = size.width
            val canvasHeight = size.height

            var startAngle = 0f

            /** Draw each item of the donut. */
            donutSlices.forEachIndexed { index, item ->
                /**
                 * [scaleFactor] determine the scale of the donut slice if clicked.
                 * If clicked : 1.1.
                 * If unclicked : 1.0.
                 * */
                val scaleFactor = if (item.isTapped) 1.1f else 1f

                // Every slice is scaled by the same progress, so during the animation the whole
                // donut grows clockwise and reaches 360 degrees at progress 1.
                val animateSweepAngle = if (animate) {
                    progress.value
                } else {
                    1f
                } * (item.value.toFloat() * angleScale)

                // Scaling pivots on the canvas centre, so a tapped wedge grows outward by 10
                // percent while keeping its own start and end angles.
                scale(
                    scaleX = scaleFactor,
                    scaleY = scaleFactor,
                ) {
                    /** Use the parsed string as colors for each slice. */
                    val donutLastSection: Color = Color(
                        color = android.graphics.Color.parseColor(
                            donutSlices[index].color
                        )
                    )

                    // useCenter true draws a full wedge to the centre, and the discs drawn
                    // afterwards hide its inner part. parseColor above throws
                    // IllegalArgumentException for a string it cannot parse.
                    drawArc(
                        color = donutLastSection,
                        startAngle = startAngle,
                        sweepAngle = animateSweepAngle,
                        useCenter = true,
                        topLeft = Offset(
                            (canvasWidth - radiusInPx) / 2,
                            (canvasHeight - radiusInPx) / 2
                        ),
                        size = Size(
                            radiusInPx,
                            radiusInPx
                        ),
                    )
                    /** Each slice starts where the previous one ended. */
                    startAngle += animateSweepAngle
                }
            }

            /** Draw the inner circle with a shadow. */
            drawContext.canvas.nativeCanvas.apply {
                // Drawn on the native canvas because the shadow layer comes from
                // android.graphics.Paint; the shadow uses the same colour with a 10 px blur, which
                // softens the ring's inner edge.
                drawCircle(
                    center.x,
                    center.y,
                    ringRadius,
                    Paint().apply {
                        color = oddBackgroundColor.toArgb()
                        setShadowLayer(
                            10.0f,
                            0.0f,
                            0.0f,
                            oddBackgroundColor.toArgb()
                        )
                    }
                )
            }

            // Leaves a band spaceBetween wide (30 px) in the background colour between the ring
            // and the grey centre.
            drawCircle(
                color = lightGrey,
                radius = ringRadius - spaceBetween,
                center = center,
            )
        }
        // Content shown in the middle of the donut
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Placed over the canvas in a full-size, centred Column, so it sits in the middle of
            // the hole.
            totalAmountView()
        }
    }
}
