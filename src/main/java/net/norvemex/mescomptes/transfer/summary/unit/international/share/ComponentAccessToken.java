package net.norvemex.mescomptes.transfer.summary.unit.international.share;

// Marker type selecting the component's secondary constructor.
public final class ComponentAccessToken {}
