package fr.lorveto.bellaren.network.model.bnp.nosecure;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.nosecure.getinfos.NoSecureInfo;
import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetInfosResponseData extends BaseData {
    /**
     * Stays null when the JSON has no listeInfos property, so callers must treat a missing list
     * differently from an empty one before iterating.
     */
    private List<NoSecureInfo> listeInfos;

    public List<NoSecureInfo> getListeInfos() {
        return this.listeInfos;
    }

    public void setListeInfos(List<NoSecureInfo> listeInfos) {
        this.listeInfos = listeInfos;
    }
}
