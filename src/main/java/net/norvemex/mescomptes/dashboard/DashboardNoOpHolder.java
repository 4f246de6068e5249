/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.dashboard;

public final class DashboardNoOpHolder {
}
