package fr.lorveto.tipsection;

/**
 * View ids that the tip section's cell bindings look up (TipDetailBinding: a category cell,
 * TipContentBinding: a tip cell).
 */
public final class TipViewIds {
    public static final int DETAIL_IMAGE = net.norvemex.mescomptes.R.id.tipDetailImageView;
    public static final int DETAIL_THUMBNAIL = net.norvemex.mescomptes.R.id.tipDetailThumbnailView;
    public static final int DETAIL_TITLE = net.norvemex.mescomptes.R.id.tipDetailTitleView;
    public static final int DETAIL_SUBTITLE = net.norvemex.mescomptes.R.id.tipDetailSubtitleView;
    public static final int DETAIL_PRICE = net.norvemex.mescomptes.R.id.tipDetailPriceView;
    public static final int DETAIL_DIVIDER = net.norvemex.mescomptes.R.id.tipDetailDivider;

    public static final int CONTENT_BADGE = net.norvemex.mescomptes.R.id.tipContentBadgeView;
    public static final int CONTENT_ICON = net.norvemex.mescomptes.R.id.tipContentIconView;
    public static final int CONTENT_TITLE = net.norvemex.mescomptes.R.id.tipContentTitleView;
    public static final int CONTENT_BODY = net.norvemex.mescomptes.R.id.tipContentBodyView;
}
