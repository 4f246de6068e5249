/*
 * Group of upcoming OperationRop entries that share one codeOperation and labelOperation, listed
 * in CompteRop's operationAvenir.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OperationAVenir implements Serializable {

    // region [[ Private fields ]]
    private int codeOperation;
    private String labelOperation;
    @JsonManagedReference
    private List<OperationRop> operation;
    // endregion

    // region [[ Public api ]]
    public int getCodeOperation() {
        return codeOperation;
    }

    public String getLabelOperation() {
        return labelOperation;
    }

    public List<OperationRop> getOperation() {
        return operation;
    }

    public void setCodeOperation(final int codeOperation) {
        this.codeOperation = codeOperation;
    }

    public void setLabelOperation(final String labelOperation) {
        this.labelOperation = labelOperation;
    }

    public void setOperation(final List<OperationRop> operation) {
        this.operation = operation;
    }
    // endregion
}
