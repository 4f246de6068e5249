/*
 * Stores and loads key-pass data through a ModelStore, converting between the domain KeyPassData
 * and the persisted KeyPassDataModel. Store failures are wrapped in RepositoryException. Enrolment
 * is not stored as a flag; on read it is rebuilt from whether both the telematic id and the user
 * name are present.
 */
package fr.lorveto.bellaren.network.repository.persistence;

import fr.lorveto.core.shared.keypass.domain.KeyPassData;
import fr.lorveto.core.shared.keypass.repository.KeypassRepository;
import fr.lorveto.core.shared.keypass.repository.KeypassRepositoryException;
import fr.lorveto.bellaren.network.model.octo.sdk.KeyPassDataModel;
import fr.lorveto.shared.android.network.datasource.ModelStore;
import fr.lorveto.shared.network.exception.BnpNetworkException;

import org.jetbrains.annotations.NotNull;

public class KeyPassRepositoryImpl implements KeypassRepository {

    public ModelStore<KeyPassDataModel> dataSource;

    public KeyPassRepositoryImpl(ModelStore<KeyPassDataModel> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void save(@NotNull KeyPassData data) throws BnpNetworkException {
        try {
            dataSource.write(toModel(data));
        } catch (ModelStore.StoreException e) {
            throw new RepositoryException(e);
        }
    }

    @NotNull
    @Override
    public KeyPassData getData() throws BnpNetworkException {
        try {
            KeyPassDataModel model = dataSource.read();
            if (model == null) {
                throw new KeypassRepositoryException();
            }
            return toDomain(model);
        } catch (ModelStore.StoreException e) {
            throw new RepositoryException(e);
        }
    }

    public final KeyPassData toDomain(KeyPassDataModel model) {
        if (model == null) {
            return null;
        }
        // Example: token "t", telematic id "42" and a null user name give isUserEnrolled false.
        boolean isUserEnrolled = model.getTelematicId() != null && model.getUserName() != null;
        return new KeyPassData(model.getToken(), model.getTelematicId(), model.getUserName(), isUserEnrolled);
    }

    public final KeyPassDataModel toModel(KeyPassData data) {
        return new KeyPassDataModel(data.getGcmToken(),
                data.isUserEnrolled() ? data.getTelematicId() : null,
                data.isUserEnrolled() ? data.getUserName() : null);
    }
}
