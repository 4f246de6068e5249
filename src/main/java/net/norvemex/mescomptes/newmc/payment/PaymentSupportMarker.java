package net.norvemex.mescomptes.newmc.payment;

// Marker type that only tells a constructor overload apart.
public final class PaymentSupportMarker {
}
