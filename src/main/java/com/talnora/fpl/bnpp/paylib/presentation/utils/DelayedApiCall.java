/*
 * A Runnable that, when run, resolves the FragmentListener lazily and calls onNavigate with code
 * 100 and no data; it does nothing if the listener is null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;

public class DelayedApiCall implements Runnable {

    public final dagger.Lazy<FragmentListener> provider;

    public DelayedApiCall(dagger.Lazy<FragmentListener> provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        // Resolving the listener here rather than in the constructor delays creating it until the
        // call actually runs.
        FragmentListener fragmentListener = provider.get();
        if (fragmentListener != null) {
            fragmentListener.onNavigate(100, null);
        }
    }
}
