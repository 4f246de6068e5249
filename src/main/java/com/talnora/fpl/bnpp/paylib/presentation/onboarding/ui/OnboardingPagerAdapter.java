/*
 * Builds the onboarding pager from the static PAGES table, where each entry holds required flag
 * bits, a page count and a factory. setFlags stores the active bits and refreshes the pager.
 * getCount sums the counts of matching entries, and getItem walks those same entries in table
 * order, so the order of PAGES is the display order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public static final int P2P = 0x04;
    public static final int PROMOS = 0x02;
    /**
     * Shared by all adapter instances and filled once by the static block: the P2P page first,
     * then the promo page.
     */
    public static final List<PageEntry> PAGES = new ArrayList<>();

    static {
        PAGES.add(new PageEntry(P2P, 1, new PageFactory() {
            @Override
            public Fragment createFragment(int positionInFactory) {

                switch (positionInFactory) {
                    case 0 : {
                        return P2pOnboardingFragment.newInstance();
                    }
                }
                // Returning null for any other position tells getItem to move on to the next
                // entry.
                return null;
            }
        }, null));
        PAGES.add(new PageEntry(PROMOS, 1, new PageFactory() {
            @Override
            public Fragment createFragment(int positionInFactory) {
                switch (positionInFactory) {
                    case 0 : return PaylibOnboardingFragment.newInstance();
                }
                return null;
            }
        }, null));
    }
    public int flags;

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageEntry page : PAGES) {
            if (PageEntry.isEnabledFor(page, flags)) count += PageEntry.getPageCount(page);
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        int offset = 0;
        for (PageEntry page : PAGES) {
            if (!PageEntry.isEnabledFor(page, flags)) continue;

            int count = PageEntry.getPageCount(page);
            // Example with flags 0x06 and position 1: the P2P factory gets 1 and returns null,
            // offset becomes 1, and the PROMOS factory gets 0 and returns
            // PaylibOnboardingFragment.
            Fragment fragment = PageEntry.getFactory(page).createFragment(position - offset);
            if (fragment != null) return fragment;
            offset += count;
        }
        // Reached when no enabled factory returns a fragment, such as for a position at or beyond
        // getCount.
        throw new IllegalStateException();
    }

    public void setFlags(int flags) {
        this.flags = flags;
        // Notifies the pager so it asks getCount again.
        notifyDataSetChanged();
    }

    public interface PageFactory {
        Fragment createFragment(int positionInFactory);
    }

    public static final class PageEntry {
        public final int pageCount;
        public final PageFactory factory;
        public final int requiredFlags;

        public PageEntry(int flags, int count, PageFactory factory) {
            this.pageCount = count;
            this.factory = factory;
            this.requiredFlags = flags;
        }

        public PageEntry(int flags, int count, PageFactory factory, OnboardingEmptyHolder holder) {
            this(flags, count, factory);
        }

        public static PageFactory getFactory(PageEntry pageEntry) {
            return pageEntry.factory;
        }

        public static int getPageCount(PageEntry pageEntry) {
            return pageEntry.pageCount;
        }

        public static boolean isEnabledFor(PageEntry pageEntry, int flags) {
            return (pageEntry.matchesFlags(flags));
        }

        public final boolean matchesFlags(int flags) {
            // Every required bit must be present: required 0x04 matches flags 0x06 but not 0x02.
            return (flags & requiredFlags) == requiredFlags;
        }
    }
}
