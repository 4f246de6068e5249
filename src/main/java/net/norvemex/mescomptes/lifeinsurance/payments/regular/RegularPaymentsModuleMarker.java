package net.norvemex.mescomptes.lifeinsurance.payments.regular;

// Marker type used only to select a builder constructor overload
public final class RegularPaymentsModuleMarker {
}
