/*
 * Checks that Logger.wFormat without a tag formats its one string argument and logs the result
 * exactly once under the default tag, read back from Robolectric's captured log.
 */
package com.fenrero.android.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void taglessFormattingWithOneStringArgumentFormatsUnderTheDefaultTag() {
        Logger.wFormat("Send %s", "ping");

        assertEquals(1, ShadowLog.getLogsForTag("FenreroSDK").size());
        assertEquals("Send ping", ShadowLog.getLogsForTag("FenreroSDK").get(0).msg);
    }
}
