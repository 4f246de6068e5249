package net.norvemex.mescomptes.accessibilityspace;

/** Marker type for the builder's extra constructor overload. */
public final class HelpPageNoOpModule {}
