package com.alrifen.febeighteendown.Downloader_localad;

import android.app.Application;

import java.util.ArrayList;

/**
 * The app's Application; holds the ad configuration that the splash fetches, for the whole app.
 */
public class ma_Downloader_Main_Application extends Application {
    /**
     * Shared and mutable; AdManager and AdManager2 read entry 0 of it.
     */
    public static ArrayList<ma_Model> festival_media_app = new ArrayList<>();
}
