package fr.lorveto.demat;

import net.norvemex.mescomptes.R;

/**
 * View ids of the demat list cells (check box, detail, header and simple cells), as their view bindings look them up.
 */
public final class DematIds {
    private DematIds() {}
    public static final int checkBox = R.id.demat_checkBox;
    public static final int detailContainer = R.id.demat_detailContainer;
    public static final int detailSeparator = R.id.demat_detailSeparator;
    public static final int detailSubtitle = R.id.demat_detailSubtitle;
    public static final int detailTitle = R.id.demat_detailTitle;
    public static final int detailValue = R.id.demat_detailValue;
    public static final int headerContainer = R.id.demat_headerContainer;
    public static final int headerSeparator = R.id.demat_headerSeparator;
    public static final int headerTitle = R.id.demat_headerTitle;
    public static final int simpleSeparator = R.id.demat_simpleSeparator;
    public static final int simpleSubtitle = R.id.demat_simpleSubtitle;
    public static final int simpleTitle = R.id.demat_simpleTitle;
}
