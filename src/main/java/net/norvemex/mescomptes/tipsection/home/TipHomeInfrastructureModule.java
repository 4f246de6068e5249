/*
 * Empty class whose type serves as the marker parameter that selects a TipSectionBindableImpl
 * constructor.
 */
package net.norvemex.mescomptes.tipsection.home;

public final class TipHomeInfrastructureModule {
}
