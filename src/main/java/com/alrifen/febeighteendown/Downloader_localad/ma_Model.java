/*
 * Carries one entry of the ad configuration as plain public strings, one per key, each with a
 * setter that stores the value as given. Every value, flags and interval included, stays a string,
 * so whatever reads a field does its own comparing or parsing. AdManager and AdManager2 read the
 * first entry of ma_Downloader_Main_Application.festival_media_app, taking admob_interid and
 * fb_interid from it. SplashTest matches every served key to the public field of the same name by
 * reflection, so renaming a field or making it non-public breaks that test even if no setter
 * changes.
 */
package com.alrifen.febeighteendown.Downloader_localad;

/**
 * One entry of the remote ad configuration, one field per key of a "data" entry.
 */
public class ma_Model {
    /**
     * Fields start null and stay null until their setter runs or they are written directly;
     * nothing here checks or trims a value.
     */
    public String admob_appid;
    /**
     * AdManager passes this as the AdMob interstitial's ad unit id; SplashTest serves it empty and
     * expects no ad overlay and a move to ma_MainActivity_one.
     */
    public String admob_interid;
    public String admob_splash_interid;
    public String admob_nativeid;
    public String admob_bannerid;
    public String fb_splash_interid;
    /**
     * AdManager2 passes this as the Facebook placement id; the Facebook InterstitialAd reports an
     * error instead of a load when the id is null or empty.
     */
    public String fb_interid;
    public String fbnative_bannerid;
    public String fb_nativeid;
    public String fb_bannerid;
    /**
     * Picks the splash ad. With the shipped config SplashTest expects an ad whose end opens the
     * next screen 5 s after the overlay appears; "FB" gives the Facebook ad with a 2 s wait; "off"
     * or an unknown value such as "startapp" shows no ad and moves on at once.
     */
    public String check_ad_splash;
    public String check_ad_getstarted;
    public String check_ad_tapto_start;
    public String check_ad_adview_exit_back;
    public String check_ad_main_act;
    public String check_ad_home_btn_past;
    public String check_ad_home_list_click;
    public String check_ad_clear_history;
    public String check_ad_main_native;
    public String check_ad_first_act_native;
    public String check_ad_second_act_native;
    public String check_ad_exit_act_native;
    public String check_ad_first_act_banner;
    public String check_ad_second_act_banner;
    public String gamezop_url1;
    public String gamezop_url2;
    public String gamezop_url3;
    public String gamezop_url4;
    public String gamezop_url5;
    public String gamezop_url6;
    public String gamezop_url7;
    public String gamezop_url8;
    public String gamezop_url9;
    public String gamezop_url10;
    public String gamezop_url11;
    public String gamezop_url12;
    public String check_gamezop_btn;
    public String qureka_url;
    public String check_qureka_btn;
    public String qureka_interval;
    public String check_qureka_interval;
    /**
     * SplashTest expects "on" and "ON" alike to send the splash to ma_QurekaActivity instead of
     * ma_MainActivity_one.
     */
    public String check_qureka_activity;
    /**
     * SplashTest removes this key from a served entry and expects the splash to treat the answer
     * as unusable and open ma_MainActivity.
     */
    public String privacypolicy;

    /**
     * Each setter below stores its argument unchanged, null or empty included, with no validation,
     * so a bad value only shows up where the field is read.
     */
    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_splash_interid(String admob_splash_interid) {
        this.admob_splash_interid = admob_splash_interid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setFb_splash_interid(String fb_splash_interid) {
        this.fb_splash_interid = fb_splash_interid;
    }

    public void setFb_interid(String fb_interid) {
        this.fb_interid = fb_interid;
    }

    public void setFbnative_bannerid(String fbnative_bannerid) {
        this.fbnative_bannerid = fbnative_bannerid;
    }

    public void setFb_nativeid(String fb_nativeid) {
        this.fb_nativeid = fb_nativeid;
    }

    public void setFb_bannerid(String fb_bannerid) {
        this.fb_bannerid = fb_bannerid;
    }

    /**
     * Flags are stored as sent, with no case folding, so "on" and "ON" reach the reader as
     * different strings.
     */
    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public void setCheck_ad_getstarted(String check_ad_getstarted) {
        this.check_ad_getstarted = check_ad_getstarted;
    }

    public void setCheck_ad_tapto_start(String check_ad_tapto_start) {
        this.check_ad_tapto_start = check_ad_tapto_start;
    }

    public void setCheck_ad_adview_exit_back(String check_ad_adview_exit_back) {
        this.check_ad_adview_exit_back = check_ad_adview_exit_back;
    }

    public void setCheck_ad_main_act(String check_ad_main_act) {
        this.check_ad_main_act = check_ad_main_act;
    }

    public void setCheck_ad_home_btn_past(String check_ad_home_btn_past) {
        this.check_ad_home_btn_past = check_ad_home_btn_past;
    }

    public void setCheck_ad_home_list_click(String check_ad_home_list_click) {
        this.check_ad_home_list_click = check_ad_home_list_click;
    }

    public void setCheck_ad_clear_history(String check_ad_clear_history) {
        this.check_ad_clear_history = check_ad_clear_history;
    }

    public void setCheck_ad_main_native(String check_ad_main_native) {
        this.check_ad_main_native = check_ad_main_native;
    }

    public void setCheck_ad_first_act_native(String check_ad_first_act_native) {
        this.check_ad_first_act_native = check_ad_first_act_native;
    }

    public void setCheck_ad_second_act_native(String check_ad_second_act_native) {
        this.check_ad_second_act_native = check_ad_second_act_native;
    }

    public void setCheck_ad_exit_act_native(String check_ad_exit_act_native) {
        this.check_ad_exit_act_native = check_ad_exit_act_native;
    }

    public void setCheck_ad_first_act_banner(String check_ad_first_act_banner) {
        this.check_ad_first_act_banner = check_ad_first_act_banner;
    }

    public void setCheck_ad_second_act_banner(String check_ad_second_act_banner) {
        this.check_ad_second_act_banner = check_ad_second_act_banner;
    }

    /**
     * The twelve game URLs are independent fields; a thirteenth would need its own field and
     * setter, named after its key.
     */
    public void setGamezop_url1(String gamezop_url1) {
        this.gamezop_url1 = gamezop_url1;
    }

    public void setGamezop_url2(String gamezop_url2) {
        this.gamezop_url2 = gamezop_url2;
    }

    public void setGamezop_url3(String gamezop_url3) {
        this.gamezop_url3 = gamezop_url3;
    }

    public void setGamezop_url4(String gamezop_url4) {
        this.gamezop_url4 = gamezop_url4;
    }

    public void setGamezop_url5(String gamezop_url5) {
        this.gamezop_url5 = gamezop_url5;
    }

    public void setGamezop_url6(String gamezop_url6) {
        this.gamezop_url6 = gamezop_url6;
    }

    public void setGamezop_url7(String gamezop_url7) {
        this.gamezop_url7 = gamezop_url7;
    }

    public void setGamezop_url8(String gamezop_url8) {
        this.gamezop_url8 = gamezop_url8;
    }

    public void setGamezop_url9(String gamezop_url9) {
        this.gamezop_url9 = gamezop_url9;
    }

    public void setGamezop_url10(String gamezop_url10) {
        this.gamezop_url10 = gamezop_url10;
    }

    public void setGamezop_url11(String gamezop_url11) {
        this.gamezop_url11 = gamezop_url11;
    }

    public void setGamezop_url12(String gamezop_url12) {
        this.gamezop_url12 = gamezop_url12;
    }

    public void setCheck_gamezop_btn(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setCheck_qureka_btn(String check_qureka_btn) {
        this.check_qureka_btn = check_qureka_btn;
    }

    public void setQureka_interval(String qureka_interval) {
        this.qureka_interval = qureka_interval;
    }

    public void setCheck_qureka_interval(String check_qureka_interval) {
        this.check_qureka_interval = check_qureka_interval;
    }

    public void setCheck_qureka_activity(String check_qureka_activity) {
        this.check_qureka_activity = check_qureka_activity;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
