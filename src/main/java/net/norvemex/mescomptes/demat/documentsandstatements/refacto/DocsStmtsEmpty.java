package net.norvemex.mescomptes.demat.documentsandstatements.refacto;

/**
 * Marker type for the component implementation's constructor used by the builder.
 */
public final class DocsStmtsEmpty {}
