/*
 * Provides the three fee-split labels for a transfer by reading string resources through the
 * Resources given at construction.
 */
package net.norvemex.mescomptes.transfer;

import android.content.res.Resources;

import fr.lorveto.transfer.history.detail.infrastructure.RepartitionLabelMapper;

import net.norvemex.mescomptes.R;

public class ResourceRepartitionLabelMapper extends RepartitionLabelMapper {
    public final Resources resources;

    public ResourceRepartitionLabelMapper(Resources resources) {
        this.resources = resources;
    }

    /**
     * Each getter looks up its string on every call and nothing is cached. A null Resources fails
     * only at the first lookup.
     */
    @Override
    public String getOnMeLabel() {
        return resources.getString(R.string.transfer_step1_fee_on_me_title);
    }

    @Override
    public String getSharedLabel() {
        return resources.getString(R.string.transfer_step1_fee_shared_title);
    }

    @Override
    public String getOnOtherLabel() {
        return resources.getString(R.string.transfer_step1_fee_on_beneficiary_title);
    }
}
