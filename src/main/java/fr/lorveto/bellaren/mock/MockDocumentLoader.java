package fr.lorveto.bellaren.mock;

import java.io.IOException;
import java.io.InputStream;

import fr.lorveto.core.entity.document.DocumentPdfConfiguration;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.core.interactors.demat.DocumentDownloadException;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Mock document loader
 */
public class MockDocumentLoader {
    /** file persistence */
    public final FileStorage persistence;

    /** File owner */
    public final String fileOwner;

    /** Instantiate object */
    public MockDocumentLoader(final FileStorage aPersistence, final String aFileOwner) {
        super();
        persistence = aPersistence;
        fileOwner = aFileOwner;
    }

    /**
     * General file loading method
     *
     * @param fileOwner the file owner
     * @param rawFile the file name
     * @param targetFileName target file name
     * @return file object
     * @throws DocumentDownloadException if I/O fails
     */
    public final FileReference loadFile(final String fileOwner, final String rawFile,
            final String targetFileName)
            throws DocumentDownloadException {

        // The resource is looked up through the class loader, so rawFile is a classpath path.
        InputStream inputStream =
                MockDocumentRepository.class.getClassLoader().getResourceAsStream(rawFile);
        try {
            // The stream is fully read and written under targetFileName; only an IOException is
            // wrapped as DocumentDownloadException.
            return new FileReference(fileOwner, persistence.writeFile(targetFileName,
                    org.apache.commons.io.IOUtils.toByteArray(inputStream)));
        } catch (IOException e) {
            throw new DocumentDownloadException(e);
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * get specimen
     *
     * @param aConfiguration specimen configuration
     * @return specimen pdf
     * @throws DocumentDownloadException if I/O fails
     */
    @NotNull
    public FileReference getSpecimen(@NotNull final DocumentPdfConfiguration aConfiguration)
            throws DocumentDownloadException {
        // The configuration is ignored; the same specimen file is always returned, owned by the
        // fileOwner set at construction.
        return loadFile(fileOwner, "specimen.pdf", "specimen.pdf");
    }
}
