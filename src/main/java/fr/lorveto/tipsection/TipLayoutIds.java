package fr.lorveto.tipsection;

/**
 * Layouts of the tip section's lists: a category cell (TipDetailBinding, CategoryAdapter) and a tip
 * cell (TipContentBinding, TipAdapter).
 */
public final class TipLayoutIds {
    public static final int tip_detail = net.norvemex.mescomptes.R.layout.tip_detail;
    public static final int tip_content = net.norvemex.mescomptes.R.layout.tip_content;
}
