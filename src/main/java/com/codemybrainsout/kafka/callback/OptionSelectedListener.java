/*
 * Callback receiving a chosen FontItem and its adapter position.
 */
package com.codemybrainsout.kafka.callback;

import com.codemybrainsout.kafka.model.FontItem;

public interface OptionSelectedListener {
    void onOptionSelected(FontItem item, int position);
}
