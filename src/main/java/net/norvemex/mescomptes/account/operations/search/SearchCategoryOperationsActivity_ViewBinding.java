/*
 * Looks up each view field of the search activity in a source view by id, with a type check, and
 * connects the no-result button's click to onClickSearchOperationMore through a debouncing
 * listener. unbind reverses this: it nulls every bound field, removes the click listener, and may
 * run only once.
 */
package net.norvemex.mescomptes.account.operations.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class SearchCategoryOperationsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    public SearchCategoryOperationsActivity target;

    /**
     * Kept apart from the target's field so unbind can still detach the click listener after
     * nulling noResultButton.
     */
    public View noResultButtonView;

    public SearchCategoryOperationsActivity_ViewBinding( final SearchCategoryOperationsActivity target, View source ){
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType( source, R.id.toolbar, "field 'toolbar'", Toolbar.class );
        target.resultsTextView = Utils.findRequiredViewAsType( source, R.id.searchOperationsResultsTextView, "field 'resultsTextView'", TextView.class );
        target.resultsCountTextView = Utils.findRequiredViewAsType( source, R.id.searchOperationsResultsCountTextView, "field 'resultsCountTextView'", TextView.class );
        target.viewFlipper = Utils.findRequiredViewAsType( source, R.id.searchOperationViewFlipper, "field 'viewFlipper'", ViewFlipper.class );
        target.noResultTextView = Utils.findRequiredViewAsType( source, R.id.searchOperationNoResultTextView, "field 'noResultTextView'", TextView.class );
        // The button is fetched untyped first so the same view serves both the typed field and the
        // click listener.
        view = Utils.findRequiredView( source, R.id.searchOperationNoResultButton, "field 'noResultButton' and method 'onClickSearchOperationMore'" );
        target.noResultButton = Utils.castView( view, R.id.searchOperationNoResultButton, "field 'noResultButton'", Button.class );
        noResultButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p ){
                target.onClickSearchOperationMore();
            }
        } );
        target.resultsRecyclerView = Utils.findRequiredViewAsType( source, R.id.searchOperationsRecyclerView, "field 'resultsRecyclerView'", RecyclerView.class );
    }

    @Override
    public void unbind(){
        SearchCategoryOperationsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of repeating the cleanup.
        if( target == null ){
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.toolbar = null;
        target.resultsTextView = null;
        target.resultsCountTextView = null;
        target.viewFlipper = null;
        target.noResultTextView = null;
        target.noResultButton = null;
        target.resultsRecyclerView = null;

        // The listener is removed so the button no longer calls back into the unbound activity.
        noResultButtonView.setOnClickListener( null );
        noResultButtonView = null;
    }
}
