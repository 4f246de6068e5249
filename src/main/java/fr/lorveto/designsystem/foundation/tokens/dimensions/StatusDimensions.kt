/*
 * Gives one Float thickness per combination of the three variants (default, alternative, reversed)
 * and the four states (error, pending, success, warning), twelve in all. Every value is 2, as a dp
 * number for the reader to convert with .dp.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Thickness (dp) of the line under the primary statuses, per variant and state.
 */
object StatusDimensions {
    val primaryDefaultErrorUnderlinedIndicator: Float = 2f
    val primaryDefaultPendingUnderlinedIndicator: Float = 2f
    val primaryDefaultSuccessUnderlinedIndicator: Float = 2f
    val primaryDefaultWarningUnderlinedIndicator: Float = 2f
    /**
     * The alternative variant uses the same 2 dp thickness as the default one.
     */
    val primaryAlternativeErrorUnderlinedIndicator: Float = 2f
    val primaryAlternativePendingUnderlinedIndicator: Float = 2f
    val primaryAlternativeSuccessUnderlinedIndicator: Float = 2f
    val primaryAlternativeWarningUnderlinedIndicator: Float = 2f
    /**
     * The reversed variant matches too, so no variant or state changes the line's thickness.
     */
    val primaryReversedErrorUnderlinedIndicator: Float = 2f
    val primaryReversedPendingUnderlinedIndicator: Float = 2f
    val primaryReversedSuccessUnderlinedIndicator: Float = 2f
    val primaryReversedWarningUnderlinedIndicator: Float = 2f
}
