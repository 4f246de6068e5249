/*
 * Exposes the manager and service that Paylib code needs from a parent component.
 */
package fr.lorveto.android.common.paylib;

public interface PaylibDependencies {
    PaylibManager getManager();

    PaylibService getService();
}
