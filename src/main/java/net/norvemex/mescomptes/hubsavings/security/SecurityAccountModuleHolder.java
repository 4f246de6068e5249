package net.norvemex.mescomptes.hubsavings.security;

// Marker type that only selects a builder constructor.
public final class SecurityAccountModuleHolder {
}
