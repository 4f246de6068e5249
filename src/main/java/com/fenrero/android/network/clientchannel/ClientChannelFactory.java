package com.fenrero.android.network.clientchannel;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;

import com.fenrero.android.network.clientchannel.internal.ClassMappingRegistry;
import com.fenrero.android.network.clientchannel.internal.ClientChannelImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

import com.google.common.base.Preconditions;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import wire.protocol.core.codec.binary.PayloadDecoder;

/**
 * A {@link ClientChannel} factory.
 */
public final class ClientChannelFactory {
    /**
     * Create a new {@link ClientChannel} using the connection properties file and classes mapping file
     *
     * @param aConnectionPropertiesFileName
     *            asset file name containing the connection information
     * @param aClassesMappingFileFileName
     *            asset file name containing the payload mapping (<code>null</code> if not necessary)
     * @param anApplicationContext
     *            the current application context
     * @return A new instance of a {@link ClientChannel}
     * @throws IllegalArgumentException
     *             if a file cannot be read, if one property is missing or malformed, if a class cannot be found
     */
    public static ClientChannel build(final String aConnectionPropertiesFileName, final String aClassesMappingFileFileName, final Context anApplicationContext) {
        // The mapping file name may be null, but the context and the connection file name may not.
        Preconditions.checkNotNull(anApplicationContext, "anApplicationContext can not be null");
        Preconditions.checkNotNull((Object) aConnectionPropertiesFileName, (Object) "aConnectionPropertiesFileName can not be null");

        try {
            // Get properties file streams
            final Properties connectionProperties = loadAssetProperties(anApplicationContext, aConnectionPropertiesFileName);

            // The classes mapping file is optional
            final Properties mappingProperties;
            if (aClassesMappingFileFileName != null) {
                // Opened from the application's assets, so names are paths inside the APK's assets
                // folder.
                mappingProperties = loadAssetProperties(anApplicationContext, aClassesMappingFileFileName);
            } else {
                mappingProperties = null;
            }

            Preconditions.checkNotNull(connectionProperties, "aProperties cannot be null");
            // server_url and server_port are joined as "url:port", for example "host" and "8080"
            // give "host:8080".
            final String lServerUrl = connectionProperties.getProperty("server_url");
            final String lServerPort = connectionProperties.getProperty("server_port");
            Preconditions.checkNotNull(lServerUrl, "Malformed connection properties file. Missing %s", new Object[]{"server_url"});
            Preconditions.checkNotNull(lServerPort, "Malformed connection properties file. Missing %s", new Object[]{"server_port"});
            final String lServerAddress = String.format("%s:%s", lServerUrl, lServerPort);

            Preconditions.checkNotNull(connectionProperties, "aProperties cannot be null");
            final HashMap<String, String> lUserInfoMap = new HashMap<String, String>();
            // params holds space-separated key=value pairs, for example "appName=x appVersion=1";
            // each pair must contain exactly one "=", so a value containing "=" is rejected.
            final String lParams = connectionProperties.getProperty("params");
            Preconditions.checkNotNull(lParams, "Malformed connection properties file. Missing %s", new Object[]{"params"});
            // Repeated spaces yield empty pieces, which fail the two-part check below.
            for (final String lParam : lParams.split(" ")) {
                final String[] lKeys = lParam.split("=");
                Preconditions.checkArgument(lKeys.length == 2, "Malformed connection properties file. Malformed param %s", new Object[]{lParam});
                lUserInfoMap.put(lKeys[0], lKeys[1]);
            }
            // appName and appVersion must be among the params, or building fails with
            // IllegalArgumentException.
            Preconditions.checkArgument(lUserInfoMap.containsKey("appName"), "Malformed connection properties file. Missing %s", new Object[]{"appName"});
            Preconditions.checkArgument(lUserInfoMap.containsKey("appVersion"), "Malformed connection properties file. Missing %s", new Object[]{"appVersion"});

            // The device entries are written after the params, so a param with the same key is
            // overwritten.
            final String lDeviceId = Settings.System.getString(anApplicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A WebView is created only to read the default user agent, so this needs to run on a
            // thread that may create views.
            final String lUserAgent = new WebView(anApplicationContext).getSettings().getUserAgentString();
            lUserInfoMap.put("deviceType", "Android");
            lUserInfoMap.put("deviceSystem", "Android OS");
            lUserInfoMap.put("deviceVersion", String.format("Android Level %d", Build.VERSION.SDK_INT));
            lUserInfoMap.put("deviceId", lDeviceId);
            lUserInfoMap.put("userAgent", lUserAgent);

            // Build channel from the connection properties
            return build(lServerAddress,
                         lUserInfoMap,
                         mappingProperties == null ? ImmutableBiMap.<String, Class<?>>of() : ClientChannelFactory.toClassMapping(mappingProperties),
                         anApplicationContext);
        } catch (final IOException caugthException) {
            // An unreadable asset is reported as IllegalArgumentException, matching the documented
            // contract.
            throw new IllegalArgumentException("Unable to start client channel", caugthException);
        }
    }

    private static Properties loadAssetProperties(final Context aContext, final String aFileName) throws IOException {
        final InputStream lInputStream = aContext.getAssets().open(aFileName);
        try {
            return loadProperties(lInputStream);
        } finally {
            lInputStream.close();
        }
    }

    /**
     * Load {@link Properties} from an input stream
     *
     * @param aPropertiesToLoadInputStream
     *            {@link InputStream} that contains the properties to load
     * @return the {@link Properties} read
     * @throws IllegalArgumentException if aPropertiesToLoadInputStream stream cannot be read.
     */
    public static Properties loadProperties(final InputStream aPropertiesToLoadInputStream) {
        // The stream is not closed here; closing it remains the caller's responsibility.
        Preconditions.checkNotNull(aPropertiesToLoadInputStream, "connectionProperties must not be null");
        try {
            final Properties lReadProperties = new Properties();
            lReadProperties.load(aPropertiesToLoadInputStream);
            return lReadProperties;
        } catch (final IOException caughtException) {
            throw new IllegalArgumentException(String.format("Unable to parse properties file %s", aPropertiesToLoadInputStream), caughtException);
        }
    }

    /**
     * Convert a {@link Properties} into a class mapping
     *
     * @param aMappingProperties
     *            {@link Properties} that contains the mapping. For key = value, the key is the class name identifier and value is the class name to map
     * @return {@link BiMap} that can be used to configure a channel
     * @throws IllegalArgumentException
     *             if a key is empty, if a class is not found or declared twice
     */
    public static BiMap<String, Class<?>> toClassMapping(Properties aMappingProperties) {
        Preconditions.checkNotNull(aMappingProperties, "aMappingProperties can not be null");

        // Aliases and classes must both be unique, so the map can be read in either direction.
        final BiMap<String, Class<?>> lClassesMapping = HashBiMap.create();

        // Process all configured handled classes
        for (final Map.Entry<Object, Object> lActivableObjectConfiguration : aMappingProperties.entrySet()) {
            final String lAlias       = (String) lActivableObjectConfiguration.getKey();
            final Class<?> lObjClass;
            try {
                // The class is loaded before the alias is checked, so a bad class name is reported
                // ahead of an empty key.
                lObjClass = Class.forName((String) lActivableObjectConfiguration.getValue());
            } catch (final Exception caughtException) {
                throw new IllegalArgumentException(String.format("Class %s not found", (String) lActivableObjectConfiguration.getValue()), caughtException);
            }

            Preconditions.checkArgument(StringUtils.isNotEmpty(lAlias), "Can not add mapping with empty key %s", new Object[]{lActivableObjectConfiguration});
            Preconditions.checkNotNull(lObjClass,              "Can not add mapping for null class %s", new Object[]{lActivableObjectConfiguration});
            // A duplicate class under a different alias is rejected as well as a duplicate alias.
            // Properties already prevents duplicate keys, so in practice this check catches
            // duplicate classes.
            Preconditions.checkArgument(!lClassesMapping.containsKey(lAlias)
                                    && !lClassesMapping.containsValue(lObjClass),
                    "Class %s is already declared in the mapping. Can not add it twice",
                    new Object[]{lAlias});

            lClassesMapping.put(lAlias, lObjClass);
        }
        return lClassesMapping;
    }

    /**
     * Create a new {@link ClientChannel}.
     *
     * @param aServerUrl
     *            the server address
     * @param aUserInfoMap
     *            user info of the channel
     * @param aMappingMap
     * 			  a mapping between all the classes to be authorized and some short-unique key
     * @param anApplicationContext
     *            current application context
     * @return A new instance of a {@link ClientChannel}
     */
    public static ClientChannel build(final String aServerUrl, final Map<String, String> aUserInfoMap, final BiMap<String, Class<?>> aMappingMap, final Context anApplicationContext) {
        Preconditions.checkNotNull((Object) aServerUrl, (Object) "aServerUrl cannot be null");
        Preconditions.checkNotNull(aUserInfoMap, "aUserInfoMap cannot be null");
        Preconditions.checkNotNull(aMappingMap, "aMappingMap cannot be null");
        Preconditions.checkNotNull(anApplicationContext, "anApplicationContext cannot be null");

        // Map classes to alias using the provided configuration
        ClassMappingRegistry lRegistry = new ClassMappingRegistry();
        // The registry limits payloads to the classes in this mapping; an empty mapping registers
        // none.
        lRegistry.setMapping(aMappingMap);

        return new ClientChannelImpl(anApplicationContext, aServerUrl, aUserInfoMap, lRegistry, new PayloadDecoder());
    }
}
