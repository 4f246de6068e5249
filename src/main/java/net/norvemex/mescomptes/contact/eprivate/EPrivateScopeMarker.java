package net.norvemex.mescomptes.contact.eprivate;

/**
 * Holds no members here.
 */
public final class EPrivateScopeMarker {
}
