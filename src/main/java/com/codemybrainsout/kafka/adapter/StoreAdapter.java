/*
 * Shows store Resources as cards in a RecyclerView, using one layout and one holder type for every
 * row. Each bind loads the resource image through Kafka.getPicasso and forwards card clicks to an
 * optional ResourceListener. The list can be grown one item at a time or replaced as a whole.
 */
package com.codemybrainsout.kafka.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.callback.ResourceListener;
import com.codemybrainsout.kafka.model.Resource;
import com.codemybrainsout.kafka.utility.Kafka;
import com.codemybrainsout.kafka.viewholder.StoreViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The adapter's own list; setResources refills it instead of keeping a reference to the
     * caller's list.
     */
    List<Resource> resources = new ArrayList<>();
    private ResourceListener listener;

    public StoreAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoreViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStore((StoreViewHolder) holder, position);
    }

    public void setListener(ResourceListener listener) {
        this.listener = listener;
    }

    public void addResource(Resource resource) {
        resources.add(resource);
        // Notifies only the new last index, so existing rows are not rebound; for example, adding
        // a fourth resource notifies position 3.
        notifyItemInserted(resources.size() - 1);
    }

    public void bindStore(final StoreViewHolder holder, final int position) {
        final Resource resource = resources.get(position);

        // A null or empty image skips loading entirely.
        if (!TextUtils.isEmpty(resource.getImage())) {
            Log.i("URI", resource.getImage());
            // Try the cached image first, load from the network if that fails
            Kafka.getPicasso(context)
                    .load(resource.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.itemStoreIV, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The retry uses the same URL without the offline policy, so Picasso
                            // may fetch the image over the network.
                            Kafka.getPicasso(context)
                                    .load(resource.getImage())
                                    .into(holder.itemStoreIV);
                        }
                    });
        }
        holder.itemStoreCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setListener has been called with a non-null listener.
                if (listener != null) {
                    listener.onResourceSelected(resource);
                }
            }
        });
    }

    public void setResources(List<Resource> resources) {
        this.resources.clear();
        this.resources.addAll(resources);
        notifyDataSetChanged();
    }

    // Return a new holder instance
    public StoreViewHolder createStoreViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_main, parent, false);
        return new StoreViewHolder(view);
    }

    /**
     * Reads only the first resource and returns an empty string when there are no resources.
     */
    public String getFirstZip(){
        if (resources.size() > 0){
            return resources.get(0).getZip();
        }else {
            return "";
        }
    }

}
