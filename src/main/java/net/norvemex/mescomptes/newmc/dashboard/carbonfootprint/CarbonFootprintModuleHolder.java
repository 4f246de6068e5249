/*
 * Empty marker type whose null value selects CarbonFootprintComponentImpl's seven-argument
 * constructor.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint;

public final class CarbonFootprintModuleHolder {
}
