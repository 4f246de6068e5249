package fr.lorveto.android.common;

/**
 * Layout resource ids of this module under the names its code reads them by.
 */
public final class LayoutIds {
    public static final int activity_developer_log = R.layout.activity_developer_log;
    public static final int iconWithCount = R.layout.icon_with_count;
    public static final int contactLayout = R.layout.contact_layout;
    public static final int imagePair = R.layout.image_pair;
    public static final int lottieFlipper = R.layout.lottie_flipper;
    public static final int photoView = R.layout.photo_view;
    public static final int progressWeb = R.layout.progress_web;
    public static final int radioGroup = R.layout.radio_group;
    public static final int recyclerList = R.layout.recycler_list;
    public static final int relativeText = R.layout.relative_text;
    public static final int singleButton = R.layout.single_button;
    public static final int viewFlipper = R.layout.view_flipper;

    private LayoutIds() {
    }
}
