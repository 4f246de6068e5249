/*
 * Two-outcome callback: one method for completion, one for dismissal.
 */
package fr.lorveto.core.shared.keypass.initialization;

public interface KeypassInitializationCallback {
    void onCompleted();

    void onDismissed();
}
