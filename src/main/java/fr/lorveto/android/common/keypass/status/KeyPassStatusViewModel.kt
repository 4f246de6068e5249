package fr.lorveto.android.common.keypass.status

/**
 * ViewModel for a KeyPass status used by [StatusView] to show a KeyPass status
 */
data class KeyPassStatusViewModel(
        val status: String,
        val description: String,
        val color: Int
)
