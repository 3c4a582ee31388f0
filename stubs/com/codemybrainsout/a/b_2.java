// Stands in for the maker's rating dialog (which the app names com.codemybrainsout.a.b_2, built
// by a_2), written from its callers: the icon, the title and a rating bar; a rating under the
// threshold opens a feedback field and a submit button that hands the text to the listener.
package com.codemybrainsout.a;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class b_2 extends Dialog {
    private final a_2 builder;

    private b_2(a_2 builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(builder.icon);
        TextView title = new TextView(getContext());
        title.setText(builder.title);
        RatingBar ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        final EditText feedback = new EditText(getContext());
        feedback.setHint(builder.formHint);
        feedback.setVisibility(View.GONE);
        final Button submit = new Button(getContext());
        submit.setText(android.R.string.ok);
        submit.setVisibility(View.GONE);
        submit.setOnClickListener(v -> {
            if (builder.listener != null) builder.listener.a(feedback.getText().toString());
            dismiss();
        });
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                dismiss();
            } else {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        for (View child : new View[]{icon, title, ratingBar, feedback, submit}) {
            layout.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    // Counts this opening in preferences and shows the dialog only on the session'th one.
    @Override
    public void show() {
        SharedPreferences prefs = getContext().getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        int opening = prefs.getInt("openings", 0) + 1;
        prefs.edit().putInt("openings", opening).apply();
        if (opening == builder.session) super.show();
    }

    public static class a_2 {
        // The feedback listener; a(String) gets the text submitted.
        public interface a_3 {
            void a(String feedback);
        }

        private final Context context;
        private float threshold = 3;
        private int session = 1;
        private Drawable icon;
        private String title;
        private String formHint;
        private a_3 listener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public a_2 a(int session) {
            this.session = session;
            return this;
        }

        public a_2 a(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public a_2 a(String title) {
            this.title = title;
            return this;
        }

        public a_2 b(String formHint) {
            this.formHint = formHint;
            return this;
        }

        public a_2 a(a_3 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
