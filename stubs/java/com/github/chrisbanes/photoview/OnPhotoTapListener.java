/* Stand-in for PhotoView (com.github.chrisbanes.photoview.OnPhotoTapListener), written from the
 * app's calls. x and y are the tap position relative to the view, from 0 to 1. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
