/*
 * Builds the sender email repository from a data-source factory, cache manager, error reporter and
 * URL resolver, delegating to createSenderEmailRepository.
 */
package fr.lorveto.transfer.confirmation.unit.sepa;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.confirmation.unit.TransferEmailUrlResolver;
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository;

public final class SepaSenderRepositoryFactory {
    /**
     * Unlike the destination and send repositories, this one also receives a
     * TransferEmailUrlResolver. A null repository fails Dagger's non-null check.
     */
    public static SenderEmailRepository create(SenderEmailRepositoryFactory senderEmailRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, TransferEmailUrlResolver transferEmailUrlResolver) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(senderEmailRepositoryFactory.createSenderEmailRepository(dataSourceFactory, cacheManager, errorReporter, transferEmailUrlResolver));
    }
}
