package net.norvemex.mescomptes.carbon.simulator.di;

/** Marker type for the builder's extra constructor. */
public final class CarbonSimulatorDiModuleA {}
