package com.talnora.fpl.ita.secu.bw.client;

import android.content.Context;
import android.os.Build;

import nativedata.ExceptionRegistry;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.AlreadyEstablishedSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalSecureChannelErrorException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidOperationSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.NoAcceptedSecureChannelSuiteException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.NotReadySecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.NotSupportedSecureChannelSuiteException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.NotSupportedVersionException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelErrorException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelFailedAuthenticationException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelPoolException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InternalCryptoException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidArgumentCryptoException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidKeyException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.MissingArgumentCryptoException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.NotAuthorizedAccessException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.NotExtractableKeyException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.NotSupportedAlgorithmException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.NotSupportedFormatException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.AlreadyLoadedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.ConfidentialDataPoolException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NoCompromisesException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotInitializedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotLoadedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.PanickedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeStateException;

import nativecore.BaseLibrary;

import nativecrypto.ExceptionWhitelist;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lib.bw.sdk.common.util.lang.check.args.ArgumentChecker;
import lib.bw.sdk.client.mobile.security.api.SafeKeyTypes;
import lib.bw.sdk.client.mobile.security.api.SecureChannelImpl;
import lib.bw.sdk.client.mobile.security.api.channel.KeyRole;
import lib.bw.sdk.client.mobile.security.api.channel.SecureChannel;
import lib.bw.sdk.client.mobile.security.api.channel.params.ChannelParameters;
import lib.bw.sdk.client.mobile.security.api.crypto.CryptoKeyStore;
import lib.bw.sdk.client.mobile.security.api.safe.SafeService;
import lib.bw.sdk.client.mobile.security.api.safe.config.SafeConfig;
import s0.l.a.e;

import nativechannel.ExceptionRegistrar;

/**
 * Static entry point to the native library. The state moves from NOT_LOADED to LOADED in
 * loadNativeLib and to INITIALIZED in initialize. PANICKED makes both initialize and
 * ensureInitialized throw.
 */
public final class BlackWhiteAPI extends BaseLibrary {

    public static final Logger LOGGER = LoggerFactory.getLogger(BlackWhiteAPI.class);

    /**
     * enum for represent the internal state
     */
    public enum BWState {
        NOT_LOADED,
        LOADED,
        INITIALIZED,
        PANICKED;
    }

    /**
     * The internal API status
     */
    public static BWState internalState = BWState.NOT_LOADED;

    /**
     * The CryptoKeyStore, null by default
     */
    public static CryptoKeyStore cryptoKeyStore = null;

    public static Context appContext;

    /**
     * Lock guarding the native Safe calls.
     */
    public static final Object LOCK = new Object();


    /**
     * Set once an initialization of the BlackWhiteAPI has been attempted
     */
    public static boolean initialized = false;

    /**
     * Load the native library
     *
     * @return A boolean for the success of the Loading
     * @throws AlreadyLoadedBlackWhiteAPIException if the BlackWhiteAPI is already loaded by the current class
     */
    public static boolean loadNativeLib(Context context) throws AlreadyLoadedBlackWhiteAPIException {
        // The primary ABI is the first entry of SUPPORTED_ABIS on API 21 and later, and CPU_ABI
        // before that. An empty or null array gives "", which matches neither x86 name.
        String abi;
        if (Build.VERSION.SDK_INT >= 21) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            abi = supportedAbis != null && supportedAbis.length > 0 ?
                    supportedAbis[0] : "";
        } else {
            abi = Build.CPU_ABI;
        }
        // Loading goes ahead when the primary ABI is x86 or x86_64, or when any supported ABI is
        // an ARM one. For example, a device with SUPPORTED_ABIS {"arm64-v8a", "armeabi-v7a"} fails
        // the first test and passes the second.
        boolean isThereNewAbiInstalled = "x86_64".equals(abi) || "x86".equals(abi);
        boolean isOldAbiInstalled = isAbiSupported("armeabi-v7a") || isAbiSupported("arm64-v8a");
        // An unsupported architecture is only logged. Nothing throws, and the method returns false
        // while the state is still NOT_LOADED.
        if (!isThereNewAbiInstalled && !isOldAbiInstalled) {
            LOGGER.info("The current device architecture is not supported to load bw-api-client-android");
        } else {
            // A second load attempt throws instead of loading the library again.
            if (isLoaded()){
                throw new AlreadyLoadedBlackWhiteAPIException(LOGGER);
            } else {
                //load the bw native library
                new e().a(context, "bw-api-client-android", null, null);
                LOGGER.info("Native Lib loaded with Relinker");
                // The state changes only after the load call returns, so a load that throws leaves
                // it NOT_LOADED.
                internalState = BWState.LOADED;
            }
        }
        return isLoaded();
    }

    /**
     * Get the key types.
     *
     * @return The integer array of possible choice.
     * @throws NotLoadedBlackWhiteAPIException      if the BlackWhiteAPI is not loaded before this call
     * @throws NotInitializedBlackWhiteAPIException if the BlackWhiteAPI is not initialized before this call
     */
    public static int[] getKeyTypes() throws NoCompromisesException, NotLoadedBlackWhiteAPIException, NotInitializedBlackWhiteAPIException {
        // Loading is checked before initialization, so an unloaded API always reports NotLoaded.
        // The flag tested is "initialized", which is set by any initialize attempt, including one
        // that failed.
        if (!isLoaded()) {
            throw new NotLoadedBlackWhiteAPIException(LOGGER);
        } else if (!initialized) {
            throw new NotInitializedBlackWhiteAPIException(LOGGER);
        }
        return SafeKeyTypes.INSTANCE.getKeyTypes();
    }

    /**
     * Return true if the BlackWhiteAPI is loaded with a native library
     *
     * @return a boolean
     */
    public static boolean isLoaded() {
        // This is true for LOADED, INITIALIZED and PANICKED alike.
        return !BWState.NOT_LOADED.equals(internalState);
    }

    /**
     * Initialize the BlackWhiteAPI
     *
     * @return a boolean for the success of the initialisation
     */
    public static boolean initialize(Context context) throws PanickedBlackWhiteAPIException, NotLoadedBlackWhiteAPIException {
        // The class monitor serialises concurrent initialize calls. It is a different monitor from
        // LOCK, which is taken inside it by SafeAPI.registerExceptions, so the order is class
        // monitor first, then LOCK.
        synchronized (BlackWhiteAPI.class) {
            if (BWState.PANICKED.equals(internalState)) {
                throw new PanickedBlackWhiteAPIException(LOGGER);
            } else if (!isLoaded()) {
                throw new NotLoadedBlackWhiteAPIException(LOGGER);
            } else if (!isInitialized()) {
                // The flag is set whatever the result. It records that an attempt was made, not
                // that it succeeded.
                boolean result = BaseLibrary.gzp(context);
                initialized = true;
                // Exception registration and the move to INITIALIZED happen only on success. A
                // failed attempt leaves the state LOADED, so a later call goes through this branch
                // again.
                if (result) {
                    ExceptionWhitelist.xpw(
                            CryptoException.class,
                            InternalCryptoException.class,
                            InvalidArgumentCryptoException.class,
                            InvalidKeyException.class,
                            MissingArgumentCryptoException.class,
                            NotAuthorizedAccessException.class,
                            NotExtractableKeyException.class,
                            NotSupportedAlgorithmException.class,
                            NotSupportedFormatException.class,
                            true,
                            true,
                            true,
                            1,
                            null,
                            1,
                            true,
                            1L,
                            true
                    );
                    SafeAPI.registerExceptions();
                    ExceptionRegistrar.hjs(
                            NoAcceptedSecureChannelSuiteException.class,
                            SecureChannelFailedAuthenticationException.class,
                            AlreadyEstablishedSecureChannelException.class,
                            InternalSecureChannelErrorException.class,
                            InvalidArgumentSecureChannelException.class,
                            NotSupportedVersionException.class,
                            NotSupportedSecureChannelSuiteException.class,
                            EncodingSecureChannelException.class,
                            InvalidOperationSecureChannelException.class,
                            NotReadySecureChannelException.class,
                            SecureChannelPoolException.class,
                            ConfidentialDataPoolException.class,
                            true,
                            true,
                            true,
                            1,
                            1,
                            1,
                            true,
                            true,
                            null,
                            1L
                    );
                    ExceptionRegistry.xxu(
                            ConfidentialDataPoolException.class,
                            null,
                            null
                    );
                    internalState = BWState.INITIALIZED;
                }
                // The context is stored even when initialization failed. createSafe later reads it
                // after ensureInitialized has passed.
                BlackWhiteAPI.appContext = context;
                return result;
            } else {
                // When already initialized, the result is whatever msg(1) returns. No registration
                // is repeated.
                return isInitialized() && BaseLibrary.msg(1);
            }
        }
    }

    /**
     * Return true if the BlackWhiteAPI is initialized
     *
     * @return a boolean
     */
    public static boolean isInitialized() {
        return BWState.INITIALIZED.equals(internalState);
    }


    /**
     * Create a new Safe for the given configuration.
     *
     * @param config The SafeConfig used to create the Safe
     * @return The Safe.
     * @throws PanickedBlackWhiteAPIException       if the BlackWhiteAPI is panicked
     * @throws NotInitializedBlackWhiteAPIException if the BlackWhiteAPI is not initialized
     * @throws SafeStateException                   if the SafeService state is not correct regarding the requested action
     */
    public static SafeService createSafe(SafeConfig config)
            throws PanickedBlackWhiteAPIException, NotInitializedBlackWhiteAPIException, SafeStateException {
        // The Safe is built with the context stored by initialize, with no test keypair and the
        // default store alias.
        ensureInitialized();
        return new SafeAPI(appContext, config, null, null);
    }

    /**
     * Create a {@link SecureChannel} with given parameters.
     * You are now able to start your {@link SecureChannel}.
     *
     * @param secureChannelParameters parameters used to initialize the {@link SecureChannel}
     * @return the newly created {@link SecureChannel}
     * @throws PanickedBlackWhiteAPIException       if the BlackWhiteAPI is panicked
     * @throws NotInitializedBlackWhiteAPIException if the BlackWhiteAPI is not initialized
     * @throws SecureChannelErrorException          if the parameters are rejected
     */
    public static SecureChannel createSecureChannel(ChannelParameters secureChannelParameters)
            throws PanickedBlackWhiteAPIException, NotInitializedBlackWhiteAPIException, SecureChannelErrorException {
        ensureInitialized();
        // The null check runs after the state check, so an uninitialized API reports its state
        // error even when the parameters are null.
        ArgumentChecker.checkNotNull("secureChannelParameters",secureChannelParameters);
        return new SecureChannelImpl(secureChannelParameters, KeyRole.MASTER);
    }

    /**
     * Check that the BlackWhiteAPI has been initialized.
     *
     * @throws PanickedBlackWhiteAPIException       if the BlackWhiteAPI is panicked
     * @throws NotInitializedBlackWhiteAPIException if the BlackWhiteAPI is not initialized
     */
    public static void ensureInitialized() throws PanickedBlackWhiteAPIException, NotInitializedBlackWhiteAPIException {
        // PANICKED is tested first, so a panicked API never reports NotInitialized.
        if (BWState.PANICKED.equals(internalState)) {
            throw new PanickedBlackWhiteAPIException(LOGGER);
        } else if (!isInitialized()) {
            throw new NotInitializedBlackWhiteAPIException(LOGGER);
        }
    }

    /**
     * True when the ABI appears anywhere in the device list, not only in first position. Before
     * API 21, only CPU_ABI and CPU_ABI2 are compared.
     */
    public static boolean isAbiSupported(String abi) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 21) {
            List<String> supportedAbis = Arrays.asList(Build.SUPPORTED_ABIS);
            if (supportedAbis != null) {
                result = supportedAbis.contains(abi);
            }
        } else {
            result = Build.CPU_ABI.equals(abi) || Build.CPU_ABI2.equals(abi);
        }
        return result;
    }


}
