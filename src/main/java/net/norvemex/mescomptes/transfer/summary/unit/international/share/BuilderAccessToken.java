package net.norvemex.mescomptes.transfer.summary.unit.international.share;

// Marker type selecting the builder's secondary constructor.
public final class BuilderAccessToken {}
