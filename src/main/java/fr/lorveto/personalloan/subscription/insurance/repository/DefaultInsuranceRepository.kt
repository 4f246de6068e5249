package fr.lorveto.personalloan.subscription.insurance.repository

import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.domain.PersonalLoanInsuranceEntity
import java.math.BigDecimal

/**
 * Returns a fixed list whatever the parameter is. Exactly one entry is marked as the default, and
 * the last two carry a zero rate.
 */
class DefaultInsuranceRepository : InsuranceRepository {
    override fun loadInsuranceOptions(param: String): InsuranceResult =
        InsuranceResult.Success(
            listOf(
                PersonalLoanInsuranceEntity(
                    code = InsuranceCode.DIMC,
                    title = "Décès + Perte d'autonomie + Incapacité de travail + Perte d'emploi",
                    rate =
                        BigDecimal
                            .valueOf(3.12),
                    isDefault = true,
                ),
                PersonalLoanInsuranceEntity(
                    code = InsuranceCode.DIM,
                    title = "Décès + Perte d'autonomie + Incapacité de travail",
                    rate =
                        BigDecimal
                            .valueOf(2.97),
                    isDefault = false,
                ),
                PersonalLoanInsuranceEntity(
                    code = InsuranceCode.DI,
                    title = "Décès + Perte d'autonomie",
                    rate = BigDecimal.ZERO,
                    isDefault = false,
                ),
                PersonalLoanInsuranceEntity(
                    code = InsuranceCode.SA,
                    title = "Je ne souhaite pas prendre d'assurance",
                    rate = BigDecimal.ZERO,
                    isDefault = false,
                ),
            ),
        )

    override fun reset() {
        // No cached state to clear.
    }
}
