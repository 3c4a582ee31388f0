/*
 * Callback receiving the Resource that was selected.
 */
package com.codemybrainsout.kafka.callback;

import com.codemybrainsout.kafka.model.Resource;

public interface ResourceListener {
    void onResourceSelected(Resource resource);
}
