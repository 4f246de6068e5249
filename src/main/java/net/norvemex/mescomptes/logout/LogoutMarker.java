/*
 * Empty class; builder() passes null where the builder constructor accepts one.
 */
package net.norvemex.mescomptes.logout;

public final class LogoutMarker {
}
