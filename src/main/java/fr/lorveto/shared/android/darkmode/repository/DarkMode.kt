package fr.lorveto.shared.android.darkmode.repository

/**
 * Available dark mode settings
 */
enum class DarkMode {
    /**
     * Used when nothing is stored or the stored text is unrecognised.
     */
    FOLLOW_SYSTEM,
    LIGHT,
    DARK
}
