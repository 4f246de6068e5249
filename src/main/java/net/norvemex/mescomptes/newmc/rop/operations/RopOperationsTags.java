package net.norvemex.mescomptes.newmc.rop.operations;

// Tag type that only selects an extra builder constructor.
public final class RopOperationsTags {
}
