/*
 * Serves canned attachments from classpath resources. fetchAttachment maps the attachment id to a
 * mime type, a resource path and a file name. loadResourceFile reads that resource in full, writes
 * it through FileStorage under the file name, and returns a FileReference that pairs the mime type
 * with the result of writeFile. Unknown ids fail with AttachmentDownloadException.
 */
package fr.lorveto.bellaren.mock;

import java.io.IOException;
import java.io.InputStream;

import fr.lorveto.core.entity.contact.AttachmentConfiguration;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.core.interactors.contact.AttachmentDownloadException;
import fr.lorveto.core.interactors.contact.AttachmentFileException;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Mocked attachment implementation
 */
public class MockAttachmentRepository implements ContactAttachmentRepository {

    /** file persistence */
    public final FileStorage persistence;

    /** Instantiate object */
    public MockAttachmentRepository(final FileStorage aPersistence) {
        super();
        persistence = aPersistence;
    }

    @NotNull
    @Override
    public FileReference fetchAttachment(@NotNull final AttachmentConfiguration aConfiguration)
            throws AttachmentDownloadException, AttachmentFileException {

        String attachmentId = aConfiguration.getAttachmentId();
        // Matching is exact and case-sensitive, so "PDF" falls to the default branch. A null id
        // makes the String switch throw NullPointerException.
        switch (attachmentId) {
            case "pdf":
                // The PDF is read from the resource root, while the three images are read from the
                // attachment folder.
                return loadResourceFile("application/pdf", "mock_document.pdf",
                        "mock_document.pdf");
            case "jpg":
                return loadResourceFile("image/jpg", "attachment/jpg.jpg", "jpg.jpg");
            case "png":
                return loadResourceFile("image/png", "attachment/png.png", "png.png");
            case "gif":
                return loadResourceFile("image/gif", "attachment/gif.gif", "gif.gif");
            default:
                throw new AttachmentDownloadException(new Exception("mock not found"));
        }

    }

    /**
     * Loads a mock resource file
     *
     * @param mimeType the mime type of the file
     * @param rawFile the raw file
     * @param targetFileName the target file name
     * @return file reference
     * @throws AttachmentFileException if the I/O fails
     */
    public final FileReference loadResourceFile(final String mimeType, final String rawFile,
            final String targetFileName)
            throws AttachmentFileException {

        // The resource is looked up through MockDocumentRepository's class loader.
        // Try-with-resources closes the stream whether the write succeeds or fails.
        try (InputStream inputStream =
                MockDocumentRepository.class.getClassLoader().getResourceAsStream(rawFile)) {
            return new FileReference(mimeType, persistence.writeFile(targetFileName,
                    org.apache.commons.io.IOUtils.toByteArray(inputStream)));
        } catch (IOException e) {
            // Only I/O failures are turned into AttachmentFileException, and the original
            // exception is kept as its cause.
            throw new AttachmentFileException(e);
        }
    }
}
