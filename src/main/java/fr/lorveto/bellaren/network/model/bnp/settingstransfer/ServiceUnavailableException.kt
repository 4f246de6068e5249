package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * Exception for error service unavailable.
 */
class ServiceUnavailableException : BusinessRuleException(-99, null, "adhesionRMCT")
