/*
 * Empty class used only as a constructor marker parameter.
 */
package fr.lorveto.android.common.paylib;

public final class PaylibModuleStub {
}
