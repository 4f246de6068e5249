package fr.lorveto.edoc;

import net.norvemex.mescomptes.R;

/**
 * Pictograms of the document upload screens (agency cell and document states).
 */
public final class DrawableIds {
    private DrawableIds() {}
    public static final int agencyPicto = R.drawable.edoc_picto_agency;
    public static final int picto_already_owned = R.drawable.edoc_picto_already_owned;
    public static final int picto_processing = R.drawable.edoc_picto_processing;
    public static final int picto_refused = R.drawable.edoc_picto_refused;
    public static final int picto_validated = R.drawable.edoc_picto_validated;
}
