/*
 * Empty type for the builder's extra constructor parameter; builder() passes null.
 */
package net.norvemex.mescomptes.profile.instanttransfer.settings;

public final class InstantTransferSettingsMarker {
}
