/*
 * Static helper that builds a NotationTagRepository through CommonModule.provideNotationDisplay.
 * It passes the session, data source factory, error reporter and cache straight through. It throws
 * instead of returning null.
 */
package fr.lorveto.android.common;

import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.notation.NotationTagRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class NotationInteractorFactory {
    public static NotationTagRepository create(CommonModule instance, SessionStore session, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cache) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotationDisplay(session, dataSourceFactory, errorReporter, cache));
    }
}
