/*
 * Loads a timer value (minutes and seconds) and five license flags from the "myPref" shared
 * preferences once, and serves them from a single lazily created instance. On that first load, an
 * absent or zero stored time is replaced by 59:59 and written back, while a negative minute or
 * second is reset to zero in memory only. The public fields and setters change only the in-memory
 * copy; nothing here writes them back to storage. currWholeSeconds is never read from preferences,
 * so it stays 0 until setCurrWholeSeconds is called.
 */
package model;

import android.content.Context;
import android.content.SharedPreferences;

public class GlobalLicense {

    private static GlobalLicense mInstance = null;

    /**
     * The first call builds the instance by reading preferences through
     * MyApplication.getContext(), so that context must be usable by then; later calls return the
     * same object.
     */
    public static GlobalLicense getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalLicense();
        }

        return mInstance;
    }

    public int getCurrWholeSeconds() {
        return currWholeSeconds;
    }

    public void setCurrWholeSeconds(int currWholeSeconds) {
        this.currWholeSeconds = currWholeSeconds;
    }

    public int currWholeSeconds;
    public boolean trialValid = true;
    public int currSeconds;
    public int currMinute;
    public boolean basicLicense;
    public boolean performanceLicense;
    public boolean dataLoggingLicense;
    public boolean videoOverlayLicense;
    public boolean deluxeLicense;

    public boolean isTrialValid() {
        return trialValid;
    }

    public void setTrialValid(boolean trialValid) {
        this.trialValid = trialValid;
    }

    public int getCurrMinute() {
        return currMinute;
    }

    public void setCurrMinute(int currMinute) {
        this.currMinute = currMinute;
    }

    public int getCurrSeconds() {
        return currSeconds;
    }

    public void setCurrSeconds(int currSeconds) {
        this.currSeconds = currSeconds;
    }

    public boolean isBasicLicense() {
        return basicLicense;
    }

    public void setBasicLicense(boolean basicLicense) {
        this.basicLicense = basicLicense;
    }

    public boolean isPerformanceLicense() {
        return performanceLicense;
    }

    public void setPerformanceLicense(boolean performanceLicense) {
        this.performanceLicense = performanceLicense;
    }

    public boolean isDataLoggingLicense() {
        return dataLoggingLicense;
    }

    public void setDataLoggingLicense(boolean dataLoggingLicense) {
        this.dataLoggingLicense = dataLoggingLicense;
    }

    public boolean isVideoOverlayLicense() {
        return videoOverlayLicense;
    }

    public void setVideoOverlayLicense(boolean videoOverlayLicense) {
        this.videoOverlayLicense = videoOverlayLicense;
    }

    public boolean isDeluxeLicense() {
        return deluxeLicense;
    }

    public void setDeluxeLicense(boolean deluxeLicense) {
        this.deluxeLicense = deluxeLicense;
    }

    private GlobalLicense() {

        SharedPreferences mSharedPref = MyApplication.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor mEditor = mSharedPref.edit();

        // Both reads default to 0, so a missing key and a stored 0:0 look alike, and either case
        // takes the first branch below and becomes 59:59.
        currMinute = mSharedPref.getInt("currminute",0);
        currSeconds = mSharedPref.getInt("currseconds", 0);

        // No stored time yet: start the trial at 59:59; negative values are clamped to zero
        if (currSeconds == 0 && currMinute == 0 ) {
            currMinute = 59;
            currSeconds = 59;
            mEditor.putInt("currminute",currMinute);
            mEditor.putInt("currseconds", currSeconds );
            // commit writes synchronously, so the seeded 59:59 is stored before the constructor
            // returns.
            mEditor.commit();
        } else if (currMinute < 0 || currSeconds < 0) {
            currMinute = 0;
            currSeconds = 0;
        }

        // With no stored value, only the basic flag defaults to true; the other four default to
        // false.
        basicLicense = mSharedPref.getBoolean("basiclicense", true);
        performanceLicense = mSharedPref.getBoolean("performancelicense", false);
        dataLoggingLicense = mSharedPref.getBoolean("datalogginglicense", false);
        videoOverlayLicense = mSharedPref.getBoolean("videooverlaylicense", false);
        deluxeLicense = mSharedPref.getBoolean("deluxelicense", false);
    }
}
