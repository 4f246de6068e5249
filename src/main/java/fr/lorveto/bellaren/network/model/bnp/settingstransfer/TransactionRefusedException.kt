package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import core.app.error.network.base.OperationException

/**
 * Exception for error transaction refused.
 */
class TransactionRefusedException : OperationException(0, null, "adhesionRMCT")
