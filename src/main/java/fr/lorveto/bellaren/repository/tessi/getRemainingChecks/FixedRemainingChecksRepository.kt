/*
 * Reports a constant 5 remaining checks without any network call.
 */
package fr.lorveto.bellaren.repository.tessi.getRemainingChecks

import fr.lorveto.core.checkscan.repository.ReceiptCounter

class FixedRemainingChecksRepository : ReceiptCounter {
    override fun getCount(): Int {
        return 5
    }

}
