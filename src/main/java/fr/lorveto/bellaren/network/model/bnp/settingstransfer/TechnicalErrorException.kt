package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import core.app.error.network.base.OperationException

/**
 * Exception for technical error.
 */
class TechnicalErrorException : OperationException(-10, null, "adhesionRMCT")
