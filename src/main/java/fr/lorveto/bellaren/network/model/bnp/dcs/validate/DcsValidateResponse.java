package fr.lorveto.bellaren.network.model.bnp.dcs.validate;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

import java.io.Serializable;

/**
 * Response of the validation service.
 */
public class DcsValidateResponse extends BaseResponse<DcsValidateResponseData> implements Serializable
{
    /**
     * Service name returned when no other is given.
     */
    private static final String DEFAULT_SERVICE_NAME = "WS-VALID";

    // code meaning that some child forms are in error
    private static final int CODE_FORMULAIRE_FILS_EN_ERREUR = 8;

    @Override
    @JsonIgnore
    public String getServiceByDefault()
    {
        return DEFAULT_SERVICE_NAME;
    }

    /**
     * Excluded from JSON so the computed flag is not written as a property.
     */
    @Override
    @JsonIgnore
    public boolean hasError()
    {
        // 0 and 8 do not mean error!
        return getCodeRetour() != 0 && getCodeRetour() != CODE_FORMULAIRE_FILS_EN_ERREUR;
    }
}
