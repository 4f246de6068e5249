/*
 * Declares an empty final class for the dashboard package, with no fields or methods.
 */
package net.norvemex.mescomptes.dashboard;

public final class DashboardConstants {
}
