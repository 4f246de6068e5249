package fr.lorveto.shared.android.network

/**
 * TokenGenerator interface
 */
interface TokenGenerator {
    /**
     * Generates a token with a specific size
     */
    fun generate(size: Int): String
}
