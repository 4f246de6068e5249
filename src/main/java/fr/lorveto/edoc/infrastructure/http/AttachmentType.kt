/*
 * Lists the two kinds of content an attachment preview can carry.
 */
package fr.lorveto.edoc.infrastructure.http

enum class AttachmentType {
    PDF,
    IMAGE,
}
