/*
 * Finds the secondary item's image and text views by id in the source view and assigns them to a
 * SecondaryViewHolder. unbind sets both back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class SecondaryViewHolder_ViewBinding implements Unbinder {
  private SecondaryViewHolder holder;

  public SecondaryViewHolder_ViewBinding(SecondaryViewHolder holder, View source) {
    this.holder = holder;
    holder.itemSecondaryImageIV = Utils.findRequiredViewAsType(source, R.id.item_secondary_image_IV, "field 'itemSecondaryImageIV'", ImageView.class);
    holder.itemSecondaryTextTV = Utils.findRequiredViewAsType(source, R.id.item_secondary_text_TV, "field 'itemSecondaryTextTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondaryViewHolder holder = this.holder;
    // Calling unbind a second time throws, because the first call has already dropped the holder
    // reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemSecondaryImageIV = null;
    holder.itemSecondaryTextTV = null;
  }
}
