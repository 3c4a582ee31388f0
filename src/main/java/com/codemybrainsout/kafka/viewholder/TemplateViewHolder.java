/*
 * Holds the image, text and CardView of one template list item for a RecyclerView adapter;
 * ButterKnife binds all three in the constructor.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class TemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_template_IV)
    public ImageView itemTemplateIV;

    @BindView(R.id.item_template_TV)
    public TextView itemTemplateTV;

    @BindView(R.id.item_template_CV)
    public CardView itemTemplateCV;

    /**
     * Shadows the itemView field inherited from RecyclerView.ViewHolder. The constructor sets both
     * to the same view.
     */
    public View itemView;

    public TemplateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.itemView = itemView;
    }
}
