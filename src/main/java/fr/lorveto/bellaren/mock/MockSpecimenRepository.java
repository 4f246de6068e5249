/*
 * Serves the specimen PDF for any file request. fetchFile passes straight to the inherited
 * getSpecimen, which reads specimen.pdf from the classpath, writes it through FileStorage, and
 * returns a FileReference tagged with the owner given to the constructor.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.document.DocumentPdfConfiguration;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.core.interactors.demat.DocumentDownloadException;
import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Mock specimen repository
 */
public class MockSpecimenRepository extends MockDocumentLoader implements DocumentFileRepository {

    /**
     * Instantiate object
     */
    public MockSpecimenRepository(final FileStorage aPersistence, final String aFileOwner) {
        super(aPersistence, aFileOwner);
    }

    @NotNull
    @Override
    public FileReference fetchFile(@NotNull final DocumentPdfConfiguration aConfiguration)
            throws DocumentDownloadException {
        // Every configuration yields the same content, written again under the name specimen.pdf
        // on each call.
        return super.getSpecimen(aConfiguration);
    }

}
