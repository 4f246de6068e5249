/*
 * Builds the Paylib data collaborators. provideRepository stores PaylibDataModel through
 * EncryptedFileStorage, using Jackson and the Conceal Crypto. provideInteractor combines that
 * repository with the session store. provideTask wraps a PaylibServiceTask in an ExecutorTask, so
 * the work runs on the given executor.
 */
package fr.lorveto.android.common.paylib;

import android.content.Context;

import com.facebook.crypto.Crypto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.core.interactors.sdk.SdkDataInteractor;
import fr.lorveto.core.interactors.sdk.SdkDataProvider;
import fr.lorveto.core.repository.PaylibRepository;
import fr.lorveto.bellaren.network.model.octo.sdk.PaylibDataModel;
import fr.lorveto.bellaren.network.repository.persistence.PaylibRepositoryImpl;
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public class PaylibDataModule {
    public PaylibRepository provideRepository(Context context, Crypto crypto, ObjectMapper mapper) {
        // The anonymous subclass keeps the generic PaylibDataModel type for Jackson at runtime.
        TypeReference<PaylibDataModel> type =
                new TypeReference<PaylibDataModel>() {
                };
        EncryptedFileStorage<PaylibDataModel> storage =
                EncryptedFileStorage.create("paylib", context, crypto,
                        com.facebook.crypto.Entity.create("paylib"), mapper, type);

        return new PaylibRepositoryImpl(storage);
    }

    public SdkDataProvider provideInteractor(PaylibRepository repository, SessionStore sessionStore) {
        return new SdkDataInteractor(repository, sessionStore);
    }

    public PaylibTask provideTask(Executor executor, PaylibService service, PaylibNavigationHost host) {
        // The service task is queued on the executor rather than run by the caller.
        return new ExecutorTask(executor, new PaylibServiceTask(service, host));
    }
}
