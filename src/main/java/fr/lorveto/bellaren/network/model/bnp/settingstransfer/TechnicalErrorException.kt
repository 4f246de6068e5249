package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * Exception for technical error.
 */
class TechnicalErrorException : BusinessRuleException(-10, null, "adhesionRMCT")
