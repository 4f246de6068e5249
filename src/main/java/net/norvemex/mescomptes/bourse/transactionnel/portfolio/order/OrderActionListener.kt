/*
 * Contract for reacting to an order selection, given the hosting orders fragment.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.order

interface OrderActionListener {

    fun onOrderSelected(fragment: PortfolioOrdersFragment)
}
