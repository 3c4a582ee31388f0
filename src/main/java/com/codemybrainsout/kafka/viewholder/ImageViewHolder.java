/*
 * Holds the views of one image item in a RecyclerView and binds the image and its card by id when
 * the holder is built.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item_image_IV)
  public ImageView itemImageIV;
  @BindView(R.id.item_image_CV)
  public CardView itemImageCV;

  public ImageViewHolder(View itemView) {
    super(itemView);
    // Binding happens in the constructor, so both fields are set before the adapter can use this
    // holder.
    ButterKnife.bind(this, itemView);
  }
}
