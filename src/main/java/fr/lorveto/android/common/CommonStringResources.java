package fr.lorveto.android.common;

/**
 * The common string resources the pre-home's presenters read (declared nowhere; written from
 * AccountInfoPresenter, its caller).
 */
public final class CommonStringResources {
    public static final int last_operation_label = R.string.last_operation_label;
    public static final int card_mask_format = R.string.shared_masked_number_short;

    private CommonStringResources() {}
}
