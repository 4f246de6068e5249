/*
 * Empty marker type whose null value selects CarbonFootprintComponentBuilder's one-argument
 * constructor.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint;

public final class CarbonFootprintHolder {
}
