/*
 * Stands in for ImageListener of CarouselView (com.synnapps.carouselview): the callback that
 * fills the ImageView of one carousel page.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
