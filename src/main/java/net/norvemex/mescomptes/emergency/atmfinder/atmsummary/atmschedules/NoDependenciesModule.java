/*
 * Empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

public final class NoDependenciesModule {
}
