/*
 * Decorates a DeeplinkRouter so that its void routing calls run on a given Executor instead of the
 * caller's thread. checkReferrer stays synchronous because it must return a value. Each other
 * method wraps the delegate call in a Runnable that captures its final arguments, and returns once
 * the executor accepts it.
 */
package net.norvemex.mescomptes.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import fr.lorveto.android.common.deeplink.DeeplinkRouter;
import fr.lorveto.shared.entity.user.ProfileType;

import java.util.concurrent.Executor;

public final class ExecutorDeeplink implements DeeplinkRouter {

    public final Executor executor;
    public final DeeplinkRouter delegate;

    public ExecutorDeeplink(Executor executor, DeeplinkRouter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Returns before the delegate runs; exceptions from the delegate surface on the executor's
     * thread, not to the caller. The relative order of queued calls follows the executor's policy.
     */
    @Override
    public void routeIntent(final Intent intent) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.routeIntent(intent);
            }
        });
    }

    @Override
    public void routeWithLogoutCheck(final Intent intent) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.routeWithLogoutCheck(intent);
            }
        });
    }

    @Override
    public void routeWithSegments(final Intent intent, final ProfileType[] segments) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.routeWithSegments(intent, segments);
            }
        });
    }

    @Override
    public boolean checkReferrer(String referrer) {
        // Runs on the caller's thread so the boolean can be returned directly, bypassing the
        // executor.
        return delegate.checkReferrer(referrer);
    }

    @Override
    public void handleLaunch(final Context context, final Bundle intent, final Uri uri) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleLaunch(context, intent, uri);
            }
        });
    }

    @Override
    public void routeDefault(final Intent intent) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.routeDefault(intent);
            }
        });
    }
}
