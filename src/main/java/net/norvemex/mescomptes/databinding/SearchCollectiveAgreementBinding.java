/*
 * Binds the activity_search_collective_areement layout under a ConstraintLayout root. It exposes a
 * divider, a Group, a progress bar, a RecyclerView and two text views, plus two nested bindings:
 * ImageLoopBinding for the searchEmpty include and CollectiveAgreementToolbarBinding for the
 * toolbarSearch include. The inflate overloads work as elsewhere: inflate detached, attach on
 * request, then bind. bind walks eight ids in a fixed order, builds each nested binding right
 * after its include is found, and throws with the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SearchCollectiveAgreementBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; it is still a
   * child with an id and is bound like any other view.
   */
  @NonNull
  public final Group searchResponseGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView agreementRecyclerView;

  /**
   * Field names differ from the layout ids: this one comes from R.id.searchEmpty and
   * toolbarSearchBinding from R.id.toolbarSearch.
   */
  @NonNull
  public final ImageLoopBinding searchEmptyBinding;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final CollectiveAgreementToolbarBinding toolbarSearchBinding;

  public SearchCollectiveAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Group searchResponseGroup, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView agreementRecyclerView, @NonNull ImageLoopBinding searchEmptyBinding,
      @NonNull TextView countTextView, @NonNull TextView helpTextView,
      @NonNull CollectiveAgreementToolbarBinding toolbarSearchBinding) {
    this.root = rootView;
    this.divider = divider;
    this.searchResponseGroup = searchResponseGroup;
    this.progressBar = progressBar;
    this.agreementRecyclerView = agreementRecyclerView;
    this.searchEmptyBinding = searchEmptyBinding;
    this.countTextView = countTextView;
    this.helpTextView = helpTextView;
    this.toolbarSearchBinding = toolbarSearchBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchCollectiveAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCollectiveAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_collective_areement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCollectiveAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: divider, groupSearchResponse, progressBar, recyclerViewAgreement,
    // searchEmpty, textViewCount, textViewHelp, toolbarSearch.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupSearchResponse;
      Group searchResponseGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResponseGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAgreement;
      RecyclerView agreementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agreementRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEmpty;
      View searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }
      // The include is bound right after its null check, so an exception inside
      // ImageLoopBinding.bind is thrown before the text views and the toolbar are checked.
      ImageLoopBinding searchEmptyBinding = ImageLoopBinding.bind(searchEmpty);

      id = R.id.textViewCount;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.textViewHelp;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // The toolbar include is last in the order, so its nested binding is built only once every
      // other child has been found.
      CollectiveAgreementToolbarBinding toolbarSearchBinding = CollectiveAgreementToolbarBinding.bind(toolbarSearch);

      return new SearchCollectiveAgreementBinding((ConstraintLayout) rootView, divider,
          searchResponseGroup, progressBar, agreementRecyclerView, searchEmptyBinding, countTextView,
          helpTextView, toolbarSearchBinding);
    }
    // Example: if everything except textViewHelp is present, the seventh lookup breaks with id at
    // R.id.textViewHelp. The searchEmpty binding was already built and is discarded when the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
