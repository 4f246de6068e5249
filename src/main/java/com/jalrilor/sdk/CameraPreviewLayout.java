package com.jalrilor.sdk;

import camera.CameraPreviewView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * This class lays out its children over the bounds of the camera view's
 * texture view, while the camera view itself fills the whole layout.
 */
public final class CameraPreviewLayout extends FrameLayout {

  public CameraPreviewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CameraPreviewLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * It searches for CameraView and its texture view.
   */
  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View tv = null;
    View cv = null;
    int totalCount = getChildCount();

    for (int i = 0; i < totalCount; i++) {
      View child = getChildAt(i);

      // Only the first CameraView child is used, and any later CameraView is laid out as an
      // overlay.
      if (child instanceof CameraPreviewView) {
        View view = child;
        cv = view;
        break;
      }
    }

    // Both checks throw during layout, so this layout must always hold a CameraView that wraps a
    // TextureView.
    if (cv == null) throw new IllegalStateException("Can't find CameraView");

    //search the first descendant chain of cv for the texture view
    View view1 = cv;

    // Only child 0 is followed at each level, so a TextureView elsewhere is not found. An empty
    // group yields null, which fails the check below.
    while (view1 instanceof ViewGroup) {
      view1 = ((ViewGroup) view1).getChildAt(0);
      if (view1 instanceof TextureView) break;
    }

    if (!(view1 instanceof TextureView))
      throw new IllegalStateException("Can't find TextureView");

    tv = view1;

    int count = getChildCount();

    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);

      if (child == cv) {
        //set child dimensions for cv view
        //cv fills this layout
        child.layout(0, 0, right - left, bottom - top);
      } else {
        //set child dimensions for all views except cv
        child.layout(tv.getLeft(), tv.getTop(), tv.getRight(), tv.getBottom());
      }
    }
  }
}
