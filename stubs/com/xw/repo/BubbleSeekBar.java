// Stands in for BubbleSeekBar (com.xw.repo, not served): a plain SeekBar (max 100 unless the
// layout sets android:max) that reports every change of progress, by touch or in code, to the
// listener.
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

    public void setOnProgressChangedListener(final OnProgressChangedListenerAdapter listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progressFloat gets the same whole number, since setProgress(float) rounds; the
                // library's bar keeps and reports fractional progress.
                listener.onProgressChanged(progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public static class OnProgressChangedListenerAdapter {
        public void onProgressChanged(int progress, float progressFloat) {
        }
    }
}
