/*
 * Lets the user write formatted text in a rich editor and hands it back as HTML. onCreate preloads
 * any incoming "content" extra, seeds the bold, italic and underline icons with a false tag, then
 * styles the editor. Each format button flips its icon's tint through that Boolean tag and toggles
 * the same style in the editor. done returns the editor's HTML under "content" with RESULT_OK, or
 * shows a snackbar if there is none. cancel returns RESULT_CANCELED.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.utility.AppUtils;

import jp.wasabeef.richeditor.RichEditor;

public class AddTextActivity extends BaseActivity {

    @BindView(R.id.layout_add_text_cancel_LL)
    LinearLayout layoutAddTextCancelLL;
    @BindView(R.id.layout_add_text_done_LL)
    LinearLayout layoutAddTextDoneLL;
    @BindView(R.id.layout_add_text_navigation_RL)
    RelativeLayout layoutAddTextNavigationRL;
    @BindView(R.id.activity_add_text)
    RelativeLayout activityAddText;
    @BindView(R.id.layout_add_text_bold_IV)
    ImageView layoutAddTextBoldIV;
    @BindView(R.id.layout_add_text_bold_CV)
    CardView layoutAddTextBoldCV;
    @BindView(R.id.layout_add_text_italic_IV)
    ImageView layoutAddTextItalicIV;
    @BindView(R.id.layout_add_text_italic_CV)
    CardView layoutAddTextItalicCV;
    @BindView(R.id.layout_add_text_underline_IV)
    ImageView layoutAddTextUnderlineIV;
    @BindView(R.id.layout_add_text_underline_CV)
    CardView layoutAddTextUnderlineCV;
    @BindView(R.id.layout_add_text_options_RL)
    LinearLayout layoutAddTextOptionsRL;
    @BindView(R.id.layout_add_body_rich_editor)
    RichEditor layoutAddBodyRichEditor;

    /**
     * Holds the HTML read by done(), whether or not it was empty.
     */
    private String htmlContent;

    /**
     * Fixes the editor's look at font size 22, dark grey text on white, 8 dp padding on each side,
     * and a placeholder hint.
     */
    private void setupEditor() {
        layoutAddBodyRichEditor.setEditorFontSize(22);
        layoutAddBodyRichEditor
                .setEditorFontColor(ContextCompat.getColor(this,
                        R.color.darkest_grey));
        layoutAddBodyRichEditor.setEditorBackgroundColor(ContextCompat
                .getColor(this, R.color.white));
        layoutAddBodyRichEditor.setBackgroundColor(ContextCompat.getColor(this, R.color
                .white));
        // Padding is given in dp and converted to pixels, so the inset looks the same at any
        // screen density.
        int padding = AppUtils.dpToPx(this, 8.0F);
        layoutAddBodyRichEditor.setPadding(padding, padding, padding, padding);
        layoutAddBodyRichEditor.setPlaceholder(getResources().getString(R.string.text_input_hint));
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Uses the view's tag as its on/off state: a false tag turns the icon accent-coloured and
     * stores true, and a true tag turns it dark grey and stores false. Returns the new state. The
     * tag is unboxed as a Boolean, so it must be set before the first call, which onCreate does.
     */
    public boolean toggleIconTint(ImageView iconView) {
        if ((Boolean) iconView.getTag()) {
            iconView.setColorFilter(ContextCompat.getColor(this, R.color.darkest_grey));
            iconView.setTag(false);
        } else {
            iconView.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
            iconView.setTag(true);
        }
        return (Boolean) iconView.getTag();
    }

    @OnClick(R.id.layout_add_text_bold_CV)
    public void bold() {
        toggleIconTint(layoutAddTextBoldIV);
        layoutAddBodyRichEditor.setBold();
    }

    @OnClick(R.id.layout_add_text_cancel_LL)
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.layout_add_text_done_LL)
    public void done() {
        hideKeyboard();
        htmlContent = layoutAddBodyRichEditor.getHtml();
        // TextUtils.isEmpty is true for both null and "", so either case keeps the screen open
        // with an error instead of returning.
        if (TextUtils.isEmpty(htmlContent)) {
            Snackbar.make(activityAddText, R.string.error_body, Snackbar.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            // The caller reads the HTML back from the "content" key, the same key onCreate reads
            // on the way in.
            data.putExtra("content", htmlContent);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.layout_add_text_italic_CV)
    public void italic() {
        toggleIconTint(layoutAddTextItalicIV);
        layoutAddBodyRichEditor.setItalic();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        ButterKnife.bind(this);
        // Text equal to "Double Tap To Edit", in any letter case, is not loaded, so the editor
        // opens empty with its placeholder instead.
        if (getIntent().hasExtra("content") && !(getIntent().getStringExtra("content")
                .equalsIgnoreCase("Double Tap To Edit"))) {
            layoutAddBodyRichEditor.setHtml(getIntent().getStringExtra("content"));
        }
        // Every icon starts untinted with a false tag, which toggleIconTint needs before its first
        // click.
        layoutAddTextBoldIV.setTag(false);
        layoutAddTextUnderlineIV.setTag(false);
        layoutAddTextItalicIV.setTag(false);
        // Styling runs after setHtml, but it only changes appearance, so loaded text keeps its
        // content.
        setupEditor();
    }

    @OnClick(R.id.layout_add_text_underline_CV)
    public void underline() {
        toggleIconTint(layoutAddTextUnderlineIV);
        layoutAddBodyRichEditor.setUnderline();

    }
}
