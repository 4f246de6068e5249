/*
 * Builds the click tracker from an executor and an interactor tracker for injection, and throws if
 * the tracker it built is null.
 */
package net.norvemex.mescomptes.contact.faq.tracking;

import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker;

import java.util.concurrent.Executor;

public final class FaqTrackerFactory {
    public static ClickTracker create(Executor executor, InteractorClickTracker BatchClickApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FaqTracking.create(executor, BatchClickApi));
    }
}
