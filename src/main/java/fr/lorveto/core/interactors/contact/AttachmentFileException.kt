package fr.lorveto.core.interactors.contact

/**
 * A downloaded attachment could not be written to a file. An interactor-layer error, not a network one: network-error handlers do not catch it.
 */
class AttachmentFileException(cause: Throwable? = null) : Exception(cause)
