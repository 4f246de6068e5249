/*
 * Implements the module initializer contract for one module. Two methods return strings that
 * StringDecoderB builds from keys taken from the CharKeyProvider classes. initialize loads a class
 * by a decoded name, calls a decoded no-argument static method on it, and returns a pair of a
 * decoded name and a ResultFactoryB result. The public static fields feed branch checks in each
 * method, and those checks only rewrite the same fields, never the returned values.
 */
package com.tortazo.threatmetrix;

import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXDeviceSecurityHealthInitializer implements TMXModuleInitializerInterface {

    // State for the opaque branch checks in the methods below.
    public static int opaqueOffset = 1;
    public static int opaqueValue = 70;
    public static int opaqueResult;
    public static int opaqueModulus = 2;

    public static int opaqueZero() {
        return 0;
    }

    @Override
    public String getModuleVersion() {
        // Each key is a provider value XORed with a constant and cast to char, so only the low 16
        // bits of the XOR survive.
        char firstKey = (char) (CharKeyProviderD.getKey() ^ 0x19c73df4);
        int value = TMXDeviceSecurityHealthInitializer.opaqueValue;
        // With opaqueOffset at 1 the left side is the product of two consecutive integers, for
        // example (1 + 70) * 70 = 4970, which is even, so the remainder is 0 and the branch is
        // skipped.
        if ((opaqueOffset + value) * value % opaqueModulus != opaqueZero()) {
            TMXDeviceSecurityHealthInitializer.opaqueValue = 46;
            opaqueResult = 98;
        }
        return StringDecoderB.decodeWithTwoKeys("", firstKey, (char) (CharKeyProviderE.getKey() ^ 0x4c44052e));
    }

    @Override
    public String getNativeLibName() {
        char firstKey = (char) (CharKeyProviderF.getKey() ^ 0x87ce2a1e);
        int secondKeySource = CharKeyProviderF.getKey();
        int value = TMXDeviceSecurityHealthInitializer.opaqueValue;
        // This compares against opaqueResult instead of zero, so it behaves like the check above
        // only while opaqueResult keeps its default of 0.
        if ((opaqueOffset + value) * value % opaqueModulus != opaqueResult) {
            TMXDeviceSecurityHealthInitializer.opaqueValue = 68;
            opaqueResult = 55;
        }
        return StringDecoderB.decodeWithThreeKeys("", firstKey,
                (char) (secondKeySource ^ 0x87ce2a6e), (char) (CharKeyProviderE.getKey() ^ 0x4c440522));
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // Loads the module class and runs its static initialization method.
            Method aStatusMethod = Class.forName(StringDecoderB.decodeWithTwoKeys("",
                    (char) (CharKeyProviderD.getKey() ^ 0x19c73d12), (char) (CharKeyProviderD.getKey() ^ 0x19c73d4b)))
                    .getMethod(StringDecoderB.decodeWithThreeKeys("",
                    (char) (CharKeyProviderE.getKey() ^ 0x4c440510),
                    (char) (CharKeyProviderG.getKey() ^ 0xf4f44107),
                    (char) (CharKeyProviderE.getKey() ^ 0x4c440523)));
            Object[] aLibArgs = {};
            try {
                // Passing null as the target works only because the looked-up method is static,
                // since an instance method would throw NullPointerException here.
                aStatusMethod.invoke(null, aLibArgs);
            }  catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the invoked method's own
                // exception, which the outer catch then rethrows unchanged.
                throw e.getCause();
            }

            ResultFactoryB aResultFactory = new ResultFactoryB();

            Pair<String, Object> aRet = new Pair<String, Object>(StringDecoderB.decodeWithTwoKeys("",
                    (char) (CharKeyProviderD.getKey() ^ 0x19c73dd7), (char) (0x19c73d4b ^ CharKeyProviderD.getKey())),
                    aResultFactory.createResult());
            int value = TMXDeviceSecurityHealthInitializer.opaqueValue;
            if ((opaqueOffset + value) * value % opaqueModulus != opaqueResult) {
                TMXDeviceSecurityHealthInitializer.opaqueValue = 57;
                opaqueResult = 1;
            }
            return aRet;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached and only lets the compiler
            // accept that the method ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
