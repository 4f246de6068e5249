package net.norvemex.mescomptes.push.keypass;

/**
 * Injects the key pass push dispatcher; DaggerKeypassComponent builds it from the main component.
 */
public interface KeypassComponent {
    void inject(KeypassDispatcherActivity dispatcherActivity);
}
