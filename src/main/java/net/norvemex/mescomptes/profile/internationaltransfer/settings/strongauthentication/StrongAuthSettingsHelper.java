package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication;

// Marker type that selects the component's package-internal constructor.
public final class StrongAuthSettingsHelper {}
