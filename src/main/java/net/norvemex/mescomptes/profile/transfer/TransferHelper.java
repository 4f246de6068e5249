package net.norvemex.mescomptes.profile.transfer;

// Marker type that only selects the component's extra constructor.
public final class TransferHelper {
}
