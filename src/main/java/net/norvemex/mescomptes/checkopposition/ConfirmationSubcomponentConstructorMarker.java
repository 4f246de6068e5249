/*
 * Empty type; its only use here is as the null last argument that picks
 * ConfirmationActivitySubcomponentImpl's delegating constructor.
 */
package net.norvemex.mescomptes.checkopposition;

public final class ConfirmationSubcomponentConstructorMarker {}
