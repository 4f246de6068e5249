package net.norvemex.mescomptes.checkscan.scan.scanbox;

// Placeholder type that only disambiguates the component constructor.
public final class EmptyFaqComponentModule {}
