/*
 * Looks up the two views of a background list item by id in the source view and stores them in a
 * BackgroundViewHolder. unbind sets both holder fields back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class BackgroundViewHolder_ViewBinding implements Unbinder {
  private BackgroundViewHolder holder;

  public BackgroundViewHolder_ViewBinding(BackgroundViewHolder holder, View source) {
    this.holder = holder;
    holder.itemImageBackgroundIV = Utils.findRequiredViewAsType(source, R.id.item_image_background_IV, "field 'itemImageBackgroundIV'", ImageView.class);
    holder.itemImageBackgroundTV = Utils.findRequiredViewAsType(source, R.id.item_image_background_TV, "field 'itemImageBackgroundTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BackgroundViewHolder holder = this.holder;
    // Calling unbind twice throws, because the first call drops the holder reference before
    // clearing the fields.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemImageBackgroundIV = null;
    holder.itemImageBackgroundTV = null;
  }
}
