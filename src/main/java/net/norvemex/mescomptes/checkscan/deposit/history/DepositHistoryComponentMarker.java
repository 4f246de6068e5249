package net.norvemex.mescomptes.checkscan.deposit.history;

/**
 * Marker type that only selects the component implementation's extra constructor.
 */
public final class DepositHistoryComponentMarker {}
