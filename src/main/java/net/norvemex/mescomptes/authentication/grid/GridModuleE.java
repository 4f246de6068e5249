/*
 * Declares an empty final class that has no fields and no methods.
 */
package net.norvemex.mescomptes.authentication.grid;

public final class GridModuleE {}
