package fr.lorveto.bellaren.network.repository.persistence;

import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.core.entity.file.RawFile;
import fr.lorveto.core.repository.file.FileRepository;
import fr.lorveto.shared.network.exception.NetworkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;

public class PdfFileRepository implements FileRepository{

    @NotNull
    @Override
    public FileReference createFile(@NotNull File didFolder, @NotNull String id, @NotNull RawFile file) throws NetworkException {

        //start converting hex string into bytes
        byte[] bytes = hexToBytes(file.getHexString());

        //getting exact location of the file
        boolean folderExists = didFolder.exists();
        // mkdir creates only the last folder level, so a missing parent folder also ends in this
        // exception.
        if (!folderExists && !didFolder.mkdir()) {
            throw new RepositoryException("could not create Exampla folder");
        }
        // Example: folder "docs" and id "42" give "docs/42.pdf"; an existing file with that name
        // is overwritten.
        String apple_file_path = didFolder.getPath() + "/" + id + ".pdf";

        //write the bytes into the new file
        File pdfFile = new File(apple_file_path);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(pdfFile);
            IOUtils.write(bytes, fileOutputStream);
            return new FileReference(file.getContentType(), pdfFile);
        } catch (IOException e) {
            // The IOException cause is not kept; only the message reaches the caller.
            throw new RepositoryException("file writting failed");
        } finally {
            if (fileOutputStream != null) {
                IOUtils.closeQuietly(fileOutputStream);
            }
        }

    }


    /**
     * convert hex to bytes
     */
    public final byte[] hexToBytes(String file) {
        // Assumes an even length; an odd length makes charAt(i + 1) throw on the last pair.
        int len = file.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Example: "4A" gives 4 << 4 plus 10, that is 74. A non-hex character gives digit -1,
            // which yields a wrong byte instead of an error.
            data[i / 2] = (byte) ((Character.digit(file.charAt(i), 16) << 4)
                    + Character.digit(file.charAt(i + 1), 16));
        }
        return data;
    }
}
