package fr.lorveto.smartcontestation.attachment.infrastructure

/**
 *  An Exception thrown by the [FileHandler] when an IOException is caught during its operations.
 */
class FileHandlerException : Exception()
