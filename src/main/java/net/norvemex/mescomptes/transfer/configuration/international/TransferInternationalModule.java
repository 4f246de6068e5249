package net.norvemex.mescomptes.transfer.configuration.international;

// Marker type that selects the builder's tagged constructor.
public final class TransferInternationalModule {
}
