// Stands in for the maker's more-apps view, written from its callers: a vertical list with a row
// per app that shows its name and opens its link when tapped.
package com.codemybrainsout.moreapps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreAppsView extends LinearLayout {

    public MoreAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void a(final MoreApps app) {
        TextView row = new TextView(getContext());
        row.setText(app.getName());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()))));
        addView(row);
    }
}
