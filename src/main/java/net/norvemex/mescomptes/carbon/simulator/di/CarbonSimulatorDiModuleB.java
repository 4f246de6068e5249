package net.norvemex.mescomptes.carbon.simulator.di;

/** Marker type for the component's extra constructor. */
public final class CarbonSimulatorDiModuleB {}
