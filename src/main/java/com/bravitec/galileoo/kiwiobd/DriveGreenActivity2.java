package com.bravitec.galileoo.kiwiobd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import android.support.v4.view.GestureDetectorCompat;

import java.util.Arrays;
import java.util.List;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.ConstantsGlobal;

/**
 * Second Drive Green page: the trip's histories of the accel, decel, drag, smoothness and drive
 * green scores, one line chart each with its average. The histories only grow while a page polls
 * the adapter, so this page is DriveGreenActivity1 with its own layout: the inherited lifecycle
 * polls over BLE or the serial link and scores each reply into the chosen vehicle's Constants0..4
 * exactly as page 1 does (page 1's views, not shown here, are updated off screen), and this page
 * redraws its charts from those histories every second. Menu, Up and polling are page 1's.
 */
public class DriveGreenActivity2 extends DriveGreenActivity1 {
    private static final long REFRESH_MS = 1000;

    private LineChart[] charts;
    private TextView[] values;
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            showHistories();
            refreshHandler.postDelayed(this, REFRESH_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drivegreen2);

        // Records this page as Drive Green tab 2, the page the home screen opens next.
        ConstantsGlobal.getInstance().setDgChooseTab(2);

        charts = new LineChart[] {(LineChart) findViewById(R.id.drivegreen2_accel_graphview),
                (LineChart) findViewById(R.id.drivegreen2_decel_graphview),
                (LineChart) findViewById(R.id.drivegreen2_drag_graphview),
                (LineChart) findViewById(R.id.drivegreen2_smoothness_graphview),
                (LineChart) findViewById(R.id.drivegreen2_drivegreen_graphview)};
        values = new TextView[] {(TextView) findViewById(R.id.drivegreen2_accel_value),
                (TextView) findViewById(R.id.drivegreen2_decel_value),
                (TextView) findViewById(R.id.drivegreen2_drag_value),
                (TextView) findViewById(R.id.drivegreen2_smoothness_value),
                (TextView) findViewById(R.id.drivegreen2_drivegreen_value)};

        Button firstSwitcherButton = (Button) findViewById(R.id.drivegreen2_first_switcher_button);
        Button secondSwitcherButton = (Button) findViewById(R.id.drivegreen2_second_switcher_button);
        firstSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Go to first screen of drive green
                startActivity(new Intent(DriveGreenActivity2.this, DriveGreenActivity1.class));
                finish(); //Finish current activity to destroy it.
            }
        });
        secondSwitcherButton.setOnClickListener(new View.OnClickListener() {
            // This screen is the second of the pair, so its own switcher button stays inert.
            @Override
            public void onClick(View v) {
                //Do nothing.
            }
        });

        // Page 1's onTouchEvent hands touches to this detector: a swipe right goes back to page 1.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The vehicle may have changed while away, so the charts are drawn again from the start.
        for (LineChart chart : charts) {
            setupGraphView(chart, 100);
            chart.getData().addDataSet(createSet());
        }
        refreshHandler.post(refreshTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshHandler.removeCallbacks(refreshTask);
    }

    /** The five histories of the vehicle that page 1 scores into (-1 to 3: Constants0 to 4). */
    private List<List<Float>> histories() {
        if (choosedVehicle == 0) {
            Constants1 c = Constants1.getInstance();
            return Arrays.asList(c.getAccelScoreArray(), c.getDecelScoreArray(), c.getDragScoreArray(), c.getSmoothnessScoreArray(), c.getDriveGreenScoreArray());
        } else if (choosedVehicle == 1) {
            Constants2 c = Constants2.getInstance();
            return Arrays.asList(c.getAccelScoreArray(), c.getDecelScoreArray(), c.getDragScoreArray(), c.getSmoothnessScoreArray(), c.getDriveGreenScoreArray());
        } else if (choosedVehicle == 2) {
            Constants3 c = Constants3.getInstance();
            return Arrays.asList(c.getAccelScoreArray(), c.getDecelScoreArray(), c.getDragScoreArray(), c.getSmoothnessScoreArray(), c.getDriveGreenScoreArray());
        } else if (choosedVehicle == 3) {
            Constants4 c = Constants4.getInstance();
            return Arrays.asList(c.getAccelScoreArray(), c.getDecelScoreArray(), c.getDragScoreArray(), c.getSmoothnessScoreArray(), c.getDriveGreenScoreArray());
        }
        Constants0 c = Constants0.getInstance();
        return Arrays.asList(c.getAccelScoreArray(), c.getDecelScoreArray(), c.getDragScoreArray(), c.getSmoothnessScoreArray(), c.getDriveGreenScoreArray());
    }

    /** Adds the scores recorded since the last refresh to each chart and shows each average. */
    private void showHistories() {
        List<List<Float>> histories = histories();
        for (int i = 0; i < charts.length; i++) {
            List<Float> history = histories.get(i);
            LineData data = charts[i].getData();
            // A trip reset empties the history: the chart starts again.
            if (history.size() < data.getEntryCount()) {
                setupGraphView(charts[i], 100);
                data = charts[i].getData();
                data.addDataSet(createSet());
            }
            for (int x = data.getEntryCount(); x < history.size(); x++) {
                data.addEntry(new Entry(x, history.get(x)), 0);
            }
            charts[i].notifyDataSetChanged();
            values[i].setText(history.isEmpty() ? "-" : String.format("%.0f", sum(history) / history.size()));
        }
    }

    //Listen for a left/right swipes.
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only a swipe to the right does something: it goes back to the first screen.
            if (e2.getX() > e1.getX()) {//moved to the right.
                Intent intent = new Intent(DriveGreenActivity2.this, DriveGreenActivity1.class);
                startActivity(intent);
                finish(); //Finish current activity to destroy it.
            }
            return true;
        }
    }
}
