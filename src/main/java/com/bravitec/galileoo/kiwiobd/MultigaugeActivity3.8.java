package com.bravitec.galileoo.kiwiobd;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * Activity that turns speed replies read over the BLE link into per-vehicle acceleration,
 * deceleration and drag scores, and then asks the adapter for the next reading.
 */
public class MultigaugeActivity3 extends AppCompatActivity {

    /**
     * Selects which score store receives a sample: -1 uses Constants0, 0 uses Constants1, 1 uses
     * Constants2, 2 uses Constants3 and 3 uses Constants4. Any other value records nothing, but
     * the next request is still sent.
     */
    int choosedVehicle;
    /**
     * maxDrag, curDrag, curSpeed and finalDrag are reset for every sample, so no value carries
     * over from one reply to the next.
     */
    private float maxDrag;
    private float curDrag;
    private float curSpeed;
    private float finalDrag;
    /**
     * Collects the raw reply text. process010D empties it on every path, so each reply is parsed
     * on its own.
     */
    StringBuffer tempStringLongString;
    Boolean kiwi2ChoosedOrNot;
    Boolean kiwi3ChoosedOrNot;
    Boolean kiwi4ChoosedOrNot;
    Boolean elm327ChoosedOrNot;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    // Handles a speed reply: updates the score data of the selected vehicle,
    // sends the next request and clears the input buffer.
    private void process010D() {
        // remove spaces and prompt characters
        String tempString = tempStringLongString.toString()
                .replaceAll(" ", "")
                .replaceAll(">", "");

        Log.d("010d", "processed string =======" + tempString);

        // Replies containing any of these words carry no usable speed, so no sample is stored and
        // the scores stay unchanged.
        if (tempString.contains("DATA")
                || tempString.contains("SEARCHING")
                || tempString.contains("STOPPED")
                ) {


            // SEARCHING or STOPPED makes the code send "at sp 0\r" before the next request goes
            // out.
            if (tempString.contains("SEARCHING") || tempString.contains("STOPPED")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }


            // This check is separate from the one above, so a STOPPED reply without 410D sends "at
            // sp 0\r" twice.
            if (tempString.contains("STOPPED") && !tempString.contains("410D")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }

        } else {

            // The guard keeps substring(8, 10) in bounds. Shorter replies store nothing but still
            // trigger the next request.
            if (tempString.length() >= 10) {
                // the speed byte is the hex pair at positions 8 to 10

                String hexBytesString = tempString.substring(8, 10);

                Log.d("before hex to int", "010d: " + hexBytesString);
                // Long.parseLong throws NumberFormatException if the two characters are not hex
                // digits. A valid pair gives 0 to 255, for example "3C" gives 60.
                long tempLongB = Long.parseLong(hexBytesString, 16);
                int speedInt = (int) tempLongB;
                Log.d("hex to int", "010d: " + speedInt);


                // The five branches below differ only in the Constants store they write to. A
                // change to the formula must be copied into all of them.
                if (choosedVehicle == -1) {
                    // store speed and time stamp to compute the acceleration
                    Constants0.getInstance().getVehicleSpeedArray().add((float) speedInt);


                    Date date = Calendar.getInstance().getTime();
                    // "HHmmss" is a 24-hour, second-resolution stamp in the default time zone. Two
                    // samples taken within the same second get equal stamps.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                    String currentTime = dateFormat.format(date);

                    Constants0.getInstance().getSpeedTimeStampArray().add(currentTime);


                    // at least two samples are needed to compute the acceleration
                    if (Constants0.getInstance().getVehicleSpeedArray().size() > 1 && Constants0.getInstance().getSpeedTimeStampArray().size() > 1) {


                        // Only the two newest samples are used. Older entries stay in the arrays
                        // and are never read again here.
                        float speedDiff = ((Float) Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size() - 1) - Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().getVehicleSpeedArray().size() - 2));

                        double timeDiff = 0.0;
                        // The earlier stamp is split into hours, minutes and seconds and negated,
                        // so adding the later stamp's parts gives the gap in seconds. For example,
                        // 101500 then 101502 gives -36900 + 36902 = 2.
                        double timeDiffHour = -1 * Double.parseDouble(((String) Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2)).substring(0, 2)) * 3600;
                        double timeDiffMinute = -1 * Double.parseDouble(((String) Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2)).substring(2, 4)) * 60;
                        double timeDiffSecond = -1 * Double.parseDouble(((String) Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2)).substring(4));

                        double timeDiffHour2 = Double.parseDouble(((String) Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1)).substring(0, 2)) * 3600;
                        double timeDiffMinute2 = Double.parseDouble(((String) Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1)).substring(2, 4)) * 60;
                        double timeDiffSecond2 = Double.parseDouble(((String) Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1)).substring(4));

                        timeDiff = timeDiffHour + timeDiffMinute + timeDiffSecond + timeDiffHour2 + timeDiffMinute2 + timeDiffSecond2;

                        double acceleration = 0;
                        float accelerationToG = 0;

                        // A zero gap, from two replies in the same second, skips scoring entirely.
                        // This also avoids dividing by zero.
                        if (timeDiff != 0) {

                            // Worked example: a speed rise of 10 over a 2-second gap gives 10 /
                            // 3600 / 2 = 0.001389. Divided by 32.2 that is 4.31e-5. Multiplied by
                            // the latest speed of 60 and by 2200 it becomes about 5.69, which
                            // falls in the "> 2" branch.
                            acceleration = speedDiff / 3600f / timeDiff;

                            accelerationToG = (float) (acceleration / 32.2);

                            accelerationToG = accelerationToG * Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                            float accelScore = 0;
                            float decelScore = 0;

                            // Within -2 to 2 both scores get the same bonus, from 0.6 at zero down
                            // to 0.3 at the edges. For example, 1 gives 0.45.
                            if (accelerationToG >= -2 && accelerationToG <= 2) {
                                accelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                                decelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                            } else if (accelerationToG > 2) {
                                // Above 2 only the acceleration score is hit, by minus the value,
                                // for example -5.69. The deceleration score stays 0.
                                accelScore = -1 * accelerationToG;
                            } else if (accelerationToG < -2) {
                                // Below -2 the value is already negative, so it lowers the
                                // deceleration score. The acceleration score stays 0.
                                decelScore = 1 * accelerationToG;
                            }

                            // A latest speed of 0 leaves both running totals unchanged, so a
                            // stopped vehicle neither gains nor loses score.
                            if (Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1) == 0) {
                                Constants0.getInstance().finalAccelScore += 0;
                                Constants0.getInstance().finalDecelScore += 0;
                            } else {
                                Constants0.getInstance().finalAccelScore += accelScore;
                                Constants0.getInstance().finalDecelScore += decelScore;
                            }

                            // The running totals are clamped to the range 0 to 100 after every
                            // update.
                            if (Constants0.getInstance().finalAccelScore > 100) {
                                Constants0.getInstance().finalAccelScore = 100;
                            }
                            if (Constants0.getInstance().finalAccelScore < 0) {
                                Constants0.getInstance().finalAccelScore = 0;
                            }
                            if (Constants0.getInstance().finalDecelScore > 100) {
                                Constants0.getInstance().finalDecelScore = 100;
                            }

                            if (Constants0.getInstance().finalDecelScore < 0) {
                                Constants0.getInstance().finalDecelScore = 0;
                            }


                            // History entries are appended only while the latest speed is
                            // non-zero, so the score arrays can be shorter than the speed array.
                            if (Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1) != 0) {


                                Constants0.getInstance().accelScoreArray.add(Constants0.getInstance().finalAccelScore);
                                Constants0.getInstance().decelScoreArray.add(Constants0.getInstance().finalDecelScore);

                            }

                        }
                    }


                    // drag is the square of the speed above 50, capped at 45 * 45
                    maxDrag = 45 * 45;

                    // These fields are cleared before use. finalDrag is reset here and is not read
                    // later in this method.
                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;

                    float speedFloat = (float) speedInt;

                    // km/h to mph
                    double speedPerUnit = (speedFloat / 1.6);

                    // Speeds below 50 count as exactly 50, which gives zero drag and a drag score
                    // of 100.
                    if (speedPerUnit < 50) {
                        curSpeed = 50;


                    } else {
                        curSpeed = (float) speedPerUnit;
                    }

                    // Worked example: 120 from the reply becomes 75 after dividing by 1.6. Then
                    // (75 - 50)^2 = 625, and the score is 100 - 62500 / 2025, about 69.1.
                    curDrag = (curSpeed - 50) * (curSpeed - 50);

                    // The cap is reached at 95 after conversion, about 152 before it. At or above
                    // that speed the drag score is 0.
                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }

                    // The result always lies between 0 and 100, because curDrag is limited to 0
                    // through maxDrag.
                    Constants0.getInstance().dragScore = 100 - ((curDrag * 100) / maxDrag);


                    // A drag entry is appended for every parsed sample, including stopped ones,
                    // unlike the acceleration history.
                    Constants0.getInstance().getDragScoreArray().add(Constants0.getInstance().getDragScore());
                } else if (choosedVehicle == 0) {
                    // store speed and time stamp to compute the acceleration


                    Constants1.getInstance().getVehicleSpeedArray().add((float) speedInt);


                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                    String currentTime = dateFormat.format(date);

                    Constants1.getInstance().getSpeedTimeStampArray().add(currentTime);


                    // at least two samples are needed to compute the acceleration
                    if (Constants1.getInstance().getVehicleSpeedArray().size() > 1 && Constants1.getInstance().getSpeedTimeStampArray().size() > 1) {


                        // Only the two newest Constants1 samples are compared.
                        float speedDiff = ((Float) Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size() - 1) - Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().getVehicleSpeedArray().size() - 2));

                        double timeDiff = 0.0;
                        // The gap in seconds is the later stamp minus the earlier one, for example
                        // 101502 minus 101500 gives 2.
                        double timeDiffHour = -1 * Double.parseDouble(((String) Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2)).substring(0, 2)) * 3600;
                        double timeDiffMinute = -1 * Double.parseDouble(((String) Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2)).substring(2, 4)) * 60;
                        double timeDiffSecond = -1 * Double.parseDouble(((String) Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2)).substring(4));

                        double timeDiffHour2 = Double.parseDouble(((String) Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1)).substring(0, 2)) * 3600;
                        double timeDiffMinute2 = Double.parseDouble(((String) Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1)).substring(2, 4)) * 60;
                        double timeDiffSecond2 = Double.parseDouble(((String) Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1)).substring(4));

                        timeDiff = timeDiffHour + timeDiffMinute + timeDiffSecond + timeDiffHour2 + timeDiffMinute2 + timeDiffSecond2;

                        double acceleration = 0;
                        float accelerationToG = 0;

                        // A zero gap, from samples in the same second, skips scoring for this
                        // store.
                        if (timeDiff != 0) {

                            acceleration = speedDiff / 3600f / timeDiff;

                            accelerationToG = (float) (acceleration / 32.2);

                            accelerationToG = accelerationToG * Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                            float accelScore = 0;
                            float decelScore = 0;

                            if (accelerationToG >= -2 && accelerationToG <= 2) {
                                accelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                                decelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                            } else if (accelerationToG > 2) {
                                accelScore = -1 * accelerationToG;
                            } else if (accelerationToG < -2) {
                                decelScore = 1 * accelerationToG;
                            }


                            // A zero latest speed leaves the Constants1 totals unchanged.
                            if (Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size() - 1) == 0) {
                                Constants1.getInstance().finalAccelScore += 0;
                                Constants1.getInstance().finalDecelScore += 0;
                            } else {
                                Constants1.getInstance().finalAccelScore += accelScore;
                                Constants1.getInstance().finalDecelScore += decelScore;
                            }

                            // The Constants1 totals are clamped to 0 through 100.
                            if (Constants1.getInstance().finalAccelScore > 100) {
                                Constants1.getInstance().finalAccelScore = 100;
                            }
                            if (Constants1.getInstance().finalAccelScore < 0) {
                                Constants1.getInstance().finalAccelScore = 0;
                            }
                            if (Constants1.getInstance().finalDecelScore > 100) {
                                Constants1.getInstance().finalDecelScore = 100;
                            }

                            if (Constants1.getInstance().finalDecelScore < 0) {
                                Constants1.getInstance().finalDecelScore = 0;
                            }


                            if (Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size() - 1) != 0) {


                                Constants1.getInstance().accelScoreArray.add(Constants1.getInstance().finalAccelScore);
                                Constants1.getInstance().decelScoreArray.add(Constants1.getInstance().finalDecelScore);


                            }


                        }
                    }


                    // drag is the square of the speed above 50, capped at 45 * 45
                    maxDrag = 45 * 45;

                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;

                    float speedFloat = (float) speedInt;

                    // km/h to mph
                    double speedPerUnit = (speedFloat / 1.6);

                    // Below 50 after conversion, the drag score is 100.
                    if (speedPerUnit < 50) {
                        curSpeed = 50;


                    } else {
                        curSpeed = (float) speedPerUnit;
                    }

                    curDrag = (curSpeed - 50) * (curSpeed - 50);

                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }

                    Constants1.getInstance().dragScore = 100 - ((curDrag * 100) / maxDrag);


                    Constants1.getInstance().getDragScoreArray().add(Constants1.getInstance().getDragScore());

                } else if (choosedVehicle == 1) {
                    // store speed and time stamp to compute the acceleration


                    Constants2.getInstance().getVehicleSpeedArray().add((float) speedInt);


                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                    String currentTime = dateFormat.format(date);

                    Constants2.getInstance().getSpeedTimeStampArray().add(currentTime);


                    // at least two samples are needed to compute the acceleration
                    if (Constants2.getInstance().getVehicleSpeedArray().size() > 1 && Constants2.getInstance().getSpeedTimeStampArray().size() > 1) {


                        // Only the two newest Constants2 samples are compared.
                        float speedDiff = ((Float) Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size() - 1) - Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().getVehicleSpeedArray().size() - 2));

                        double timeDiff = 0.0;
                        // The gap is the later stamp's seconds minus the earlier stamp's seconds.
                        double timeDiffHour = -1 * Double.parseDouble(((String) Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2)).substring(0, 2)) * 3600;
                        double timeDiffMinute = -1 * Double.parseDouble(((String) Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2)).substring(2, 4)) * 60;
                        double timeDiffSecond = -1 * Double.parseDouble(((String) Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2)).substring(4));

                        double timeDiffHour2 = Double.parseDouble(((String) Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1)).substring(0, 2)) * 3600;
                        double timeDiffMinute2 = Double.parseDouble(((String) Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1)).substring(2, 4)) * 60;
                        double timeDiffSecond2 = Double.parseDouble(((String) Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1)).substring(4));

                        timeDiff = timeDiffHour + timeDiffMinute + timeDiffSecond + timeDiffHour2 + timeDiffMinute2 + timeDiffSecond2;

                        double acceleration = 0;
                        float accelerationToG = 0;

                        // A zero gap skips scoring for Constants2.
                        if (timeDiff != 0) {

                            acceleration = speedDiff / 3600f / timeDiff;

                            accelerationToG = (float) (acceleration / 32.2);

                            accelerationToG = accelerationToG * Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                            float accelScore = 0;
                            float decelScore = 0;

                            if (accelerationToG >= -2 && accelerationToG <= 2) {
                                accelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                                decelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                            } else if (accelerationToG > 2) {
                                accelScore = -1 * accelerationToG;
                            } else if (accelerationToG < -2) {
                                decelScore = 1 * accelerationToG;
                            }


                            // A zero latest speed leaves the Constants2 totals unchanged.
                            if (Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size() - 1) == 0) {
                                Constants2.getInstance().finalAccelScore += 0;
                                Constants2.getInstance().finalDecelScore += 0;
                            } else {
                                Constants2.getInstance().finalAccelScore += accelScore;
                                Constants2.getInstance().finalDecelScore += decelScore;
                            }

                            // The Constants2 totals are clamped to 0 through 100.
                            if (Constants2.getInstance().finalAccelScore > 100) {
                                Constants2.getInstance().finalAccelScore = 100;
                            }
                            if (Constants2.getInstance().finalAccelScore < 0) {
                                Constants2.getInstance().finalAccelScore = 0;
                            }
                            if (Constants2.getInstance().finalDecelScore > 100) {
                                Constants2.getInstance().finalDecelScore = 100;
                            }

                            if (Constants2.getInstance().finalDecelScore < 0) {
                                Constants2.getInstance().finalDecelScore = 0;
                            }


                            if (Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size() - 1) != 0) {


                                Constants2.getInstance().accelScoreArray.add(Constants2.getInstance().finalAccelScore);
                                Constants2.getInstance().decelScoreArray.add(Constants2.getInstance().finalDecelScore);


                            }


                        }
                    }


                    // drag is the square of the speed above 50, capped at 45 * 45
                    maxDrag = 45 * 45;

                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;

                    float speedFloat = (float) speedInt;

                    // km/h to mph
                    double speedPerUnit = (speedFloat / 1.6);

                    // Below 50 after conversion, the drag score is 100.
                    if (speedPerUnit < 50) {
                        curSpeed = 50;


                    } else {
                        curSpeed = (float) speedPerUnit;
                    }

                    curDrag = (curSpeed - 50) * (curSpeed - 50);

                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }

                    Constants2.getInstance().dragScore = 100 - ((curDrag * 100) / maxDrag);


                    Constants2.getInstance().getDragScoreArray().add(Constants2.getInstance().getDragScore());

                } else if (choosedVehicle == 2) {
                    // store speed and time stamp to compute the acceleration


                    Constants3.getInstance().getVehicleSpeedArray().add((float) speedInt);


                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                    String currentTime = dateFormat.format(date);

                    Constants3.getInstance().getSpeedTimeStampArray().add(currentTime);


                    // at least two samples are needed to compute the acceleration
                    if (Constants3.getInstance().getVehicleSpeedArray().size() > 1 && Constants3.getInstance().getSpeedTimeStampArray().size() > 1) {


                        // Only the two newest Constants3 samples are compared.
                        float speedDiff = ((Float) Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size() - 1) - Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().getVehicleSpeedArray().size() - 2));

                        double timeDiff = 0.0;
                        // The gap is the later stamp's seconds minus the earlier stamp's seconds.
                        double timeDiffHour = -1 * Double.parseDouble(((String) Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 2)).substring(0, 2)) * 3600;
                        double timeDiffMinute = -1 * Double.parseDouble(((String) Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 2)).substring(2, 4)) * 60;
                        double timeDiffSecond = -1 * Double.parseDouble(((String) Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 2)).substring(4));

                        double timeDiffHour2 = Double.parseDouble(((String) Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 1)).substring(0, 2)) * 3600;
                        double timeDiffMinute2 = Double.parseDouble(((String) Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 1)).substring(2, 4)) * 60;
                        double timeDiffSecond2 = Double.parseDouble(((String) Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 1)).substring(4));

                        timeDiff = timeDiffHour + timeDiffMinute + timeDiffSecond + timeDiffHour2 + timeDiffMinute2 + timeDiffSecond2;

                        double acceleration = 0;
                        float accelerationToG = 0;

                        // A zero gap skips scoring for Constants3.
                        if (timeDiff != 0) {

                            acceleration = speedDiff / 3600f / timeDiff;

                            accelerationToG = (float) (acceleration / 32.2);

                            accelerationToG = accelerationToG * Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                            float accelScore = 0;
                            float decelScore = 0;

                            if (accelerationToG >= -2 && accelerationToG <= 2) {
                                accelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                                decelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                            } else if (accelerationToG > 2) {
                                accelScore = -1 * accelerationToG;
                            } else if (accelerationToG < -2) {
                                decelScore = 1 * accelerationToG;
                            }


                            // A zero latest speed leaves the Constants3 totals unchanged.
                            if (Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size() - 1) == 0) {
                                Constants3.getInstance().finalAccelScore += 0;
                                Constants3.getInstance().finalDecelScore += 0;
                            } else {
                                Constants3.getInstance().finalAccelScore += accelScore;
                                Constants3.getInstance().finalDecelScore += decelScore;
                            }

                            // The Constants3 totals are clamped to 0 through 100.
                            if (Constants3.getInstance().finalAccelScore > 100) {
                                Constants3.getInstance().finalAccelScore = 100;
                            }
                            if (Constants3.getInstance().finalAccelScore < 0) {
                                Constants3.getInstance().finalAccelScore = 0;
                            }
                            if (Constants3.getInstance().finalDecelScore > 100) {
                                Constants3.getInstance().finalDecelScore = 100;
                            }

                            if (Constants3.getInstance().finalDecelScore < 0) {
                                Constants3.getInstance().finalDecelScore = 0;
                            }


                            if (Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size() - 1) != 0) {


                                Constants3.getInstance().accelScoreArray.add(Constants3.getInstance().finalAccelScore);
                                Constants3.getInstance().decelScoreArray.add(Constants3.getInstance().finalDecelScore);


                            }


                        }
                    }


                    // drag is the square of the speed above 50, capped at 45 * 45
                    maxDrag = 45 * 45;

                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;

                    float speedFloat = (float) speedInt;

                    // km/h to mph
                    double speedPerUnit = (speedFloat / 1.6);

                    // Below 50 after conversion, the drag score is 100.
                    if (speedPerUnit < 50) {
                        curSpeed = 50;


                    } else {
                        curSpeed = (float) speedPerUnit;
                    }

                    curDrag = (curSpeed - 50) * (curSpeed - 50);

                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }

                    Constants3.getInstance().dragScore = 100 - ((curDrag * 100) / maxDrag);


                    Constants3.getInstance().getDragScoreArray().add(Constants3.getInstance().getDragScore());

                } else if (choosedVehicle == 3) {
                    // store speed and time stamp to compute the acceleration


                    Constants4.getInstance().getVehicleSpeedArray().add((float) speedInt);


                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                    String currentTime = dateFormat.format(date);

                    Constants4.getInstance().getSpeedTimeStampArray().add(currentTime);


                    // at least two samples are needed to compute the acceleration
                    if (Constants4.getInstance().getVehicleSpeedArray().size() > 1 && Constants4.getInstance().getSpeedTimeStampArray().size() > 1) {


                        // Only the two newest Constants4 samples are compared.
                        float speedDiff = ((Float) Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size() - 1) - Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().getVehicleSpeedArray().size() - 2));

                        double timeDiff = 0.0;
                        // The gap is the later stamp's seconds minus the earlier stamp's seconds.
                        double timeDiffHour = -1 * Double.parseDouble(((String) Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 2)).substring(0, 2)) * 3600;
                        double timeDiffMinute = -1 * Double.parseDouble(((String) Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 2)).substring(2, 4)) * 60;
                        double timeDiffSecond = -1 * Double.parseDouble(((String) Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 2)).substring(4));

                        double timeDiffHour2 = Double.parseDouble(((String) Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 1)).substring(0, 2)) * 3600;
                        double timeDiffMinute2 = Double.parseDouble(((String) Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 1)).substring(2, 4)) * 60;
                        double timeDiffSecond2 = Double.parseDouble(((String) Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 1)).substring(4));

                        timeDiff = timeDiffHour + timeDiffMinute + timeDiffSecond + timeDiffHour2 + timeDiffMinute2 + timeDiffSecond2;

                        double acceleration = 0;
                        float accelerationToG = 0;

                        // A zero gap skips scoring for Constants4.
                        if (timeDiff != 0) {

                            acceleration = speedDiff / 3600f / timeDiff;

                            accelerationToG = (float) (acceleration / 32.2);

                            accelerationToG = accelerationToG * Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size() - 1) * 2200;

                            float accelScore = 0;
                            float decelScore = 0;

                            if (accelerationToG >= -2 && accelerationToG <= 2) {
                                accelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                                decelScore = (float) (.6 + (-.15 * Math.abs(accelerationToG)));
                            } else if (accelerationToG > 2) {
                                accelScore = -1 * accelerationToG;
                            } else if (accelerationToG < -2) {
                                decelScore = 1 * accelerationToG;
                            }


                            // A zero latest speed leaves the Constants4 totals unchanged.
                            if (Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size() - 1) == 0) {
                                Constants4.getInstance().finalAccelScore += 0;
                                Constants4.getInstance().finalDecelScore += 0;
                            } else {
                                Constants4.getInstance().finalAccelScore += accelScore;
                                Constants4.getInstance().finalDecelScore += decelScore;
                            }

                            // The Constants4 totals are clamped to 0 through 100.
                            if (Constants4.getInstance().finalAccelScore > 100) {
                                Constants4.getInstance().finalAccelScore = 100;
                            }
                            if (Constants4.getInstance().finalAccelScore < 0) {
                                Constants4.getInstance().finalAccelScore = 0;
                            }
                            if (Constants4.getInstance().finalDecelScore > 100) {
                                Constants4.getInstance().finalDecelScore = 100;
                            }

                            if (Constants4.getInstance().finalDecelScore < 0) {
                                Constants4.getInstance().finalDecelScore = 0;
                            }


                            if (Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size() - 1) != 0) {


                                Constants4.getInstance().accelScoreArray.add(Constants4.getInstance().finalAccelScore);
                                Constants4.getInstance().decelScoreArray.add(Constants4.getInstance().finalDecelScore);


                            }


                        }
                    }


                    // drag is the square of the speed above 50, capped at 45 * 45
                    maxDrag = 45 * 45;

                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;

                    float speedFloat = (float) speedInt;

                    // km/h to mph
                    double speedPerUnit = (speedFloat / 1.6);

                    // Below 50 after conversion, the drag score is 100.
                    if (speedPerUnit < 50) {
                        curSpeed = 50;


                    } else {
                        curSpeed = (float) speedPerUnit;
                    }

                    curDrag = (curSpeed - 50) * (curSpeed - 50);

                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }

                    Constants4.getInstance().dragScore = 100 - ((curDrag * 100) / maxDrag);


                    Constants4.getInstance().getDragScoreArray().add(Constants4.getInstance().getDragScore());

                }


            }
        }


        // The adapter choice is read again from preferences on every reply, so a change takes
        // effect on the next request. Missing keys count as false.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);

        kiwi4ChoosedOrNot = pref.getBoolean("kiwi4CheckBox", false);
        kiwi3ChoosedOrNot = pref.getBoolean("kiwi3CheckBox", false);
        kiwi2ChoosedOrNot = pref.getBoolean("kiwi2plusCheckBox", false);
        elm327ChoosedOrNot = pref.getBoolean("otherelm327CheckBox", false);

        // send the next request
        if (kiwi4ChoosedOrNot) {
            // Only kiwi4CheckBox changes the request here. The other three flags are read but do
            // not affect what is sent in this method.
            mTelnetiaOSBLEManager.writeData("#\r");

        }
        else {
              // Without the kiwi4 choice, "0110\r" is sent.
              mTelnetiaOSBLEManager.writeData("0110\r");
          }

       // The buffer is emptied after the next request has been written, and on every path, so
       // leftover text never joins the next reply.
       tempStringLongString.setLength(0);


    }
}
