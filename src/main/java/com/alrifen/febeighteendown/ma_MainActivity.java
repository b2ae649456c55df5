package com.alrifen.febeighteendown;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the splash opens when the ad configuration cannot be fetched.
 */
public class ma_MainActivity extends AppCompatActivity {
}
