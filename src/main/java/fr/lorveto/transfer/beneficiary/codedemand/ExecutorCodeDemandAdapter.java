/*
 * Wraps a CodeDemandGateway so each call is handed to an Executor instead of running on the
 * caller's thread. Each method submits a Runnable that forwards the same arguments to the
 * delegate. Calls therefore return before the delegate acts, and the thread and order in which
 * they run follow the executor's policy.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import java.util.concurrent.Executor;

import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;

public final class ExecutorCodeDemandAdapter implements CodeDemandGateway {
    public final Executor executor;
    public final CodeDemandGateway delegate;

    public ExecutorCodeDemandAdapter(Executor executor, CodeDemandGateway delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void submitCode(String mailLastDigits) {
        // The parameter can be captured by the anonymous Runnable because it is effectively final;
        // its value at call time is what the delegate receives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.submitCode(mailLastDigits);
            }
        });
    }

    @Override
    public void deleteCode(String mailLastDigits) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.deleteCode(mailLastDigits);
            }
        });
    }

    @Override
    public void updateCode(String oldMailLastDigits, String newMailLastDigits) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Both strings are forwarded unchanged, old first then new, with no check at this
                // layer.
                delegate.updateCode(oldMailLastDigits, newMailLastDigits);
            }
        });
    }

    @Override
    public void dismiss() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.dismiss();
            }
        });
    }
}
