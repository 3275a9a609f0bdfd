package model;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It keeps its own context so that the singletons
 * (Constants0..4, GlobalLicense, TinyDB users) can reach the preferences from anywhere.
 */
public class MyApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public static Context getContext() {
        return mContext;
    }
}
