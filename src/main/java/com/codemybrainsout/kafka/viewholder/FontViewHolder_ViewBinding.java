/*
 * Finds the font item's two text views by id in the source view and assigns them to a
 * FontViewHolder. unbind sets both back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class FontViewHolder_ViewBinding implements Unbinder {
  private FontViewHolder holder;

  public FontViewHolder_ViewBinding(FontViewHolder holder, View source) {
    this.holder = holder;
    holder.itemFontTitleTV = Utils.findRequiredViewAsType(source, R.id.item_font_title_TV, "field 'itemFontTitleTV'", TextView.class);
    holder.itemFontTextviewTV = Utils.findRequiredViewAsType(source, R.id.item_font_textview_TV, "field 'itemFontTextviewTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FontViewHolder holder = this.holder;
    // Calling unbind a second time throws, because the first call has already dropped the holder
    // reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemFontTitleTV = null;
    holder.itemFontTextviewTV = null;
  }
}
