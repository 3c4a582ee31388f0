/*
 * Holds the image and text views of one primary list item for a RecyclerView adapter. ButterKnife
 * binds both fields from the item view in the constructor.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class PrimaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_primary_image_IV)
    public ImageView itemPrimaryImageIV;

    @BindView(R.id.item_primary_text_TV)
    public TextView itemPrimaryTextTV;

    public PrimaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
