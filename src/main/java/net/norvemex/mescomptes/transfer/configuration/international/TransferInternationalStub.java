package net.norvemex.mescomptes.transfer.configuration.international;

// Marker type that selects the component's tagged constructor.
public final class TransferInternationalStub {
}
