package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

/**
 * Exception for error transaction refused.
 */
class TransactionRefusedException : BusinessRuleException(0, null, "adhesionRMCT")
