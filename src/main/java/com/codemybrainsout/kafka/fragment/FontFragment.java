package com.codemybrainsout.kafka.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.StoreAdapter;
import com.codemybrainsout.kafka.callback.ResourceListener;
import com.codemybrainsout.kafka.model.Resource;
import com.codemybrainsout.kafka.utility.Kafka;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FontFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FontFragment extends Fragment {
    private static final String TAG = FontFragment.class.getSimpleName();
    @BindView(R.id.activity_download_fonts_RV)
    RecyclerView activityDownloadFontsRV;
    Unbinder unbinder;

    private Context context;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String language;
    private String category;
    private List<Resource> resources = new ArrayList<>();

    /**
     * Holds the database path built from the two arguments. It stays null until the view is
     * created.
     */
    private DatabaseReference databaseRef;
    private ValueEventListener fontsListener;

    private FirebaseAuth firebaseAuth;
    private FirebaseUser currentUser;
    private StoreAdapter fontAdapter;

    public FontFragment() {
        // Required empty public constructor
    }

    private void loadFonts() {
        databaseRef.keepSynced(true);
        fontsListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each delivery holds the whole node, so the field list is refilled from it. The
                // whole list is then handed to a new adapter.
                resources.clear();
                Resource resource;
                // Collect every font resource under this node
                for (DataSnapshot child : snapshot.getChildren()) {
                    resource = child.getValue(Resource.class);
                    resources.add(resource);
                }

                // Show the loaded fonts in the list
                setResources(resources);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Listen for any cancellation or error
                Log.d(TAG, "postTransaction:onCancelled:" + error);
            }
        });
    }

    /**
     * Each call builds a new adapter and attaches a new layout manager. The selection callback is
     * empty, so tapping a font does nothing here.
     */
    private void setResources (List<Resource> resources) {
        fontAdapter = new StoreAdapter(context);
        fontAdapter.setResources(resources);
        fontAdapter.setListener(new ResourceListener() {
            @Override
            public void onResourceSelected(Resource resource) {

            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(context);
        activityDownloadFontsRV.setLayoutManager(llm);
        activityDownloadFontsRV.setAdapter(fontAdapter);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param language The fonts' language, such as "english".
     * @param category "free" or "premium".
     * @return A new instance of fragment FontFragment.
     */
    public static FontFragment newInstance(String language, String category) {
        FontFragment fragment = new FontFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, language);
        args.putString(ARG_PARAM2, category);
        // The bundle carries the two path segments that are read back when the fragment is
        // created.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the adapter. It is set to null again in onDetach().
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, both path values stay null.
        if (getArguments() != null) {
            language = getArguments().getString(ARG_PARAM1);
            category = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_font, container, false);

        // Binding must come before the load, so that the list view field is set when results
        // arrive.
        unbinder = ButterKnife.bind(this, v);

        // The path is assets/fonts/<language>/<category>, so the arguments must already be read
        // at this point.
        databaseRef = Kafka.getDatabase().child("assets")
                .child("fonts")
                .child(language)
                .child(category);

        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();
        loadFonts();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener writes into the bound list view, so it stops with the view.
        databaseRef.removeEventListener(fontsListener);
        // Releases the bound views. This relies on unbinder having been set when the view was
        // created.
        unbinder.unbind();
    }
}
