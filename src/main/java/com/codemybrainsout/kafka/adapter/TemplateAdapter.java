/*
 * Renders template previews, each a card with an optional background image and sample text styled
 * from a FontDetails item. bindTemplate loads the background and blurs it when asked, then applies
 * colour, font, size and shadow, using the adapter's defaults where a field is unset. Card clicks
 * are forwarded to an optional SectionSelectedListener.
 */
package com.codemybrainsout.kafka.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.blur.BlurBuilder;
import com.codemybrainsout.kafka.callback.SectionSelectedListener;
import com.codemybrainsout.kafka.model.FontDetails;
import com.codemybrainsout.kafka.utility.AppUtils;
import com.codemybrainsout.kafka.viewholder.TemplateViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews templates. For the numeric FontDetails fields, zero means unset.
 */
public class TemplateAdapter extends RecyclerView.Adapter {
    Context context;
    List<FontDetails> items = new ArrayList<>();
    private SectionSelectedListener listener;
    /**
     * Fallbacks used when the matching FontDetails value is zero or empty; the text size is in dp.
     */
    private int defaultColor = Color.BLACK;
    private Typeface defaultTypeface = Typeface.DEFAULT;
    private int defaultTextSize = 10;

    public TemplateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTemplateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTemplate((TemplateViewHolder) holder, position);
    }

    public void setListener(SectionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Adds without notifying, so a new row appears only after the adapter is notified.
     */
    public void addItem(FontDetails item) {
        if (items!=null){
            items.add(item);
        }
    }

    public void bindTemplate(final TemplateViewHolder holder, final int position) {
        final FontDetails details = items.get(position);

        if (!TextUtils.isEmpty(details.getBackground())){
            Picasso.with(context)
                    .load(Uri.parse(details.getBackground()))
                    .centerCrop()
                    .fit()
                    .into(holder.itemTemplateIV,
                            new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Blur the loaded image when a radius is set
                                    if (details.getBlur()!=0){
                                        // Takes the bitmap Picasso placed in the view, already
                                        // resized by centerCrop and fit, and blurs it back into
                                        // the same view; the cast requires the drawable to be a
                                        // BitmapDrawable.
                                        Bitmap bitmap = (( BitmapDrawable ) holder.itemTemplateIV.getDrawable()).getBitmap();
                                        BlurBuilder.create(context)
                                                .setScale(300)
                                                .setRadius(details.getBlur())
                                                .blurInto(bitmap, holder.itemTemplateIV);
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            }
                    );
        }else {
            // Holders are reused, so clearing the image keeps a template without a background from
            // showing the previous row's image.
            holder.itemTemplateIV.setImageBitmap(null);
        }

        holder.itemTemplateTV.setTextColor(details.getTextColor()!=0 ? details.getTextColor() : defaultColor);
        if (!TextUtils.isEmpty(details.getFont())){
            // A font of "a.ttf" loads assets/fonts/a.ttf. The font is created again on every
            // bind.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/" +details.getFont() );
            holder.itemTemplateTV.setTypeface(typeFace);
        }else {
            holder.itemTemplateTV.setTypeface(defaultTypeface);
        }

        // A text size of 0 falls back to 10 dp, and either value is converted to pixels with
        // AppUtils.dpToPx and set as pixels.
        holder.itemTemplateTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, details.getTextSize()!=0 ? AppUtils.dpToPx(context,details.getTextSize()) : AppUtils.dpToPx(context,defaultTextSize));

        // A shadow needs both a radius and a colour; it is drawn offset 4 px right and 4 px down.
        if (details.getShadowRadius()!=0 && details.getShadowColor()!=0){
            holder.itemTemplateTV.setShadowLayer(details.getShadowRadius(), 4, 4, details.getShadowColor());
        }else {
            // A zero radius removes the shadow layer, undoing one left on a recycled holder.
            holder.itemTemplateTV.setShadowLayer(0, 0, 0,Color.BLACK);
        }



        holder.itemTemplateCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while no listener is set.
                if (listener != null){
                    listener.onSectionSelected(details);
                }
            }
        });
    }

    // Return a new holder instance
    public TemplateViewHolder createTemplateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template, parent, false);
        return new TemplateViewHolder(view);
    }

}
