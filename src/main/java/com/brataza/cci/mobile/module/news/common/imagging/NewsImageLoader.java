package com.brataza.cci.mobile.module.news.common.imagging;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Contract for loading remote news images into Volley image views and for dropping the in-memory
 * bitmap cache.
 */
public interface NewsImageLoader {
    /**
     * Loads the image at the given url into the view.
     * The default and error image resource ids are applied when they are not null.
     */

    void loadWebImage(NetworkImageView networkImageView, String apiUrl, Integer defaultImageResId, Integer errorImageResId);

    /**
     * Empties the in-memory bitmap cache used for loaded images.
     */
    void clearCache();
}
