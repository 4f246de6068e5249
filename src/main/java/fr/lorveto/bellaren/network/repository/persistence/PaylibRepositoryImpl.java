/*
 * Reads Paylib data from a ModelStore and maps the stored model to the domain PaylibData; there is
 * no write path. Store failures become RepositoryException, and an empty store becomes
 * DefaultException.
 */
package fr.lorveto.bellaren.network.repository.persistence;

import fr.lorveto.core.entity.sdk.PaylibData;
import fr.lorveto.core.repository.PaylibRepository;
import fr.lorveto.core.repository.exception.DefaultException;
import fr.lorveto.bellaren.network.model.octo.sdk.PaylibDataModel;
import fr.lorveto.shared.android.network.datasource.ModelStore;
import fr.lorveto.shared.network.exception.BnpNetworkException;

import org.jetbrains.annotations.NotNull;

public class PaylibRepositoryImpl implements PaylibRepository {

    public ModelStore<PaylibDataModel> dataSource;

    public PaylibRepositoryImpl(ModelStore<PaylibDataModel> dataSource) {
        this.dataSource = dataSource;
    }

    @NotNull
    @Override
    public PaylibData getData() throws BnpNetworkException {
        try {
            PaylibDataModel model = dataSource.read();
            // A missing model is reported as an error so that the @NotNull return holds.
            if (model == null) {
                throw new DefaultException();
            }
            return toDomain(model);
        } catch (ModelStore.StoreException e) {
            throw new RepositoryException(e);
        }
    }

    public final PaylibData toDomain(PaylibDataModel model) {
        if (model == null) {
            return null;
        }
        // Copies only the telematics id and the migration flag; nothing is derived.
        return new PaylibData(model.getTelematicsId(), model.hasMigratedAfterFirstLaunch());
    }
}
