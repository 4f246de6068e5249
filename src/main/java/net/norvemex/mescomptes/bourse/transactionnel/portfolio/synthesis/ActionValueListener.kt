/*
 * Callback contract that receives a PortfolioSynthesisFragment when an action value is selected.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis

interface ActionValueListener {
    fun onActionValueSelected(fragment: PortfolioSynthesisFragment)
}
