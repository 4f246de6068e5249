package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.norvemex.mescomptes.R;

/**
 * Data-binding variant for cell_cosignatory: a generated implementation is expected to extend this
 * and supply the three views, so only inflate creates it.
 */
public abstract class CellCosignatoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public CellCosignatoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static CellCosignatoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, so callers without one still get a
    // binding.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCosignatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root has no layout params from a container until the caller
    // adds it.
    return ViewDataBinding.<CellCosignatoryBinding>inflateInternal(inflater, R.layout.cell_cosignatory, null, false, component);
  }
}
