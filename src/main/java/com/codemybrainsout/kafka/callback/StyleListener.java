package com.codemybrainsout.kafka.callback;

import android.graphics.Typeface;

import com.codemybrainsout.kafka.utility.TargetType;

/**
 * Callbacks the host of BackgroundFragment and TextFragment must implement. Every option pick and
 * slider change in those fragments is routed here.
 */
public interface StyleListener {

    void pickColor(TargetType target, int color);

    void openStore(String purchaseType);

    void setBackgroundImage(String path);

    void pickBackgroundImage();

    void openMoreBackgrounds();


    void setCanvasName(String name);

    void setBackgroundColor(int color);

    void setLineSpacing(float spacing);

    void setTint(float alpha, int color);

    void setBlur(int radius);

    void setTextStroke(int color, int width);

    void setTextShadow(int color, float radius);

    void setTextOpacity(float opacity);

    void setTextColor(int color);

    void setTextSize(int size);

    void setTypeface(Typeface typeface);

    void setTextGravity(int gravity);

    void setBorder(int width, int color);
}
