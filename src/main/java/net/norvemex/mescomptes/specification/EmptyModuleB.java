package net.norvemex.mescomptes.specification;

// Marker type for the builder's constructor overload.
public final class EmptyModuleB {
}
