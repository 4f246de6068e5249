package net.norvemex.mescomptes.eprivatesimulator;

/** Tag type for the component's extra constructor. */
public final class PrivateSimulatorModuleMarker {
}
