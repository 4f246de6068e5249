package net.norvemex.mescomptes.specification;

// Marker type for the component's constructor overload.
public final class EmptyModuleA {
}
