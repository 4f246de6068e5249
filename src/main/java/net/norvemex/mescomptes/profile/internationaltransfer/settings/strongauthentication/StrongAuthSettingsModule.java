package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication;

// Marker type that selects the builder's package-internal constructor.
public final class StrongAuthSettingsModule {}
