/*
 * Declares an empty final class with no constants or members.
 */
package net.norvemex.mescomptes.dashboard.configuration;

public final class DashboardConfigurationConstants {
}
