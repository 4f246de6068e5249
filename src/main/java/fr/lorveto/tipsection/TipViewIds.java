/*
 * Names the view ids of the tip section's cells as constants. Each constant is read from
 * net.norvemex.mescomptes.R, written out in full on every line. A layout id that is renamed or
 * removed stops this class from compiling until the matching line follows it.
 */
package fr.lorveto.tipsection;

/**
 * View ids that the tip section's cell bindings look up (TipDetailBinding: a category cell,
 * TipContentBinding: a tip cell).
 */
public final class TipViewIds {
    /**
     * DETAIL_IMAGE and DETAIL_THUMBNAIL are two different ids. Every field is a plain int, so a
     * binding that swaps them still compiles and finds the wrong view.
     */
    public static final int DETAIL_IMAGE = net.norvemex.mescomptes.R.id.tipDetailImageView;
    public static final int DETAIL_THUMBNAIL = net.norvemex.mescomptes.R.id.tipDetailThumbnailView;
    public static final int DETAIL_TITLE = net.norvemex.mescomptes.R.id.tipDetailTitleView;
    public static final int DETAIL_SUBTITLE = net.norvemex.mescomptes.R.id.tipDetailSubtitleView;
    public static final int DETAIL_PRICE = net.norvemex.mescomptes.R.id.tipDetailPriceView;
    public static final int DETAIL_DIVIDER = net.norvemex.mescomptes.R.id.tipDetailDivider;

    /**
     * The CONTENT_ ids are separate from the DETAIL_ ones above. A tip cell looked up with a
     * DETAIL_ constant finds nothing of its own.
     */
    public static final int CONTENT_BADGE = net.norvemex.mescomptes.R.id.tipContentBadgeView;
    public static final int CONTENT_ICON = net.norvemex.mescomptes.R.id.tipContentIconView;
    public static final int CONTENT_TITLE = net.norvemex.mescomptes.R.id.tipContentTitleView;
    public static final int CONTENT_BODY = net.norvemex.mescomptes.R.id.tipContentBodyView;

    /** Cells of the tip detail and full-size media screens (the other Tip*Binding classes). */
    public static final int CARD_IMAGE = net.norvemex.mescomptes.R.id.tipCardImageView;
    /**
     * CARD_IMAGE above and CARD_IMAGE_ONLY are separate ids. TipLayoutIds also has a CARD_IMAGE,
     * but that one is a layout id, so the two same-named constants are not interchangeable.
     */
    public static final int CARD_IMAGE_ONLY = net.norvemex.mescomptes.R.id.tipCardImageOnlyView;
    public static final int INDICATOR_ICON = net.norvemex.mescomptes.R.id.tipIndicatorIconView;
    public static final int INDICATOR_PAGER = net.norvemex.mescomptes.R.id.tipIndicatorPager;
    public static final int ITEM_IMAGE = net.norvemex.mescomptes.R.id.tipItemImageView;
    public static final int ITEM_TEXT = net.norvemex.mescomptes.R.id.tipItemTextView;
    public static final int LABEL_ICON_CONTAINER = net.norvemex.mescomptes.R.id.tipLabelIconContainer;
    public static final int LABEL_TEXT = net.norvemex.mescomptes.R.id.tipLabelTextView;
    public static final int PAGER_FLIPPER = net.norvemex.mescomptes.R.id.tipPagerFlipper;
    public static final int PAGER_RECYCLER = net.norvemex.mescomptes.R.id.tipPagerRecyclerView;
    public static final int MESSAGE_TEXT = net.norvemex.mescomptes.R.id.tipMessageTextView;
    public static final int ROW_IMAGE = net.norvemex.mescomptes.R.id.tipRowImageView;
    public static final int SCROLL_CONTENT = net.norvemex.mescomptes.R.id.tipScrollContentLayout;
    public static final int SCROLL_LABEL = net.norvemex.mescomptes.R.id.tipScrollLabelView;
    public static final int SCROLL_VIEW = net.norvemex.mescomptes.R.id.tipScrollView;
    public static final int SCROLL_DIVIDER = net.norvemex.mescomptes.R.id.tipScrollDivider;
}
