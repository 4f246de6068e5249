/*
 * Declares one callback that hands a summary step fragment to its implementer.
 */
package net.norvemex.mescomptes.cardupgrade.step6Summary

interface SummaryListener {
    fun onSummaryAction(action: CardUpgradeStep6SummaryFragment)
}
