/*
 * Fills an ImageViewHolder's image and card fields from its item view and throws if either id is
 * missing or has the wrong type. unbind() clears both fields exactly once.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class ImageViewHolder_ViewBinding implements Unbinder {
  private ImageViewHolder target;

  public ImageViewHolder_ViewBinding(ImageViewHolder target, View source) {
    this.target = target;

    target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.item_image_IV, "field 'itemImageIV'", ImageView.class);
    target.itemImageCV = Utils.findRequiredViewAsType(source, R.id.item_image_CV, "field 'itemImageCV'", CardView.class);
  }

  @Override
  public void unbind() {
    ImageViewHolder target = this.target;
    // The first call sets target to null, so calling unbind() again fails loudly instead of
    // passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageIV = null;
    target.itemImageCV = null;
  }
}
