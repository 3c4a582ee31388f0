package com.codemybrainsout.kafka.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.codemybrainsout.kafka.R;

/**
 * Only inflates activity_background_download. It binds no views and has no handlers.
 */
public class DownloadImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_download);
    }
}
