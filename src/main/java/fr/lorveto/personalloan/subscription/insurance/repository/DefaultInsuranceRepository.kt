/*
 * Supplies insurance choices from a hard-coded list rather than any remote source.
 * loadInsuranceOptions ignores its argument and always wraps the same four entities in a Success
 * response. reset has nothing to clear.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.domain.PersonalLoanInsuranceEntity
import java.math.BigDecimal

class DefaultInsuranceRepository : InsuranceRepository {
    /**
     * Options run from the widest cover down to no cover at all. Only the first entry has
     * assurancePreconisee set, and the last two carry a zero monthly amount.
     * BigDecimal.valueOf(Double) goes through the double's string form, so 3.12 keeps scale 2
     * instead of a long binary expansion.
     */
    override fun loadInsuranceOptions(param: String): PersonalLoanInsuranceResponse =
        PersonalLoanInsuranceResponse.Success(
            listOf(
                PersonalLoanInsuranceEntity(
                    codeAssurance = InsuranceCode.DIMC,
                    libelleAssurance = "Décès + Perte d'autonomie + Incapacité de travail + Perte d'emploi",
                    mensualiteAssurance =
                        BigDecimal
                            .valueOf(3.12),
                    assurancePreconisee = true,
                ),
                PersonalLoanInsuranceEntity(
                    codeAssurance = InsuranceCode.DIM,
                    libelleAssurance = "Décès + Perte d'autonomie + Incapacité de travail",
                    mensualiteAssurance =
                        BigDecimal
                            .valueOf(2.97),
                    assurancePreconisee = false,
                ),
                PersonalLoanInsuranceEntity(
                    codeAssurance = InsuranceCode.DI,
                    libelleAssurance = "Décès + Perte d'autonomie",
                    mensualiteAssurance = BigDecimal.ZERO,
                    assurancePreconisee = false,
                ),
                PersonalLoanInsuranceEntity(
                    codeAssurance = InsuranceCode.SA,
                    libelleAssurance = "Je ne souhaite pas prendre d'assurance",
                    mensualiteAssurance = BigDecimal.ZERO,
                    assurancePreconisee = false,
                ),
            ),
        )

    override fun reset() {
        // No cached state to clear.
    }
}
