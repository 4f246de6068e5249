/*
 * Drives an error panel inflated into a caller-supplied container: create() inflates the layout,
 * adds it to the root and binds the five view fields through ButterKnife. showError() then makes
 * the panel visible and fills its texts, while the hide methods and setTryAgainListener adjust
 * single parts. The bound views must exist before any other method is called, which is why
 * create() is the intended way to obtain an instance.
 */
package fr.lorveto.android.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public class ErrorViewController {

    /**
     * Required view; ErrorViewController_ViewBinding throws if it is missing from the layout.
     */
    @BindView(R.id.errorLayout) public ViewGroup errorLayout;
    /**
     * Optional view, left null when the layout lacks it; every use null-checks it.
     */
    @BindView(R.id.errorTitleTextView) public TextView errorTitleTextView;
    @BindView(R.id.errorMessageTextView) public TextView errorMessageTextView;
    @BindView(R.id.tryAgainButton) public Button tryAgainButton;
    @BindView(R.id.pictoImageView) public ImageView pictoImageView;

    public static ErrorViewController create(final ViewGroup rootViewGroup){
        // Fails fast, before any inflation, when no container is given.
        if (rootViewGroup == null) {
            throw new IllegalStateException("You need to set the root view with setRootView() before calling this method.");
        }

        final ErrorViewController viewController = new ErrorViewController();
        // Inflates with attachToRoot false so the container's layout params are applied, then adds
        // the view explicitly below; binding must come after, so the fields point into the added
        // view.
        final View rootView =  LayoutInflater.from(rootViewGroup.getContext()).inflate(R.layout.error_view_controller, rootViewGroup, false);
        rootViewGroup.addView(rootView);
        ButterKnife.bind(viewController, rootView);
        return viewController;
    }

    public void showError(@NotNull final ErrorDisplayModel errorDisplayModel){
        // Also undoes an earlier hideErrorLayout().
        errorLayout.setVisibility(View.VISIBLE);
        // The title view is optional in the layout
        if (errorTitleTextView != null) {
            errorTitleTextView.setText(errorDisplayModel.getTitle());
        }
        // Only the texts change; the picto, try-again button and title keep whatever visibility
        // earlier hide calls set, since nothing here shows them again.
        errorMessageTextView.setText(errorDisplayModel.getMessage());
    }

    public void hideTitle(){
        // No-op when the layout has no title view.
        if (errorTitleTextView != null) {
            errorTitleTextView.setVisibility(View.GONE);
        }
    }

    public void hideErrorLayout(){
        // Stays hidden until the next showError() call.
        errorLayout.setVisibility(View.GONE);
    }

    public void hidePicto() {
        pictoImageView.setVisibility(View.GONE);
    }

    public void hideTryAgain(){
        tryAgainButton.setVisibility(View.GONE);
    }

    public void setTryAgainListener(View.OnClickListener onTryAgainClickListener){
        // Replaces any listener set before; the button keeps a single listener.
        tryAgainButton.setOnClickListener(onTryAgainClickListener);
    }

}
