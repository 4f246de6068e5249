package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The beneficiary block of an operation. Nothing reads its fields yet, so none are declared; the
 * block is accepted and its content skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Beneficiaire implements Serializable {
}
