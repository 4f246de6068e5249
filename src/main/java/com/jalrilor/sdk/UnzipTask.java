/*
 * Extracts a zipped parameter archive into destDir/parms on a background thread, then loads the
 * native engine from that folder and notifies the setup listener. A countryCode.ok marker file
 * records a finished extraction, so later runs return at once. Entries lose their top-level
 * folder, entries that resolve outside parms are skipped, and existing files are kept unless
 * overwrite is set. If an entry fails to write, the marker is not written, but the engine is still
 * loaded from what was extracted.
 */
package com.jalrilor.sdk;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnzipTask extends AsyncTask<String, Void, String> {

    public final boolean overwrite;
    public final InputStream zipStream;
    public final String destDir;
    public final String countryCode;
    public final MarkerCallback setupHolder;

    @Override
    public String doInBackground(String... params) {
        String location;
        ZipInputStream zis = null;
        boolean complete = true;
        try {
            // Ends with a separator so that the marker name and the path handed to the engine can
            // be built by concatenation.
            location = destDir + File.separator + "parms" + File.separator;
            File f = new File(location + countryCode + ".ok");
            // With the marker present and overwrite off, the archive stream is not read at all.
            if (f.exists() && !overwrite) {
                return location;
            }
            zis = new ZipInputStream(zipStream);
            // The canonical form resolves .. and links, so isWithin compares real locations: an
            // entry x/../../a becomes parms/../../a and is skipped.
            String parmsRoot = new File(destDir + File.separator + "parms").getCanonicalPath();

            ZipEntry ze;

            while ((ze = zis.getNextEntry()) != null) {
                try {

                    String filename = ze.getName();
                    // Drops the archive's top-level folder: "x/a/b.dat" becomes "parms/a/b.dat". A
                    // name with no slash lies outside any folder and is skipped.
                    if (filename.indexOf("/") < 0) {
                        continue;
                    }
                    String absfilename = filename.substring(filename.indexOf("/"));
                    absfilename = "parms" + absfilename;
                    String path = destDir + File.separator + absfilename;

                    File file = new File(path);
                    if (!isWithin(parmsRoot, file)) {
                        continue;
                    }

                    if (!ze.isDirectory()) {
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();


                        // Existing files are left untouched unless overwrite is set, in which case
                        // they are deleted and rewritten.
                        if (!file.exists() || overwrite) {

                            if (file.exists()) {
                                file.delete();

                            }
                        } else {
                            continue;

                        }
                        FileOutputStream fout = new FileOutputStream(path);
                        BufferedOutputStream bufferOut = new BufferedOutputStream(fout, 2048);
                        byte[] buffer = new byte[2048];
                        int read = 0;
                        boolean written = false;
                        try {
                            while ((read = zis.read(buffer, 0, 2048)) != -1) {

                                bufferOut.write(buffer, 0, read);
                            }
                            bufferOut.flush();
                            written = true;
                        } finally {
                            bufferOut.close();
                            // A partly written file would be kept by the next run, so it is removed.
                            if (!written) {
                                file.delete();
                            }
                        }

                    } else {

                        if (!file.exists() || overwrite) {

                            if (file.exists()) {
                                file.delete();

                            }
                        } else {
                            continue;

                        }

                        if (!file.exists()) {

                            file.mkdirs();

                        }
                    }
                    zis.closeEntry();
                } catch (IOException error) {
                    error.printStackTrace();
                    // A failed entry is logged and extraction carries on with the next one; the
                    // flag only stops the marker from being written.
                    complete = false;
                }
            }
            zis.close();

        } catch (IOException ex) {
            ex.printStackTrace();
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
            // An empty result tells onPostExecute to skip engine setup.
            return "";
        }
        // An incomplete run still returns the path so the engine loads, but with no marker the
        // next run extracts again.
        if (!complete) {
            return location;
        }
        try {
            File f = new File(location + countryCode + ".ok");
            f.createNewFile();
            Writer writer = new FileWriter(f, true);
            try {
                // The marker's content is fixed; only whether the file exists is checked.
                String tmstamp = "initialized";
                writer.write(tmstamp);
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (IOException ignored) {
        }
        return location;
    }

    @Override
    public void onPostExecute(String parmspath) {
        if (!parmspath.isEmpty()) {
            // setupHolder must be an ApiComponents, or the cast throws outside the try.
            ApiComponents holder = (ApiComponents) setupHolder;
            NativeEngineHolder loader = holder.apiClient;
            loader.dataPath = parmspath;
            // Errors while loading the engine are only printed, and the listener is then not
            // called; dataPath stays set.
            try {
                loader.engine = loader.getEngine(parmspath);
                EngineSetupListener listener = holder.setupListener;
                if (listener != null) {
                    listener.onSetupEngine(holder.apiClient.engine);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static boolean isWithin(String root, File file) throws IOException {
        String target = file.getCanonicalPath();
        // Appending the separator keeps a sibling folder such as parms2 from passing as inside
        // parms.
        String prefix = root.endsWith(File.separator) ? root : root + File.separator;
        return target.equals(root) || target.startsWith(prefix);
    }

    /**
     * This constructor fixes overwrite to false and the country code to FR, so the marker file is
     * FR.ok.
     */
    public UnzipTask(InputStream stream, String destDir, ApiComponents setupHolder) {
        this.zipStream = stream;
        this.destDir = destDir;
        this.overwrite = false;
        this.setupHolder = setupHolder;
        this.countryCode = "FR";
    }

}
