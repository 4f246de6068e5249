/*
 * Member injectors that write a TransactionCheckController and a KeypassRewriteManager straight
 * into fields of a KeypassTransactionCheckObserver. Those fields must be visible from this
 * package, and no null check is made before assigning.
 */
package fr.lorveto.android.common;

import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckController;

public final class TransactionCheckObserverInjector {

    public static void injectTransactionCheck(KeypassTransactionCheckObserver keypassTransactionCheckObserver, TransactionCheckController transactionCheckController) {
        keypassTransactionCheckObserver.controller = transactionCheckController;
    }

    public static void injectDependency(KeypassTransactionCheckObserver keypassTransactionCheckObserver, KeypassRewriteManager keypassRewriteManager) {
        keypassTransactionCheckObserver.keypassRewriter = keypassRewriteManager;
    }
}
