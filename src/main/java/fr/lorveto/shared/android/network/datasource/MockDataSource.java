/*
 * Serves canned JSON responses in place of a network call. execute picks a file name from the
 * endpoint key and the user, and opens that file from a Mock folder on external storage. If that
 * fails, it opens the file from the class loader's resources instead. Jackson then turns the text
 * into the response type. The parameter plays no part in validation or naming, and read or parse
 * failures surface as DataSource.NetworkException.
 */
package fr.lorveto.shared.android.network.datasource;

import android.os.Environment;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.shared.SegmentCodeMapper;
import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.network.helpers.NetworkObjectMapper;
import fr.lorveto.shared.network.helpers.ResourceHelper;
import timber.log.Timber;

/**
 * PARAM is accepted but never read; RESPONSE is the class Jackson builds from the chosen file.
 */
public class MockDataSource<PARAM, RESPONSE> implements DataSource<PARAM, RESPONSE> {

    /**
     * Base file name without extension; also returned as the endpoint name.
     */
    public final String resourceName;
    public final Class<RESPONSE> responseType;
    public final ObjectMapper objectMapper;
    /**
     * May be null, which disables the per-user file name and keeps the device folder in the
     * lookup.
     */
    public final User user;

    public MockDataSource(String resourceName, Class<RESPONSE> responseType, ObjectMapper objectMapper, User user) {
        this.resourceName = resourceName;
        this.responseType = responseType;
        this.objectMapper = objectMapper;
        this.user = user;
    }

    /**
     * Uses the endpoint key as the resource name and the shared NetworkObjectMapper mapper.
     */
    public static <PARAM, RESPONSE> MockDataSource<PARAM, RESPONSE> fromVersioning(final ServiceEndpoint se, final Class<RESPONSE> responseType, final User user) {
        return new MockDataSource<>(se.getKey(), responseType, NetworkObjectMapper.Companion.getMapper(), user);
    }

    public static <PARAM, RESPONSE> MockDataSource<PARAM, RESPONSE> fromPath(final String path, final Class<RESPONSE> responseType, final User user) {
        return new MockDataSource<>(path, responseType, NetworkObjectMapper.Companion.getMapper(), user);
    }

    /**
     * Any parameter, including null, passes.
     */
    @Override
    public void validate(final PARAM param) throws DataSource.NetworkException {
        // Nothing to validate
    }

    @NotNull
    @Override
    public RESPONSE execute(final PARAM param) throws DataSource.NetworkException {
        try {
            String resourceFileName = resolveFileName(param);
            InputStream inputStream = null;
            // Demo users skip device storage and read only bundled resources; a null user is
            // treated as not demo.
            if (user == null || !user.isDemo()) {
                inputStream = openDeviceFile(resourceFileName);
            }
            // Also reached when the device lookup returned null, so a missing device file falls
            // back to the classpath.
            if (inputStream == null) {
                inputStream = getClass().getClassLoader().getResourceAsStream(resourceFileName);
            }
            if (inputStream != null) {
                String json = readStream(inputStream);
                Timber.d(json);
                // A JSON literal null makes readValue return null, which the next check turns into
                // an exception.
                RESPONSE response = objectMapper.readValue(json, responseType);
                if (response == null) {
                    throw new DataSource.NetworkException("Response is null!");
                } else {
                    return response;
                }
            } else {
                throw new DataSource.NetworkException(String.format("File not found: %s", resourceFileName));
            }
        } catch (IOException e) {
            throw new DataSource.NetworkException(e);
        } catch (IllegalAccessError e) {
            throw new DataSource.NetworkException(e);
        }
    }

    /**
     * Swallows every failure and returns null, which execute treats as a signal to try resources;
     * for name "offers.json" the path is the external storage root plus "/Mock/offers.json".
     */
    public InputStream openDeviceFile(String resourceFileName) {
        try {
            String root = Environment.getExternalStorageDirectory().toString() + "/Mock";
            Timber.d("Read file " + resourceFileName + " with path " + root);
            File file = new File(root, resourceFileName);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file.getAbsolutePath()));
            Timber.d("Loading " + resourceFileName + " from device");
            return bufferedInputStream;
        } catch (FileNotFoundException e) {
            Timber.d("File " + resourceFileName + " not found in device");
            return null;
        } catch (Exception e) {
            Timber.d("File " + resourceFileName + " not found in device");
            return null;
        }
    }

    /**
     * Example: resourceName "accounts" with a non-demo user whose identifier is "42" checks
     * "accounts_42.json" and otherwise yields "accounts.json"; demo users use the segment code
     * instead of the identifier. The specific name is kept only when ResourceHelper.exists reports
     * it, even when the file is later read from the device.
     */
    public String resolveFileName(PARAM param) {
        if (user != null) {
            String segment;

            if (user.isDemo()) {
                segment = SegmentCodeMapper.INSTANCE.toCode(user.getSegment());
            } else {
                segment = user.getIdentifier();
            }

            String fileName = String.format("%s_%s%s", resourceName, segment, ".json");
            // Only the specific name is checked; the fallback name is returned even if it does not
            // exist, and execute reports it as not found.
            if (ResourceHelper.exists(fileName)) {
                return fileName;
            }
        }
        return resourceName + ".json";
    }

    /**
     * With no user, the generic name is always used and the device folder is tried first.
     */
    public static <PARAM, RESPONSE> MockDataSource<PARAM, RESPONSE> forVersion(final ServiceEndpoint serviceEndpoint, final Class<RESPONSE> responseType) {
        return MockDataSource.fromPath(serviceEndpoint.getKey(), responseType, null);
    }

    public final String readStream(final InputStream inputStream) {
        // "\\A" matches only the start of input, so the whole stream is read as one token
        try (Scanner s = new java.util.Scanner(inputStream).useDelimiter("\\A")) {
            // An empty stream yields an empty string, which Jackson then fails to parse.
            return s.hasNext() ? s.next() : "";
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    /**
     * Same value as resourceName, before any user suffix or extension.
     */
    @Override
    public String getEndpointName() {
        return resourceName;
    }
}
