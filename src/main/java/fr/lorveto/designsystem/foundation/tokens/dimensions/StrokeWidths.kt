package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Two fixed widths, with thick exactly twice thin (2f against 1f).
 */
class StrokeWidths {
    val thin = 1f
    val thick = 2f
}
