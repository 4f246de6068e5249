package net.norvemex.mescomptes.profile.transfer;

// Marker type that only selects the builder's extra constructor.
public final class TransferModule {
}
