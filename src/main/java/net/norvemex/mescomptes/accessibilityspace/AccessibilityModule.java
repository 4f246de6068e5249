package net.norvemex.mescomptes.accessibilityspace;

/** Marker type for the component's extra constructor overload. */
public final class AccessibilityModule {}
