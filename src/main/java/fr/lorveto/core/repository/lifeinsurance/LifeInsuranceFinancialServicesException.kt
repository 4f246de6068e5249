/*
 * Open BusinessRuleException that fixes the key "servicesFinanciers", an empty string and false,
 * so only the code varies.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BusinessRuleException

open class LifeInsuranceFinancialServicesException(code: Int) :
    BusinessRuleException(code, "", "servicesFinanciers", false)
