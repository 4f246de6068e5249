package net.norvemex.mescomptes.checkscan.scan.scanbox;

// Placeholder type that only disambiguates the builder constructor.
public final class EmptyPhotoModule {}
