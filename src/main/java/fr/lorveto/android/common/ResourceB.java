package fr.lorveto.android.common;

/**
 * View ids of the common error view, under the names ErrorViewController binds them by.
 */
public final class ResourceB {
    public static final int errorLayout = R.id.errorLayout;
    public static final int errorTitleTextView = R.id.errorTitleTextView;
    public static final int errorMessageTextView = R.id.errorMessageTextView;
    public static final int tryAgainButton = R.id.tryAgainButton;
    public static final int pictoImageView = R.id.pictoImageView;

    private ResourceB() {
    }
}
