/*
 * Result listener with one success hook and one error hook carrying the Throwable.
 */
package fr.lorveto.core.shared.keypass.initialization;

public interface KeypassInitializationListener {
    void onError(Throwable throwable);

    void onSuccess();
}
