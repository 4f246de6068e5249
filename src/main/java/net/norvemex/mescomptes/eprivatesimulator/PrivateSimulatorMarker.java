package net.norvemex.mescomptes.eprivatesimulator;

/** Tag type for the builder's extra constructor. */
public final class PrivateSimulatorMarker {
}
