/*
 * Fetches terminal information from a Wrapper and, in both the plain and the TRC variant, replaces
 * its SDK version with the extended version from Filtered, so callers of either method get the
 * extended string.
 */
package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.filtered.Filtered;

public class TermInfosWrapper {
    private Wrapper wrapper;

    public TermInfosWrapper(Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        SEATerminalInformation infos = this.wrapper.getSeaTerminalInformation();
        // Overwrites whatever version the wrapper set; a null result from the wrapper makes this
        // call throw NullPointerException.
        infos.setSdkVersion(getExtendedSDKVersion());
        return infos;
    }

    public SEATerminalInformation getSeaTerminalInformationWithTRC() {
        SEATerminalInformation infos = this.wrapper.getSeaTerminalInformationWithTRC();
        infos.setSdkVersion(getExtendedSDKVersion());
        return infos;
    }

    private static String getSDKVersion() {
        return Filtered.getSDKVersion();
    }

    public String getExtendedSDKVersion() {
        return Filtered.getExtendedSDKVersion();
    }
}
