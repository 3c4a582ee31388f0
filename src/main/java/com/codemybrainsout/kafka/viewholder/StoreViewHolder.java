/*
 * Holds the image view and the CardView of one store list item for a RecyclerView adapter;
 * ButterKnife binds both in the constructor.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class StoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_store_IV)
    public ImageView itemStoreIV;

    @BindView(R.id.item_store_CV)
    public CardView itemStoreCV;

    public StoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
