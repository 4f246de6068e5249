/*
 * Turns the raw opposition reason codes "vol", "perte" and "fraude" into localized strings from
 * the app resources. Any other value passes through unchanged.
 */
package fr.lorveto.android.common.card.opposition;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.bellaren.network.transformer.Transformer;

public class OppositionReasonTranslator implements Transformer {

    public Resources resources;

    public OppositionReasonTranslator(final Resources resources) {
        this.resources = resources;
    }

    @Override
    public String transform(final String reason) {
        switch (reason) {
            case "vol":
                return resources.getString(StringResources.THEFT_REASON);
            case "perte":
                return resources.getString(StringResources.LOSS_REASON);
            case "fraude":
                return resources.getString(StringResources.FRAUD_REASON);
            default:
                return reason;
        }
    }
}
