package net.norvemex.mescomptes.newmc.rop.operations;

// Tag type that only selects an extra component constructor.
public final class RopOperationsMarkers {
}
