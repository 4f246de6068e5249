/*
 * Types BaseResponse with RibPdfResponseData as its data type and supplies a fixed default service
 * name through getServiceByDefault(). Unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.rib.pdf;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RibPdfResponse extends BaseResponse<RibPdfResponseData> {
    // region [[ Private static fields ]]
    private static final String DEFAULT_SERVICE_NAME = "pdfRIB";
    // endregion

    // region [[ Implemented methods ]]
    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        // The value is a per-class constant. @JsonIgnore on this getter keeps it from being read
        // from or written to JSON as a property.
        return DEFAULT_SERVICE_NAME;
    }
    // endregion
}
