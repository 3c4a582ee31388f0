/*
 * Shows a list of FontItem options in a RecyclerView, choosing one of seven view types from each
 * item's ThemeRole. getItemViewType maps the role to a type constant, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder passes each holder to the bind method for
 * its type. Every bind method except bindDivider attaches a click handler that reports the item
 * and its position to the listener. All of these handlers except bindFont's then call
 * selectOption, which moves the selected flag to the clicked item and rebinds the whole list so
 * canvas and primary rows redraw their highlight. The options list, filled by addOption, is the
 * state all these steps share.
 */
package com.codemybrainsout.kafka.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.callback.OptionSelectedListener;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.ThemeRole;
import com.codemybrainsout.kafka.viewholder.BackgroundViewHolder;
import com.codemybrainsout.kafka.viewholder.CanvasViewHolder;
import com.codemybrainsout.kafka.viewholder.DividerViewHolder;
import com.codemybrainsout.kafka.viewholder.FontViewHolder;
import com.codemybrainsout.kafka.viewholder.PrimaryViewHolder;
import com.codemybrainsout.kafka.viewholder.SecondaryViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists theme options of mixed kinds, each drawn by its own holder. After a click at most one item
 * is selected.
 */
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct, and typeColor and typeBackground share a
     * layout and holder class but bind differently.
     */
    private final int typeSecondary = 90;
    private final int typePrimary = 100;
    private final int typeBackground = 110;
    private final int typeFont = 120;
    private final int typeColor = 130;
    private final int typeCanvas = 140;
    private final int typeDivider = 150;
    /**
     * Used for colour lookups and Picasso loads; the layout inflater comes from the parent view
     * instead.
     */
    private Context context;
    /**
     * May be null, in which case clicks do nothing and do not change the selection either.
     */
    private OptionSelectedListener listener;
    /**
     * Read by position in every bind and type lookup; each item carries its own selected flag.
     */
    private List<FontItem> options = new ArrayList<>();
    private String tag = OptionAdapter.class.getSimpleName();

    public OptionAdapter(Context context, OptionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Color options show a swatch filled with the item's color, using the same holder as
     * image backgrounds.
     */
    private void bindBackgroundColor(BackgroundViewHolder holder, final int position) {
        final FontItem item = options.get(position);
        holder.itemImageBackgroundIV.setBackgroundColor(item.getColor());
        // The position is captured when the row is bound, so the listener receives the index the
        // row had at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                    selectOption(position);
                }
            }
        });
    }

    private void bindCanvas(CanvasViewHolder holder, final int position) {
        final FontItem item = options.get(position);
        holder.itemCanvasSizeTitleTV.setText(item.getName());
        // Both branches set a colour because holders are reused across rows; without the else
        // branch a recycled row would keep the accent colour of a previously selected item.
        if (item.isSelected()) {
            holder.itemCanvasSizeTitleTV.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.itemCanvasSizeTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                    selectOption(position);
                }
            }
        });
    }

    /**
     * Dividers get only a title and no click handler, so a divider row is never reported or
     * selected by a click.
     */
    private void bindDivider(DividerViewHolder holder, final int position) {
        final FontItem item = options.get(position);
        holder.itemDividerTitleTV.setText(item.getName());
    }

    private void bindFont(FontViewHolder holder, final int position) {
        final FontItem item = options.get(position);
        holder.itemFontTextviewTV.setTypeface(item.getTypeface());
        // Font clicks report and log the item but do not call selectOption, so selection flags and
        // highlights stay as they were.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                    Log.i(tag, "onClick: " + item.getName());
                }
            }
        });
    }

    private void bindPrimary(PrimaryViewHolder holder, final int position) {
        final FontItem item = options.get(position);
        holder.itemPrimaryTextTV.setText(item.getName());
        holder.itemPrimaryImageIV.setImageResource(item.getIcon());

        // Text and icon are tinted together: accent when selected, white otherwise, so a recycled
        // holder never keeps the old tint.
        if (item.isSelected()) {
            holder.itemPrimaryTextTV.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.itemPrimaryImageIV.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.itemPrimaryTextTV.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.itemPrimaryImageIV.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                    selectOption(position);
                }
            }
        });
    }

    /**
     * Secondary rows show only an icon and draw no selected state, although clicking still moves
     * the selection flag.
     */
    private void bindSecondary(SecondaryViewHolder holder, final int position) {
        final FontItem item = options.get(position);
        holder.itemSecondaryImageIV.setImageResource(item.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                    selectOption(position);
                }
            }
        });
    }

    private void bindBackgroundImage(BackgroundViewHolder holder, final int position) {
        final FontItem item = options.get(position);

        // fit() waits until the ImageView is measured and resizes the image to its bounds, which
        // gives centerCrop its target size; the item's path must be a URI string Picasso can load.
        Picasso.with(context)
                .load(Uri.parse(item.getPath()))
                .centerCrop()
                .fit()
                .into(holder.itemImageBackgroundIV);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                    selectOption(position);
                }
            }
        });
    }

    /**
     * Clears every flag first, so only the clicked item ends up selected; reversing the two steps
     * would clear the new selection as well. clearSelection already refreshes once, and the final
     * notifyDataSetChanged rebinds every row with the new flag. Example: with item 2 selected,
     * clicking item 5 sets item 2 to false and item 5 to true, and both rows redraw.
     */
    private void selectOption(int position) {
        clearSelection();
        options.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the role one case at a time: Background gives 110, Font 120, Color 130,
        // Secondary 90, Canvas 140, Primary 100 and Divider 150, and any other value, including
        // null, falls through to typePrimary. For example, a Canvas item yields typeCanvas, which
        // onCreateViewHolder turns into a CanvasViewHolder and onBindViewHolder routes to
        // bindCanvas.
        return options.get(position).getType() == ThemeRole.Background ? typeBackground :
                options.get(position).getType() == ThemeRole.Font ? typeFont :
                        options.get(position).getType() == ThemeRole.Color ? typeColor :
                                options.get(position).getType() == ThemeRole.Secondary ? typeSecondary :
                                        options.get(position).getType() == ThemeRole.Canvas ? typeCanvas :
                                                options.get(position).getType() == ThemeRole.Primary ? typePrimary :
                                                        options.get(position).getType() == ThemeRole.Divider ? typeDivider : typePrimary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int v) {
        RecyclerView.ViewHolder result;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The holder class created for each type must match the cast in onBindViewHolder for that
        // type, or binding throws a ClassCastException.
        switch (v) {
            case typeColor:
                view = inflater.inflate(R.layout.item_image_background, parent, false);
                result = new BackgroundViewHolder(view);
                break;
            case typeBackground:
                view = inflater.inflate(R.layout.item_image_background, parent, false);
                result = new BackgroundViewHolder(view);
                break;
            case typeFont:
                view = inflater.inflate(R.layout.item_font_textview, parent, false);
                result = new FontViewHolder(view);
                break;
            case typePrimary:
                view = inflater.inflate(R.layout.item_primary_option, parent, false);
                result = new PrimaryViewHolder(view);
                break;
            case typeSecondary:
                view = inflater.inflate(R.layout.item_secondary_option, parent, false);
                result = new SecondaryViewHolder(view);
                break;
            case typeCanvas:
                view = inflater.inflate(R.layout.item_canvas_size, parent, false);
                result = new CanvasViewHolder(view);
                break;
            case typeDivider:
                view = inflater.inflate(R.layout.item_divider, parent, false);
                result = new DividerViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_image_background, parent, false);
                result = new BackgroundViewHolder(view);
                break;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the type recorded when the holder was created rather than recomputing it
        // from the item at this position.
        switch (holder.getItemViewType()) {
            case typeColor:
                bindBackgroundColor((BackgroundViewHolder) holder, position);
                break;
            case typePrimary:
                bindPrimary((PrimaryViewHolder) holder, position);
                break;
            case typeFont:
                bindFont((FontViewHolder) holder, position);
                break;
            case typeSecondary:
                bindSecondary((SecondaryViewHolder) holder, position);
                break;
            case typeCanvas:
                bindCanvas((CanvasViewHolder) holder, position);
                break;
            case typeDivider:
                bindDivider((DividerViewHolder) holder, position);
                break;
            case typeBackground:
                bindBackgroundImage((BackgroundViewHolder) holder, position);
                break;
            default:
                bindBackgroundImage((BackgroundViewHolder) holder, position);
                break;
        }
    }

    /**
     * No notify call happens here, so added rows appear only after a later notify, such as the one
     * in clearSelection or selectOption.
     */
    public void addOption(FontItem option) {
        if (options != null) {
            options.add(option);
        }
    }

    /**
     * Resets the flag on every item and rebinds all rows; on an empty list it only issues the
     * refresh.
     */
    public void clearSelection() {
        for (int position = 0; position < options.size(); position++) {
            options.get(position).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
