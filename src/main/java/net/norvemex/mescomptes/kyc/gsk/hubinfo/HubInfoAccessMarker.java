package net.norvemex.mescomptes.kyc.gsk.hubinfo;

/**
 * Marker type selecting the component implementation's constructor.
 */
public final class HubInfoAccessMarker {
}
