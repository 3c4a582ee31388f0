/*
 * Holds two text views of one font list item, a title and a second text view, for a RecyclerView
 * adapter. ButterKnife binds both in the constructor.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class FontViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_font_title_TV)
    public TextView itemFontTitleTV;
    @BindView(R.id.item_font_textview_TV)
    public TextView itemFontTextviewTV;

    public FontViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
