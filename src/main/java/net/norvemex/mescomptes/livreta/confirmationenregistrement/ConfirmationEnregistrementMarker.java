/*
 * Empty class; builder() passes null where the builder constructor expects one.
 */
package net.norvemex.mescomptes.livreta.confirmationenregistrement;

public final class ConfirmationEnregistrementMarker {
}
