/*
 * Empty marker type whose null value selects MainAccountComponentImpl's eight-argument
 * constructor.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount;

public final class MainAccountModuleHolder {
}
