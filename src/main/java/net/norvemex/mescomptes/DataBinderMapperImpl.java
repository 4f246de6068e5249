/*
 * Maps Android data binding layout ids to binding classes for two layouts, and picks the class
 * from the root view's tag. A static table turns a layout resource id into a small local key. b
 * reads that key, requires a tag, and builds the binding whose tag string matches. c only checks
 * the tag of the first view and returns null. a returns the base adapters mapper as the one
 * dependency mapper.
 */
package net.norvemex.mescomptes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;
import androidx.databinding.f;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.databinding.FullNameSubtitleBinding;
import net.norvemex.mescomptes.databinding.FullNameSubtitleBinding2;
import net.norvemex.mescomptes.databinding.MultiProfileConfirmationBinding;

public class DataBinderMapperImpl extends e {
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.cell_cosignatory, 1);
    layoutIds.put(R.layout.multi_profile_activity_confirmation, 2);
  }

  @Override
  public List<e> a() {
    ArrayList<e> result = new ArrayList<e>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(f bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, so any layout other than
    // the two mapped ones reaches the final null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The sw600dp tag is tested first. A cell_cosignatory view with that tag gets
          // FullNameSubtitleBinding2, the default layout tag gets FullNameSubtitleBinding, and any
          // other tag throws.
          if("layout-sw600dp/cell_cosignatory_0".equals(tag)) {
            return new FullNameSubtitleBinding2(bindingComponent, view);
          }
          if("layout/cell_cosignatory_0".equals(tag)) {
            return new FullNameSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_cosignatory is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/multi_profile_activity_confirmation_0".equals(tag)) {
            return new MultiProfileConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_profile_activity_confirmation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(f bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout only the first view's tag is checked, and the method returns null on
    // every path.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
