/*
 * Plain Jackson bean holding contentType and documentPDF as raw strings, with no decoding or
 * validation in this class.
 */
package fr.lorveto.bellaren.network.model.bnp.rib.pdf.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RibPdf {

    // region [[ Private fields ]]
    private String contentType;
    /**
     * Holds the document exactly as the JSON string carries it. This class never converts it into
     * bytes.
     */
    private String documentPDF;
    // endregion

    // region [[ Public api ]]
    public String getContentType() {
        return contentType;
    }

    public String getDocumentPDF() {
        return documentPDF;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentPDF(String documentPDF) {
        this.documentPDF = documentPDF;
    }
    // endregion
}
