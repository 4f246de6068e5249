/*
 * Payload wrapper holding a single RachatPartiel under the key rachatPartiel, bound through its
 * bean setter. Unknown keys are ignored, and the field stays null when the key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RachatPartielData extends BaseData {

    private RachatPartiel rachatPartiel;

    public RachatPartiel getRachatPartiel() {
        return rachatPartiel;
    }

    public void setRachatPartiel(RachatPartiel rachatPartiel) {
        this.rachatPartiel = rachatPartiel;
    }

}
