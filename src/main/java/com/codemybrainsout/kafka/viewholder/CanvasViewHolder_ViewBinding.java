/*
 * Finds the canvas size title by id in the source view and assigns it to a CanvasViewHolder.
 * unbind sets that field back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class CanvasViewHolder_ViewBinding implements Unbinder {
  private CanvasViewHolder holder;

  public CanvasViewHolder_ViewBinding(CanvasViewHolder holder, View source) {
    this.holder = holder;
    holder.itemCanvasSizeTitleTV = Utils.findRequiredViewAsType(source, R.id.item_canvas_size_title_TV, "field 'itemCanvasSizeTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CanvasViewHolder holder = this.holder;
    // A second unbind throws, because the first call has already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemCanvasSizeTitleTV = null;
  }
}
