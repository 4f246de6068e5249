package fr.lorveto.core.entity.lifeinsurance.synthesis

import java.math.BigDecimal

/**
 * Entite enrichie representant un fonds
 *
 * @param label Le libellé
 * @param risk le condensé du risque du support
 * @param amount Le montant
 * @param percent Le montant en %
 * @param performance La performance
 * @param supportType Le type de fonds
 * @param regularPaymentPercentage Le pourcentage investi via le versement programmé
 * @param regularPaymentAmount Le montant investi via le versement programmé
 */
data class LifeInsuranceSupport(
    val label: String,
    val risk: Int? = null,
    val amount: BigDecimal,
    val percent: Double,
    val performance: Double? = null,
    val supportType: SupportType = SupportType.FUND,
    val regularPaymentPercentage: Double? = null,
    val regularPaymentAmount: BigDecimal? = null
) {
    /**
     * Six-argument overload that leaves both regular payment fields null, so callers that cannot
     * use Kotlin default arguments, such as Java code, need not pass them. Unlike the primary
     * constructor, risk and performance must be passed explicitly here, even if null.
     */
    constructor(
        label: String,
        risk: Int?,
        amount: BigDecimal,
        percent: Double,
        performance: Double?,
        supportType: SupportType
    ) : this(label, risk, amount, percent, performance, supportType, null, null)
}
