/*
 * Shows one store card whose picture, texts and button depend on a store type string passed in
 * through the fragment arguments. The type is read in onCreate, the views are bound in
 * onCreateView and then filled by updateContent, which refresh() runs again on demand. A click on
 * the button is forwarded with the type to the hosting context when that context implements
 * StoreListener.
 */
package com.codemybrainsout.kafka.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.utility.AppUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StoreFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StoreFragment extends Fragment {

    @BindView(R.id.cv_cardview)
    CardView cvCardview;
    @BindView(R.id.fragment_store_IV)
    ImageView fragmentStoreIV;
    @BindView(R.id.fragment_store_title_TV)
    TextView fragmentStoreTitleTV;
    @BindView(R.id.fragment_store_description_TV)
    TextView fragmentStoreDescriptionTV;
    @BindView(R.id.fragment_store_button_TV)
    TextView fragmentStoreButtonTV;
    @BindView(R.id.fragment_store_button_CV)
    CardView fragmentStoreButtonCV;

    Unbinder unbinder;

    private static final String ARG_PARAM1 = "param1";

    private String storeType;

    private StoreListener listener;

    public StoreFragment() {
        // Required empty public constructor
    }

    /**
     * Picks the card content by storeType. "remove_ads" shows an offer or a thank-you depending on
     * whether AppUtils.showAds reports ads as shown, "all_fonts" shows the fonts offer, and any
     * other value leaves the views as inflated. storeType must not be null here, since a switch on
     * a null String throws NullPointerException.
     */
    private void updateContent() {
        switch (storeType) {
            case "remove_ads":
                if(AppUtils.showAds(getContext())) {
                    fragmentStoreIV.setImageResource(R.drawable.store_one);
                    fragmentStoreTitleTV.setText(getString(R.string.dont_like_ads));
                    fragmentStoreDescriptionTV.setText(getString(R.string.remove_ads_description));
                    fragmentStoreButtonTV.setText(getString(R.string.remove_ads));
                    fragmentStoreButtonCV.setVisibility(View.VISIBLE);
                } else {
                    fragmentStoreIV.setImageResource(R.drawable.store_one);
                    fragmentStoreTitleTV.setText(getString(R.string.ads_blocked));
                    fragmentStoreDescriptionTV.setText(getString(R.string.thank_you));
                    fragmentStoreButtonTV.setText(getString(R.string.already_purchased));
                    fragmentStoreButtonCV.setEnabled(false);
                }

                break;
            case "all_fonts":
                fragmentStoreIV.setImageResource(R.drawable.store_two);
                fragmentStoreTitleTV.setText(getString(R.string.all_fonts));
                fragmentStoreDescriptionTV.setText(getString(R.string.all_fonts_description));
                fragmentStoreButtonTV.setText(getString(R.string.browse));
                fragmentStoreButtonCV.setVisibility(View.VISIBLE);
                break;

            // An unknown type still gets the click listener below, which reports that same type.
            default:
                break;
        }

        // The listener is set again on every refresh, and each call replaces the previous one, so
        // one click is reported once.
        fragmentStoreButtonCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is null when the host context does not implement StoreListener, and
                // then the click is ignored.
                if(listener != null) listener.onStoreButtonClick(storeType);
            }
        });

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param storeType Parameter 1.
     * @return A new instance of fragment StoreFragment.
     */
    public static StoreFragment newInstance(String storeType) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the bound card, or null before onCreateView and after onDestroyView.
     */
    public CardView getCvCardview() {
        return cvCardview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_store, container, false);
        unbinder = ButterKnife.bind(this, v);
        updateContent();
        return v;
    }

    /**
     * Re-applies the content for the current ad state. Call it only while the view is bound,
     * because the view fields are null after unbind.
     */
    public void refresh() {
        updateContent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a StoreListener makes this cast throw; the trace is printed and
            // listener stays null.
            listener = (StoreListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null; calling it twice on one binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public interface StoreListener {
        void onStoreButtonClick(String storeType);
    }
}
