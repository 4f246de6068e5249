package net.norvemex.mescomptes.newmc.udc.insurances;

/**
 * Marker type that only tells the builder's constructors apart.
 */
public final class InsurancesHolder {
}
