package net.norvemex.mescomptes.digitizedpin;

/** Marker type used only to select a constructor overload. */
public final class DigitizedPinWaitingModule {
}
