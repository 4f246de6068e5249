package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * Exception Type validation AF.
 */
class TypeValidationAFException : BusinessRuleException(70, null, "adhesionRMCT")
