package net.norvemex.mescomptes.card.nfclock;

// Marker type selecting the component's second constructor.
public final class NfcLockComponentModule {
}
