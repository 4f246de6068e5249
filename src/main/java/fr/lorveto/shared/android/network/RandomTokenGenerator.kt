package fr.lorveto.shared.android.network

import org.apache.commons.lang3.b

/**
 * Random Token generator based on Apache Common Lang3
 */
class RandomTokenGenerator : TokenGenerator {
    /**
     * Generates a token of the given size
     */
    override fun generate(size: Int): String {
         // The size is passed straight to b.d, and its result is returned unchanged.
         return b.d(size)
    }
}
