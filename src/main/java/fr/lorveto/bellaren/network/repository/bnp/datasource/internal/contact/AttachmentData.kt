package fr.lorveto.bellaren.network.repository.bnp.datasource.internal.contact

/**
 * A file to attach to a secure message: its name and its bytes.
 */
class AttachmentData(val name: String, val byteArray: ByteArray)
