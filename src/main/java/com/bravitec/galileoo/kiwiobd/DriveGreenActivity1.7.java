package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * Handles the incoming vehicle speed text: cleans the buffered string, converts the speed,
 * updates the per-vehicle acceleration, deceleration and drag scores, and refreshes the
 * dashboard views.
 */
public class DriveGreenActivity1 extends AppCompatActivity {
    int choosedVehicle;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    StringBuffer tempStringLongString;
    BluetoothSPP bt;
    TextView bottomRightBigLabel;
    TextView middleRightBigLabel;
    TextView bottomLeftBigLabel;
    private float finalDrag;
    private float maxDrag;
    private float curSpeed;
    private float curDrag;
    private ImageView dg1BottomLeftBlackRainbowImageView;
    private ImageView dg1BottomRightBlackRainbowImageView;
    private ImageView dg1MiddleRightBlackRainbowImageView;
    private TextView dg1BottomLeftCenterTextView;
    private TextView dg1BottomLeftPlotText;
    private LineChart dg1BottomLeftGraphView;
    private TextView dg1BottomRightCenterTextView;
    private TextView dg1BottomRightPlotText;
    private LineChart dg1BottomRightGraphView;
    private TextView dg1MiddleRightCenterTextView;
    private TextView dg1MiddleRightPlotText;
    private LineChart dg1MiddleRightGraphView;
    private int counterForMiddleRight;
    private int counterForBottomRight;
    private int counterForBottomLeft;
    /**
     * Reads the latest adapter reply from tempStringLongString, takes the speed byte, and updates
     * the scores for the vehicle slot picked by choosedVehicle. Values -1, 0, 1, 2 and 3 map to
     * Constants0 through Constants4. Any other value stores and shows nothing, but the request at
     * the end is still sent. Replies holding DATA, SEARCHING or STOPPED never reach the parser.
     * The method always ends by sending the next request, whichever branch ran.
     */
    private void process010DKiwi2() {

        // The buffer is copied into a fresh StringBuffer, so the cleanup below never touches
        // tempStringLongString itself.
        StringBuffer currentStringBuffer = new StringBuffer();
        currentStringBuffer.append(tempStringLongString);
        String processedString = currentStringBuffer.toString();
        // Spaces and '>' prompts are removed first, so the fixed index 8 below counts only payload
        // characters. Without this step the speed byte would shift by however many separators
        // arrived.
        processedString = processedString.replaceAll(" ", "");
        processedString = processedString.replaceAll(">", "");
        // Stays -1 only when no parse happens. In that case no branch below reads it, because
        // every branch sits inside the length check.
        int speedInt = -1;
        Log.d("010d", "processed string =======" + processedString);
        // These status words mean the reply carries no speed byte. Since spaces are already
        // stripped, a reply such as "NO DATA" arrives here as "NODATA" and is still caught by the
        // DATA test.
        if (!(processedString.contains("DATA") ||
                processedString.contains("SEARCHING") ||
                processedString.contains("STOPPED"))) {
            // At least ten characters are needed because substring(8, 10) would otherwise throw
            // StringIndexOutOfBoundsException. A shorter reply updates nothing and falls through
            // to the send.
            if (processedString.length() >= 10) {
                // Characters 8 and 9 of the cleaned reply are taken as the two hex digits of the
                // speed byte.
                String sub201 = processedString.substring(8, 10);
                Log.d("before hex to int", "010d: " + sub201);
                // Parsed as base 16, so "3C" gives 60 and "FF" gives 255. Non-hex characters in
                // that spot make parseLong throw NumberFormatException, and the exception is not
                // caught here.
                speedInt = (int) Long.parseLong(sub201, 16);
                Log.d("hex to int", "010d: " + speedInt);
                // Slot -1 uses Constants0. The five branches below repeat the same steps, each
                // against its own singleton, so a change to one branch must be copied to the other
                // four to keep the vehicles scored alike.
                if (choosedVehicle == -1) {
                    {
                        // The speed is stored before its timestamp. The two lists grow together,
                        // one entry each per call, so index i of one matches index i of the other.
                        Constants0.getInstance().getVehicleSpeedArray().add((float) speedInt);
                        // The "HHmmss" format gives exactly six digits, for example "120005". The
                        // slicing below at 0-2, 2-4 and 4 onward relies on that fixed width.
                        DateFormat dateFormat123 = new SimpleDateFormat("HHmmss");
                        Date date123 = Calendar.getInstance().getTime();
                        String curTimeString123 = dateFormat123.format(date123);
                        Constants0.getInstance().getSpeedTimeStampArray().add(curTimeString123);
                        // A rate of change needs two samples, so the first sample of a run only
                        // feeds the drag score further down.
                        if (Constants0.getInstance().getVehicleSpeedArray().size() > 1 && Constants0.getInstance().getSpeedTimeStampArray().size() > 1) {
                            //check Acceleration
                            float dv123 = Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size() - 1) - Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().getVehicleSpeedArray().size() - 2);    // speed change;

                            // The previous sample's hours, minutes and seconds are negated here.
                            // Adding them to the current sample's fields then gives the elapsed
                            // seconds directly. For example, "120005" followed by "120007" gives
                            // -43205 + 43207 = 2.
                            double h1 = -1 * Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                            double h2 = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                            double m1 = -1 * Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                            double m2 = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                            double s1 = -1 * Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2).substring(4));
                            double s2 = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));

                            // This is whole seconds, because the timestamp has no finer field. Two
                            // replies within the same second give 0.
                            double timeDelta = h1 * 3600 + m1 * 60 + s1 + h2 * 3600 + m2 * 60 + s2;
                            // The 0 guard keeps the division below from producing Infinity or NaN.
                            // A same-second pair adds no accel or decel score, and nothing is
                            // added to the score arrays, so their averages do not move.
                            if (timeDelta != 0) {
                                // Worked number: a speed change of 10 over 2 seconds gives 10/3600
                                // = 0.002778, then /2 = 0.001389, then /32.2 = 4.31e-5.
                                double mphPerSecond = dv123/3600;
                                double accelerationg = mphPerSecond/timeDelta/32.2;
                                // The effect is scaled by the current speed. Continuing the
                                // example at speed 60: 4.31e-5 * 60 * 2200 ≈ 5.69. The same change
                                // at a lower speed gives a smaller effect.
                                float Accel_Effect123 = (float)accelerationg * Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                                float accelScore = 0;
                                float decelScore = 0;

                                // Inside the band from -2 to 2 both scores gain between 0.6 (at an
                                // effect of 0) and 0.3 (at ±2). For example, an effect of 1 gains
                                // 0.45. Steady driving therefore raises both totals slowly.
                                if (Accel_Effect123 >= -2 && Accel_Effect123 <= 2) {
                                    accelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                    decelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                } else if (Accel_Effect123 > 2) {
                                    // Above the band the accel total loses the full effect. The
                                    // 5.69 example subtracts 5.69 and leaves the decel total
                                    // unchanged.
                                    accelScore = -1 * Accel_Effect123;
                                    decelScore = 0;
                                } else if (Accel_Effect123 < -2) {
                                    accelScore = 0;
                                    // Below the band the effect is negative, so adding it lowers
                                    // the decel total. An effect of -4 subtracts 4.
                                    decelScore = 1 * Accel_Effect123;
                                }
                                // At a current speed of 0 the totals are left unchanged, so idling
                                // neither raises nor lowers either score.
                                if(Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1)==0){
                                    Constants0.getInstance().finalAccelScore = Constants0.getInstance().finalAccelScore + (float)0;
                                    Constants0.getInstance().finalDecelScore = Constants0.getInstance().finalDecelScore + (float)0;
                                }else{
                                    Constants0.getInstance().finalAccelScore = Constants0.getInstance().finalAccelScore + accelScore;
                                    Constants0.getInstance().finalDecelScore = Constants0.getInstance().finalDecelScore + decelScore;
                                }
                                // Each total is clamped to 0..100 after every update. A long run
                                // of gains therefore cannot bank more than 100, and a hard event
                                // cannot push a total below 0.
                                if (Constants0.getInstance().finalAccelScore > 100)
                                    Constants0.getInstance().finalAccelScore = 100;
                                if (Constants0.getInstance().finalAccelScore < 0)
                                    Constants0.getInstance().finalAccelScore = 0;
                                if (Constants0.getInstance().finalDecelScore > 100)
                                    Constants0.getInstance().finalDecelScore = 100;
                                if (Constants0.getInstance().finalDecelScore < 0)
                                    Constants0.getInstance().finalDecelScore = 0;

                                // The clamped totals are appended only here, inside the timeDelta
                                // guard. Because of that, these arrays hold at least one entry
                                // whenever the averages below divide by their size.
                                Constants0.getInstance().accelScoreArray.add((float) Constants0.getInstance().finalAccelScore);
                                Constants0.getInstance().decelScoreArray.add((float) Constants0.getInstance().finalDecelScore);
                                // counterForMiddleRight picks the accel display mode. Modes 3 and
                                // 4 show the current total or the run average in the big label and
                                // clear the centre text. Modes 1 and 2 show them in the centre
                                // text with the dial. Modes 5 and 6 add them to the graph. Any
                                // other value leaves the accel views untouched, although the
                                // scores are still stored.
                                if(counterForMiddleRight==3){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants0.getInstance().finalAccelScore),""));
                                }else if(counterForMiddleRight==4){
                                    dg1MiddleRightCenterTextView.setText("");
                                    // The average is taken over every stored total for this
                                    // vehicle, not over the latest samples only.
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants0.getInstance().getAccelScoreArray()) / (float)Constants0.getInstance().getAccelScoreArray().size())),""));
                                }
                                if (counterForMiddleRight == 1) {
                                    dg1MiddleRightCenterTextView.setText(String.format("%.0f", (float) Constants0.getInstance().finalAccelScore));
                                    // The factor 1.8 maps a 0..100 score onto 0..180. Because the
                                    // total is clamped, the angle stays inside that range.
                                    rotateAnim(dg1MiddleRightBlackRainbowImageView, Constants0.getInstance().finalAccelScore * 1.8f);
                                } else if (counterForMiddleRight == 2) {
                                    dg1MiddleRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants0.getInstance().getAccelScoreArray()) / (float)Constants0.getInstance().getAccelScoreArray().size())));
                                    rotateAnim(dg1MiddleRightBlackRainbowImageView, (float)(sum(Constants0.getInstance().getAccelScoreArray())*1.8f) / (float)Constants0.getInstance().getAccelScoreArray().size());
                                }
                                if (counterForMiddleRight == 5) {
                                    // The chart entry is added through runOnUiThread, but the text
                                    // beside it is set right away, so the two may update at
                                    // slightly different moments.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This reads finalAccelScore when the runnable runs,
                                            // not when it is posted.
                                            addEntry(dg1MiddleRightGraphView, (float) Constants0.getInstance().finalAccelScore);
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) Constants0.getInstance().finalAccelScore));
                                } else if (counterForMiddleRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The average is recomputed when the runnable runs, so
                                            // a sample stored in between is already included.
                                            addEntry(dg1MiddleRightGraphView, (float) (sum(Constants0.getInstance().getAccelScoreArray()) / (float)Constants0.getInstance().getAccelScoreArray().size()));
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) (sum(Constants0.getInstance().getAccelScoreArray()) / (float)Constants0.getInstance().getAccelScoreArray().size())));
                                }

                                // Same display modes as the accel panel, driven by
                                // counterForBottomRight and using the decel total and its list.
                                if(counterForBottomRight==3){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants0.getInstance().finalDecelScore),""));
                                }else if(counterForBottomRight==4){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants0.getInstance().getDecelScoreArray()) / (float)Constants0.getInstance().getDecelScoreArray().size())),""));
                                }

                                if (counterForBottomRight == 1) {
                                    dg1BottomRightCenterTextView.setText(String.format("%.0f", (float) Constants0.getInstance().finalDecelScore));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView, Constants0.getInstance().finalDecelScore * 1.8f);
                                } else if (counterForBottomRight == 2) {
                                    dg1BottomRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants0.getInstance().getDecelScoreArray()) / (float)Constants0.getInstance().getDecelScoreArray().size())));
                                    // The sum is scaled by 1.8 before dividing by the count. The
                                    // angle is the same as scaling the average.
                                    rotateAnim( dg1BottomRightBlackRainbowImageView, (float)(sum(Constants0.getInstance().getDecelScoreArray())*1.8f) / (float)Constants0.getInstance().getDecelScoreArray().size());
                                }
                                if (counterForBottomRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) Constants0.getInstance().finalDecelScore);
                                        }
                                    });
                                    dg1BottomRightPlotText.setText(String.format("%.0f", (float) Constants0.getInstance().finalDecelScore));
                                } else if (counterForBottomRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) (sum(Constants0.getInstance().getDecelScoreArray()) / (float)Constants0.getInstance().getDecelScoreArray().size()));
                                        }
                                    });
                                    dg1BottomRightPlotText.setText( String.format("%.0f", (float) (sum(Constants0.getInstance().getDecelScoreArray()) / (float)Constants0.getInstance().getDecelScoreArray().size())));
                                }

                            }
                        }

                        // drag score: speed converted to mph, penalised quadratically above 50
                        maxDrag = 45f * 45f;
                        // These fields are reset on every call, so no drag value carries over from
                        // a previous reply.
                        curSpeed = 0;
                        curDrag = 0;
                        finalDrag = 0;

                        // Worked number: a raw speed of 120 gives 75, then (75-50)^2 = 625, and
                        // the score is 100 - 625*100/2025 ≈ 69.1. A raw 80 gives exactly 50 and a
                        // score of 100.
                        curSpeed = (float) (speedInt / 1.6);
                        // Lifting low speeds to 50 makes every speed up to 50 give a drag of 0 and
                        // a full score of 100, so city driving is never penalised.
                        if (curSpeed < 50) curSpeed = 50;
                        curDrag = (curSpeed - 50) * (curSpeed - 50);
                        // Capping at maxDrag keeps the score at 0 or above for any speed byte up
                        // to 255.
                        if (curDrag > maxDrag) curDrag = maxDrag;
                        Constants0.getInstance().dragScore = 100 - curDrag * 100 / maxDrag;
                        // This is appended after the add above, so the list is never empty when
                        // the drag average below divides by its size.
                        Constants0.getInstance().getDragScoreArray().add((float) Constants0.getInstance().getDragScore());
                        // counterForBottomLeft uses the same mode numbers as the other panels.
                        // Here they form a single chain, so only one of modes 1 to 4 can apply.
                        // Modes 1 and 2 clear the big label before writing the centre text.
                        if(counterForBottomLeft==3){
                            // The score is recomputed from curDrag instead of being read from the
                            // singleton. Both come from the same formula in this call.
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float) (100 - (curDrag * 100 / maxDrag))),""));
                        }else if(counterForBottomLeft==4){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants0.getInstance().getDragScoreArray()) / (float)Constants0.getInstance().getDragScoreArray().size())),""));
                        }else if (counterForBottomLeft == 1) {
                            bottomLeftBigLabel.setText( "");

                            dg1BottomLeftCenterTextView.setText(String.format("%.0f",(float) (100 - (curDrag * 100 / maxDrag))));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, 1.8f* (float) (100 - (curDrag * 100 / maxDrag)));
                        }

                        else if (counterForBottomLeft == 2) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText( String.format("%.0f", (float) (sum(Constants0.getInstance().getDragScoreArray()) / (float) Constants0.getInstance().getDragScoreArray().size())));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, sum(Constants0.getInstance().getDragScoreArray()) / (float) Constants0.getInstance().getDragScoreArray().size() * 1.8f);

                        }
                        if (counterForBottomLeft == 5) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // curDrag and maxDrag are fields and are read when the
                                    // runnable runs. If another reply arrives before the post
                                    // executes, the graph gets that reply's value.
                                    addEntry( dg1BottomLeftGraphView, (float) (100 - (curDrag * 100 / maxDrag)));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                        } else if (counterForBottomLeft == 6) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry( dg1BottomLeftGraphView, (float) (sum(Constants0.getInstance().getDragScoreArray()) / (float)Constants0.getInstance().getDragScoreArray().size()));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (sum(Constants0.getInstance().getDragScoreArray()) / (float)Constants0.getInstance().getDragScoreArray().size())));
                        }

                    }
                } else if (choosedVehicle == 0 ) {
                    {
                        // Slot 0 writes to Constants1. The steps match the slot -1 branch above;
                        // only the singleton differs.
                        Constants1.getInstance().getVehicleSpeedArray().add((float) speedInt);
                        DateFormat dateFormat123 = new SimpleDateFormat("HHmmss");
                        Date date123 = Calendar.getInstance().getTime();
                        String curTimeString123 = dateFormat123.format(date123);
                        Constants1.getInstance().getSpeedTimeStampArray().add(curTimeString123);
                        // The first sample for this vehicle only feeds the drag score.
                        if (Constants1.getInstance().getVehicleSpeedArray().size() > 1 && Constants1.getInstance().getSpeedTimeStampArray().size() > 1) {
                            //check Acceleration
                            float dv123 = Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size() - 1) - Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().getVehicleSpeedArray().size() - 2);    // speed change;

                            // Same negated-previous time difference as above, in whole seconds
                            // from the six-digit stamps.
                            double h1 = -1 * Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                            double h2 = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                            double m1 = -1 * Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                            double m2 = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                            double s1 = -1 * Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2).substring(4));
                            double s2 = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));

                            double timeDelta = h1 * 3600 + m1 * 60 + s1 + h2 * 3600 + m2 * 60 + s2;


                            // A same-second pair skips the scoring and adds nothing to the accel
                            // and decel lists.
                            if (timeDelta != 0) {
                                double mphPerSecond = dv123/3600;
                                double accelerationg = mphPerSecond/timeDelta/32.2;
                                // The effect is scaled by the current speed, as in the first
                                // branch.
                                float Accel_Effect123 = (float)accelerationg * Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                                float accelScore = 0;
                                float decelScore = 0;

                                // Same three bands as above. Inside ±2 both totals gain 0.3 to
                                // 0.6; outside it, only one total loses the effect.
                                if (Accel_Effect123 >= -2 && Accel_Effect123 <= 2) {
                                    accelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                    decelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                } else if (Accel_Effect123 > 2) {
                                    accelScore = -1 * Accel_Effect123;
                                    decelScore = 0;
                                } else if (Accel_Effect123 < -2) {
                                    accelScore = 0;
                                    decelScore = 1 * Accel_Effect123;
                                }
                                // A current speed of 0 leaves both totals as they were.
                                if(Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size() - 1)==0){
                                    Constants1.getInstance().finalAccelScore = Constants1.getInstance().finalAccelScore + (float)0;
                                    Constants1.getInstance().finalDecelScore = Constants1.getInstance().finalDecelScore + (float)0;
                                }else{
                                    Constants1.getInstance().finalAccelScore = Constants1.getInstance().finalAccelScore + accelScore;
                                    Constants1.getInstance().finalDecelScore = Constants1.getInstance().finalDecelScore + decelScore;
                                }
                                // The totals are clamped to 0..100, which also keeps the 1.8 dial
                                // angle within 0..180.
                                if (Constants1.getInstance().finalAccelScore > 100)
                                    Constants1.getInstance().finalAccelScore = 100;
                                if (Constants1.getInstance().finalAccelScore < 0)
                                    Constants1.getInstance().finalAccelScore = 0;
                                if (Constants1.getInstance().finalDecelScore > 100)
                                    Constants1.getInstance().finalDecelScore = 100;
                                if (Constants1.getInstance().finalDecelScore < 0)
                                    Constants1.getInstance().finalDecelScore = 0;

                                // The appended values are the clamped totals, and they are added
                                // only when timeDelta is not 0.
                                Constants1.getInstance().accelScoreArray.add((float) Constants1.getInstance().finalAccelScore);
                                Constants1.getInstance().decelScoreArray.add((float) Constants1.getInstance().finalDecelScore);
                                // The view counters are shared by every vehicle branch. Changing a
                                // mode therefore affects whichever vehicle is currently selected.
                                if(counterForMiddleRight==3){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants1.getInstance().finalAccelScore),""));
                                }else if(counterForMiddleRight==4){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants1.getInstance().getAccelScoreArray()) / (float)Constants1.getInstance().getAccelScoreArray().size())),""));
                                }
                                if (counterForMiddleRight == 1) {
                                    dg1MiddleRightCenterTextView.setText(String.format("%.0f", (float) Constants1.getInstance().finalAccelScore));
                                    rotateAnim( dg1MiddleRightBlackRainbowImageView, Constants1.getInstance().finalAccelScore * 1.8f);
                                } else if (counterForMiddleRight == 2) {
                                    dg1MiddleRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants1.getInstance().getAccelScoreArray()) / (float)Constants1.getInstance().getAccelScoreArray().size())));
                                    rotateAnim( dg1MiddleRightBlackRainbowImageView, (float)(sum(Constants1.getInstance().getAccelScoreArray())*1.8f) / (float)Constants1.getInstance().getAccelScoreArray().size());
                                }
                                if (counterForMiddleRight == 5) {
                                    // The graph update is posted, while the plot text is set
                                    // immediately.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1MiddleRightGraphView, (float) Constants1.getInstance().finalAccelScore);
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) Constants1.getInstance().finalAccelScore));
                                } else if (counterForMiddleRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry( dg1MiddleRightGraphView, (float) (sum(Constants1.getInstance().getAccelScoreArray()) / (float)Constants1.getInstance().getAccelScoreArray().size()));
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) (sum(Constants1.getInstance().getAccelScoreArray()) / (float)Constants1.getInstance().getAccelScoreArray().size())));
                                }

                                // The decel panel uses Constants1's decel total and list, with the
                                // same mode numbers.
                                if(counterForBottomRight==3){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants1.getInstance().finalDecelScore),""));
                                }else if(counterForBottomRight==4){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants1.getInstance().getDecelScoreArray()) / (float)Constants1.getInstance().getDecelScoreArray().size())),""));
                                }
                                if (counterForBottomRight == 1) {
                                    dg1BottomRightCenterTextView.setText(String.format("%.0f", (float) Constants1.getInstance().finalDecelScore));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView, Constants1.getInstance().finalDecelScore * 1.8f);
                                } else if (counterForBottomRight == 2) {
                                    dg1BottomRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants1.getInstance().getDecelScoreArray()) / (float)Constants1.getInstance().getDecelScoreArray().size())));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView,  (float)(sum(Constants1.getInstance().getDecelScoreArray())*1.8f) / (float)Constants1.getInstance().getDecelScoreArray().size());
                                }
                                if (counterForBottomRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) Constants1.getInstance().finalDecelScore);
                                        }
                                    });
                                    dg1BottomRightPlotText.setText(String.format("%.0f", (float) Constants1.getInstance().finalDecelScore));
                                } else if (counterForBottomRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) (sum(Constants1.getInstance().getDecelScoreArray()) / (float)Constants1.getInstance().getDecelScoreArray().size()));
                                        }
                                    });
                                    dg1BottomRightPlotText.setText( String.format("%.0f", (float) (sum(Constants1.getInstance().getDecelScoreArray()) / (float)Constants1.getInstance().getDecelScoreArray().size())));
                                }

                            }
                        }

                        // drag score: speed converted to mph, penalised quadratically above 50
                        maxDrag = 45f * 45f;
                        curSpeed = 0;
                        curDrag = 0;
                        finalDrag = 0;

                        curSpeed = (float) (speedInt / 1.6);
                        if (curSpeed < 50) curSpeed = 50;
                        curDrag = (curSpeed - 50) * (curSpeed - 50);
                        if (curDrag > maxDrag) curDrag = maxDrag;
                        // Stored on this vehicle's singleton before it is appended, so the
                        // appended value and the dragScore field always match.
                        Constants1.getInstance().dragScore = 100 - curDrag * 100 / maxDrag;
                        Constants1.getInstance().getDragScoreArray().add((float) Constants1.getInstance().getDragScore());
                        // A single chain for modes 1 to 4, then separate checks for the graph
                        // modes 5 and 6.
                        if(counterForBottomLeft==3){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))),""));
                        }else if(counterForBottomLeft==4){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants1.getInstance().getDragScoreArray()) / (float)Constants1.getInstance().getDragScoreArray().size())),""));
                        }else if (counterForBottomLeft == 1) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                            rotateAnim(dg1BottomLeftBlackRainbowImageView, (float) (1.8f * (100 - (curDrag * 100 / maxDrag))));

                        }

                        else if (counterForBottomLeft == 2) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText(String.format("%.0f", (float) (sum(Constants1.getInstance().getDragScoreArray()) / (float)Constants1.getInstance().getDragScoreArray().size())));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, sum(Constants1.getInstance().getDragScoreArray()) / (float)Constants1.getInstance().getDragScoreArray().size() * 1.8f);


                        }
                        if (counterForBottomLeft == 5) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the shared curDrag field when the runnable runs.
                                    addEntry( dg1BottomLeftGraphView, (float) (100 - (curDrag * 100 / maxDrag)));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                        } else if (counterForBottomLeft == 6) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry( dg1BottomLeftGraphView, (float) (sum(Constants1.getInstance().getDragScoreArray()) / (float)Constants1.getInstance().getDragScoreArray().size()));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (sum(Constants1.getInstance().getDragScoreArray()) / (float)Constants1.getInstance().getDragScoreArray().size())));
                        }

                    }
                } else if (choosedVehicle == 1 ) {
                    {
                        // Slot 1 writes to Constants2. The steps mirror the branches above.
                        Constants2.getInstance().getVehicleSpeedArray().add((float) speedInt);
                        DateFormat dateFormat123 = new SimpleDateFormat("HHmmss");
                        Date date123 = Calendar.getInstance().getTime();
                        String curTimeString123 = dateFormat123.format(date123);
                        Constants2.getInstance().getSpeedTimeStampArray().add(curTimeString123);
                        // A rate needs two stored samples for this vehicle.
                        if (Constants2.getInstance().getVehicleSpeedArray().size() > 1 && Constants2.getInstance().getSpeedTimeStampArray().size() > 1) {
                            //check Acceleration
                            float dv123 = Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size() - 1) - Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().getVehicleSpeedArray().size() - 2);    // speed change;

                            // Elapsed seconds from the six-digit stamps, with the previous stamp's
                            // fields negated.
                            double h1 = -1 * Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                            double h2 = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                            double m1 = -1 * Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                            double m2 = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                            double s1 = -1 * Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2).substring(4));
                            double s2 = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));

                            double timeDelta = h1 * 3600 + m1 * 60 + s1 + h2 * 3600 + m2 * 60 + s2;


                            // A same-second pair skips the scoring and does not grow the accel and
                            // decel lists.
                            if (timeDelta != 0) {
                                double mphPerSecond = dv123/3600;
                                double accelerationg = mphPerSecond/timeDelta/32.2;
                                // The effect is scaled by the current speed.
                                float Accel_Effect123 = (float)accelerationg * Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                                float accelScore = 0;
                                float decelScore = 0;

                                // Same ±2 band: both totals gain 0.3 to 0.6 inside it, and one
                                // total loses the effect outside it.
                                if (Accel_Effect123 >= -2 && Accel_Effect123 <= 2) {
                                    accelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                    decelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                } else if (Accel_Effect123 > 2) {
                                    accelScore = -1 * Accel_Effect123;
                                    decelScore = 0;
                                } else if (Accel_Effect123 < -2) {
                                    accelScore = 0;
                                    decelScore = 1 * Accel_Effect123;
                                }
                                // A current speed of 0 leaves the totals unchanged.
                                if(Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size() - 1)==0){
                                    Constants2.getInstance().finalAccelScore = Constants2.getInstance().finalAccelScore + (float)0;
                                    Constants2.getInstance().finalDecelScore = Constants2.getInstance().finalDecelScore + (float)0;
                                }else{
                                    Constants2.getInstance().finalAccelScore = Constants2.getInstance().finalAccelScore + accelScore;
                                    Constants2.getInstance().finalDecelScore = Constants2.getInstance().finalDecelScore + decelScore;
                                }
                                // The totals are clamped to 0..100.
                                if (Constants2.getInstance().finalAccelScore > 100)
                                    Constants2.getInstance().finalAccelScore = 100;
                                if (Constants2.getInstance().finalAccelScore < 0)
                                    Constants2.getInstance().finalAccelScore = 0;
                                if (Constants2.getInstance().finalDecelScore > 100)
                                    Constants2.getInstance().finalDecelScore = 100;
                                if (Constants2.getInstance().finalDecelScore < 0)
                                    Constants2.getInstance().finalDecelScore = 0;

                                // The lists receive the clamped totals only when timeDelta is not
                                // 0, so they are non-empty when averaged.
                                Constants2.getInstance().accelScoreArray.add((float) Constants2.getInstance().finalAccelScore);
                                Constants2.getInstance().decelScoreArray.add((float) Constants2.getInstance().finalDecelScore);
                                // Shared counters select the accel display mode, as in the other
                                // branches.
                                if(counterForMiddleRight==3){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants2.getInstance().finalAccelScore),""));
                                }else if(counterForMiddleRight==4){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants2.getInstance().getAccelScoreArray()) / (float)Constants2.getInstance().getAccelScoreArray().size())),""));
                                }
                                if (counterForMiddleRight == 1) {
                                    dg1MiddleRightCenterTextView.setText(String.format("%.0f", (float) Constants2.getInstance().finalAccelScore));
                                    rotateAnim(dg1MiddleRightBlackRainbowImageView, Constants2.getInstance().finalAccelScore * 1.8f);
                                } else if (counterForMiddleRight == 2) {
                                    dg1MiddleRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants2.getInstance().getAccelScoreArray()) / (float)Constants2.getInstance().getAccelScoreArray().size())));
                                    rotateAnim(dg1MiddleRightBlackRainbowImageView, (float)(sum(Constants2.getInstance().getAccelScoreArray())*1.8f) / (float)Constants2.getInstance().getAccelScoreArray().size());
                                }
                                if (counterForMiddleRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1MiddleRightGraphView, (float) Constants2.getInstance().finalAccelScore);
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) Constants2.getInstance().finalAccelScore));
                                } else if (counterForMiddleRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(dg1MiddleRightGraphView, (float) (sum(Constants2.getInstance().getAccelScoreArray()) / (float)Constants2.getInstance().getAccelScoreArray().size()));
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) (sum(Constants2.getInstance().getAccelScoreArray()) / (float)Constants2.getInstance().getAccelScoreArray().size())));
                                }

                                // The decel display uses the same modes, with Constants2's totals.
                                if(counterForBottomRight==3){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants2.getInstance().finalDecelScore),""));
                                }else if(counterForBottomRight==4){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants2.getInstance().getDecelScoreArray()) / (float)Constants2.getInstance().getDecelScoreArray().size())),""));
                                }
                                if (counterForBottomRight == 1) {
                                    dg1BottomRightCenterTextView.setText(String.format("%.0f", (float) Constants2.getInstance().finalDecelScore));
                                    rotateAnim(dg1BottomRightBlackRainbowImageView, Constants2.getInstance().finalDecelScore * 1.8f);
                                } else if (counterForBottomRight == 2) {
                                    dg1BottomRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants2.getInstance().getDecelScoreArray()) / (float)Constants2.getInstance().getDecelScoreArray().size())));
                                    rotateAnim(dg1BottomRightBlackRainbowImageView, (float)(sum(Constants2.getInstance().getDecelScoreArray())*1.8f) / (float)Constants2.getInstance().getDecelScoreArray().size());
                                }
                                if (counterForBottomRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1BottomRightGraphView, (float) Constants2.getInstance().finalDecelScore);
                                        }
                                    });
                                    dg1BottomRightPlotText.setText(String.format("%.0f", (float) Constants2.getInstance().finalDecelScore));
                                } else if (counterForBottomRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1BottomRightGraphView, (float) (sum(Constants2.getInstance().getDecelScoreArray()) / (float)Constants2.getInstance().getDecelScoreArray().size()));
                                        }
                                    });
                                    dg1BottomRightPlotText.setText( String.format("%.0f", (float) (sum(Constants2.getInstance().getDecelScoreArray()) / (float)Constants2.getInstance().getDecelScoreArray().size())));
                                }

                            }
                        }

                        // drag score: speed converted to mph, penalised quadratically above 50
                        maxDrag = 45f * 45f;
                        curSpeed = 0;
                        curDrag = 0;
                        finalDrag = 0;

                        curSpeed = (float) (speedInt / 1.6);
                        if (curSpeed < 50) curSpeed = 50;
                        curDrag = (curSpeed - 50) * (curSpeed - 50);
                        if (curDrag > maxDrag) curDrag = maxDrag;
                        // Set on the singleton first, then appended.
                        Constants2.getInstance().dragScore = 100 - curDrag * 100 / maxDrag;
                        Constants2.getInstance().getDragScoreArray().add((float) Constants2.getInstance().getDragScore());
                        // Modes 1 to 4 form one chain, and modes 5 and 6 are checked on their own.
                        if(counterForBottomLeft==3){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))),""));
                        }else if(counterForBottomLeft==4){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants2.getInstance().getDragScoreArray()) / (float)Constants2.getInstance().getDragScoreArray().size())),""));
                        }else if (counterForBottomLeft == 1) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, (float) (1.8f * (100 - (curDrag * 100 / maxDrag))));


                        }

                        else if (counterForBottomLeft == 2) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText( String.format("%.0f", (float) (sum(Constants2.getInstance().getDragScoreArray()) / (float)Constants2.getInstance().getDragScoreArray().size())));
                            rotateAnim(dg1BottomLeftBlackRainbowImageView, sum(Constants2.getInstance().getDragScoreArray()) / (float)Constants2.getInstance().getDragScoreArray().size() * 1.8f);


                        }
                        if (counterForBottomLeft == 5) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads curDrag and maxDrag when the runnable runs.
                                    addEntry(dg1BottomLeftGraphView, (float) (100 - (curDrag * 100 / maxDrag)));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                        } else if (counterForBottomLeft == 6) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(dg1BottomLeftGraphView, (float) (sum(Constants2.getInstance().getDragScoreArray()) / (float)Constants2.getInstance().getDragScoreArray().size()));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (sum(Constants2.getInstance().getDragScoreArray()) / (float)Constants2.getInstance().getDragScoreArray().size())));
                        }

                    }
                } else if (choosedVehicle == 2 ) {
                    {
                        // Slot 2 writes to Constants3. The steps mirror the branches above.
                        Constants3.getInstance().getVehicleSpeedArray().add((float)speedInt);
                        DateFormat dateFormat123 = new SimpleDateFormat("HHmmss");
                        Date date123 = Calendar.getInstance().getTime();
                        String curTimeString123 = dateFormat123.format(date123);
                        Constants3.getInstance().getSpeedTimeStampArray().add(curTimeString123);
                        // The first sample only feeds the drag score.
                        if(Constants3.getInstance().getVehicleSpeedArray().size()>1&&Constants3.getInstance().getSpeedTimeStampArray().size()>1){
                            //check Acceleration
                            float dv123 = Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size()-1)-Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().getVehicleSpeedArray().size()-2);    // speed change;

                            // Whole-second difference between the last two six-digit stamps.
                            double h1 = -1*Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size()-2).substring(0, 2));
                            double h2 = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size()-1).substring(0, 2));
                            double m1 = -1*Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size()-2).substring(2, 4));
                            double m2 = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size()-1).substring(2, 4));
                            double s1 = -1*Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size()-2).substring(4));
                            double s2 = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size()-1).substring(4));

                            double timeDelta = h1*3600+m1*60+s1+h2*3600+m2*60+s2;
                            // Same-second pairs add no accel or decel entries.
                            if(timeDelta != 0){
                                double mphPerSecond = dv123/3600;
                                double accelerationg = mphPerSecond/timeDelta/32.2;
                                // The effect is scaled by the current speed.
                                float Accel_Effect123 = (float)accelerationg * Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size()-1)*2200;

                                float accelScore = 0;
                                float decelScore = 0;

                                // Same ±2 band rule as the other branches.
                                if (Accel_Effect123 >= -2 && Accel_Effect123 <= 2) {
                                    accelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                    decelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                } else if (Accel_Effect123 > 2) {
                                    accelScore = -1 * Accel_Effect123;
                                    decelScore = 0;
                                } else if (Accel_Effect123 < -2) {
                                    accelScore = 0;
                                    decelScore = 1 * Accel_Effect123;
                                }
                                // Idling at 0 leaves the totals unchanged.
                                if(Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size() - 1)==0){
                                    Constants3.getInstance().finalAccelScore = Constants3.getInstance().finalAccelScore + (float)0;
                                    Constants3.getInstance().finalDecelScore = Constants3.getInstance().finalDecelScore + (float)0;
                                }else{
                                    Constants3.getInstance().finalAccelScore = Constants3.getInstance().finalAccelScore + accelScore;
                                    Constants3.getInstance().finalDecelScore = Constants3.getInstance().finalDecelScore + decelScore;
                                }
                                // The totals are clamped to 0..100.
                                if (Constants3.getInstance().finalAccelScore > 100)
                                    Constants3.getInstance().finalAccelScore = 100;
                                if (Constants3.getInstance().finalAccelScore < 0)
                                    Constants3.getInstance().finalAccelScore = 0;
                                if (Constants3.getInstance().finalDecelScore > 100)
                                    Constants3.getInstance().finalDecelScore = 100;
                                if (Constants3.getInstance().finalDecelScore < 0)
                                    Constants3.getInstance().finalDecelScore = 0;

                                // The lists receive clamped totals only inside the timeDelta
                                // guard.
                                Constants3.getInstance().accelScoreArray.add((float) Constants3.getInstance().finalAccelScore);
                                Constants3.getInstance().decelScoreArray.add((float) Constants3.getInstance().finalDecelScore);
                                // Shared counters pick the accel view mode.
                                if(counterForMiddleRight==3){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants3.getInstance().finalAccelScore),""));
                                }else if(counterForMiddleRight==4){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants3.getInstance().getAccelScoreArray()) / (float)Constants3.getInstance().getAccelScoreArray().size())),""));
                                }
                                if (counterForMiddleRight == 1) {
                                    dg1MiddleRightCenterTextView.setText(String.format("%.0f", (float) Constants3.getInstance().finalAccelScore));
                                    rotateAnim( dg1MiddleRightBlackRainbowImageView, Constants3.getInstance().finalAccelScore * 1.8f);
                                } else if (counterForMiddleRight == 2) {
                                    dg1MiddleRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants3.getInstance().getAccelScoreArray()) / (float)Constants3.getInstance().getAccelScoreArray().size())));
                                    rotateAnim( dg1MiddleRightBlackRainbowImageView, (float)(sum(Constants3.getInstance().getAccelScoreArray())*1.8f) / (float)Constants3.getInstance().getAccelScoreArray().size());
                                }
                                if (counterForMiddleRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1MiddleRightGraphView, (float) Constants3.getInstance().finalAccelScore);
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) Constants3.getInstance().finalAccelScore));
                                } else if (counterForMiddleRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry( dg1MiddleRightGraphView, (float) (sum(Constants3.getInstance().getAccelScoreArray()) / (float)Constants3.getInstance().getAccelScoreArray().size()));
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText( String.format("%.0f", (float) (sum(Constants3.getInstance().getAccelScoreArray()) / (float)Constants3.getInstance().getAccelScoreArray().size())));
                                }

                                // Shared counters pick the decel view mode.
                                if(counterForBottomRight==3){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants3.getInstance().finalDecelScore),""));
                                }else if(counterForBottomRight==4){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants3.getInstance().getDecelScoreArray()) / (float)Constants3.getInstance().getDecelScoreArray().size())),""));
                                }
                                if (counterForBottomRight == 1) {
                                    dg1BottomRightCenterTextView.setText(String.format("%.0f", (float) Constants3.getInstance().finalDecelScore));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView, Constants3.getInstance().finalDecelScore * 1.8f);
                                } else if (counterForBottomRight == 2) {
                                    dg1BottomRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants3.getInstance().getDecelScoreArray()) / (float)Constants3.getInstance().getDecelScoreArray().size())));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView, (float)(sum(Constants3.getInstance().getDecelScoreArray())*1.8f) / (float)Constants3.getInstance().getDecelScoreArray().size());
                                }
                                if (counterForBottomRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) Constants3.getInstance().finalDecelScore);
                                        }
                                    });
                                    dg1BottomRightPlotText.setText(String.format("%.0f", (float) Constants3.getInstance().finalDecelScore));
                                } else if (counterForBottomRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) (sum(Constants3.getInstance().getDecelScoreArray()) / (float)Constants3.getInstance().getDecelScoreArray().size()));
                                        }
                                    });
                                    dg1BottomRightPlotText.setText(String.format("%.0f", (float) (sum(Constants3.getInstance().getDecelScoreArray()) / (float)Constants3.getInstance().getDecelScoreArray().size())));
                                }

                            }
                        }

                        // drag score: speed converted to mph, penalised quadratically above 50
                        maxDrag = 45f * 45f;
                        curSpeed = 0;
                        curDrag = 0;
                        finalDrag = 0;

                        curSpeed = (float) (speedInt / 1.6);
                        if (curSpeed < 50) curSpeed = 50;
                        curDrag = (curSpeed - 50) * (curSpeed - 50);
                        if (curDrag > maxDrag) curDrag = maxDrag;
                        // Set on the singleton first, then appended, so the drag list is never
                        // empty when averaged.
                        Constants3.getInstance().dragScore = 100 - curDrag * 100 / maxDrag;
                        Constants3.getInstance().getDragScoreArray().add((float)Constants3.getInstance().getDragScore());
                        // One chain for modes 1 to 4, then the graph modes.
                        if(counterForBottomLeft==3){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))),""));
                        }else if(counterForBottomLeft==4){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants3.getInstance().getDragScoreArray()) / (float)Constants3.getInstance().getDragScoreArray().size())),""));
                        }else if (counterForBottomLeft == 1) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, (float) (1.8f * (100 - (curDrag * 100 / maxDrag))));


                        }

                        else if (counterForBottomLeft == 2) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText( String.format("%.0f", (float) (sum(Constants3.getInstance().getDragScoreArray()) / (float)Constants3.getInstance().getDragScoreArray().size())));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, sum(Constants3.getInstance().getDragScoreArray()) / (float)Constants3.getInstance().getDragScoreArray().size() * 1.8f);


                        }
                        if (counterForBottomLeft == 5) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the shared fields when the runnable runs.
                                    addEntry(dg1BottomLeftGraphView, (float) (100 - (curDrag * 100 / maxDrag)));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                        } else if (counterForBottomLeft == 6) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry( dg1BottomLeftGraphView, (float) (sum(Constants3.getInstance().getDragScoreArray()) / (float)Constants3.getInstance().getDragScoreArray().size()));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (sum(Constants3.getInstance().getDragScoreArray()) / (float)Constants3.getInstance().getDragScoreArray().size())));
                        }

                    }
                } else if (choosedVehicle == 3){
                    {
                        // Slot 3 writes to Constants4. The steps mirror the branches above.
                        Constants4.getInstance().getVehicleSpeedArray().add((float)speedInt);
                        DateFormat dateFormat123 = new SimpleDateFormat("HHmmss");
                        Date date123 = Calendar.getInstance().getTime();
                        String curTimeString123 = dateFormat123.format(date123);
                        Constants4.getInstance().getSpeedTimeStampArray().add(curTimeString123);
                        // The first sample only feeds the drag score.
                        if(Constants4.getInstance().getVehicleSpeedArray().size()>1&&Constants4.getInstance().getSpeedTimeStampArray().size()>1){
                            //check Acceleration
                            float dv123 = Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size()-1)-Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().getVehicleSpeedArray().size()-2);    // speed change;

                            // Whole-second difference between the last two six-digit stamps.
                            double h1 = -1*Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size()-2).substring(0, 2));
                            double h2 = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size()-1).substring(0, 2));
                            double m1 = -1*Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size()-2).substring(2, 4));
                            double m2 = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size()-1).substring(2, 4));
                            double s1 = -1*Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size()-2).substring(4));
                            double s2 = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size()-1).substring(4));

                            double timeDelta = h1*3600+m1*60+s1+h2*3600+m2*60+s2;
                            // Same-second pairs add no accel or decel entries.
                            if(timeDelta != 0){
                                double mphPerSecond = dv123/3600;
                                double accelerationg = mphPerSecond/timeDelta/32.2;
                                // The effect is scaled by the current speed.
                                float Accel_Effect123 = (float)accelerationg * Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size()-1)*2200;

                                float accelScore = 0;
                                float decelScore = 0;

                                // Same ±2 band rule as the other branches.
                                if (Accel_Effect123 >= -2 && Accel_Effect123 <= 2) {
                                    accelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                    decelScore = (float) (0.6 + (-0.15) * Math.abs(Accel_Effect123));
                                } else if (Accel_Effect123 > 2) {
                                    accelScore = -1 * Accel_Effect123;
                                    decelScore = 0;
                                } else if (Accel_Effect123 < -2) {
                                    accelScore = 0;
                                    decelScore = 1 * Accel_Effect123;
                                }
                                // Idling at 0 leaves the totals unchanged.
                                if(Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size() - 1)==0){
                                    Constants4.getInstance().finalAccelScore = Constants4.getInstance().finalAccelScore + (float)0;
                                    Constants4.getInstance().finalDecelScore = Constants4.getInstance().finalDecelScore + (float)0;
                                }else{
                                    Constants4.getInstance().finalAccelScore = Constants4.getInstance().finalAccelScore + accelScore;
                                    Constants4.getInstance().finalDecelScore = Constants4.getInstance().finalDecelScore + decelScore;
                                }
                                // The totals are clamped to 0..100.
                                if (Constants4.getInstance().finalAccelScore > 100)
                                    Constants4.getInstance().finalAccelScore = 100;
                                if (Constants4.getInstance().finalAccelScore < 0)
                                    Constants4.getInstance().finalAccelScore = 0;
                                if (Constants4.getInstance().finalDecelScore > 100)
                                    Constants4.getInstance().finalDecelScore = 100;
                                if (Constants4.getInstance().finalDecelScore < 0)
                                    Constants4.getInstance().finalDecelScore = 0;

                                // The lists receive clamped totals only inside the timeDelta
                                // guard.
                                Constants4.getInstance().accelScoreArray.add((float) Constants4.getInstance().finalAccelScore);
                                Constants4.getInstance().decelScoreArray.add((float) Constants4.getInstance().finalDecelScore);
                                // Shared counters pick the accel view mode.
                                if(counterForMiddleRight==3){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants4.getInstance().finalAccelScore),""));
                                }else if(counterForMiddleRight==4){
                                    dg1MiddleRightCenterTextView.setText("");
                                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants4.getInstance().getAccelScoreArray()) / (float)Constants4.getInstance().getAccelScoreArray().size())),""));
                                }
                                if (counterForMiddleRight == 1) {
                                    dg1MiddleRightCenterTextView.setText(String.format("%.0f", (float) Constants4.getInstance().finalAccelScore));
                                    rotateAnim( dg1MiddleRightBlackRainbowImageView, Constants4.getInstance().finalAccelScore * 1.8f);
                                } else if (counterForMiddleRight == 2) {
                                    dg1MiddleRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants4.getInstance().getAccelScoreArray()) / (float)Constants4.getInstance().getAccelScoreArray().size())));
                                    rotateAnim( dg1MiddleRightBlackRainbowImageView, (float)(sum(Constants4.getInstance().getAccelScoreArray())*1.8f) / (float)Constants4.getInstance().getAccelScoreArray().size());
                                }
                                if (counterForMiddleRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1MiddleRightGraphView, (float) Constants4.getInstance().finalAccelScore);
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText(String.format("%.0f", (float) Constants4.getInstance().finalAccelScore));
                                } else if (counterForMiddleRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry( dg1MiddleRightGraphView, (float) (sum(Constants4.getInstance().getAccelScoreArray()) / (float)Constants4.getInstance().getAccelScoreArray().size()));
                                        }
                                    });
                                    dg1MiddleRightPlotText.setText( String.format("%.0f", (float) (sum(Constants4.getInstance().getAccelScoreArray()) / (float)Constants4.getInstance().getAccelScoreArray().size())));
                                }

                                // Shared counters pick the decel view mode.
                                if(counterForBottomRight==3){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) Constants4.getInstance().finalDecelScore),""));
                                }else if(counterForBottomRight==4){
                                    dg1BottomRightCenterTextView.setText("");
                                    bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants4.getInstance().getDecelScoreArray()) / (float)Constants4.getInstance().getDecelScoreArray().size())),""));
                                }
                                if (counterForBottomRight == 1) {
                                    dg1BottomRightCenterTextView.setText(String.format("%.0f", (float) Constants4.getInstance().finalDecelScore));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView, Constants4.getInstance().finalDecelScore * 1.8f);
                                } else if (counterForBottomRight == 2) {
                                    dg1BottomRightCenterTextView.setText( String.format("%.0f", (float) (sum(Constants4.getInstance().getDecelScoreArray()) / (float)Constants4.getInstance().getDecelScoreArray().size())));
                                    rotateAnim( dg1BottomRightBlackRainbowImageView,(float) (sum(Constants4.getInstance().getDecelScoreArray()) * 1.8f) / (float)Constants4.getInstance().getDecelScoreArray().size());
                                }
                                if (counterForBottomRight == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) Constants4.getInstance().finalDecelScore);
                                        }
                                    });
                                    dg1BottomRightPlotText.setText(String.format("%.0f", (float) Constants4.getInstance().finalDecelScore));
                                } else if (counterForBottomRight == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry( dg1BottomRightGraphView, (float) (sum(Constants4.getInstance().getDecelScoreArray()) / (float)Constants4.getInstance().getDecelScoreArray().size()));
                                        }
                                    });
                                    dg1BottomRightPlotText.setText( String.format("%.0f", (float) (sum(Constants4.getInstance().getDecelScoreArray()) / (float)Constants4.getInstance().getDecelScoreArray().size())));
                                }
                            }
                        }

                        // drag score: speed converted to mph, penalised quadratically above 50
                        maxDrag = 45f * 45f;
                        curSpeed = 0;
                        curDrag = 0;
                        finalDrag = 0;

                        curSpeed = (float) (speedInt / 1.6);
                        if (curSpeed < 50) curSpeed = 50;
                        curDrag = (curSpeed - 50) * (curSpeed - 50);
                        if (curDrag > maxDrag) curDrag = maxDrag;
                        // Set on the singleton first, then appended.
                        Constants4.getInstance().dragScore = 100 - curDrag * 100 / maxDrag;
                        Constants4.getInstance().getDragScoreArray().add((float)Constants4.getInstance().getDragScore());
                        // One chain for modes 1 to 4, then the graph modes.
                        if(counterForBottomLeft==3){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))),""));
                        }else if(counterForBottomLeft==4){
                            bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (sum(Constants4.getInstance().getDragScoreArray()) / (float)Constants4.getInstance().getDragScoreArray().size())),""));
                        }else if (counterForBottomLeft == 1) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, (float) (1.8f * (100 - (curDrag * 100 / maxDrag))));


                        }

                        else if (counterForBottomLeft == 2) {
                            bottomLeftBigLabel.setText("");
                            dg1BottomLeftCenterTextView.setText( String.format("%.0f", (float) (sum(Constants4.getInstance().getDragScoreArray()) / (float)Constants4.getInstance().getDragScoreArray().size())));
                            rotateAnim( dg1BottomLeftBlackRainbowImageView, sum(Constants4.getInstance().getDragScoreArray()) / (float)Constants4.getInstance().getDragScoreArray().size() * 1.8f);


                        }
                        if (counterForBottomLeft == 5) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the shared fields when the runnable runs.
                                    addEntry(dg1BottomLeftGraphView, (float) (100 - (curDrag * 100 / maxDrag)));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (100 - (curDrag * 100 / maxDrag))));
                        } else if (counterForBottomLeft == 6) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry( dg1BottomLeftGraphView, (float) (sum(Constants4.getInstance().getDragScoreArray()) / (float)Constants4.getInstance().getDragScoreArray().size()));

                                }
                            });
                            dg1BottomLeftPlotText.setText(String.format("%.0f", (float) (sum(Constants4.getInstance().getDragScoreArray()) / (float)Constants4.getInstance().getDragScoreArray().size())));
                        }

                    }
                }
            }
        } else {

            // The same command is written for SEARCHING and for STOPPED. A reply holding only DATA
            // sends nothing here.
            if (processedString.contains("SEARCHING")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");

            }
            // This is a separate if rather than an else, so a reply holding both words writes the
            // command twice.
            if (processedString.contains("STOPPED")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }

        }

        // Runs after every branch, including status replies and replies too short to parse, so
        // polling continues whatever the reply was.
        bt.send("0110", true);


    }
}
