/*
 * Holds the title text view of one canvas size list item for a RecyclerView adapter; ButterKnife
 * binds it in the constructor.
 */
package com.codemybrainsout.kafka.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codemybrainsout.kafka.R;

public class CanvasViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_canvas_size_title_TV)
    public TextView itemCanvasSizeTitleTV;

    public CanvasViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
