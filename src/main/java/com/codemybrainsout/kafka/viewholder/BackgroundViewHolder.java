/*
 * Holds the image and text views of one background list item for a RecyclerView adapter.
 * ButterKnife fills both fields from the item view while the holder is being constructed.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class BackgroundViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_image_background_IV)
    public ImageView itemImageBackgroundIV;

    @BindView(R.id.item_image_background_TV)
    public TextView itemImageBackgroundTV;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
