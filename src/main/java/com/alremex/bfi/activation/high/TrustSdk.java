/*
 * Builds and owns the client components that the application calls through one shared instance: a
 * Wrapper and a Network object are created first and handed to the Enrollment, Authentication,
 * PinChange, Configuration, AuthenticationFactor and ConfigurationManager objects. After
 * construction, configureComponents (run by checkSdk once configuration.checkSDK returns) copies
 * the configuration data and the TaService held by Configuration into the other components. Each
 * public operation then delegates to one of those components and returns its SdkCommonResponse
 * unchanged. The two static counters are shared by every method: each call rewrites them and tests
 * their parity to choose a branch.
 */
package com.alremex.bfi.activation.high;

import android.content.Context;
import android.view.ViewConfiguration;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.Authentication;
import com.alremex.bfi.wta.high.client.AuthenticationFactor;
import com.alremex.bfi.wta.high.client.Configuration;
import com.alremex.bfi.wta.high.client.Enrollment;
import com.alremex.bfi.wta.high.client.PinChange;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.strings.cipher.TeaCipher;
import com.ta.android.business.Business;
import com.ta.android.diagtool.Diagtool;
import com.ta.android.diagtool.exception.DiagtoolException;
import com.ta.android.manager.ConfigurationManager;
import com.ta.android.monitoring.Log;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.Utils;
import com.ta.android.network.Network;

import java.security.Provider;
import java.security.Security;
import java.util.List;

import org.conscrypt.Conscrypt;

public class TrustSdk {
    
    /**
     * Starts at 1 and is rewritten by the methods as (stateCounter + constant) % 128, so it stays
     * in the range 0..127 and its parity picks branches.
     */
    public static int seedCounter = 1;
    /**
     * Rewritten as (seedCounter + constant) % 128, so like seedCounter it stays in 0..127; the
     * methods test its parity to pick branches.
     */
    public static int stateCounter;
    public AuthenticationFactor authenticationFactor;
    public Configuration configuration;
    public PinChange pinChange;
    public Authentication authentication;
    public Enrollment enrollment;
    public Network network;
    public Wrapper wrapper;
    public ConfigurationManager configurationManager;
    public TaService taService;

    static {
        // This runs after seedCounter = 1 is set, because that field is declared earlier. The
        // later declaration of keys has no initializer, so the array set here is not reset. Trace:
        // next = 1 + 21 = 22, stateCounter = 22, and 22 is even, so the throw is skipped.
        initKeys();
        int next = seedCounter + 21;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string packed as pairs of ints, two chars per int.
    public static String decryptString(int[] target, int valueLen) {
        // TeaCipher keeps v0, v1 and blockCounter in static fields, so the whole decode holds
        // TeaCipher.lock to stop two threads from mixing their blocks.
        synchronized (TeaCipher.lock) {
            char[] vector = new char[4];
            char[] value = new char[target.length << 1];
            // Uses a copy, so calculateV0 or the rounds never touch the shared keys array; the
            // loop reads indexes 0..17.
            int[] ckeys = keys.clone();
            TeaCipher.blockCounter = 0;
            while (TeaCipher.blockCounter < target.length) {
                int blockCount = TeaCipher.blockCounter;
                // An int is split into its high and low 16-bit chars and then joined back. For
                // example, 0x12345678 gives 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 is
                // 0x12345678 again.
                vector[0] = (char) (target[blockCount] >> VECTOR_SHIFTS.SHIFT);
                vector[1] = (char) target[blockCount];
                vector[2] = (char) (target[blockCount + 1] >> VECTOR_SHIFTS.SHIFT);
                vector[3] = (char) target[blockCount + 1];
                TeaCipher.v0 = (((int) vector[0]) << VECTOR_SHIFTS.SHIFT) + ((int) vector[1]);
                TeaCipher.v1 = (((int) vector[2]) << VECTOR_SHIFTS.SHIFT) + ((int) vector[3]);
                TeaCipher.calculateV0(ckeys);
                // Sixteen rounds, each xoring v0 with the next key, mixing v0 into v1 through
                // roundFunction, and swapping the halves.
                for (int i = 0; i < 16; i++) {
                    TeaCipher.v0 ^= ckeys[i];
                    TeaCipher.v1 = TeaCipher.roundFunction(TeaCipher.v0) ^ TeaCipher.v1;
                    int tmp = TeaCipher.v0;
                    TeaCipher.v0 = TeaCipher.v1;
                    TeaCipher.v1 = tmp;
                }
                // This undoes the last swap of the loop before the final two key words, ckeys[16]
                // and ckeys[17], are xored in.
                int tmp = TeaCipher.v0;
                TeaCipher.v0 = TeaCipher.v1;
                TeaCipher.v1 = tmp;
                TeaCipher.v1 = TeaCipher.v1 ^ ckeys[16];
                TeaCipher.v0 = TeaCipher.v0 ^ ckeys[17];
                // The unsigned shift and the char casts split each 32-bit result back into two
                // 16-bit chars.
                vector[0] = (char)(TeaCipher.v0 >>> VECTOR_SHIFTS.SHIFT);
                vector[1] = (char)TeaCipher.v0;
                vector[2] = (char)(TeaCipher.v1 >>> VECTOR_SHIFTS.SHIFT);
                vector[3] = (char)TeaCipher.v1;
                TeaCipher.calculateV0(ckeys);
                blockCount = TeaCipher.blockCounter;
                // Block b writes chars 2b to 2b+3. Since blockCounter steps by 2, the block at
                // ints 0 and 1 fills chars 0..3 and the next fills chars 4..7.
                value[blockCount << 1] = vector[0];
                value[(blockCount << 1) + 1] = vector[1];
                value[(blockCount << 1) + 2] = vector[2];
                value[(blockCount << 1) + 3] = vector[3];
                TeaCipher.blockCounter = blockCount + 2;
            }
            // Only the first valueLen chars are kept, which drops the padding of the last block.
            return new String(value, 0, valueLen);
        }
    }

    public static void initKeys(){
		keys = new int[]{};
	}

    /**
     * Only DiagtoolException is caught and logged. If it is thrown, every field after the failing
     * step stays null, and later calls on those fields would fail.
     */
    public TrustSdk(Context context) {
        super();
        try {
            // Registers a Conscrypt security provider whose name comes from decryptString, before
            // any component that may open connections is built.
            Provider conscrypt = Conscrypt.newProviderBuilder()
                    .setName(decryptString(new int[]{},
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 9).intern()
                    )
                    .build();
            Security.addProvider(conscrypt);
            Diagtool.getInstance(context);
            Monitor.initVersion(context);
            Business.init(context);
            // The order matters: wrapper and network must exist before the components that take
            // them, and pinChange must exist before configuration, which receives it.
            wrapper = new Wrapper(context);
            network = new Network();
            enrollment = new Enrollment(wrapper, context);
            authentication = new Authentication(wrapper, context);
            pinChange = new PinChange(wrapper, context);
            configuration = new Configuration(wrapper, context, network, pinChange);
            authenticationFactor = new AuthenticationFactor(wrapper, context, network);
            configurationManager = new ConfigurationManager(wrapper, context, network);
            Utils.buildTypeWarning(context);
        } catch (final DiagtoolException e) {
            Log.trace(Monitor.Tags.SDK.getTag(), e.getMessage());
        }
    }

    /**
     * Must run after the constructor and after configuration holds its data. checkSdk calls it
     * right after configuration.checkSDK. getConfigurationData is called again for each setter
     * instead of being stored once.
     */
    public final void configureComponents() {
        stateCounter = (seedCounter + 117) % 128;
        enrollment.setConfigurationData(configuration.getConfigurationData());
        enrollment.setConfiguration(configuration);
        authentication.setConfigurationData(configuration.getConfigurationData());
        pinChange.setConfigurationData(configuration.getConfigurationData());
        authenticationFactor.setConfigurationData(configuration.getConfigurationData());
        authenticationFactor.setConfigurationDataForChildren(configuration.getConfigurationData());
        // The same TaService instance is shared by network, configuration and every other
        // component, including the children of authenticationFactor.
        taService = configuration.getTaService();
        network.setTaService(taService);
        enrollment.setTaService(taService);
        authentication.setTaService(taService);
        pinChange.setTaService(taService);
        configuration.setTaService(taService);
        authenticationFactor.setTaService(taService);
        authenticationFactor.setTaServiceForChildren(taService);
        stateCounter = (seedCounter + 61) % 128;
    }

    /**
     * Delegates to getProfiles(List) with a null request list.
     */
    public SdkCommonResponse getProfiles() {
        stateCounter = (seedCounter + 19) % 128;
        if (stateCounter % 2 == 0) {
            return getProfiles(null);
        }
        getProfiles(null);
        throw null;
    }

    public static int[] keys;
    public static TrustSdk instance = null;

    public SdkCommonResponse acceptRequests(List<? extends SdkRequest> list) {
        seedCounter = (stateCounter + 3) % 128;
        SdkCommonResponse ret;
        if (seedCounter % 2 != 0) {
            ret = authentication.accept(list);
        } else {
            ret = authentication.accept(list);
            int trap = 96 / 0;
        }
        seedCounter = (stateCounter + 105) % 128;
        return ret;
    }

    /**
     * Delegates to activateRequests with a null request list.
     */
    public SdkCommonResponse activate() {
        stateCounter = (seedCounter + 107) % 128;
        if (stateCounter % 2 == 0)
            return activateRequests(null);
        activateRequests(null);
        throw null;
    }

    public SdkCommonResponse activateRequests(List<? extends SdkRequest> list) {
        stateCounter = (seedCounter + 87) % 128;
        SdkCommonResponse ret = enrollment.activate(list);
        stateCounter = (seedCounter + 71) % 128;
        if (stateCounter % 2 == 0) {
            return ret;
        }
        throw null;
    }

    public SdkCommonResponse cancelActivation() {
        stateCounter = (seedCounter + 81) % 128;
        SdkCommonResponse ret = enrollment.cancelActivation();
        seedCounter = (stateCounter + 87) % 128;
        if (seedCounter % 2 != 0) {
            return ret;
        }
        throw null;
    }

    /**
     * The version check runs first, so the configuration data and TaService that
     * configureComponents passes on reflect its result.
     */
    public SdkCommonResponse checkSdk(String sdkVersion) {
        stateCounter = (seedCounter + 113) % 128;
        SdkCommonResponse checkSDK = configuration.checkSDK(sdkVersion);
        configureComponents();
        seedCounter = (stateCounter + 57) % 128;
        if (seedCounter % 2 != 0) {
            return checkSDK;
        }
        throw null;
    }

    /**
     * Calls the boolean overload with false.
     */
    public SdkCommonResponse deactivate() {
        seedCounter = (stateCounter + 77) % 128;
        SdkCommonResponse assignedNew = deactivate(false);
        seedCounter = (stateCounter + 111) % 128;
        return assignedNew;
    }

    /**
     * The second argument to configuration.deactivate is always true here; only onDeviceOnly comes
     * from the caller.
     */
    public SdkCommonResponse deactivate(boolean onDeviceOnly) {
        stateCounter = (seedCounter + 57) % 128;
        if (stateCounter % 2 != 0) {
        }
        SdkCommonResponse assignedNew = configuration.deactivate(onDeviceOnly, true);
        seedCounter = (stateCounter + 119) % 128;
        return assignedNew;
    }

    public SdkCommonResponse getContexts(List<? extends SdkRequest> list) {
        stateCounter = (seedCounter + 101) % 128;
        SdkCommonResponse ret = authentication.getContexts(list);
        seedCounter = (stateCounter + 91) % 128;
        return ret;
    }


    public SdkCommonResponse getProfiles(List<? extends SdkRequest> requestList) {
        stateCounter = (seedCounter + 51) % 128;
        SdkCommonResponse ret = this.configuration.getProfiles(requestList);
        seedCounter = (stateCounter + 15) % 128;
        if (seedCounter % 2 != 0) {
            return ret;
        }
        throw null;
    }

    /**
     * Returns whatever enrollment.getStatusActivation returns.
     */
    @Deprecated
    public SdkCommonResponse getStatusActivation() {
        seedCounter = (stateCounter + 97) % 128;
        SdkCommonResponse statusActivation = enrollment.getStatusActivation();
        stateCounter = (seedCounter + 79) % 128;
        if (stateCounter % 2 == 0) {
            return statusActivation;
        }
        throw null;
    }

    public SdkCommonResponse getTransactions(List<? extends SdkRequest> list) {
        seedCounter = (stateCounter + 47) % 128;
        if (seedCounter % 2 != 0) {
            SdkCommonResponse ret = authentication.getTransactions(list);
            seedCounter = (stateCounter + 113) % 128;
            if (seedCounter % 2 != 0) {
                return ret;
            }
            throw null;
        }
        authentication.getTransactions(list);
        throw null;
    }

    /**
     * Delegates to initActivation(List) with a null request list.
     */
    public SdkCommonResponse initActivation() {
        stateCounter = (seedCounter + 35) % 128;
        SdkCommonResponse ret = initActivation(null);
        stateCounter = (seedCounter + 125) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 79 / 0;
            return ret;
        }
        return ret;
    }

    /**
     * Lazy singleton: the first call builds the instance with its context, and later calls return
     * it and ignore their context. The check-then-assign is not synchronized.
     */
    public static TrustSdk getInstance(Context context) {
        stateCounter = (seedCounter + 85) % 128;
        if (instance == null) {
            instance = new TrustSdk(context);
            seedCounter = (stateCounter + 119) % 128;
        }
        return instance;
    }

    public SdkCommonResponse initActivation(List<? extends SdkRequest> list) {
        seedCounter = (stateCounter + 29) % 128;
        SdkCommonResponse ret = enrollment.initActivation(list);
        stateCounter = (seedCounter + 25) % 128;
        return ret;
    }

    /**
     * Passes the list to configuration.notify and returns its response.
     */
    public SdkCommonResponse notifyConfiguration(List<? extends SdkRequest> list) {
        seedCounter = (stateCounter + 89) % 128;
        SdkCommonResponse notify = this.configuration.notify(list);
        stateCounter = (seedCounter + 109) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 30 / 0;
            return notify;
        }
        return notify;
    }

    /**
     * The list is passed to enrollment.pushActivationData on both branches.
     */
    public SdkCommonResponse pushActivationData(List<? extends SdkRequest> list) {
        seedCounter = (stateCounter + 39) % 128;
        if (seedCounter % 2 != 0) {
            SdkCommonResponse activationDataResponse = enrollment.pushActivationData(list);
            stateCounter = (seedCounter + 25) % 128;
            return activationDataResponse;
        }
        enrollment.pushActivationData(list);
        throw null;
    }

    /**
     * The list is passed to authentication.refuse on both branches.
     */
    public SdkCommonResponse refuseActivation(List<? extends SdkRequest> list) {
        seedCounter = (stateCounter + 33) % 128;
        if (seedCounter % 2 != 0) {
            SdkCommonResponse ret = authentication.refuse(list);
            seedCounter = (stateCounter + 73) % 128;
            if (seedCounter % 2 == 0) {
                int trap = 4 / 0;
                return ret;
            }
            return ret;
        }
        authentication.refuse(list);
        throw null;
    }

    /**
     * Both branches call configuration.retrieveSSEInfo; only the parity of stateCounter decides
     * whether its result is returned.
     */
    public SdkCommonResponse retrieveSseInfo(List<? extends SdkRequest> list) {
        stateCounter = (seedCounter + 21) % 128;
        if (stateCounter % 2 == 0) {
            SdkCommonResponse retrieveSdkResponse = this.configuration.retrieveSSEInfo(list);
            stateCounter = (seedCounter + 13) % 128;
            if (stateCounter % 2 == 0) {
                return retrieveSdkResponse;
            }
            throw null;
        }
        this.configuration.retrieveSSEInfo(list);
        throw null;
    }

    /**
     * Delegates to configuration.updateSSEInfo and returns its response.
     */
    public SdkCommonResponse updateSseInfo(List<? extends SdkRequest> list) {
        stateCounter = (seedCounter + 5) % 128;
        SdkCommonResponse updateSdkResponse = configuration.updateSSEInfo(list);
        seedCounter = (stateCounter + 51) % 128;
        return updateSdkResponse;
    }

    /**
     * SHIFT is 16, half of a 32-bit int. decryptString uses it to split and join an int and its
     * two chars.
     */
    protected static class VECTOR_SHIFTS {
        public static final int SHIFT = 0x10;
    }
}
