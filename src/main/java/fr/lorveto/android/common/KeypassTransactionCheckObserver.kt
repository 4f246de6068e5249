/*
 * Watches the process lifecycle and, each time the app reaches the foreground while active, either
 * hands over one stored transaction bundle or starts a background check through the controller.
 * Results come back through the view callbacks. These release the single permit, most of them on
 * the main thread, and pass the bundle to the listener at once if the app is started; otherwise
 * they store it for the next foreground. Bundles from onTransactionReceived go to restoreState,
 * and those from displayTransaction go to saveState.
 */
package fr.lorveto.android.common

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckController
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckView
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckViewProvider
import fr.lorveto.shared.coroutines.CoroutineContextSwitcher
import fr.lorveto.shared.keypass.transactioncheck.TransactionCheckPresenter
import fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckView as KeypassTransactionCheckView
import javax.inject.Inject
import kotlinx.coroutines.sync.Semaphore

class KeypassTransactionCheckObserver(bnpComponent: CommonComponent,
                                      private val lifecycle: Lifecycle,
                                      private val listener: BundleStateHolder) : LifecycleObserver, KeypassTransactionCheckView, TransactionCheckView {
    @Inject lateinit var keypassRewriter: KeypassRewriteManager

    /**
     * Starts false; nothing runs until BnpApplication's callbacks or resumeKeypassObserver set it
     * true.
     */
    var active = false
    @Inject lateinit var controller: TransactionCheckController

    private var pendingTransaction: Bundle? = null
    private var pendingRewriteTransaction: Bundle? = null
    /**
     * One permit: at most one controller check is in flight, and each result callback gives it
     * back.
     */
    private val mutex = Semaphore(permits = 1)
    private val coroutineDispatcher = CoroutineContextSwitcher.create()

    init {
        // No other code here assigns the @Inject fields, so this built component's
        // registerObserver is where they must be set before controller is used.
        TransactionCheckComponents.builder().setComponent(bnpComponent).setSharedModule(
            TransactionCheckPresenter(this)
        )
            .setTransactionCheck(TransactionCheckViewProvider(this)).build()
            .registerObserver(this);
    }

    fun dispatchPendingRewrite(): Boolean {
        if (pendingRewriteTransaction != null) {
            deliverTransaction(pendingRewriteTransaction!!)
            pendingRewriteTransaction = null
            return true
        }

        return false
    }

    fun dispatchPendingTransaction(): Boolean {
        if (pendingTransaction != null) {
            deliverRewriteTransaction(pendingTransaction!!)
            pendingTransaction = null
            return true
        }

        return false
    }

    fun fetchKeypassTransaction() {
        if (!active) return

        // Short-circuit order: a stored onTransactionReceived bundle first, then a stored
        // displayTransaction bundle, then a new check if the permit is free. Each call does only
        // one of these, so with both bundles stored, two foregrounds are needed.
        if (!dispatchPendingTransaction() && !dispatchPendingRewrite() && mutex.tryAcquire()) {
            coroutineDispatcher.runOnBackground { controller.check() }
        }
    }

    override fun onCheckRequested() {
        coroutineDispatcher.runOnMain { mutex.release() }
    }

    override fun onTransactionReceived(transaction: Bundle) {
        coroutineDispatcher.runOnMain {
            mutex.release()
            if (isLifecycleStarted()) {
                deliverRewriteTransaction(transaction)
            } else {
                // Overwrites any earlier unsent bundle; only the latest is kept.
                pendingTransaction = transaction
            }
        }
    }

    override fun displayTransaction(transaction: Bundle) {
        coroutineDispatcher.runOnMain {
            mutex.release()
            if (isLifecycleStarted()) {
                deliverTransaction(transaction)
            } else {
                pendingRewriteTransaction = transaction
            }
        }
    }

    override fun displayFallback() {
        mutex.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        coroutineDispatcher.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        fetchKeypassTransaction()
    }

    private fun deliverTransaction(transaction: Bundle) {
        listener.saveState(transaction)
    }

    private fun deliverRewriteTransaction(transaction: Bundle) {
        listener.restoreState(transaction)
    }

    private fun isLifecycleStarted(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

}
