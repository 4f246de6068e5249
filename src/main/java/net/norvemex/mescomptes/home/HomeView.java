package net.norvemex.mescomptes.home;

import androidx.viewpager.widget.ViewPager;

/**
 * A view for the Home module.
 */
public interface HomeView {

    /**
     * @param favoriteViewPager The {@link ViewPager} to set up.
     */
    void setupViewPager(ViewPager favoriteViewPager);

    /**
     * Called when the home data has been reset.
     */
    void onDataReset();
}
