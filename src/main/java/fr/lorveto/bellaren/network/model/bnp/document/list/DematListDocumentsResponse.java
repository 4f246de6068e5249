/*
 * Response envelope for the document-listing call: Jackson fills its payload as
 * DematListDocumentsParentData, and getServiceByDefault reports the constant below as the service
 * key.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list;

import fr.lorveto.bellaren.network.model.bnp.document.list.data.DematListDocumentsParentData;
import fr.lorveto.shared.android.network.response.BaseResponse;

public class DematListDocumentsResponse extends BaseResponse<DematListDocumentsParentData>
{


    private static final String DEFAULT_SERVICE_NAME = "listerDocuments";

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }



}
