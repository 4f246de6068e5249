/*
 * Static helper that builds a NotationSaveRepository through CommonModule.provideNotationSave. It
 * uses the same inputs as the display helper plus a threetenbp Clock. A null result is rejected.
 */
package fr.lorveto.android.common;

import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.notation.NotationSaveRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class NotationSaveInteractorFactory {
    public static NotationSaveRepository create(CommonModule instance, SessionStore session, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cache, org.threeten.bp.Clock clock) {
        // The Clock is the only input that differs from NotationInteractorFactory.
        return Preconditions.checkNotNullFromProvides(instance.provideNotationSave(session, dataSourceFactory, errorReporter, cache, clock));
    }
}
