/*
 * Holds the payload carried by RegularPaymentsResponse: a single VersementRegulier, which stays
 * null until Jackson or a caller sets it through the setter.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular;

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.data.VersementRegulier;
import fr.lorveto.shared.android.network.response.BaseData;

public class RegularPaymentsResponseData extends BaseData{

    private VersementRegulier versementRegulier;

    public VersementRegulier getVersementRegulier() {
        return versementRegulier;
    }

    public void setVersementRegulier(VersementRegulier versementRegulier) {
        this.versementRegulier = versementRegulier;
    }
}
