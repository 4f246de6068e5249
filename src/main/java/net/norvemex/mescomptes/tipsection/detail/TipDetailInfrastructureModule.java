/*
 * Empty class whose type serves as the marker parameter that selects a TipDetailHostImpl
 * constructor.
 */
package net.norvemex.mescomptes.tipsection.detail;

public final class TipDetailInfrastructureModule {
}
