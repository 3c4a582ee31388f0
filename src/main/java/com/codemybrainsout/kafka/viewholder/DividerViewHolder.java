/*
 * Holds the VerticalTextView title of one divider list item for a RecyclerView adapter;
 * ButterKnife binds it when the holder is created.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.view.VerticalTextView;

public class DividerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_divider_title_TV)
    public VerticalTextView itemDividerTitleTV;

    public DividerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
