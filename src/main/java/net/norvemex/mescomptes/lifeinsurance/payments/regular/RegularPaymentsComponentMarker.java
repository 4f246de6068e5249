package net.norvemex.mescomptes.lifeinsurance.payments.regular;

// Marker type used only to select a component constructor overload
public final class RegularPaymentsComponentMarker {
}
