/*
 * Runs the editor screen. A sticker frame sized to the display holds text and image stickers over
 * a background image view and a tint overlay, and a two-page pager (background page 0, text page
 * 1) hosts the fragments whose StyleListener callbacks land here. textSticker is the shared target
 * of every text-style call: it is set when a text sticker is added or focused and cleared on
 * delete or background tap, and while it is null those calls do nothing. Child activities return
 * text, background or sticker results to onActivityResult, keyed by request code. On done, sticker
 * controls are hidden, the frame is drawn into a bitmap, and SaveAndShareTask writes it to a file
 * off the main thread and opens the share screen.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.TitledFragmentAdapter;
import com.codemybrainsout.kafka.blur.BlurBuilder;
import com.codemybrainsout.kafka.callback.StyleListener;
import com.codemybrainsout.kafka.colorpicker.ColorPickerDialog;
import com.codemybrainsout.kafka.fragment.BackgroundFragment;
import com.codemybrainsout.kafka.fragment.TextFragment;
import com.codemybrainsout.kafka.model.FontDetails;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.GenericFileProvider;
import com.codemybrainsout.kafka.utility.TargetType;
import com.codemybrainsout.kafka.view.BorderImageView;
import com.codemybrainsout.kafka.view.ImageContentView;
import com.codemybrainsout.kafka.view.NonSwipeableViewPager;
import com.codemybrainsout.kafka.view.StickerFrame;
import com.codemybrainsout.kafka.view.StickerView;
import com.codemybrainsout.kafka.view.TextContentView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

import top.wefor.circularanim.CircularAnim;

public class EditActivity extends BaseActivity implements StyleListener, StickerView.StickerViewListener {

    @BindView(R.id.activity_edit_top_LL)
    RelativeLayout activityEditTopLL;
    @BindView(R.id.activity_edit_background_IV)
    BorderImageView activityEditBackgroundIV;
    @BindView(R.id.activity_edit_CV)
    CardView activityEditCV;
    @BindView(R.id.activity_edit_options_VP)
    NonSwipeableViewPager activityEditOptionsVP;
    @BindView(R.id.activity_edit_options_LL)
    LinearLayout activityEditOptionsLL;
    @BindView(R.id.activity_edit)
    RelativeLayout activityEdit;
    @BindView(R.id.activity_edit_back_IV)
    ImageView activityEditBackIV;
    @BindView(R.id.activity_edit_done_IV)
    ImageView activityEditDoneIV;
    @BindView(R.id.activity_edit_sticker_frame)
    StickerFrame activityEditStickerFrame;
    @BindView(R.id.activity_edit_container_RL)
    RelativeLayout activityEditContainerRL;
    @BindView(R.id.activity_edit_add_IV)
    ImageView activityEditAddIV;
    @BindView(R.id.activity_edit_add_image_IV)
    ImageView activityEditAddImageIV;
    @BindView(R.id.activity_edit_tint_IV)
    ImageView activityEditTintIV;

    /**
     * Text sticker that text-style callbacks and the text editor act on. While it is null, those
     * calls are no-ops.
     */
    private TextContentView textSticker;
    /**
     * Last image sticker added or focused. Each new sticker result replaces it.
     */
    private ImageContentView imageSticker;
    /**
     * Set by applyTemplate so the next successful background load centres the text sticker and
     * applies the template blur. It is then cleared, so later loads leave the sticker where the
     * user put it.
     */
    private boolean awaitingLayout;

    /**
     * Template read from the intent. It is null when the editor starts blank, which skips the
     * template blur in the background load callback.
     */
    private FontDetails template;

    private String tag = EditActivity.class.getSimpleName();

    /**
     * Bitmap of the last successfully loaded background image, used as the blur source. It is null
     * until a load succeeds.
     */
    private Bitmap backgroundBitmap;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must be
     * compile-time constants to serve as case labels, which the final int with literal
     * initializers guarantees.
     */
    private final int textRequest = 1, backgroundRequest = 2, stickerRequest = 3;

    /**
     * Sizes the sticker frame to the full display in pixels before any sticker is added. It then
     * either applies the template extra or starts with one default text sticker on a plain white
     * background.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);

        setupViewPager();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        activityEditStickerFrame.setContainerSize(width, height);
        activityEditStickerFrame.setDimensions("Original");

        // The extra must hold a FontDetails; any other serializable type fails the cast here.
        if (getIntent().hasExtra("template")) {
            template = (FontDetails) getIntent().getSerializableExtra("template");
            applyTemplate(template);
        } else {
            // start edit activity without any templates
            addTextView();
            activityEditBackgroundIV.setImageDrawable(null);
            activityEditBackgroundIV.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts the background load first, then builds the text sticker and applies the template's
     * font, color, size and shadow through the same setters the style fragments use. textSticker
     * is assigned before those setters run because each of them does nothing while it is null.
     */
    private void applyTemplate(FontDetails template) {

        if (!TextUtils.isEmpty(template.getBackground())) {
            setBackgroundImage(template.getBackground());
        }

        textSticker = new TextContentView(this);
        textSticker.setText("Double Tap To Edit");
        textSticker.setListener(this);

        if (!TextUtils.isEmpty(template.getFont())) {
            // Font must name a file under assets/fonts; createFromAsset throws if the file is
            // missing.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + template.getFont());
            setTypeface(font);
        }

        // Zero is skipped, so a template cannot set color 0 (transparent black).
        if (template.getTextColor() != 0) {
            setTextColor(template.getTextColor());
        }

        if (template.getTextSize() != 0) {
            // The size is in dp; setTextSize takes scaled points, as the size slider does.
            setTextSize(template.getTextSize());
        }

        // Both the shadow's radius and its color must be non-zero.
        if (template.getShadowRadius() != 0 && template.getShadowColor() != 0) {
            setTextShadow(template.getShadowColor(), template.getShadowRadius());
        }

        // Centring is deferred because neither the sticker nor the background view is measured
        // yet. The background load's success callback does it once awaitingLayout is seen.
        activityEditStickerFrame.addView(textSticker);
        awaitingLayout = true;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (textSticker != null) {
            textSticker.setTypeface(typeface);
        }
    }

    /**
     * Does nothing until a background image has loaded. Radius 0 restores the unblurred bitmap.
     */
    @Override
    public void setBlur(int radius) {
        if (backgroundBitmap != null) {
            if (radius == 0) {
                activityEditBackgroundIV.setImageBitmap(backgroundBitmap);
            } else {
                // Always blurs from the stored unblurred bitmap, so repeated radius changes don't
                // compound.
                BlurBuilder.create(this)
                        .setScale(300)
                        .setRadius(radius)
                        .blurInto(backgroundBitmap, activityEditBackgroundIV);
            }
        }
    }

    /**
     * CropActivity's result comes back under backgroundRequest and is handed to
     * setBackgroundImage.
     */
    @Override
    public void pickBackgroundImage() {
        Intent intent = new Intent(this, CropActivity.class);
        startActivityForResult(intent, backgroundRequest);
    }

    /**
     * Opens the picker at the given color. A BACKGROUND target recolors the background; every
     * other target recolors the text sticker.
     */
    @Override
    public void pickColor(final TargetType target, final int color) {
        ColorPickerDialog picker = new ColorPickerDialog(this,
                color, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color1) {
                if (target == TargetType.BACKGROUND) {
                    setBackgroundColor(color1);
                } else {
                    setTextColor(color1);
                }
            }
        });
        picker.show();
    }

    @Override
    public void setBorder(int width, int color) {
        // The view takes color first and width second, the reverse of this method's parameters.
        activityEditBackgroundIV.setBorder(color, width);
    }

    @Override
    public void setLineSpacing(float spacing) {
        if (textSticker != null) {
            textSticker.setLineSpacing(spacing);
        }
    }

    @Override
    public void setTextSize(int size) {
        if (textSticker != null) {
            textSticker.setTextSize(size);
        }
    }

    /**
     * Clears the image drawable so the solid color shows, then runs the circular reveal. An
     * IllegalStateException from the reveal is printed, and the color stays set.
     */
    @Override
    public void setBackgroundColor(int color) {
        activityEditBackgroundIV.setImageDrawable(null);
        activityEditBackgroundIV.setBackgroundColor(color);
        try {
            CircularAnim.show(activityEditBackgroundIV).go();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openMoreBackgrounds() {
        startActivity(new Intent(this, DownloadImageActivity.class));
    }

    /**
     * Loads the image at path with Picasso and skips the memory cache for both lookup and storage,
     * so a new file written to the same path is read fresh each time.
     */
    @Override
    public void setBackgroundImage(String path) {
        // White shows behind the image while it loads and through any transparent areas.
        activityEditBackgroundIV.setBackgroundColor(Color.WHITE);

        Picasso.with(this)
                .load(Uri.parse(path))
                .memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[]{MemoryPolicy.NO_STORE})
                .into(activityEditBackgroundIV, new Callback() {

                    @Override
                    public void onSuccess() {
                        CircularAnim.show(activityEditBackgroundIV)
                                .go();

                        // Keeps the raw bitmap as the unblurred source for setBlur. The cast
                        // requires the view to hold a BitmapDrawable at this point.
                        backgroundBitmap = ((BitmapDrawable) activityEditBackgroundIV.getDrawable())
                                .getBitmap();

                        // Example: a 1080x1080 background and a 400x100 sticker give x = 540 - 200
                        // = 340 and y = 540 - 50 = 490, which puts the sticker's centre on the
                        // view's centre.
                        if (awaitingLayout) {
                            awaitingLayout = false;
                            if (textSticker != null) {
                                int width = activityEditBackgroundIV.getWidth();
                                int height = activityEditBackgroundIV.getHeight();
                                textSticker.setX((width / 2) - (textSticker.getWidth() / 2));
                                textSticker.setY((height / 2) - (textSticker.getHeight() / 2));
                            }

                            // Blur is applied here because setBlur ignores calls until
                            // backgroundBitmap is set.
                            if (template != null && template.getBlur() != 0) {
                                setBlur(template.getBlur());
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void setTextGravity(int gravity) {
        if (textSticker != null) {
            textSticker.setTextGravity(gravity);
        }
    }

    @Override
    public void setTextOpacity(float opacity) {
        if (textSticker != null) {
            textSticker.setTextAlpha(opacity);
        }
    }

    @Override
    public void setTextColor(int color) {
        if (textSticker != null) {
            textSticker.setTextColor(color);
        }
    }

    /**
     * A purchase type of all_fonts opens the font download screen, tagged as opened from the
     * editor. Any other type goes to the store with that type. A null purchaseType throws on
     * equals.
     */
    @Override
    public void openStore(String purchaseType) {
        if (purchaseType.equals("all_fonts")) {
            Intent intent = new Intent(EditActivity.this, DownloadFontsActivity.class);
            intent.putExtra("parent", "edit");
            startActivity(intent);
        } else {
            Intent intent = new Intent(EditActivity.this, StoreActivity.class);
            intent.putExtra("purchase_type", purchaseType);
            startActivity(intent);
        }
    }

    @Override
    public void setCanvasName(String displayText) {
        // The display text is passed unchanged to the frame as its dimension name, the same kind
        // of value onCreate sets to Original.
        activityEditStickerFrame.setDimensions(displayText);
    }

    @Override
    public void setTint(float alpha, int color) {
        // The tint is a separate overlay view above the background: alpha sets its opacity and
        // color its fill.
        activityEditTintIV.setAlpha(alpha);
        activityEditTintIV.setBackgroundColor(color);
    }

    @Override
    public void setTextStroke(int color, int width) {
        if (textSticker != null) {
            // The sticker takes width before color, the reverse of this method's order.
            textSticker.setStroke(width, color);
        }
    }

    @Override
    public void setTextShadow(int color, float radius) {
        if (textSticker != null) {
            textSticker.setShadow(color, radius);
        }
    }

    @OnClick
    public void goBack() {
        onBackPressed();
    }

    /**
     * Controls are hidden before the capture so sticker handles do not appear in the saved image.
     * The capture runs on the main thread; only the file write runs in the background task.
     */
    @OnClick
    public void done() {
        hideStickerControls();
        Bitmap bitmap = captureView(activityEditStickerFrame);
        SaveAndShareTask task = new SaveAndShareTask();
        task.execute(new Bitmap[]{bitmap});
    }

    /**
     * The new sticker becomes the style target, and any previous text sticker stays in the frame
     * but is no longer styled. onCreate also calls this for a blank start; that sticker is not
     * centred, unlike a template sticker.
     */
    @OnClick
    public void addTextView() {
        textSticker = new TextContentView(this);
        textSticker.setText("Double Tap To Edit");
        textSticker.setListener(this);
        activityEditStickerFrame.addView(textSticker);
    }

    /**
     * The cropped image comes back under stickerRequest and becomes an image sticker in
     * onActivityResult.
     */
    @OnClick
    public void addImageView() {
        startActivityForResult(new Intent(this, CropActivity.class),
                stickerRequest);
    }

    /**
     * Tapping the background deselects the text sticker, so text-style calls stop applying until a
     * sticker is focused again.
     */
    @OnClick
    public void selectBackground() {
        textSticker = null;
        showBackgroundTab();
        hideStickerControls();
    }

    @Override
    public void onStickerDoubleTap() {
        openTextEditor();
    }

    /**
     * Sends the sticker's current text, trimmed. The edited text returns under textRequest and is
     * parsed as HTML.
     */
    public void openTextEditor() {
        if (textSticker != null) {
            Intent intent = new Intent(this, AddTextActivity.class);
            intent.putExtra("content", textSticker.getText().toString().trim());
            startActivityForResult(intent, textRequest);
        }
    }

    /**
     * With no text left to style, this clears the target and switches the pager to the background
     * page.
     */
    @Override
    public void onStickerDelete() {
        textSticker = null;
        showBackgroundTab();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // See which child activity is calling us back.
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child changes nothing. Each branch also needs
        // its extra to be present.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The text is parsed as HTML so markup from the editor becomes styled spans. It is
                // dropped if no text sticker is selected.
                case textRequest:
                    if (data.hasExtra("content")) {
                        String text = data.getStringExtra("content");

                        if (textSticker != null) {
                            textSticker.setText(Html.fromHtml(text));
                        }
                    }
                    break;
                case backgroundRequest:
                    if (data.hasExtra("uri")) {
                        String uri = data.getStringExtra("uri");
                        setBackgroundImage(uri);
                    }
                    break;
                // Each result adds a new image sticker with its own listener. That listener writes
                // the shared imageSticker field, not a reference to its own sticker.
                case stickerRequest:
                    if (data.hasExtra("uri")) {
                        String uri = data.getStringExtra("uri");

                        imageSticker = new ImageContentView(this);
                        imageSticker.setImage(Uri.parse(uri));
                        imageSticker.setListener(new StickerView.StickerViewListener() {
                            @Override
                            public void onStickerDoubleTap() {

                            }

                            @Override
                            public void onStickerDelete() {
                                imageSticker = null;

                                showBackgroundTab();
                            }

                            @Override
                            public void focusedStickerView(View stickerView) {
                                hideStickerControls();
                                try {
                                    imageSticker = (ImageContentView) stickerView;
                                    imageSticker.setControlsVisibility(true);
                                } catch (ClassCastException exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                        activityEditStickerFrame.addView(imageSticker);
                    }
                    break;
            }
        }
    }

    /**
     * Draws the view's current look into a new ARGB bitmap of the view's size. A width or height
     * of 0, as before layout, makes createBitmap throw.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

    /**
     * Children that are not StickerView fail the cast and are skipped, so the frame may also hold
     * other views.
     */
    public void hideStickerControls() {
        for (int i = 0, count = activityEditStickerFrame.getChildCount(); i < count; i++) {
            View stickerView = activityEditStickerFrame.getChildAt(i);
            try {
                StickerView view = (StickerView) stickerView;
                view.setControlsVisibility(false);
            } catch (ClassCastException exception) {
            }
        }
    }

    public void showStickerTab() {
        activityEditOptionsVP.setCurrentItem(1);
    }

    public void showBackgroundTab() {
        activityEditOptionsVP.setCurrentItem(0);
    }

    /**
     * Reached for text stickers, since each image sticker gets its own listener. If the cast
     * fails, every control stays hidden and textSticker keeps its old value.
     */
    @Override
    public void focusedStickerView(View stickerView) {
        hideStickerControls();
        try {
            textSticker = (TextContentView) stickerView;
            textSticker.setControlsVisibility(true);
            showStickerTab();
        } catch (ClassCastException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The order of pages fixes the indices used by showBackgroundTab (0) and showStickerTab (1).
     */
    private void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        TitledFragmentAdapter fragmentAdapter = new TitledFragmentAdapter(fragmentManager);
        fragmentAdapter.addFragment(new BackgroundFragment(), getString(R.string.background));
        fragmentAdapter.addFragment(new TextFragment(), getString(R.string.text));
        activityEditOptionsVP.setAdapter(fragmentAdapter);
    }

    /**
     * Raw AsyncTask. onPreExecute shows progress on the main thread, doInBackground writes the
     * bitmap and returns its content URI, and onPostExecute hides progress and starts the share
     * screen with that URI.
     */
    public class SaveAndShareTask extends AsyncTask {

        /**
         * Writes to one fixed file name under the external-storage temp directory and deletes any
         * earlier file first, so each save replaces the last. Returns null if writing or the URI
         * lookup throws.
         */
        protected Uri saveBitmap(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            Uri tempURI = null;

            String root = Environment.getExternalStorageDirectory().toString();
            String path = root + AppConstants.tempDir;

            File dest = new File(path);
            dest.mkdirs();

            File tempFile = new File(dest, "tempImage.webp");
            if (tempFile.exists()) {
                tempFile.delete();
            }

            try {
                FileOutputStream fos = new FileOutputStream(tempFile);
                try {
                    // WEBP at quality 100. The finally block closes the stream even if compress or
                    // flush throws.
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                // The authority is the package name plus .provider. FileProvider requires it to
                // match a provider declared with that authority.
                tempURI = GenericFileProvider.getUriForFile(EditActivity.this, getApplicationContext().getPackageName() + ".provider", tempFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return tempURI;
        }

        protected void shareSavedImage(Uri result) {
            super.onPostExecute(result);

            hideProgress(activityEdit);
            ShareActivity.start(EditActivity.this, result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast succeeds because done passes a Bitmap[] as the varargs array itself.
            return saveBitmap((Bitmap[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            shareSavedImage((Uri) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(EditActivity.this, activityEdit);
        }
    }
}
