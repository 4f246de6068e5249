/*
 * Response for the uploadFile service that carries its result fields on the response object
 * itself; its declared data type is DummyResponseData. Jackson fills the four document fields
 * through setters and skips unknown properties.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddAttachmentResponse extends BaseResponse<DummyResponseData> {

    public static final String SERVICE_NAME = "uploadFile";

    private String idDocument;
    private String docFormat;
    private String docName;
    /**
     * Kept as text rather than a number, so any size arithmetic needs parsing first; each of these
     * fields is null if absent.
     */
    private String docSize;

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }

    public String getIdDocument() {
        return idDocument;
    }

    public String getDocFormat() {
        return docFormat;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocSize() {
        return docSize;
    }

    public void setIdDocument(String idDocument) {
        this.idDocument = idDocument;
    }

    public void setDocFormat(String docFormat) {
        this.docFormat = docFormat;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }
}
