/*
 * Sends a file, picked by content URI, through the attachment data source and turns the reply into
 * a ValidAttachment. fetchConfiguration wraps the work in a RequestTracker begin/end pair. It
 * reads the whole file through the ContentResolver in readFileBytes and hands the file name and
 * bytes to the inherited load. transformResponse rejects a reply that lacks its document id, name
 * or size.
 */
package fr.lorveto.bellaren.network.repository.bnp;

import android.content.ContentResolver;
import android.net.Uri;

import fr.lorveto.core.entity.contact.AddAttachmentConfiguration;
import fr.lorveto.core.entity.contact.ValidAttachment;
import fr.lorveto.core.interactors.contact.MessageDetailException;
import fr.lorveto.core.repository.contact.ContactConfigurationRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.AddAttachmentResponse;
import fr.lorveto.bellaren.network.repository.RequestTracker;
import fr.lorveto.bellaren.network.repository.bnp.datasource.internal.contact.AttachmentData;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.repository.DataRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.SimpleNetworkException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContactAttachmentRepository
        extends DataRepository<AttachmentData, AddAttachmentResponse, ValidAttachment>
        implements ContactConfigurationRepository {

    public final ContentResolver contentResolver;

    public final RequestTracker requestTracker;

    /**
     * The data source and cache manager go to the parent repository; the resolver and tracker are
     * kept for the file read and the request bracketing.
     */
    public ContactAttachmentRepository(final DataSource<AttachmentData, AddAttachmentResponse> attachmentDataSource,
                                       final CacheManager cacheManager,
                                       final ContentResolver contentResolver,
                                       final RequestTracker requestTracker,
                                       final ErrorReporter errorReporter) {

        super(attachmentDataSource, cacheManager, errorReporter);
        this.contentResolver = contentResolver;
        this.requestTracker = requestTracker;
    }

    @NotNull
    @Override
    public ValidAttachment fetchConfiguration(@NotNull final AddAttachmentConfiguration configuration) throws BnpNetworkException {

        // beginRequest runs before the try and endRequest runs in finally. Each call therefore
        // ends exactly once, even when parsing, reading or loading throws.
        requestTracker.beginRequest();

        try {
            final Uri uri = Uri.parse(configuration.getUriInString());
            // The whole file is held in memory as one byte array before the request is made.
            return load(new AttachmentData(configuration.getFileName(), readFileBytes(uri)));
        } catch (BnpNetworkException exception) {
            // A BnpNetworkException that reaches here is rethrown as MessageDetailException, so
            // callers see one exception type for this operation.
            throw new MessageDetailException(exception);
        } finally {
            requestTracker.endRequest();
        }
    }

    /**
     * Checks the three fields in order (id, name, size) and throws on the first one that is null.
     * The format is passed on unchecked and may be null.
     */
    @Override
    public ValidAttachment transformResponse(final AddAttachmentResponse response) throws BnpNetworkException {
        final String idDoc = response.getIdDocument();
        if (idDoc == null) {
            throw new MessageDetailException("Add attachment: id null");
        }
        final String name = response.getDocName();
        if (name == null) {
            throw new MessageDetailException("Add attachment: name null");
        }
        final String size = response.getDocSize();
        if (size == null) {
            throw new MessageDetailException("Add attachment: size null");
        }

        // Float.valueOf parses the size text; "12.5" gives 12.5f, while non-numeric text throws
        // NumberFormatException.
        return new ValidAttachment(idDoc, Float.valueOf(size), name, response.getDocFormat());
    }

    /**
     * openInputStream can return null for a URI with no content, which becomes a
     * SimpleNetworkException naming the URI. An IOException from opening or reading is wrapped the
     * same way.
     */
    public final byte[] readFileBytes(final Uri uri) throws BnpNetworkException {
        try {
            final InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream == null) {
                throw new SimpleNetworkException(String.format("can not read file from uri: %s", uri));
            } else {
                try {
                    return IOUtils.toByteArray(inputStream);
                } finally {
                    // Closing in finally releases the stream even when reading fails partway.
                    inputStream.close();
                }
            }
        } catch (IOException exception) {
            throw new SimpleNetworkException(exception);
        }
    }

    /**
     * Builds no key from the file name or bytes; every call returns null.
     */
    @Nullable
    @Override
    public String buildCacheKey(AttachmentData attachmentData) {
        return null;
    }
}
