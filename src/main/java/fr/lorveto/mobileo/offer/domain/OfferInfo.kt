/*
 * Domain offer: standard price, offered price and an optional advantage reason.
 */
package fr.lorveto.mobileo.offer.domain

import java.math.BigDecimal

data class OfferInfo(val standardPrice: BigDecimal, val price: BigDecimal, val advantage: String?)
