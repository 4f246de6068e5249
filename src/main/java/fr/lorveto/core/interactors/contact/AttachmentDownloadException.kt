package fr.lorveto.core.interactors.contact

/**
 * A message attachment could not be downloaded. An interactor-layer error, not a network one: network-error handlers do not catch it.
 */
class AttachmentDownloadException(cause: Throwable? = null) : Exception(cause)
