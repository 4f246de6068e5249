/*
 * Injection entry point that fills a fragment's dependencies.
 */
package net.norvemex.mescomptes.account.future;

public interface FutureOperationsFragmentInjector {
    void inject(FutureOperationsFragment target);
}
