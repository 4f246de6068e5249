/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package net.norvemex.mescomptes.main;

public final class SecondaryPlaceholder {}
