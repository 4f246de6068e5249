/*
 * Implements the same initializer contract, backed by StringDecoderA and several key providers.
 * getModuleVersion decodes a string from three keys, and getNativeLibName returns null. initialize
 * reflectively invokes a decoded static no-argument method, then pairs a decoded name with a
 * ResultFactoryC result. Branch checks on the public static fields only rewrite those fields, and
 * the fields that a check reads depend on what earlier checks wrote.
 */
package com.tortazo.threatmetrix;

import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {

    // State for the opaque branch checks in the methods below.
    public static int opaqueResult;
    public static int opaqueModulus = 2;
    public static int opaqueValue = 68;
    public static int opaqueOffset = 1;

    public static int opaqueZero() {
        return 0;
    }

    public static int opaqueConstant() {
        return 43;
    }

    @Override
    public String getModuleVersion() {
        char firstKey = (char) (CharKeyProviderA.getKey() ^ 0xfef918c9);
        int secondKeySource = CharKeyProviderB.getKey();
        int constant = opaqueConstant();
        // opaqueConstant returns 43, so with opaqueOffset at 1 this is 43 * 44 = 1892, which is
        // even, and the fields are left alone.
        if (constant * (opaqueOffset + constant) % opaqueModulus != 0) {
            opaqueValue = opaqueConstant();
            opaqueOffset = 57;
        }
        char secondKey = (char) (secondKeySource ^ 0xbe81307e);
        return StringDecoderA.decodeWithThreeKeys("", firstKey, secondKey,
                (char) (CharKeyProviderB.getKey() ^ 0xbe8130d4));
    }

    @Override
    public String getNativeLibName() {
        int value = TMXLandaLioInitializer.opaqueValue;
        // With opaqueValue 68 and opaqueOffset 1 this is 69 * 68 = 4692, which gives remainder 0
        // and matches opaqueResult's default of 0.
        if ((opaqueOffset + value) * value % opaqueModulus != opaqueResult) {
            TMXLandaLioInitializer.opaqueValue = 1;
            opaqueResult = opaqueConstant();
        }
        // Returns null rather than a name, so callers must accept a module that has no native
        // library.
        return null;
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // Loads the module class and runs its static initialization method.
            Method aStatusMethod = Class.forName(StringDecoderA.decodeWithTwoKeys("",
                    (char) (CharKeyProviderC.getKey() ^ 0x4e304565), (char) (CharKeyProviderH.getKey() ^ 0xce56acd0)))
                    .getMethod(StringDecoderA.decodeWithThreeKeys("",
                    (char) (CharKeyProviderA.getKey() ^ 0xfef918e0), (char) (CharKeyProviderA.getKey() ^ 0xfef91870),
                    (char) (CharKeyProviderH.getKey() ^ 0xce56acd8)));
            Object[] aLibArgs = {};
            try {
                aStatusMethod.invoke(null, aLibArgs);
            }  catch (InvocationTargetException e) {
                // Rethrows the invoked method's real exception instead of the reflection wrapper,
                // and the outer catch passes it on through sneakyThrow.
                throw e.getCause();
            }

            ResultFactoryC aResultFactory = new ResultFactoryC();

            Pair<String, Object> aRet = new Pair<String, Object>(StringDecoderA.decodeWithTwoKeys("",
                    (char) (CharKeyProviderC.getKey() ^ 0x4e30451b), (char) (CharKeyProviderA.getKey() ^ 0xfef91815)),
                    aResultFactory.createResult());
            int value = TMXLandaLioInitializer.opaqueValue;
            // These checks read fields that other methods may have rewritten, so the outcome
            // depends on which branches ran earlier.
            if ((opaqueOffset + value) * value % opaqueModulus != opaqueZero()) {
                TMXLandaLioInitializer.opaqueValue = 31;
                opaqueOffset = 83;
            }
            return aRet;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
