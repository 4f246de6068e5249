/*
 * Outer data object of the listing response: Jackson nests the listing body under the single
 * listerDocumentDemat key, and binds any fields inherited from BaseData alongside it.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematListDocumentsParentData extends BaseData
{

    private DematListDocumentsData listerDocumentDemat;

    public DematListDocumentsData getListerDocumentDemat()
    {
        return listerDocumentDemat;
    }

    public void setListerDocumentDemat(DematListDocumentsData listerDocumentDemat)
    {
        this.listerDocumentDemat = listerDocumentDemat;
    }
}
