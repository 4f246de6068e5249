/*
 * Lists six activation states: three plain ones and their three OLD_ counterparts.
 */
package fr.lorveto.keypass.rewrite.domain

enum class ActivationState {
    ACTIVATE,
    NOT_ACTIVATE,
    ACTIVATE_ON_OTHER_DEVICE,
    OLD_ACTIVATE,
    OLD_NOT_ACTIVATE,
    OLD_ACTIVATE_ON_OTHER_DEVICE
}
