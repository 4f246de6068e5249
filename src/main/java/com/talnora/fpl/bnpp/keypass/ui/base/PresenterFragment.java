/*
 * Inflates the layout, binds views and wires a presenter for fragments built as a view and
 * presenter pair. onCreateView inflates getLayoutResID() through an inflater themed with
 * StringResourceIdGroup.thirdStringId and binds the annotated fields with ButterKnife. For a
 * positive getTitle() it also passes the title to the transaction listener's showError.
 * onViewCreated then takes the presenter from createPresenter and points its view at this
 * fragment, and onDestroyView detaches the view and unbinds the fields. The presenter is therefore
 * set only from onViewCreated until onDestroyView.
 */
package com.talnora.fpl.bnpp.keypass.ui.base;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.StringResourceIdGroup;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseView;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;

/**
 * Base class of all sdk fragments using presenters
 *
 */
public abstract class PresenterFragment<T extends BaseView> extends AppFragment implements BaseView {

    // Manage fragment lifecycle
    public Unbinder unbinder;

    // The presenter
    public BasePresenter<T> presenter;

    // To get the section inside the transaction
    @Override
    public int getTitle() {
        // Zero means no title, so onCreateView skips the listener call.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int wrapper = StringResourceIdGroup.thirdStringId;
        // Inflating through a cloned inflater applies the theme only to this fragment's views and
        // leaves the activity's inflater unchanged.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), wrapper));
        View v = inflater.inflate(getLayoutResID(), container, false);
        // Manage fragment lifecycle
        unbinder = ButterKnife.bind(this, v);
        // Set title
        int title = getTitle();
        if (title > 0 && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showError(title);
        }
        return v;
    }

    /**
     * To implement in specific case
     */
    @Override
    public void findViews(View view) {
        // do nothing
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Create presenter
        presenter = createPresenter();
        // The cast is unchecked because of erasure, so it depends on each subclass implementing T,
        // as EnrolledFragment does with EnrolledView.
        presenter.view = (T) this;
    }

    public abstract BasePresenter<T> createPresenter();

    // Override this method for multi-account fragments to manage caching
    @Override
    public String getInstanceTag() {
        // Null unless a subclass overrides it; EnrolledFragment returns its TAG.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is assigned in onViewCreated, so this relies on onViewCreated having run for
        // the view being destroyed.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
