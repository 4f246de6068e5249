package fr.lorveto.core.interactors.demat

/**
 * A document file could not be downloaded. An interactor-layer error, not a network one: network-error handlers do not catch it.
 */
class DocumentDownloadException(cause: Throwable? = null) : Exception(cause)
