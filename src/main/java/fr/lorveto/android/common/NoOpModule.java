/*
 * Empty final class with no members; it serves only as a parameter type for marker constructor
 * overloads.
 */
package fr.lorveto.android.common;

public final class NoOpModule {

}
