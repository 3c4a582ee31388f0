/*
 * Fills the six view fields of a StoreFragment from an inflated layout by id and sets them back to
 * null in unbind(). StoreFragment reads these fields in updateContent, so they must be bound
 * before that runs.
 */
package com.codemybrainsout.kafka.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * Every lookup fails with an exception naming the field if the id is missing from source or the
   * view has another type.
   */
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.cvCardview = Utils.findRequiredViewAsType(source, R.id.cv_cardview, "field 'cvCardview'", CardView.class);
    target.fragmentStoreIV = Utils.findRequiredViewAsType(source, R.id.fragment_store_IV, "field 'fragmentStoreIV'", ImageView.class);
    target.fragmentStoreTitleTV = Utils.findRequiredViewAsType(source, R.id.fragment_store_title_TV, "field 'fragmentStoreTitleTV'", TextView.class);
    target.fragmentStoreDescriptionTV = Utils.findRequiredViewAsType(source, R.id.fragment_store_description_TV, "field 'fragmentStoreDescriptionTV'", TextView.class);
    target.fragmentStoreButtonTV = Utils.findRequiredViewAsType(source, R.id.fragment_store_button_TV, "field 'fragmentStoreButtonTV'", TextView.class);
    target.fragmentStoreButtonCV = Utils.findRequiredViewAsType(source, R.id.fragment_store_button_CV, "field 'fragmentStoreButtonCV'", CardView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // A second unbind() on one binding reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCardview = null;
    target.fragmentStoreIV = null;
    target.fragmentStoreTitleTV = null;
    target.fragmentStoreDescriptionTV = null;
    target.fragmentStoreButtonTV = null;
    target.fragmentStoreButtonCV = null;
  }
}
