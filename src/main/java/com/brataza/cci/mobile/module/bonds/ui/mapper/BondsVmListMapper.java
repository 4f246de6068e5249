/*
 * Converts a list of bond business models into a list of view models by passing each entry through
 * one shared BondsVmMapper, built from this object's context and formatters. Entries that the
 * single-item mapper returns as null are dropped, and the rest keep their input order.
 */
package com.brataza.cci.mobile.module.bonds.ui.mapper;

import android.content.Context;

import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.model.business.response.BondsBM;
import com.brataza.cci.mobile.module.bonds.ui.models.BondsVM;

import java.util.ArrayList;
import java.util.List;

public class BondsVmListMapper implements Transform<List<BondsBM>, List<BondsVM>> {
    public Context context;
    public DateFormatter dateFormatter;
    public DateFormatter timeFormatter;

    public BondsVmListMapper(final Context context,
                             final DateFormatter dateFormatter,
                             final DateFormatter timeFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public List<BondsVM> transform(final List<BondsBM> input) {
        // One mapper instance is created per call and reused for every element, so all entries
        // share the same context, formatters and tablet flag.
        BondsVmMapper bondsVmMapper = new BondsVmMapper(context, dateFormatter, timeFormatter);

        List<BondsVM> bondsVMList = new ArrayList<>();
        for (BondsBM bondsBM : input) {
            BondsVM bondsVM = bondsVmMapper.transform(bondsBM);
            // The single-item mapper returns null whenever the context is null, so in that case
            // this method yields an empty list rather than a list of nulls.
            if(bondsVM != null) {
                bondsVMList.add(bondsVM);
            }
        }
        return bondsVMList;
    }
}
