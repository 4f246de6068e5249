/*
 * Wraps a SynthesisListener so that each show call is posted to the executor and run there with
 * the same contract id and flag.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisListener;

/**
 * Runs every presenter call on the executor.
 */
public final class SynthesisDispatcher implements SynthesisListener {

    public final Executor executor;
    public final SynthesisListener delegate;

    public SynthesisDispatcher(Executor executor, SynthesisListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void show(final String contractId, final boolean isUpdated) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // There is no null check here: delegate is final and fixed at construction, unlike
                // the swappable view in SpecificationsDispatcher.
                delegate.show(contractId, isUpdated);
            }
        });
    }
}
