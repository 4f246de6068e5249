/*
 * Builds the transfer send-email sender by passing a data-source factory, cache manager and error
 * reporter to createTransferSendEmailRepository.
 */
package fr.lorveto.transfer.confirmation.unit.sepa;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender;

public final class SepaSendRepositoryFactory {
    /**
     * Despite the method name, the declared result is a TransferSendEmailSender, and null is
     * rejected with a NullPointerException.
     */
    public static TransferSendEmailSender create(TransferSendEmailRepositoryFactory transferSendEmailRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(transferSendEmailRepositoryFactory.createTransferSendEmailRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
