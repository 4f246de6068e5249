/*
 * Carries one Avance, read from the JSON key avance, as a BaseData subtype; keys without a
 * matching property are skipped when reading.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.data;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class AvanceData extends BaseData {

    private Avance avance;

    public Avance getAvance() {
        return avance;
    }

    public void setAvance(Avance avance) {
        this.avance = avance;
    }

}
