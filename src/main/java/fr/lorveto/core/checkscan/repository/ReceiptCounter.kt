package fr.lorveto.core.checkscan.repository

/**
 * Interface for providing receipt counting functionality.
 */
interface ReceiptCounter {
    /**
     * @return The current receipt count.
     */
    fun getCount(): Int
}
