package fr.lorveto.tipsection;

/**
 * Layouts of the tip section's lists: a category cell (TipDetailBinding, CategoryAdapter) and a tip
 * cell (TipContentBinding, TipAdapter).
 */
public final class TipLayoutIds {
    public static final int tip_detail = net.norvemex.mescomptes.R.layout.tip_detail;
    public static final int tip_content = net.norvemex.mescomptes.R.layout.tip_content;

    /** Cells of the tip detail and full-size media screens (the other Tip*Binding classes). */
    public static final int BUTTON = net.norvemex.mescomptes.R.layout.tip_button;
    public static final int CARD = net.norvemex.mescomptes.R.layout.tip_card;
    public static final int CARD_IMAGE = net.norvemex.mescomptes.R.layout.tip_card_image;
    public static final int IMAGE = net.norvemex.mescomptes.R.layout.tip_image;
    public static final int INDICATOR = net.norvemex.mescomptes.R.layout.tip_indicator;
    public static final int ITEM = net.norvemex.mescomptes.R.layout.tip_item;
    public static final int LABEL = net.norvemex.mescomptes.R.layout.tip_label;
    public static final int PAGER = net.norvemex.mescomptes.R.layout.tip_pager;
    public static final int ROW = net.norvemex.mescomptes.R.layout.tip_row;
    public static final int SCROLL = net.norvemex.mescomptes.R.layout.tip_scroll;
    public static final int TEXT = net.norvemex.mescomptes.R.layout.tip_text;
}
