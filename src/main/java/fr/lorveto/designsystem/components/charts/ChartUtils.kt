package fr.lorveto.designsystem.components.charts

object ChartUtils {

/**
 * Sum all [ChartDisplayValueUI.percentage] entries of [slices].
 * @param slices List of chart slices.
 * @return Total percentage.
 */
fun sumPercentages(slices: List<ChartDisplayValueUI>): Float {
    // Starts at 0f, so an empty list sums to 0f; the sum is used as the denominator of sliceAngle.
    var total = 0f
    for (slice in slices) {
        total += slice.percentage
    }
    // For percentages 25 and 75 the sum is 100, and sliceAngle(25f, 100f, 1f) gives 90 degrees.
    return total
}

/**
 * Computes the effective sweep angle of a slice based on progress completion.
 **/
fun sliceAngle(sliceLength: Float, totalLength: Float, progress: Float) = (sliceLength * progress * 360f) / totalLength
}
