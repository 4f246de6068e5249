/*
 * Fragment pager adapter that records each page fragment in a position-keyed SparseArray when it
 * is instantiated and removes it when it is destroyed. The map therefore holds only the currently
 * live pages.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter keeping track of the fragments it has instantiated, by position.
 *
 */
public abstract class TrackedPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

  public SparseArray<BaseFragment> fragments = new SparseArray<>();

  public TrackedPagerAdapter(final FragmentManager fm) {
    super(fm);
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position, final Object object) {
    fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    // The cast requires every page fragment from this adapter to be a BaseFragment; any other type
    // throws ClassCastException.
    final BaseFragment f = (BaseFragment) super.instantiateItem(container, position);
    fragments.put(position, f);
    return f;
  }
}
