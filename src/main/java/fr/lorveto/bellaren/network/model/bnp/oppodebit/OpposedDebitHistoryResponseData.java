/*
 * Data part of the history response: Jackson binds the listeHisto array to OpposedOperationHistory
 * items and ignores unknown keys. When listeHisto is missing, the getter returns null rather than
 * an empty list, so callers must check for null before iterating.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitHistoryResponseData extends BaseData {
    private List<OpposedOperationHistory> listeHisto;

    public List<OpposedOperationHistory> getListeHisto() {
        return listeHisto;
    }

    public void setListeHisto(List<OpposedOperationHistory> listeHisto) {
        this.listeHisto = listeHisto;
    }
}
