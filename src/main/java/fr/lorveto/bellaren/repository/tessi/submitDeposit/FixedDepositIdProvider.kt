/*
 * Implements TimestampProvider with a constant, so every call returns the same value.
 */
package fr.lorveto.bellaren.repository.tessi.submitDeposit

import fr.lorveto.core.checkscan.repository.TimestampProvider

class FixedDepositIdProvider : TimestampProvider {
    override fun getTimestamp(): Long {
        return 123456789;
    }
}
