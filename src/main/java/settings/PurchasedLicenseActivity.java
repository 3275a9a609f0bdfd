/*
 * Shows which purchased licenses are active by setting each of five labels to "Activated" when
 * GlobalLicense reports that license on. The same checks run in onCreate and again in onResume, so
 * a license turned on while the screen was in the background shows when it returns. A label is
 * only ever set to "Activated"; for a license that is off, it keeps the text from the layout.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import model.GlobalLicense;
import model.MyApplication;

public class PurchasedLicenseActivity extends AppCompatActivity {

    TextView basicLicenseActivationTextView;
    TextView dataLoggingLicenseActivationTextView;
    TextView videoOverlayLicenseActivationTextView;
    TextView performanceLicenseActivationTextView;
    TextView DeluxeLicenseActivationTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_purchased_license);
        // Gives the action bar a dark background and shows the Up arrow.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //initialize textviews
        basicLicenseActivationTextView = (TextView) findViewById(R.id.purchased_license_basic_license_activation_textview);
        dataLoggingLicenseActivationTextView = (TextView) findViewById(R.id.purchased_license_data_logging_license_activation_textview);
        videoOverlayLicenseActivationTextView = (TextView) findViewById(R.id.purchased_license_video_overlay_license_activation_textview);
        performanceLicenseActivationTextView = (TextView) findViewById(R.id.purchased_license_performance_license_activation_textview);
        DeluxeLicenseActivationTextView = (TextView) findViewById(R.id.purchased_license_deluxe_license_activation_textview);


        SharedPreferences settings = MyApplication.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Boolean basiclicense = settings.getBoolean("basiclicense", false);


        // Each check only sets its label when the license is on and never reverts it. An off
        // license leaves the layout text in place.
        if (GlobalLicense.getInstance().isBasicLicense()) {
            basicLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isDataLoggingLicense()) {
            dataLoggingLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isVideoOverlayLicense()) {
            videoOverlayLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isPerformanceLicense()) {
            performanceLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isDeluxeLicense()) {
            DeluxeLicenseActivationTextView.setText("Activated");
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the onCreate checks so license changes made while this screen was paused appear
        // on return.
        if (GlobalLicense.getInstance().isBasicLicense()) {
            basicLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isDataLoggingLicense()) {
            dataLoggingLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isVideoOverlayLicense()) {
            videoOverlayLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isPerformanceLicense()) {
            performanceLicenseActivationTextView.setText("Activated");
        }

        if (GlobalLicense.getInstance().isDeluxeLicense()) {
            DeluxeLicenseActivationTextView.setText("Activated");
        }


    }
}
