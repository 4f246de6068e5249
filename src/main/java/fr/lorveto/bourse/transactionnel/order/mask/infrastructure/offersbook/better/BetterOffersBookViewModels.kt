/*
 * Both offers-book sides; the presenter fills sellList from asks and buyList from bids.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better

data class BetterOffersBookViewModels(val sellList: List<BetterOffersBookViewModel>,
                                      val buyList: List<BetterOffersBookViewModel>)
