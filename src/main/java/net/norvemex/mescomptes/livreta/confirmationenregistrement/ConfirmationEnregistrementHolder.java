/*
 * Empty class; the confirmation component's three-argument constructor accepts one, and build
 * passes null.
 */
package net.norvemex.mescomptes.livreta.confirmationenregistrement;

public final class ConfirmationEnregistrementHolder {
}
