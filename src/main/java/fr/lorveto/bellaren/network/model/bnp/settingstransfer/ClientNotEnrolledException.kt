package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * Exception for client not enrolled.
 */
class ClientNotEnrolledException : BusinessRuleException(1, null, "adhesionRMCT")
