/*
 * Binds AddTextActivity's annotated fields to views found under a root view, and wires five
 * clickable views to the cancel, done, bold, italic and underline methods. The constructor looks
 * up each required id and casts it to the field's type. The description strings name the field,
 * and the method if there is one, for the error raised when an id is missing or has the wrong
 * type. The five views that get listeners are also kept in fields of this class so unbind can
 * detach them. unbind clears every binding and may run only once.
 */
package com.codemybrainsout.kafka.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

import jp.wasabeef.richeditor.RichEditor;

public class AddTextActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks the bindings as already cleared; unbind checks it.
     */
    private AddTextActivity target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View cancelView;
    private View doneView;
    private View boldView;
    private View italicView;
    private View underlineView;

    public AddTextActivity_ViewBinding(final AddTextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout has no such id, so a
        // missing view shows up at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.layout_add_text_cancel_LL,
                "field 'layoutAddTextCancelLL' and method 'cancel'");
        // castView checks the found view against LinearLayout and fails with the field description
        // if the type does not match.
        target.layoutAddTextCancelLL = Utils.castView(view,
                R.id.layout_add_text_cancel_LL, "field 'layoutAddTextCancelLL'",
                LinearLayout.class);
        cancelView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap on cancel or done calls the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_text_done_LL,
                "field 'layoutAddTextDoneLL' and method 'done'");
        target.layoutAddTextDoneLL = Utils.castView(view,
                R.id.layout_add_text_done_LL, "field 'layoutAddTextDoneLL'",
                LinearLayout.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.done();
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.layoutAddTextNavigationRL = Utils.findRequiredViewAsType(source,
                R.id.layout_add_text_navigation_RL, "field 'layoutAddTextNavigationRL'",
                RelativeLayout.class);
        // This root layout is where the activity's snackbar is anchored.
        target.activityAddText = Utils.findRequiredViewAsType(source,
                R.id.activity_add_text, "field 'activityAddText'", RelativeLayout.class);
        target.layoutAddTextBoldIV = Utils.findRequiredViewAsType(source,
                R.id.layout_add_text_bold_IV, "field 'layoutAddTextBoldIV'", ImageView.class);
        // The click handler goes on the CardView, not the ImageView bound just before it, so the
        // whole card reacts to taps while the icon only shows the state.
        view = Utils.findRequiredView(source, R.id.layout_add_text_bold_CV,
                "field 'layoutAddTextBoldCV' and method 'bold'");
        target.layoutAddTextBoldCV = Utils.castView(view,
                R.id.layout_add_text_bold_CV, "field 'layoutAddTextBoldCV'",
                CardView.class);
        boldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.bold();
            }
        });
        target.layoutAddTextItalicIV = Utils.findRequiredViewAsType(source,
                R.id.layout_add_text_italic_IV, "field 'layoutAddTextItalicIV'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_add_text_italic_CV,
                "field 'layoutAddTextItalicCV' and method 'italic'");
        target.layoutAddTextItalicCV = Utils.castView(view,
                R.id.layout_add_text_italic_CV, "field 'layoutAddTextItalicCV'",
                CardView.class);
        italicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.italic();
            }
        });
        target.layoutAddTextUnderlineIV = Utils.findRequiredViewAsType(source,
                R.id.layout_add_text_underline_IV, "field 'layoutAddTextUnderlineIV'",
                ImageView.class);
        view = Utils.findRequiredView(source,
                R.id.layout_add_text_underline_CV, "field 'layoutAddTextUnderlineCV' and method 'underline'");
        target.layoutAddTextUnderlineCV = Utils.castView(view,
                R.id.layout_add_text_underline_CV, "field 'layoutAddTextUnderlineCV'",
                CardView.class);
        underlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.underline();
            }
        });
        target.layoutAddTextOptionsRL = Utils.findRequiredViewAsType(source,
                R.id.layout_add_text_options_RL, "field 'layoutAddTextOptionsRL'",
                LinearLayout.class);
        // The rich editor is bound last; onCreate only uses it after ButterKnife.bind returns, so
        // this order is safe for setHtml.
        target.layoutAddBodyRichEditor = Utils.findRequiredViewAsType(source,
                R.id.layout_add_body_rich_editor, "field 'layoutAddBodyRichEditor'",
                RichEditor.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call finds
        // null and throws IllegalStateException.
        AddTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be released even if the activity object is
        // still referenced.
        target.layoutAddTextCancelLL = null;
        target.layoutAddTextDoneLL = null;
        target.layoutAddTextNavigationRL = null;
        target.activityAddText = null;
        target.layoutAddTextBoldIV = null;
        target.layoutAddTextBoldCV = null;
        target.layoutAddTextItalicIV = null;
        target.layoutAddTextItalicCV = null;
        target.layoutAddTextUnderlineIV = null;
        target.layoutAddTextUnderlineCV = null;
        target.layoutAddTextOptionsRL = null;
        target.layoutAddBodyRichEditor = null;

        // Each listener holds the target, so it is removed as well as the stored view, leaving no
        // path from the views back to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        boldView.setOnClickListener(null);
        boldView = null;
        italicView.setOnClickListener(null);
        italicView = null;
        underlineView.setOnClickListener(null);
        underlineView = null;
    }
}
