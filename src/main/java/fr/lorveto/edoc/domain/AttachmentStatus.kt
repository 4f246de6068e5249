/*
 * Names the five states an attachment can take, from to-send through already-owned.
 */
package fr.lorveto.edoc.domain

enum class AttachmentStatus {
    TO_SEND,
    PROCESSING,
    VALIDATED,
    REFUSED,
    ALREADY_OWNED
}
