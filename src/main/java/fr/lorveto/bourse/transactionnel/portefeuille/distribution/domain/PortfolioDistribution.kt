/*
 * Groups an account's total valorization with its per-security and per-category chart entries, and
 * is itself one variant of PortfolioDistributionType.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain

import java.math.BigDecimal

data class PortfolioDistribution(
    val securityAccountValorization: BigDecimal,
    val securityCharts: List<DistributionItem>,
    val categoryCharts: List<DistributionItem>
) : PortfolioDistributionType()
