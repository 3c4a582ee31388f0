// Stands in for BubbleSeekBar (com.xw.repo, not served): a plain SeekBar (max 100 unless the
// layout sets android:max) that reports every change of progress, by touch or in code, to the
// listener, which the app names c_2.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnProgressChangedListener(final c_2 listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // The listener adapter (OnProgressChangedListenerAdapter); a(progress, progressFloat) is
    // onProgressChanged.
    public static class c_2 {
        public void a(int progress, float progressFloat) {
        }
    }
}
