/*
 * Provides a text-styling panel in which a horizontal row of tools decides what is shown below it,
 * and each control forwards the user's changes to the host activity through StyleListener. Some
 * tools swap in a secondary list of fonts, colors or alignments. The others reveal a slider, and
 * for shadow and outline also a color swatch that opens a color picker. The two sliders are shared
 * by all slider tools, so each show method installs its own progress listener and restores that
 * tool's last value from the fields that remember it. Views can be used only between onViewCreated
 * and onDestroyView, and the listener only while the fragment is attached.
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
import com.codemybrainsout.kafka.items.FontList;
import com.codemybrainsout.kafka.items.MenuLists;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.TargetType;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

public class TextFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and set back to null when onDestroyView unbinds them.
     */
    @BindView(R.id.layout_slider_seekbar_SB)
    BubbleSeekBar layoutSliderSeekbarSB;
    @BindView(R.id.layout_slider_switch_seekbar_SB)
    BubbleSeekBar layoutSliderSwitchSeekbarSB;
    @BindView(R.id.layout_slider_switch_color_picker_IV)
    ImageView layoutSliderSwitchColorPickerIV;
    @BindView(R.id.layout_slider_switch_color_picker_CV)
    CardView layoutSliderSwitchColorPickerCV;
    @BindView(R.id.layout_slider_switch_RL)
    RelativeLayout layoutSliderSwitchRL;
    @BindView(R.id.fragment_text_secondary_RV)
    RecyclerView fragmentTextSecondaryRV;
    @BindView(R.id.fragment_text_primary_RV)
    RecyclerView fragmentTextPrimaryRV;
    @BindView(R.id.fragment_text)
    LinearLayout fragmentText;
    /**
     * Kept so onDestroyView can release the bindings. Calling unbind a second time throws.
     */
    Unbinder binding;
    private String tag = TextFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    /**
     * The host activity, set in onAttach and cleared in onDetach. Every callback checks it for
     * null before forwarding a change.
     */
    private StyleListener listener;
    private Context context;
    /**
     * Last value of each slider tool, in slider units, put back onto the shared slider whenever
     * that tool is reopened. fontSize starts at 22 and opacity at 100, which sends a fully opaque
     * alpha of 1.0F.
     */
    private int fontSize = 22;
    private int opacity = 100;
    private float lineSpacing = 0;
    private int shadowRadius = 0;
    /**
     * The shadow and outline colors are sent together with the radius or width and change only
     * through openColorPicker. defaultColor is what the first color entry passes to pickColor.
     */
    private int shadowColor = Color.GRAY;
    private int outlineColor = Color.BLACK;
    private int defaultColor = Color.RED;
    private int outlineWidth = 0;

    /**
     * Each adapter is built on first use and then reused, so each option list and its callback are
     * created only once per fragment instance.
     */
    private OptionAdapter primaryAdapter;
    private OptionAdapter fontAdapter;
    private OptionAdapter colorAdapter;
    private OptionAdapter alignmentAdapter;

    /**
     * Reveals the switch slider and the color swatch for the outline. The slider value becomes the
     * stroke width, and the swatch opens the picker with shadow false, so a picked color updates
     * the stroke and not the shadow.
     */
    private void showOutlineControls() {
        fragmentTextSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.VISIBLE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.VISIBLE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);

        // Replaces whatever listener the shadow tool left on this shared slider, so progress now
        // drives the stroke.
        layoutSliderSwitchSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    Log.i(tag, "onProgressChanged: " + (float) progress);
                    // The width is stored before setTextStroke so that a later color pick resends
                    // the same width.
                    outlineWidth = progress;
                    listener.setTextStroke(outlineColor, outlineWidth);
                }


                super.onProgressChanged(progress, progressFloat);

            }
        });

        // Restores this tool's last width on the slider and repaints the swatch with the outline
        // color.
        layoutSliderSwitchSeekbarSB.setProgress(outlineWidth);
        layoutSliderSwitchColorPickerIV.setBackgroundColor(outlineColor);
        layoutSliderSwitchColorPickerCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorPicker(false, outlineColor);
            }
        });
    }

    /**
     * Shows the same switch slider and swatch as the outline tool, but the slider drives the
     * shadow radius and the picker is opened with shadow true.
     */
    private void showShadowControls() {
        fragmentTextSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.VISIBLE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.VISIBLE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);

        layoutSliderSwitchSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    // Progress is used as the radius with the current shadowColor, so progress 5
                    // sends a radius of 5.0F.
                    float radius = progress;
                    Log.i(tag, "onProgressChanged: " + radius);
                    listener.setTextShadow(shadowColor, radius);
                    shadowRadius = progress;
                }


                super.onProgressChanged(progress, progressFloat);

            }
        });

        layoutSliderSwitchSeekbarSB.setProgress(shadowRadius);
        layoutSliderSwitchColorPickerIV.setBackgroundColor(shadowColor);
        layoutSliderSwitchColorPickerCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorPicker(true, shadowColor);
            }
        });
    }

    /**
     * Fills the tool row once, then attaches it to the current view. It needs context, so it must
     * run after onAttach and after the views are bound.
     */
    private void setupPrimaryOptions() {
        if (primaryAdapter == null) {
            primaryAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    // Positions follow the order of MenuLists.toolItems(): 0 to 2 swap the
                    // secondary list, 3 to 5 show the single slider, and 6 and 7 show the slider
                    // with a swatch. Any other position does nothing.
                    switch (position) {
                        case 0:
                            setupFontOptions();
                            break;
                        case 1:
                            setupColorOptions();
                            break;
                        case 2:
                            setupAlignmentOptions();
                            break;
                        case 3:
                            showFontSizeControls();
                            break;
                        case 4:
                            showOpacityControls();
                            break;
                        case 5:
                            showLineSpacingControls();
                            break;
                        case 6:
                            showShadowControls();
                            break;
                        case 7:
                            showOutlineControls();
                            break;
                    }


                }
            });

            List<FontItem> toolItems = MenuLists.toolItems();
            Log.i(tag, "setPrimaryOptions: " + toolItems.size());
            for (int i = 0; i < toolItems.size(); i++) {
                // Marks the first tool as selected, which matches onViewCreated opening the font
                // list straight after.
                if (i == 0) {
                    toolItems.get(i).setSelected(true);
                }
                primaryAdapter.addOption(toolItems.get(i));
            }
        }
        // The adapter can outlive the view, so each call gives the RecyclerView a new horizontal
        // layout manager before attaching the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentTextPrimaryRV.setLayoutManager(layoutManager);
        fragmentTextPrimaryRV.setAdapter(primaryAdapter);
    }

    /**
     * Shows only the single slider and uses it for line spacing.
     */
    private void showLineSpacingControls() {
        fragmentTextSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.VISIBLE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);

        layoutSliderSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    // Spacing is three times the slider value, so progress 4 sends 12.0F.
                    // lineSpacing keeps the raw 4 so that reopening the tool puts the slider back
                    // at 4.
                    float spacing = progress * 3.0F;
                    Log.i(tag, "onProgressChanged: " + spacing);
                    listener.setLineSpacing(spacing);
                    lineSpacing = progress;
                }


                super.onProgressChanged(progress, progressFloat);

            }
        });

        layoutSliderSeekbarSB.setProgress(lineSpacing);
    }

    /**
     * Shows only the single slider and uses it for text opacity.
     */
    private void showOpacityControls() {
        fragmentTextSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.VISIBLE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);

        layoutSliderSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    // Dividing by 100 turns progress 50 into an alpha of 0.5F, while the starting
                    // opacity of 100 gives 1.0F.
                    float alpha = progress / 100.0F;
                    Log.i(tag, "onProgressChanged: " + alpha);
                    listener.setTextOpacity(alpha);
                    opacity = progress;
                }


                super.onProgressChanged(progress, progressFloat);

            }
        });

        layoutSliderSeekbarSB.setProgress(opacity);
    }

    /**
     * Shows only the single slider. Its value is sent unchanged as the text size and stored in
     * fontSize.
     */
    private void showFontSizeControls() {
        fragmentTextSecondaryRV.setVisibility(View.GONE);
        layoutSliderSeekbarSB.setVisibility(View.VISIBLE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.VISIBLE);

        layoutSliderSeekbarSB.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (listener != null) {
                    listener.setTextSize(progress);
                    fontSize = progress;
                }


                super.onProgressChanged(progress, progressFloat);

            }
        });

        layoutSliderSeekbarSB.setProgress(fontSize);
    }


    /**
     * Hides both sliders and shows the secondary list filled with alignment choices.
     */
    private void setupAlignmentOptions() {
        fragmentTextSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);

        // A new list is fetched on every call, but the item callback keeps the list from the call
        // that created the adapter.
        final List<FontItem> alignments = MenuLists.alignmentItems();

        if (alignmentAdapter == null) {
            alignmentAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // The position indexes into alignments because the items were added to the
                        // adapter in the same order.
                        listener.setTextGravity(alignments.get(position).getGravity());

                    }
                }
            });
            Log.i(tag, "setAlignmentOptions: " + alignments.size());
            for (int i = 0; i < alignments.size(); i++) {

                alignmentAdapter.addOption(alignments.get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentTextSecondaryRV.setLayoutManager(layoutManager);
        fragmentTextSecondaryRV.setAdapter(alignmentAdapter);
    }

    /**
     * Hides both sliders and shows the secondary list of fonts. It also runs once from
     * onViewCreated, so the font list is what appears first.
     */
    private void setupFontOptions() {
        fragmentTextSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);


        if (fontAdapter == null) {
            fontAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // An entry named more, in any letter case, opens the store with all_fonts
                        // instead of applying a typeface.
                        if (item.getName().equalsIgnoreCase("more")) {
                            listener.openStore("all_fonts");
                        } else {
                            Log.i(tag, "onOptionSelected: " + item.getName());
                            listener.setTypeface(item.getTypeface());
                        }

                    }
                }
            });

            // Loading the fonts needs the context, which exists only after onAttach.
            List<FontItem> fonts = FontList.loadFonts(context);
            Log.i(tag, "setFontsList: " + fonts.size());
            for (int i = 0; i < fonts.size(); i++) {

                fontAdapter.addOption(fonts.get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentTextSecondaryRV.setLayoutManager(layoutManager);
        fragmentTextSecondaryRV.setAdapter(fontAdapter);
    }

    /**
     * Hides both sliders and shows the secondary list of color swatches.
     */
    private void setupColorOptions() {
        fragmentTextSecondaryRV.setVisibility(View.VISIBLE);
        layoutSliderSeekbarSB.setVisibility(View.GONE);

        layoutSliderSwitchSeekbarSB.setVisibility(View.GONE);
        layoutSliderSwitchColorPickerCV.setVisibility(View.GONE);
        layoutSliderSwitchRL.setVisibility(View.GONE);


        if (colorAdapter == null) {
            colorAdapter = new OptionAdapter(context, new OptionSelectedListener() {
                @Override
                public void onOptionSelected(FontItem item, int position) {
                    if (listener != null) {
                        // The first color entry applies defaultColor (red) to the text target.
                        // Every other entry sends its own color.
                        if (position == 0) {
                            listener.pickColor(TargetType.TEXT, defaultColor);
                        } else {
                            listener.setTextColor(item.getColor());
                            Log.i(tag, "onOptionSelected: " + item.getColor());
                        }

                    }
                }
            });

            List<FontItem> colors = MenuLists.colorItems();
            Log.i(tag, "setColorList: " + colors.size());
            for (int i = 0; i < colors.size(); i++) {

                colorAdapter.addOption(colors.get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentTextSecondaryRV.setLayoutManager(layoutManager);
        fragmentTextSecondaryRV.setAdapter(colorAdapter);
    }

    /**
     * Inflates fragment_text and binds the annotated fields. The returned unbinder is released in
     * onDestroyView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The host must implement StyleListener. Any other context makes attach throw a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof StyleListener) {
            listener = (StyleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads the two optional string arguments, but only when arguments were supplied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the tool row, then shows the font list so the first tool's content is visible when
     * the panel opens.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPrimaryOptions();
        setupFontOptions();
    }

    /**
     * The shadow flag picks the target. True stores the color as shadowColor and resends it with
     * shadowRadius, and false stores it as outlineColor and resends it with outlineWidth. The
     * swatch is repainted in both cases so it shows the chosen color.
     */
    public void openColorPicker(final boolean shadow, int color) {
        ColorPickerDialog dialog = new ColorPickerDialog(context, color, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                if (shadow) {
                    shadowColor = selectedColor;
                    layoutSliderSwitchColorPickerIV.setBackgroundColor(shadowColor);
                    if (listener != null) {
                        listener.setTextShadow(shadowColor, shadowRadius);
                    }
                } else {
                    outlineColor = selectedColor;
                    layoutSliderSwitchColorPickerIV.setBackgroundColor(outlineColor);
                    if (listener != null) {
                        listener.setTextStroke(outlineColor, outlineWidth);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Clearing the listener and context here is why every callback checks listener for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        context = null;
    }

    /**
     * Nulls the bound views, so no setup or show method may run after this until a new view is
     * bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }


}
