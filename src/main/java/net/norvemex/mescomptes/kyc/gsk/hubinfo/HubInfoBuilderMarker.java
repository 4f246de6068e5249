package net.norvemex.mescomptes.kyc.gsk.hubinfo;

/**
 * Marker type selecting the component builder's constructor.
 */
public final class HubInfoBuilderMarker { }
