/*
 * Builds a ConfigurationData from a properties asset stored under "properties/" in the app's
 * assets. getProperties opens the asset and reads its internalStorage flag. When that flag is
 * true, it loads a second file named by the asset's "file" key from the app's internal files
 * directory and uses that file instead. getConfigurationDataFromProperties then reads the five
 * keys declared below. Both methods open a DiagnosticTracer job, add text to a trace string, and
 * close the job in a finally block, so every exit path reports success or failure.
 */
package com.alremex.bfi.wta.protocol.common;

import android.content.Context;
import android.content.res.Resources;

import com.alremex.bfi.sea.wrapper.session.SeaSession;
import com.alremex.bfi.wta.protocol.exception.SdkProtocolException;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;
import com.alremex.bfi.wta.protocol.dictionnaries.DictionnaryKeywords;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import diagnostic.tool.sdk.trace.core.DiagnosticTracer;

/**
 * Reading of configuration file
 */
public class ConfReader {
    /**
     * Property keys of configuration files
     */
    public static final String PROPERTY_APP_NAME = "appName";
    /**
     * These key strings hold the same values as the matching DictionnaryKeywords constants, so a
     * file written with either set of names is read the same way.
     */
    public static final String PROPERTY_SERVER_ADDRESS = "serverAddress";
    public static final String PROPERTY_SERVER_CERTIFICATE_PATH = "serverCertificatePath";
    public static final String PROPERTY_SUPPORTED_PIN = "supportedPin";
    public static final String PROPERTY_CERTIFICATES_PUBLIC_KEY_HASH_LIST
            = "certificatesPublicKeyHashList";
    /**
     * Variable for the context
     */
    public Context context;
    /**
     * SEA wrapper
     */
    public SeaSession wrapperSea;

    // ***********************************************************************
// *                            CONSTRUCTOR                              *
// ***********************************************************************

    /**
     * Initialize context and library
     *
     * @param context - the current context
     * @param wrapper - the SEA wrapper
     */
    public ConfReader(Context context, SeaSession wrapper) {
        // The context must be non-null before getProperties is called, because that method reads
        // assets and the files directory through it.
        this.context = context;
        this.wrapperSea = wrapper;
    }

    // ***********************************************************************
// *                             PRIVATE                                 *
// ***********************************************************************

    /**
     * Parsing the file and return its elements into a configuration data structure.
     *
     * @param prop - the given file to treat
     * @return the given configuration structure
     */
    private ConfigurationData getConfigurationDataFromProperties(Properties prop) {
        // The trace collects "key: value" pairs joined by " - ", including every value read, and
        // it is handed to DiagnosticTracer.end whatever the outcome.
        String trace = "";
        int jobId = DiagnosticTracer.start(
                "getConfigurationDataFromProperties", DictionnaryKeywords.DIAGTOOL_LABEL_HL_INTERNAL);
        // The flag becomes true only just before the return, so an exception thrown from the
        // constructor call is traced as a failure.
        boolean isSuccessfulCompleted = false;
        try {
            // A missing key gives null here, and null is passed on to ConfigurationData without
            // any check.
            String appName = prop.getProperty(PROPERTY_APP_NAME);
            trace += PROPERTY_APP_NAME + ": " + appName;

            String serverAddress = prop.getProperty(PROPERTY_SERVER_ADDRESS);
            trace += " - "
                    + PROPERTY_SERVER_ADDRESS + ": " + serverAddress;

            String serverCertificatePath = prop.getProperty(PROPERTY_SERVER_CERTIFICATE_PATH);
            trace += " - "
                    + PROPERTY_SERVER_CERTIFICATE_PATH + ": " + serverCertificatePath;

            // Boolean.parseBoolean is true only for "true" in any letter case; a missing key or a
            // value such as "yes" or "1" gives false.
            boolean supportedPin = Boolean
                    .parseBoolean(prop.getProperty(PROPERTY_SUPPORTED_PIN));
            trace += " - "
                    + PROPERTY_SUPPORTED_PIN + ": " + supportedPin;

            String certificatesPublicKeyHashList = prop.getProperty(
                    PROPERTY_CERTIFICATES_PUBLIC_KEY_HASH_LIST);
            trace += " - "
                    + PROPERTY_CERTIFICATES_PUBLIC_KEY_HASH_LIST
                    + ": " + certificatesPublicKeyHashList;

            ConfigurationData configurationData = new ConfigurationData(
                    appName,
                    serverAddress,
                    serverCertificatePath,
                    supportedPin,
                    certificatesPublicKeyHashList);

            isSuccessfulCompleted = true;
            return configurationData;

        } finally {
            DiagnosticTracer.end(jobId, isSuccessfulCompleted, trace);
        }
    }


    // ***********************************************************************
// *                              PUBLIC                                 *
// ***********************************************************************

    /**
     * Open the given configuration's file given in property folder as the real object
     *
     * @param configurationFile - the configuration files
     * @return the configuration files stored in the given structure
     * @throws SdkProtocolException if an error happened
     */
    public ConfigurationData getProperties(String configurationFile)
            throws SdkProtocolException {
        String trace = "";
        int jobId = DiagnosticTracer.start("getProperties", DictionnaryKeywords.DIAGTOOL_LABEL_HL_INTERNAL);
        boolean isSuccessfulCompleted = false;
        try {
            Properties prop;
            Properties finalProp;

            // AssetManager.open throws an IOException when the asset does not exist, and the catch
            // below turns that into ERROR_INVALID_CONFIG_FILE.
            InputStream inputStream = context.getAssets().
                    open("properties/" + configurationFile);

            trace += " - File: " + configurationFile;

            if (null != inputStream) {
                prop = new Properties();
                prop.load(inputStream);
                inputStream.close();
                trace += ", loaded";
                /*
                  First: check if properties stored on device
                 */
                boolean internalAndroidFile = Boolean
                        .parseBoolean(prop.getProperty("internalStorage"));
                trace += " - Internal: " + internalAndroidFile;

                if (internalAndroidFile) {
                    // For example, file=settings resolves to settings.properties. If the "file"
                    // key is missing, string concatenation produces "null.properties".
                    String fileName = prop.getProperty("file")
                            + ".properties";
                    File properties = new File(
                            context.getFilesDir(), fileName);
                    // A missing internal file makes FileInputStream throw FileNotFoundException,
                    // which is an IOException and is handled by the catch below.
                    InputStream propertiesStream = new FileInputStream(properties);
                    try {
                        trace += " - Internal file: " + configurationFile;
                        finalProp = new Properties();
                        finalProp.load(propertiesStream);
                    } finally {
                        // Closing in finally releases the stream even when load fails on a
                        // malformed file.
                        propertiesStream.close();
                    }
                    trace += ", loaded";
                } else {
                    // Without the redirect, the asset's own properties supply the configuration
                    // keys directly.
                    finalProp = prop;
                }
            } else {
                throw new SdkProtocolException(
                        CodeErrorHighLevel.ERROR_INVALID_CONFIG_FILE);
            }
            // Loading is done; the trace reports success from here on
            isSuccessfulCompleted = true;
            // This nested call opens its own tracer job, so one load produces two trace entries.
            ConfigurationData confData =
                    getConfigurationDataFromProperties(finalProp);
            return confData;

        } catch (Resources.NotFoundException | IOException e1) {
            // Resetting the flag here covers an IOException, and a failure is reported whatever
            // the flag held before.
            isSuccessfulCompleted = false;
            trace += " - Error: " + e1.getMessage();
            throw new SdkProtocolException(CodeErrorHighLevel.ERROR_INVALID_CONFIG_FILE);
        } finally {
            // This is the only place this job is ended, so each start has exactly one matching
            // end.
            DiagnosticTracer.end(jobId, isSuccessfulCompleted, trace);
        }
    }
}
