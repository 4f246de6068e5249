/*
 * Binds BaseResponse to the DematTitulaireParentData payload and reports a fixed default service
 * name through getServiceByDefault.
 */
package fr.lorveto.bellaren.network.model.bnp.document.titulaire;

import fr.lorveto.bellaren.network.model.bnp.document.titulaire.data.DematTitulaireParentData;
import fr.lorveto.shared.android.network.response.BaseResponse;

public class DematDocumentTitulaireResponse extends BaseResponse<DematTitulaireParentData> {

    /**
     * getServiceByDefault returns this constant, so changing it changes the name that every
     * instance reports.
     */
    private static final String DEFAULT_SERVICE_NAME = "listerTitulairesDemat";

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }
}
