/*
 * Data payload of RibPdfResponse that adds a single RibPdf, under the JSON key ribPDF, to what
 * BaseData provides.
 */
package fr.lorveto.bellaren.network.model.bnp.rib.pdf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.rib.pdf.data.RibPdf;
import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RibPdfResponseData extends BaseData {

    // region [[ Private fields ]]
    private RibPdf ribPDF;
    // endregion

    // region [[ Constructors ]]
    public RibPdfResponseData() {}

    /**
     * Jackson can use a public single-String constructor when the JSON holds a plain string where
     * this object is expected. The string is discarded here, so ribPDF stays null.
     */
    public RibPdfResponseData(String value) {}
    // endregion

    // region [[ Public api ]]
    public RibPdf getRibPDF() {
        return ribPDF;
    }

    public void setRibPDF(RibPdf ribPDF) {
        this.ribPDF = ribPDF;
    }
    // endregion
}
