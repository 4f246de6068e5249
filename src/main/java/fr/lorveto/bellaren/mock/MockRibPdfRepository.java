/*
 * Returns a RIB PDF from a fixed source. getRibPdf ignores its argument, reads the configured
 * ribSource as a string through FileHelper, and wraps that text with the configured file name in a
 * RawFile.
 */
package fr.lorveto.bellaren.mock;

import java.io.IOException;

import fr.lorveto.core.entity.file.RawFile;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.SimpleNetworkException;
import fr.lorveto.shared.network.helpers.FileHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Mock rib pdf repository
 */
public class MockRibPdfRepository implements RibPdfRepository {

    /** resource rib pdf */
    public final String ribSource;

    /** File name */
    public final String fileName;

    /**
     * Instantiate object
     */
    public MockRibPdfRepository(final String aRibSource, final String aFileName) {
        super();
        ribSource = aRibSource;
        fileName = aFileName;
    }

    @NotNull
    @Override
    public RawFile getRibPdf(@NotNull final String aList) throws BnpNetworkException {
        try {
            // The content is read as a String rather than as bytes, and that string is what the
            // RawFile carries.
            final String fileContent =
                    FileHelper.readAsString(ribSource);
            return new RawFile(fileName, fileContent);
        } catch (IOException e) {
            // I/O failures are rethrown as SimpleNetworkException, with the original exception
            // passed in.
            throw new SimpleNetworkException(e);
        }
    }

}
