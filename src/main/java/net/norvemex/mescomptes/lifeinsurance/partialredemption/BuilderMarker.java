package net.norvemex.mescomptes.lifeinsurance.partialredemption;

/**
 * Empty type used only to select a constructor of the component builder.
 */
public final class BuilderMarker {}
