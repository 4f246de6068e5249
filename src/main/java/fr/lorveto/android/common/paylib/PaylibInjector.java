/*
 * Entry point that injects a PaylibActivityDelegate.
 */
package fr.lorveto.android.common.paylib;

public interface PaylibInjector {
    void inject(PaylibActivityDelegate delegate);
}
