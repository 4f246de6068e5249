/*
 * Binds the aurore_list_fragment layout, whose root is a NestedScrollView holding three included
 * sub-layouts, each exposed through its own binding object. inflate creates the view tree and
 * hands it to bind. bind finds each include container by id, passes it to that include's own bind,
 * and throws a NullPointerException naming the first container it cannot find. The root view is
 * stored twice, as root and as scrollView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for aurore_list_fragment.xml.
 */
public final class AuroreListBinding implements ViewBinding {

  /**
   * This view's root is the main view of aurore_list_fragment.xml.
   */
  @NonNull public final NestedScrollView root;

  /**
   * This field references a widget with android:id="@+id/auroreDevisListContentInclude" in
   * aurore_list_fragment.xml.
   */
  @NonNull public final CardViewBinding2 auroreDevisListContent;

  /**
   * This field references a widget with android:id="@+id/aurore_list_contract_include" in
   * aurore_list_fragment.xml.
   */
  @NonNull public final ContractListBinding auroreListContractInclude;

  /**
   * This field references the root NestedScrollView of aurore_list_fragment.xml.
   */
  @NonNull public final NestedScrollView scrollView;

  /**
   * This field references a widget with android:id="@+id/contractsQuotationContainer" in
   * aurore_list_fragment.xml.
   */
  @NonNull public final QuotationOffersBinding contractsQuotationContainer;

  public AuroreListBinding(@NonNull NestedScrollView root,
      @NonNull CardViewBinding2 auroreDevisListContent,
      @NonNull ContractListBinding auroreListContractInclude,
      @NonNull NestedScrollView scrollView,
      @NonNull QuotationOffersBinding contractsQuotationContainer) {
    this.root = root;
    this.auroreDevisListContent = auroreDevisListContent;
    this.auroreListContractInclude = auroreListContractInclude;
    this.scrollView = scrollView;
    this.contractsQuotationContainer = contractsQuotationContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AuroreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the inflated NestedScrollView itself
    // instead of the parent, which is what bind needs. The parent is still passed so the root's
    // layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.aurore_list_fragment, parent, false);
    // Here the parent is used directly, so a caller passing true must also supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuroreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auroreDevisListContentInclude;
      View auroreDevisListContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (auroreDevisListContentInclude == null) {
        break missingId;
      }
      // The include's own binding is created as soon as its container is found, before the
      // remaining containers are looked up.
      CardViewBinding2 auroreDevisListContent = CardViewBinding2.bind(auroreDevisListContentInclude);

      id = R.id.aurore_list_contract_include;
      View aurore_list_contract_include = ViewBindings.findChildViewById(rootView, id);
      if (aurore_list_contract_include == null) {
        break missingId;
      }
      ContractListBinding auroreListContractInclude = ContractListBinding.bind(aurore_list_contract_include);

      // No lookup is needed because scrollView is the root view itself; when built by bind,
      // scrollView and root refer to the same object.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.contractsQuotationContainer;
      View contractsQuotationContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractsQuotationContainer == null) {
        break missingId;
      }
      QuotationOffersBinding contractsQuotationContainerBinding = QuotationOffersBinding.bind(contractsQuotationContainer);

      return new AuroreListBinding((NestedScrollView) rootView, auroreDevisListContent,
          auroreListContractInclude, scrollView, contractsQuotationContainerBinding);
    }
    // Reached only through a break, with id still holding the container that was missing. For
    // example, if the first include is found but the second lookup fails, the message names
    // aurore_list_contract_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
