package com.alremex.bfi.wta.protocol.codeError;

import static org.junit.Assert.assertEquals;

import java.io.InterruptedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

@RunWith(CodeErrorGetterTest.Runner.class)
public class CodeErrorGetterTest {

    /** Robolectric here cannot instrument AuthenticationRequiredException, which the lookup tests first. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotInstrumentClass("android.app.AuthenticationRequiredException").build();
        }
    }

    @Test
    public void anIoErrorWithoutMessageIsAPlainNetworkError() {
        CodeErrorNetwork error = new CodeErrorGetter().getLabelErrorNetwork(new InterruptedIOException());

        assertEquals(CodeErrorNetwork.ERROR_NETWORK, error);
    }
}
