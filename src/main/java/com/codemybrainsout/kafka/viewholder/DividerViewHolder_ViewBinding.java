/*
 * Finds the divider title by id in the source view, typed as VerticalTextView, and stores it in a
 * DividerViewHolder. unbind clears it again.
 */
package com.codemybrainsout.kafka.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.view.VerticalTextView;

public class DividerViewHolder_ViewBinding implements Unbinder {
  private DividerViewHolder holder;

  public DividerViewHolder_ViewBinding(DividerViewHolder holder, View source) {
    this.holder = holder;
    holder.itemDividerTitleTV = Utils.findRequiredViewAsType(source, R.id.item_divider_title_TV, "field 'itemDividerTitleTV'", VerticalTextView.class);
  }

  @Override
  public void unbind() {
    DividerViewHolder holder = this.holder;
    // A second unbind throws, because the first call has already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemDividerTitleTV = null;
  }
}
