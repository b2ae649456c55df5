package com.alrifen.febeighteendown.Downloader_localad;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the splash opens when it is done.
 */
public class ma_MainActivity_one extends AppCompatActivity {
}
