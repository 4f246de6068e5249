package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import core.app.error.network.base.OperationException

/**
 * Exception for error service unavailable.
 */
class ServiceUnavailableException : OperationException(-99, null, "adhesionRMCT")
