/*
 * Declares the injection entry point for the offers book screen.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook

interface OffersBookInjector {
  fun inject(activity: BetterOffersBookActivity)
}
