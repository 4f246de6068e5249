/*
 * Turns numeric operation codes into localized labels for the RopDataMapper.TypeTransformer
 * interface. Each public entry first maps the code to a string resource id, then toText looks that
 * id up in Resources. formatLabel uses a type mapping that also depends on the debit flag, while
 * findLabelByCode uses a one-to-one code mapping.
 */
package fr.lorveto.android.common.account.operation;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.roprepository.RopDataMapper;

import org.jetbrains.annotations.NotNull;

public class OperationLabelProvider implements RopDataMapper.TypeTransformer {
    public final Resources resources;

    public OperationLabelProvider(Resources resources) {
        this.resources = resources;
    }

    /**
     * Every branch returns a StringResources constant. Codes 1 and 4 pick their label from the
     * debit flag: code 1 with isDebit true yields operationCode2Label, and with false yields
     * operationCode1Label. Codes 0, 2, 6 and 7 share the default with any unlisted code.
     */
    public final Integer getTypeLabelId(int code, boolean isDebit) {
        switch (code) {
            case 3: return StringResources.operationType3Label;
            case 5: return StringResources.operationType5Label;
            case 4: return isDebit ? StringResources.operationCode4Label : StringResources.operationCode5Label;
            case 8: return StringResources.operationType8Label;
            case 1: return isDebit ? StringResources.operationCode2Label : StringResources.operationCode1Label;
            case 2:
            case 7:
            case 0:
            case 6:
            default: return StringResources.defaultOperationLabel;
        }
    }

    /**
     * Covers codes 1 to 16 and 30. Any other code, such as 0, 17 or a negative value, gets null,
     * which toText turns into empty text.
     */
    public final Integer getCodeLabelId(int code) {
        switch (code) {
            case 1: return StringResources.operationCode1Label;
            case 2: return StringResources.operationCode2Label;
            case 3: return StringResources.operationCode3Label;
            case 4: return StringResources.operationCode4Label;
            case 5: return StringResources.operationCode5Label;
            case 6: return StringResources.operationCode6Label;
            case 7: return StringResources.operationCode7Label;
            case 8: return StringResources.operationCode8Label;
            case 9: return StringResources.operationCode9Label;
            case 10: return StringResources.operationCode10Label;
            case 11: return StringResources.operationCode11Label;
            case 12: return StringResources.operationCode12Label;
            case 13: return StringResources.operationCode13Label;
            case 14: return StringResources.operationCode14Label;
            case 15: return StringResources.operationCode15Label;
            case 16: return StringResources.operationCode16Label;
            case 30: return StringResources.operationCode30Label;
            default: return null;
        }
    }

    @Override
    public String formatLabel(int code, boolean isDebit) {
        return toText(getTypeLabelId(code, isDebit));
    }

    @Override
    public String findLabelByCode(int code) {
        return toText(getCodeLabelId(code));
    }

    // Unknown codes have no label id and map to an empty text
    @NotNull
    public final String toText(Integer labelId) {
        return labelId == null ? "" : resources.getString(labelId);
    }
}
