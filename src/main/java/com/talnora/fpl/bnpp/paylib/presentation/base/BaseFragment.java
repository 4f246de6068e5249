package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

/**
 * Fragment base handling themed inflation, view binding, host progress and lookup of the enclosing
 * PaylibFragment.
 */
public abstract class BaseFragment extends Fragment {
  public Unbinder unbinder;

  /**
   * Does nothing when no PaylibFragment is found; the fragment replaces the host content with fade
   * animations.
   */
  public void addChildFragment(final Fragment fragment, final String tag, final boolean addToBackStack) {
    final Fragment host = findPaylibFragment();
    if (host != null) {
      final FragmentTransaction transaction = host.getChildFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.paylib__fade_in, R.anim.paylib__fade_out)
          .replace(R.id.paylib__host_content, fragment, tag);
      if (addToBackStack) {
        transaction.addToBackStack(tag);
      }
      transaction.commit();
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View v = LayoutInflaterUtils.createThemedInflater(getActivity()).inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, v);
    setupView(v, savedInstanceState);
    // The show here pairs with the hide in onDestroyView, so host progress stays visible for the
    // lifetime of this view.
    if (hasHostProgress()) {
      getPaylibHost().showHostProgress();
    }
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (hasHostProgress()) {
      getPaylibHost().hideHostProgress();
    }
  }

  @Override
  public void onViewCreated(final View v, final Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // Notify once the view has been laid out
    final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Waits until the fragment is still attached and has a view. The listener stays registered
        // until a layout pass meets those conditions, so onLayoutReady runs at most once.
        if (getActivity() != null && !isDetached() && getView() != null) {
          onLayoutReady(getView());
          getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      }
    };
    v.getViewTreeObserver().addOnGlobalLayoutListener(listener);
  }

  /**
   * Specify your layout id
   * @return your layout
   */
  public abstract int getLayoutId();

  /**
   * Override this method if you need to init this fragment
   * @param v  view of this fragment
   * @param savedInstanceState saved state of this fragment, may be null
   */
  public void setupView(final View v, final Bundle savedInstanceState) {
    // Do nothing
  }

  /**
   * Override this method if you need to manipulate the view once it has been laid out.
   */
  public void onLayoutReady(final View v) {
    // Do nothing
  }

  /**
   * If true we show and hide the loader at create view and destroy view
   */
  public boolean hasHostProgress() {
    return false;
  }

  public void showDialog(final BaseDialogFragment dialog, final String tag) {
    dialog.show(getFragmentManager(), tag);
  }

  /**
   * Prefers a PaylibFragment; otherwise falls back to the activity if it implements PaylibHost.
   * Returns null when neither exists, so callers such as onCreateView fail if hasHostProgress is
   * true without a host.
   */
  public PaylibHost getPaylibHost() {
    final PaylibFragment host = findPaylibFragment();
    if (host != null) {
      return host;
    } else if (getActivity() != null && getActivity() instanceof PaylibHost) {
      return (PaylibHost) getActivity();
    } else {
      return null;
    }
  }

  /**
   * Search order is this fragment, then its parent, then its grandparent, then the target
   * fragment; deeper ancestors are not checked.
   */
  public PaylibFragment findPaylibFragment() {
    if (this instanceof PaylibFragment) {
      return (PaylibFragment) this;
    }
    // Parent fragment
    Fragment current = getParentFragment();
    if (current != null && current instanceof PaylibFragment) {
      return (PaylibFragment) current;
    }
    // Grandparent fragment
    if (current != null) {
      current = current.getParentFragment();
      if (current != null && current instanceof PaylibFragment) {
        return (PaylibFragment) current;
      }
    }
    // Target fragment
    current = getTargetFragment();
    if (current != null && current instanceof PaylibFragment) {
      return (PaylibFragment) current;
    }
    return null;
  }
}
