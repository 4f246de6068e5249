/*
 * Callback that receives a PortfolioMovementFragment once it is ready.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement

interface FragmentCallback {
    fun onFragmentReady(fragment: PortfolioMovementFragment)
}
