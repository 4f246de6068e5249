/*
 * Empty class whose type serves as the marker parameter of a TipHomeComponent.Builder constructor.
 */
package net.norvemex.mescomptes.tipsection.home;

public final class TipHomeModule {
}
