package fr.lorveto.shared.android.network

import org.apache.commons.lang3.RandomStringUtils

/**
 * Random Token generator based on Apache Common Lang3
 */
class RandomTokenGenerator : TokenGenerator {
    /**
     * Generates a token of the given size
     */
    override fun generate(size: Int): String {
         // The size is passed straight to randomAlphanumeric, and its result is returned unchanged.
         return RandomStringUtils.randomAlphanumeric(size)
    }
}
