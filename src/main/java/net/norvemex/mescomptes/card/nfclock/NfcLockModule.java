package net.norvemex.mescomptes.card.nfclock;

// Marker type selecting the builder's second constructor.
public final class NfcLockModule {
}
