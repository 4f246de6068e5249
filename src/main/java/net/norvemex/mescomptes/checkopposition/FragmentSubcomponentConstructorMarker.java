package net.norvemex.mescomptes.checkopposition;

/**
 * Empty type used only as an extra constructor parameter for FragmentSubcomponentImpl; callers
 * pass null.
 */
public final class FragmentSubcomponentConstructorMarker {}
