/*
 * Three activation states of a keypass, including activation on another device.
 */
package fr.lorveto.core.shared.keypass.domain;

public enum KeypassStatus {
    ACTIVATE,
    NOT_ACTIVATE,
    ACTIVATE_ON_OTHER_DEVICE
}
