/*
 * Describes one security, identified by label and ISIN, proposed for purchase in an arbitration
 * recommendation, with its reinvestment percentage.
 */
package fr.lorveto.core.entity.conseilbpf

import java.math.BigDecimal

/**
 * Price, held quantity and quote date may be null, while reinvestmentReafectPercentage must be
 * given; dateCours uses the ThreeTen backport LocalDate.
 */
data class ArbitrationPurchaseRecommendationProposition(val label: String,
                                                        val isin: String,
                                                        val price: BigDecimal?,
                                                        val heldSharesQuantity: BigDecimal?,
                                                        val allowDecimal: Boolean,
                                                        val reinvestmentReafectPercentage: BigDecimal,
                                                        val dateCours: org.threeten.bp.LocalDate?)
