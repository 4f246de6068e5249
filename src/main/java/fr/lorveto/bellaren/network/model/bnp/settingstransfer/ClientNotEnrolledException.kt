package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import core.app.error.network.base.OperationException

/**
 * Exception for client not enrolled.
 */
class ClientNotEnrolledException : OperationException(1, null, "adhesionRMCT")
