/*
 * Empty class whose type serves as the marker parameter of a TipDetailComponent.Builder
 * constructor.
 */
package net.norvemex.mescomptes.tipsection.detail;

public final class TipDetailModule {
}
