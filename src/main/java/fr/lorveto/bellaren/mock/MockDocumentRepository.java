/*
 * Answers every document export with the same specimen PDF. exportFile delegates to the inherited
 * getSpecimen, which loads specimen.pdf from the classpath, writes it through FileStorage, and
 * tags the FileReference with the owner given at construction.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.document.DocumentPdfConfiguration;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.core.interactors.demat.DocumentDownloadException;
import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Mock document repository
 */
public class MockDocumentRepository extends MockDocumentLoader implements DocumentArchiveRepository {

    /** Instantiate object */
    public MockDocumentRepository(final FileStorage aPersistence, final String aFileOwner) {
        super(aPersistence, aFileOwner);
    }

    @NotNull
    @Override
    public FileReference exportFile(@NotNull final DocumentPdfConfiguration aConfiguration)
            throws DocumentDownloadException {
        // The configuration is passed along, but getSpecimen never reads it, so every export
        // returns the same file.
        return super.getSpecimen(aConfiguration);
    }

}
