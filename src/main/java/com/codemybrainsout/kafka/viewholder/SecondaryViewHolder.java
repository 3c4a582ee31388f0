/*
 * Holds the image and text views of one secondary list item for a RecyclerView adapter.
 * ButterKnife binds both fields from the item view in the constructor.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class SecondaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_secondary_image_IV)
    public ImageView itemSecondaryImageIV;

    @BindView(R.id.item_secondary_text_TV)
    public TextView itemSecondaryTextTV;

    public SecondaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
