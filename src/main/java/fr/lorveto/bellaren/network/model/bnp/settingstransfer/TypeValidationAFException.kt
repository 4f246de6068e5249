package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import core.app.error.network.base.OperationException

/**
 * Exception Type validation AF.
 */
class TypeValidationAFException : OperationException(70, null, "adhesionRMCT")
