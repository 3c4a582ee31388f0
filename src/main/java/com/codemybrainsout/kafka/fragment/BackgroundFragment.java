/*
 * Controls the background settings: a horizontal row of top-level options chooses what appears
 * under it. That is either a second horizontal list of canvas, image, color or gradient choices,
 * or one shared slider driving blur level, tint alpha or border size, the last two with a color
 * swatch. Every change goes to the host Activity through StyleListener, which onAttach requires.
 * Slider positions and picked colors are kept in fields, so reopening a slider restores its last
 * value, and each list adapter is built once and reused while this fragment instance lives.
 */
package com.codemybrainsout.kafka.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.OptionAdapter;
import com.codemybrainsout.kafka.callback.OptionSelectedListener;
import com.codemybrainsout.kafka.callback.StyleListener;
import com.codemybrainsout.kafka.colorpicker.ColorPickerDialog;
import com.codemybrainsout.kafka.items.MenuLists;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.TargetType;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

public class BackgroundFragment extends Fragment {

    private String tag = BackgroundFragment.class.getSimpleName();

    private String title;

    private String subtitle;

    /**
     * Each adapter is created on the first show of its list and then reused, so its items are
     * added only once, even across view recreation.
     */
    private OptionAdapter primaryAdapter;

    private OptionAdapter gradientAdapter;

    private OptionAdapter backgroundOptionsAdapter;

    private OptionAdapter colorOptionsAdapter;

    private OptionAdapter canvasAdapter;

    /**
     * Set in onAttach and cleared in onDetach; adapters and the color dialog are built from it, so
     * they must be created while attached.
     */
    private Context context;

    /**
     * The host Activity, cast in onAttach; every use checks for null because onDetach clears it.
     */
    private StyleListener listener;

    @BindView(R.id.fragment_background)
    LinearLayout fragmentBackground;

    @BindView(R.id.fragment_background_primary_RV)
    RecyclerView fragmentBackgroundPrimaryRV;

    @BindView(R.id.fragment_background_secondary_RV)
    RecyclerView fragmentBackgroundSecondaryRV;

    @BindView(R.id.layout_slider_seekbar_SB)
    BubbleSeekBar layoutSliderSeekbarSB;

    @BindView(R.id.layout_slider_switch_RL)
    RelativeLayout layoutSliderSwitchRL;

    @BindView(R.id.layout_slider_switch_seekbar_SB)
    BubbleSeekBar layoutSliderSwitchSeekbarSB;

    @BindView(R.id.layout_slider_switch_color_picker_CV)
    CardView layoutSliderSwitchColorPickerCV;

    @BindView(R.id.layout_slider_switch_color_picker_IV)
    ImageView layoutSliderSwitchColorPickerIV;

    /**
     * Saved slider position for blur mode; the radius sent to setBlur is this divided by 4.
     */
    private int levelProgress = 0;
    /**
     * Tint opacity derived as alphaProgress / 100, kept so a newly picked tint color is sent with
     * the current opacity.
     */
    private float alpha = 0;

    private int primaryColor = Color.GRAY;
    /**
     * Saved slider position for tint mode.
     */
    private int alphaProgress = 0;

    /**
     * Saved slider position for border mode; size holds the width sent, three times this.
     */
    private int sizeProgress = 0;
    private int size = 0;
    /**
     * Border color, sent with size to setBorder and shown in the swatch in size mode.
     */
    private int secondaryColor = Color.BLACK;

    /**
     * Starting color handed to pickColor when the first entry of the color list is tapped.
     */
    private int backgroundColor = Color.RED;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_background, container, false);
        // onDestroyView() calls unbinder.unbind(), so it relies on this having run.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Every slider mode shares layoutSliderSeekbarSB, so each show method replaces its progress
     * listener and then restores its own saved position; without the replacement, moving the bar
     * would still drive the previous mode.
     */
    private void showAlphaControls() {

        fragmentBackgroundSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.VISIBLE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.VISIBLE);

        layoutSliderSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    // Dividing by a float keeps the fraction: progress 40 gives 0.4, where integer
                    // division would give 0.
                    alpha = progress / (float) 100;
                    Log.i(tag, "onProgressChanged: " + alpha);
                    listener.setTint(alpha, primaryColor);
                    alphaProgress = progress;
                }
                super.onProgressChanged(progress, progressFloat);
            }
        });
        // Restores this mode's own position, since the bar still shows whichever mode ran before.
        layoutSliderSeekbarSB.setProgress(alphaProgress);

        // The swatch shows the tint color here and the border color in size mode.
        layoutSliderSwitchColorPickerIV.setBackgroundColor(primaryColor);

        layoutSliderSwitchColorPickerCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true sends the picked color to the tint rather than the border.
                openColorPicker(true, primaryColor);
            }
        });

    }

    private void showLevelControls() {

        fragmentBackgroundSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.VISIBLE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        // Blur takes no color, so this mode hides the swatch.
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);

        layoutSliderSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    // Integer division: progress 50 gives radius 12, and 0 to 3 give 0.
                    int level = progress / 4;
                    Log.i(tag, "onProgressChanged: " + level);
                    listener.setBlur(level);
                    levelProgress = progress;
                }
                super.onProgressChanged(progress, progressFloat);
            }
        });
        layoutSliderSeekbarSB.setProgress(levelProgress);
    }

    private void setupPrimaryOptions() {

        // onViewCreated calls this again when the view is recreated; the existing adapter, with
        // its items, is then just set on the new RecyclerView.
        if (primaryAdapter == null) {
            primaryAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {

                    // Positions follow the order of MenuLists.backgroundItems(), so reordering
                    // that list changes which panel each entry opens; a position above 6 does
                    // nothing.
                    switch (position) {
                        case 0:
                            showCanvasOptions();
                            break;
                        case 1:
                            showBackgroundOptions();
                            break;
                        case 2:
                            showColorOptions();
                            break;
                        case 3:
                            showGradientOptions();
                            break;
                        case 4:
                            showLevelControls();
                            break;
                        case 5:
                            showAlphaControls();
                            break;
                        case 6:
                            showSizeControls();
                            break;
                    }
                }
            });

            List<FontItem> options = MenuLists.backgroundItems();
            Log.i(tag, "setPrimaryOptions: " + options.size());

            for (int i = 0; i < options.size(); i++) {
                // The first entry is marked selected because onViewCreated opens its panel, the
                // canvas list, right after this.
                if (i == 0) {
                    options.get(i).setSelected(true);
                }
                primaryAdapter.addOption(options.get(i));
            }

        }

        // A fresh layout manager each call, because one LayoutManager cannot serve two
        // RecyclerViews and the view may have been recreated.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentBackgroundPrimaryRV.setLayoutManager(mLayoutManager);
        fragmentBackgroundPrimaryRV.setAdapter(primaryAdapter);
    }

    /**
     * isPrimary picks the target: true stores the tint color and resends it with the current
     * alpha, false stores the border color and resends it with the current size. Both paint the
     * one swatch, which only the slider mode that opened the dialog is showing.
     */
    private void openColorPicker(final boolean isPrimary, int initialColor) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context, initialColor, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {

                if (isPrimary) {
                    primaryColor = color;
                    layoutSliderSwitchColorPickerIV.setBackgroundColor(primaryColor);
                    if (listener != null)
                        listener.setTint(alpha, primaryColor);
                } else {
                    secondaryColor = color;
                    layoutSliderSwitchColorPickerIV.setBackgroundColor(secondaryColor);
                    if (listener != null)
                        listener.setBorder(size, secondaryColor);
                }
            }
        });
        colorPickerDialog.show();
    }

    private void showSizeControls() {

        fragmentBackgroundSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.VISIBLE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);

        layoutSliderSwitchRL.setVisibility(View.VISIBLE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.VISIBLE);

        layoutSliderSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    // Width is three times the position: progress 10 sends a border 30 wide.
                    size = progress * 3;
                    Log.i(tag, "onProgressChanged: " + size);
                    listener.setBorder(size, secondaryColor);
                    sizeProgress = progress;
                }
                super.onProgressChanged(progress, progressFloat);
            }
        });
        layoutSliderSeekbarSB.setProgress(sizeProgress);


        layoutSliderSwitchColorPickerIV.setBackgroundColor(secondaryColor);

        layoutSliderSwitchColorPickerCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false routes the picked color to the border.
                openColorPicker(false, secondaryColor);
            }
        });

    }

    private void showCanvasOptions() {
        // List modes show the secondary list and hide every slider view.
        fragmentBackgroundSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);

        //Set Canvas List
        if (canvasAdapter == null) {
            canvasAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // The canvas is identified to the host by the item's name alone.
                        listener.setCanvasName(item.getName());
                        Log.i(tag, "onOptionSelected: " + item.getName());
                    }
                }
            });

            List<FontItem> options = MenuLists.canvasItems();
            Log.i(tag, "setCanvasList: " + options.size());
            for (int i = 0; i < options.size(); i++) {
                // The first canvas entry starts selected; the image, color and gradient lists mark
                // none.
                if (i == 0) {
                    options.get(i).setSelected(true);
                }

                canvasAdapter.addOption(options.get(i));
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentBackgroundSecondaryRV.setLayoutManager(mLayoutManager);
        fragmentBackgroundSecondaryRV.setAdapter(canvasAdapter);
    }

    private void showColorOptions() {
        fragmentBackgroundSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);

        //Set Color List
        if (colorOptionsAdapter == null) {
            colorOptionsAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // Position 0 asks the host to open a picker starting from backgroundColor;
                        // every other entry sends its own color straight away.
                        if (position == 0) {
                            listener.pickColor(TargetType.BACKGROUND, backgroundColor);
                        } else {
                            listener.setBackgroundColor(item.getColor());
                            Log.i(tag, "onOptionSelected: " + item.getColor());
                        }
                    }
                }
            });

            List<FontItem> options = MenuLists.colorItems();
            Log.i(tag, "setColorList: " + options.size());

            for (int i = 0; i < options.size(); i++) {
                colorOptionsAdapter.addOption(options.get(i));
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentBackgroundSecondaryRV.setLayoutManager(mLayoutManager);
        fragmentBackgroundSecondaryRV.setAdapter(colorOptionsAdapter);
    }

    private void showBackgroundOptions() {
        fragmentBackgroundSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);

        if (backgroundOptionsAdapter == null) {
            backgroundOptionsAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // Position is tested first, so entry 0 always asks the host for an image;
                        // an entry named more in any letter case opens more backgrounds, and the
                        // rest send their path.
                        if (position == 0) {
                            listener.pickBackgroundImage();
                        } else if (item.getName().equalsIgnoreCase("more")) {
                            listener.openMoreBackgrounds();
                        } else {
                            listener.setBackgroundImage(item.getPath());
                        }
                    }
                }
            });

            List<FontItem> options = MenuLists.imageItems();
            Log.i(tag, "setBackgroundList: " + options.size());

            for (int i = 0; i < options.size(); i++) {
                backgroundOptionsAdapter.addOption(options.get(i));
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentBackgroundSecondaryRV.setLayoutManager(mLayoutManager);
        fragmentBackgroundSecondaryRV.setAdapter(backgroundOptionsAdapter);
    }

    private void showGradientOptions() {

        fragmentBackgroundSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);



        if (gradientAdapter == null) {
            gradientAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // Gradients go through setBackgroundImage with the item path, the same
                        // call image patterns use.
                        listener.setBackgroundImage(item.getPath());
                    }
                }
            });

            List<FontItem> options = MenuLists.gradientItems();
            Log.i(tag, "setGradientList: " + options.size());

            for (int i = 0; i < options.size(); i++) {
                gradientAdapter.addOption(options.get(i));
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentBackgroundSecondaryRV.setLayoutManager(mLayoutManager);
        fragmentBackgroundSecondaryRV.setAdapter(gradientAdapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        //check that our activity implements the interface
        if (context instanceof StyleListener) {
            listener = (StyleListener) context;
        } else {
            // Failing here lets every later listener call assume a StyleListener host until
            // onDetach.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them title and subtitle stay null.
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            subtitle = getArguments().getString("param2");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The primary row is set up before the first panel opens, and the canvas list is that
        // panel, matching the entry preselected in setupPrimaryOptions.
        setupPrimaryOptions();

        showCanvasOptions();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared with context so slider and list callbacks arriving after detach send nothing to
        // the old host.
        listener = null;
        context = null;
    }

    /**
     * Assigned in onCreateView; its unbind() in onDestroyView nulls the bound view fields, so no
     * show method may run between onDestroyView and the next onCreateView.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released; adapters, saved slider positions and colors survive and are
        // reused when the view is created again.
        unbinder.unbind();
    }
}
