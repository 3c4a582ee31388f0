/*
 * Finds the primary item's image and text views by id in the source view and assigns them to a
 * PrimaryViewHolder. unbind sets both back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class PrimaryViewHolder_ViewBinding implements Unbinder {
  private PrimaryViewHolder holder;

  public PrimaryViewHolder_ViewBinding(PrimaryViewHolder holder, View source) {
    this.holder = holder;
    holder.itemPrimaryImageIV = Utils.findRequiredViewAsType(source, R.id.item_primary_image_IV, "field 'itemPrimaryImageIV'", ImageView.class);
    holder.itemPrimaryTextTV = Utils.findRequiredViewAsType(source, R.id.item_primary_text_TV, "field 'itemPrimaryTextTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PrimaryViewHolder holder = this.holder;
    // Calling unbind a second time throws, because the first call has already dropped the holder
    // reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemPrimaryImageIV = null;
    holder.itemPrimaryTextTV = null;
  }
}
