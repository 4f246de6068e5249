package fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The account's type as the account list gives it; the code stays null when the server leaves it
 * out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TypeCompte implements Serializable {

    private Integer code;

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
