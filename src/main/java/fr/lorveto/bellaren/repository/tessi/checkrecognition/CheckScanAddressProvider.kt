/*
 * Supplies a fixed multi-line address string without any SDK call.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import fr.lorveto.core.checkscan.repository.AddressProvider

class CheckScanAddressProvider : AddressProvider {
    override fun getAddress(): String = "Example Bank\nPO Box 00 000 \n00000 Sample City."
}
