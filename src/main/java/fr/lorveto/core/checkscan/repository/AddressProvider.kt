package fr.lorveto.core.checkscan.repository

/**
 * Interface for providing an address.
 */
interface AddressProvider {
    /**
     * @return The address string.
     */
    fun getAddress(): String
}
