package com.codemybrainsout.kafka.callback;

import android.graphics.Typeface;

import com.codemybrainsout.kafka.utility.TargetType;

/**
 * Callbacks the host of BackgroundFragment must implement. Every option pick and slider change in
 * that fragment is routed here.
 */
public interface StyleListener {

    void setColorTarget(TargetType target, int color);

    void setGradient(String gradient);

    void setPattern(String pattern);

    void clearBackground();

    void openMoreBackgrounds();


    void setCanvasName(String name);

    void setColor(int color);

    void setAlpha(float alpha);

    void setAlphaAndColor(float alpha, int color);

    void setLevel(int level);

    void setLevelAndColor(int level, int color);

    void setLevelAndAlpha(int level, float alpha);

    void setRadius(float radius);

    void setTint(int color);

    void setShape(int shape);

    void setTypeface(Typeface typeface);

    void setFilter(int effect);

    void setStroke(int size, int color);
}
