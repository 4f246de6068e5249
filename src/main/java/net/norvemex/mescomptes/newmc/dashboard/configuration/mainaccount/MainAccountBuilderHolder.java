/*
 * Empty marker type whose null value selects MainAccountComponentBuilder's one-argument
 * constructor.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount;

public final class MainAccountBuilderHolder {
}
