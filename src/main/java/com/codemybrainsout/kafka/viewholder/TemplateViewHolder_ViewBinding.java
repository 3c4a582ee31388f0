/*
 * Finds the template item's image, text and card views by id in the source view and assigns them
 * to a TemplateViewHolder. unbind sets all three back to null.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class TemplateViewHolder_ViewBinding implements Unbinder {
  private TemplateViewHolder holder;

  public TemplateViewHolder_ViewBinding(TemplateViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup names its field in the quoted text, which appears in the error raised when a
    // view cannot be found by its id.
    holder.itemTemplateIV = Utils.findRequiredViewAsType(source, R.id.item_template_IV, "field 'itemTemplateIV'", ImageView.class);
    holder.itemTemplateTV = Utils.findRequiredViewAsType(source, R.id.item_template_TV, "field 'itemTemplateTV'", TextView.class);
    holder.itemTemplateCV = Utils.findRequiredViewAsType(source, R.id.item_template_CV, "field 'itemTemplateCV'", CardView.class);
  }

  @Override
  public void unbind() {
    TemplateViewHolder holder = this.holder;
    // Calling unbind a second time throws, because the first call has already dropped the holder
    // reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.itemTemplateIV = null;
    holder.itemTemplateTV = null;
    holder.itemTemplateCV = null;
  }
}
