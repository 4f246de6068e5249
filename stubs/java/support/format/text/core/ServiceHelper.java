// Stand-in for the SDK's log formatting library, which cannot be had: it writes the end line of a traced operation.
package support.format.text.core;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

public final class ServiceHelper {

    private ServiceHelper() {
    }

    /**
     * Appends the response's code and label, joined by the separator, then the end log.
     */
    public static String buildEndLog(SdkCommonResponse response, StringBuilder builder, String separator, String endLog) {
        return builder.append(response.getSdkReturnCode()).append(separator)
                .append(response.getSdkReturnLabel()).append(endLog).toString();
    }
}
