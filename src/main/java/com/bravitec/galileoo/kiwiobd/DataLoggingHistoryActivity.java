/*
 * Lists, full screen and with the display kept on, the strings stored in TinyDB under
 * "savedDataLoggingFileArray", one plain row each; the Up arrow closes the page.
 */
package com.bravitec.galileoo.kiwiobd;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bravitec.galileo.kiwi_obd.R;

import model.MyApplication;
import model.TinyDB;

/**
 * History of data logging: the CSV files that DataLoggingActivity's save wrote, by the names it
 * keeps in TinyDB's "savedDataLoggingFileArray", oldest first.
 */
public class DataLoggingHistoryActivity extends AppCompatActivity {

    ListView listView;
    /**
     * Made when the activity object is constructed, before onCreate, so it is given the
     * application context rather than this activity.
     */
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_data_logging_history);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#383B94")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list_view_data_logging_history);
        // The list is read once, when the page is created, so names saved later show up only when
        // the page is opened again.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                tinyDB.getListString("savedDataLoggingFileArray")));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns to whichever screen opened this one.
        finish();
        return true;
    }
}
