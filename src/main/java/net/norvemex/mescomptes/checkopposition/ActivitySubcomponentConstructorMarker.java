/*
 * Empty type; its only use here is as the last parameter of ActivitySubcomponentImpl's delegating
 * constructor, always passed null.
 */
package net.norvemex.mescomptes.checkopposition;

public final class ActivitySubcomponentConstructorMarker {}
