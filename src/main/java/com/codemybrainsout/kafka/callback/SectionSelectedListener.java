/*
 * Callback receiving the FontDetails of a selected section.
 */
package com.codemybrainsout.kafka.callback;

import com.codemybrainsout.kafka.model.FontDetails;

public interface SectionSelectedListener {
    void onSectionSelected(FontDetails details);
}
