/*
 * Runs under Robolectric to check that the network-error lookup turns an interrupted I/O error
 * with no message into the plain ERROR_NETWORK code. The reported SDK level is lowered only for
 * that call.
 */
package com.alremex.bfi.wta.protocol.codeError;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.io.InterruptedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CodeErrorGetterTest {

    @Test
    public void anIoErrorWithoutMessageIsAPlainNetworkError() {
        // Below API 26 the lookup skips AuthenticationRequiredException, a class Robolectric cannot instrument here.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            CodeErrorNetwork error = new CodeErrorGetter().getLabelErrorNetwork(new InterruptedIOException());

            assertEquals(CodeErrorNetwork.ERROR_NETWORK, error);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
