/*
 * Open BusinessRuleException that fixes the key "rachatsPartiels", an empty string and false, so
 * only the code varies.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BusinessRuleException

open class LifeInsurancePartialSurrenderException(code: Int) :
    BusinessRuleException(code, "", "rachatsPartiels", false)
