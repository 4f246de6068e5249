/*
 * Declares an empty final class with no members or bindings.
 */
package net.norvemex.mescomptes.dashboard.configuration;

public final class DashboardConfigurationModule
{
}
