package net.norvemex.mescomptes.hubsavings.security;

// Marker type that only selects a component constructor.
public final class SecurityAccountFactoryHolder {
}
