/*
 * Binds a filter cell whose ConstraintLayout root is exposed both as root and as rootContainer,
 * together with one RadioButton. inflate creates R.layout.cellview_portfolio_synthesis_filter,
 * attaches it only on request, and passes it to bind. bind throws if filterRadioButton is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PortfolioSynthesisFilterCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This holds the same object as root and is filled from the cast in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RadioButton filterRadioButton;

  public PortfolioSynthesisFilterCellBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootContainer, @NonNull RadioButton filterRadioButton) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.filterRadioButton = filterRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload, so callers always state parent and attachToParent. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PortfolioSynthesisFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cellview_portfolio_synthesis_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioSynthesisFilterCellBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root of the wrong type fails with ClassCastException
    // before the radio button is checked.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      RadioButton filterRadioButton = ViewBindings.findChildViewById(rootView, R.id.filterRadioButton);
      if (filterRadioButton == null) {
        id = R.id.filterRadioButton;
        break missingId;
      }

      // The same root object fills both the root and rootContainer parameters.
      return new PortfolioSynthesisFilterCellBinding((ConstraintLayout) rootView, rootContainer,
          filterRadioButton);
    }
    // Names the missing radio button's resource in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
