/*
 * Lists the three availability states that a channel display model can report.
 */
package fr.lorveto.assistance.detail.infrastructure

enum class AssistanceContactAvailability {
    OPEN,
    CLOSE,
    OTHER,
}
