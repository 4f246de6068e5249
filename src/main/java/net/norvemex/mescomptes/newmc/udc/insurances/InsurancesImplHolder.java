package net.norvemex.mescomptes.newmc.udc.insurances;

/**
 * Marker type that only tells the component implementation's constructors apart.
 */
public final class InsurancesImplHolder {
}
