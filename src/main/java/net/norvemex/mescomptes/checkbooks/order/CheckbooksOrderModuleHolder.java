/*
 * Empty type used only to give constructors a distinct signature.
 */
package net.norvemex.mescomptes.checkbooks.order;

public final class CheckbooksOrderModuleHolder {
}
