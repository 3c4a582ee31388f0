/*
 * Binds FontFragment's single list view from an inflated layout by id and clears it again in
 * unbind(), which fails if called a second time on the same binding.
 */
package com.codemybrainsout.kafka.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class FontFragment_ViewBinding implements Unbinder {
  private FontFragment target;

  public FontFragment_ViewBinding(FontFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from source or the view is not
    // a RecyclerView.
    target.activityDownloadFontsRV = Utils.findRequiredViewAsType(source, R.id.activity_download_fonts_RV, "field 'activityDownloadFontsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FontFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDownloadFontsRV = null;
  }
}
