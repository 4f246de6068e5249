/*
 * Writes byte content to files inside one folder. The folder is created on first use if it is
 * absent, and file names are stripped of slashes before being joined to the folder path.
 */
package fr.lorveto.shared.android.network.persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class FileStorage {
    public final File folder;

    public FileStorage(File file) {
        this.folder = file;
    }

    public final File resolveFile(String fileName) throws IOException {
        boolean exists = this.folder.exists();
        // mkdir creates only the last path level, so if a parent directory is missing the call
        // fails and an IOException is thrown.
        if (!exists && !this.folder.mkdir()) {
            throw new IOException("folder not created");
        }
        // The path is built by string concatenation with a forward slash, so fileName is taken
        // as-is apart from the slash removal done in writeFile.
        return new File(this.folder.getPath() + "/" + fileName);
    }

    public File writeFile(String name, byte[] content) throws IOException {
        String sanitizedName = sanitizeName(name);
        File resolvedFile = resolveFile(sanitizedName);
        // FileOutputStream truncates any existing file with the same name, so writing twice
        // replaces the earlier content.
        FileOutputStream out = new FileOutputStream(resolvedFile);
        try {
            IOUtils.write(content, out);
        } finally {
            // Closing in finally releases the stream even when IOUtils.write throws.
            out.close();
        }
        return resolvedFile;
    }

    public final String sanitizeName(String name) {
        // Only forward slashes are removed, for example "a/b.pdf" becomes "ab.pdf"; other
        // characters are left untouched.
        return name.replace("/","");
    }
}
