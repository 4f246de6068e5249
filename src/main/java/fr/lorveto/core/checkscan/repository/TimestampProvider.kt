package fr.lorveto.core.checkscan.repository

/**
 * Interface for providing timestamps.
 */
interface TimestampProvider {
    /**
     * @return The timestamp.
     */
    fun getTimestamp(): Long
}
