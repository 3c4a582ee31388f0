/*
 * Finds the store item's image and card views by id in the source view and assigns them to a
 * StoreViewHolder. unbind sets both back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder holder;

  public StoreViewHolder_ViewBinding(StoreViewHolder holder, View source) {
    this.holder = holder;
    holder.itemStoreIV = Utils.findRequiredViewAsType(source, R.id.item_store_IV, "field 'itemStoreIV'", ImageView.class);
    holder.itemStoreCV = Utils.findRequiredViewAsType(source, R.id.item_store_CV, "field 'itemStoreCV'", CardView.class);
  }

  @Override
  public void unbind() {
    StoreViewHolder holder = this.holder;
    // A second unbind throws, because the first call has already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemStoreIV = null;
    holder.itemStoreCV = null;
  }
}
