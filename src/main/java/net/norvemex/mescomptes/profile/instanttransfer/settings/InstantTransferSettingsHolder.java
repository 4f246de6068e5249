/*
 * Empty class that types the Impl's extra constructor parameter; build() passes null.
 */
package net.norvemex.mescomptes.profile.instanttransfer.settings;

public final class InstantTransferSettingsHolder {
}
