/*
 * Describes one security, identified by label and ISIN, proposed for sale in an arbitration
 * recommendation, with its outstanding amount and divestment percentage.
 */
package fr.lorveto.core.entity.conseilbpf

import java.math.BigDecimal

/**
 * Price, held quantity and quote date may be null, but outstandingAmount and
 * divestmentReafectPercentage must be given; dateCours uses the ThreeTen backport LocalDate.
 */
data class ArbitrationSellRecommendationProposition(val label: String,
                                                    val isin: String,
                                                    val price: BigDecimal?,
                                                    val heldSharesQuantity: BigDecimal?,
                                                    val allowDecimal: Boolean,
                                                    val outstandingAmount: BigDecimal,
                                                    val divestmentReafectPercentage: BigDecimal,
                                                    val dateCours: org.threeten.bp.LocalDate?)
