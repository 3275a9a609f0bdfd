package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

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
 * Screen that polls the adapter for vehicle speed and keeps per-vehicle driving scores in the
 * Constants0 to Constants4 singletons, chosen by choosedVehicle.
 */
public class MultigaugeActivity3 extends AppCompatActivity  {


    /**
     * Channel used to send the next query once a reply has been handled.
     */
    BluetoothSPP bt;



    /**
     * Used here only to send "at sp 0" when the reply carries an error text instead of data.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    /**
     * Picks which singleton gets the readings: -1 uses Constants0, 0 to 3 use Constants1 to
     * Constants4. Any other value records nothing, but the next query is still sent.
     */
    int choosedVehicle;
    /**
     * Working values for the drag score. They are reset before each use, so nothing carries over
     * between replies.
     */
    private float maxDrag, curDrag, curSpeed, finalDrag;

    /**
     * Raw reply text gathered for the current query. It is copied here and not changed.
     */
    StringBuffer tempStringLongString;


    // Handles a vehicle speed (010D) reply: records the speed for the chosen vehicle,
    // updates the acceleration, deceleration and drag scores, then sends the next query.
    private void process010DKiwi2(){

        // Spaces and prompt characters are stripped so that fixed character positions can be used
        // to find the speed byte.
        String rawData2 = new StringBuffer().append(tempStringLongString).toString();
        String rawData3 = rawData2.replaceAll(" ","");
        String rawData4 = rawData3.replaceAll(">","");
        Log.d("010d", "processed string =======" + rawData4);

        // Any of these words means the reply holds no speed. Nothing is recorded for any vehicle,
        // and the method goes straight to the next query.
        if (rawData4.contains("DATA") || rawData4.contains("SEARCHING") || rawData4.contains("STOPPED")){

            // no valid data: let the adapter pick the protocol automatically again
            if (rawData4.contains("SEARCHING") || rawData4.contains(("STOPPED"))) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
            // When STOPPED appears without a 410D reply, this runs after the branch above has
            // already sent the same command, so the adapter gets it twice.
            if (rawData4.contains("STOPPED") && !rawData4.contains("410D")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }



        }else {



            // Replies shorter than 10 characters are dropped without recording anything. This
            // check keeps substring(8, 10) below from going out of range.
            if (rawData4.length() < 10){


            } else {



                // Characters 8 and 9 of the stripped reply are taken as the speed byte. For
                // example, "010D410D3C" gives "3C".
                String trimmedString = rawData4.substring(8, 10);
                Log.d("before hex to int", "010d: " + trimmedString);

                // Two hex digits always give a value from 0 to 255. For example, "3C" gives 60.
                // Text that is not hex throws NumberFormatException.
                long long_W_C =  Long.parseLong(trimmedString , 16) ;


                int vehicleSpeed = (int) long_W_C;

                Log.d("hex to int", "010d: " + vehicleSpeed);


                // The five branches below are the same apart from the singleton they write to. A
                // change to one must be copied to all of them.
                if (choosedVehicle == -1){
                    Constants0.getInstance().getVehicleSpeedArray().add((float) vehicleSpeed);

                    // getting the current time
                    Date currentTime = Calendar.getInstance().getTime();
                    // The time is kept to the whole second as HHmmss, so two readings in the same
                    // second give a time difference of 0.
                    String hmsTime = new SimpleDateFormat("HHmmss").format( currentTime );
                    Constants0.getInstance().getSpeedTimeStampArray().add( hmsTime );


                    // At least two readings are needed before a difference can be taken. Until
                    // then only the drag score is updated.
                    if (Constants0.getInstance().getVehicleSpeedArray().size()  > 1 && Constants0.getInstance().getSpeedTimeStampArray().size() >1){


                        // difference between the last two speed readings
                        float vehicleSpeedDif = Constants0.getInstance().getVehicleSpeedArray().get( Constants0.getInstance().getVehicleSpeedArray().size()-1) - Constants0.getInstance().vehicleSpeedArray.get( Constants0.getInstance().getVehicleSpeedArray().size()-2);

                        // seconds between the last two HHmmss time stamps
                        double cur_hour = Double.parseDouble ( Constants0.getInstance().getSpeedTimeStampArray().get( Constants0.getInstance().getSpeedTimeStampArray().size()-2).substring(0,2)  );
                        double nxt_hour = Double.parseDouble ( Constants0.getInstance().getSpeedTimeStampArray().get( Constants0.getInstance().getSpeedTimeStampArray().size()-1).substring(0,2)  );
                        double cur_minute = Double.parseDouble ( Constants0.getInstance().getSpeedTimeStampArray().get( Constants0.getInstance().getSpeedTimeStampArray().size()-2).substring(2,4)  );
                        double nxt_minute = Double.parseDouble ( Constants0.getInstance().getSpeedTimeStampArray().get( Constants0.getInstance().getSpeedTimeStampArray().size()-1).substring(2,4)  );
                        // Converts both HHmmss stamps to seconds of the day and subtracts them.
                        // For example, 120005 to 120007 gives 2 seconds.
                        double time_dif  = (-cur_hour * 60.0 * 60.0) - ( cur_minute *60.0) -  Double.parseDouble ( Constants0.getInstance().getSpeedTimeStampArray().get( Constants0.getInstance().getSpeedTimeStampArray().size()-2).substring(4)  )  + (nxt_hour * 60.0 * 60.0) + ( nxt_minute *60.0)+ Double.parseDouble ( Constants0.getInstance().getSpeedTimeStampArray().get( Constants0.getInstance().getSpeedTimeStampArray().size()-1).substring(4)  );

                        // A zero gap, meaning two readings in the same second, skips the
                        // acceleration step so there is no division by zero. The speed is still
                        // stored.
                        if (time_dif != 0){
                            // Speed change per second, divided by 32.2, scaled by the latest speed
                            // and by 2200. For example, going from 50 to 60 over 2 seconds:
                            // 10/3600/2/32.2*60*2200 is about 5.69.
                            float accel_ft_sec = (float) (((vehicleSpeedDif / 3600.0f)/time_dif) /32.2) *(Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size()-1))*2200;





                            float localAccel = 0;

                            float localDecel = 0;


                            // Between -2 and 2, both scores earn 0.6 at a value of 0, falling to
                            // 0.3 at ±2.
                            if (accel_ft_sec >=-2 && accel_ft_sec <=2 ) {
                                localAccel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));
                                localDecel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));

                            } else if (accel_ft_sec>2){
                                // Above 2, only the acceleration score loses points, equal to the
                                // value. For example, 5.69 takes off 5.69.
                                localAccel = -1 * accel_ft_sec;
                            } else if (accel_ft_sec<-2) {
                                // Below -2, the value is negative, so adding it lowers only the
                                // deceleration score.
                                localDecel =  1 * accel_ft_sec;
                            }

                            // When the latest speed is 0, neither score changes. The product above
                            // is already 0 in that case, because it is multiplied by the latest
                            // speed.
                            if (Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size()-1) ==0){
                                Constants0.getInstance().finalAccelScore = Constants0.getInstance().finalAccelScore + 0;
                                Constants0.getInstance().finalDecelScore = Constants0.getInstance().finalDecelScore + 0;
                            } else {
                                Constants0.getInstance().finalAccelScore = Constants0.getInstance().finalAccelScore + localAccel;
                                Constants0.getInstance().finalDecelScore = Constants0.getInstance().finalDecelScore + localDecel;
                            }
                            // Both running scores are held within 0 to 100 after every update.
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

                            // Scores are stored in the history only while the vehicle is moving,
                            // so stops add no entries to these lists.
                            if (Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size()-1) !=0  ){
                                Constants0.getInstance().accelScoreArray.add( Constants0.getInstance().finalAccelScore );
                                Constants0.getInstance().decelScoreArray.add( Constants0.getInstance().finalDecelScore );
                            }




                        }   }
                    // 2025 is 45 squared. Once the converted speed is 45 above the floor of 50,
                    // that is 95, the drag score reaches 0.
                    maxDrag=2025;
                    curSpeed=0;
                    curDrag=0;
                    finalDrag=0;


                    // drag score falls with the square of the speed above 50
                    curSpeed = (float) ((vehicleSpeed/1.6));
                    // Any converted speed below 50 counts as 50, so slow driving always scores
                    // 100.
                    if (curSpeed<50){ curSpeed=50;}
                    curDrag = (curSpeed - 50) *  (curSpeed - 50 );
                    if (curDrag>maxDrag){curDrag=maxDrag;}
                    // For example, a reading of 120 gives 75 after dividing by 1.6. Then (75-50)²
                    // is 625, and 100 - 62500/2025 is about 69.1.
                    Constants0.getInstance().dragScore =100-((100*curDrag)/maxDrag);
                    // Unlike the acceleration lists, a drag score is stored for every reading,
                    // including zero speed.
                    Constants0.getInstance().getDragScoreArray().add( Constants0.getInstance().getDragScore() );


                } else if  (choosedVehicle == 0){
                    // Same steps as the Constants0 branch, applied to Constants1.
                    Constants1.getInstance().getVehicleSpeedArray().add((float) vehicleSpeed);

                    // getting the current time
                    Date currentTime = Calendar.getInstance().getTime();
                    String hmsTime = new SimpleDateFormat("HHmmss").format( currentTime );
                    Constants1.getInstance().getSpeedTimeStampArray().add( hmsTime );


                    // Needs two readings, as in the Constants0 branch.
                    if (Constants1.getInstance().getVehicleSpeedArray().size()  > 1 && Constants1.getInstance().getSpeedTimeStampArray().size() >1){


                        // difference between the last two speed readings
                        float vehicleSpeedDif = Constants1.getInstance().getVehicleSpeedArray().get( Constants1.getInstance().getVehicleSpeedArray().size()-1) - Constants1.getInstance().vehicleSpeedArray.get( Constants1.getInstance().getVehicleSpeedArray().size()-2);

                        // seconds between the last two HHmmss time stamps
                        double cur_hour = Double.parseDouble ( Constants1.getInstance().getSpeedTimeStampArray().get( Constants1.getInstance().getSpeedTimeStampArray().size()-2).substring(0,2)  );
                        double nxt_hour = Double.parseDouble ( Constants1.getInstance().getSpeedTimeStampArray().get( Constants1.getInstance().getSpeedTimeStampArray().size()-1).substring(0,2)  );
                        double cur_minute = Double.parseDouble ( Constants1.getInstance().getSpeedTimeStampArray().get( Constants1.getInstance().getSpeedTimeStampArray().size()-2).substring(2,4)  );
                        double nxt_minute = Double.parseDouble ( Constants1.getInstance().getSpeedTimeStampArray().get( Constants1.getInstance().getSpeedTimeStampArray().size()-1).substring(2,4)  );
                        double time_dif  = (-cur_hour * 60.0 * 60.0) - ( cur_minute *60.0) -  Double.parseDouble ( Constants1.getInstance().getSpeedTimeStampArray().get( Constants1.getInstance().getSpeedTimeStampArray().size()-2).substring(4)  )  + (nxt_hour * 60.0 * 60.0) + ( nxt_minute *60.0)+ Double.parseDouble ( Constants1.getInstance().getSpeedTimeStampArray().get( Constants1.getInstance().getSpeedTimeStampArray().size()-1).substring(4)  );

                        // A zero gap skips the scoring, as in the Constants0 branch.
                        if (time_dif != 0){
                            float accel_ft_sec = (float) (((vehicleSpeedDif / 3600.0f)/time_dif) /32.2) *(Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size()-1))*2200;





                            float localAccel = 0;

                            float localDecel = 0;


                            if (accel_ft_sec >=-2 && accel_ft_sec <=2 ) {
                                localAccel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));
                                localDecel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));

                            } else if (accel_ft_sec>2){
                                localAccel = -1 * accel_ft_sec;
                            } else if (accel_ft_sec<-2) {
                                localDecel =  1 * accel_ft_sec;
                            }

                            if (Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size()-1) ==0){
                                Constants1.getInstance().finalAccelScore = Constants1.getInstance().finalAccelScore + 0;
                                Constants1.getInstance().finalDecelScore = Constants1.getInstance().finalDecelScore + 0;
                            } else {
                                Constants1.getInstance().finalAccelScore = Constants1.getInstance().finalAccelScore + localAccel;
                                Constants1.getInstance().finalDecelScore = Constants1.getInstance().finalDecelScore + localDecel;
                            }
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

                            // The history grows only while moving, as in the Constants0 branch.
                            if (Constants1.getInstance().vehicleSpeedArray.get(Constants1.getInstance().vehicleSpeedArray.size()-1) !=0  ){
                                Constants1.getInstance().accelScoreArray.add( Constants1.getInstance().finalAccelScore );
                                Constants1.getInstance().decelScoreArray.add( Constants1.getInstance().finalDecelScore );
                            }




                        }   }

                    maxDrag=2025;
                    curSpeed=0;
                    curDrag=0;
                    finalDrag=0;


                    // Same drag curve: floor 50, cap 2025, score from 0 to 100.
                    curSpeed = (float) ((vehicleSpeed/1.6));
                    if (curSpeed<50){ curSpeed=50;}
                    curDrag = (curSpeed - 50) *  (curSpeed - 50 );
                    if (curDrag>maxDrag){curDrag=maxDrag;}
                    Constants1.getInstance().dragScore =100-((100*curDrag)/maxDrag);
                    Constants1.getInstance().getDragScoreArray().add( Constants1.getInstance().getDragScore() );


                } else if  (choosedVehicle == 1){
                    // Same steps as the Constants0 branch, applied to Constants2.
                    Constants2.getInstance().getVehicleSpeedArray().add((float) vehicleSpeed);

                    // getting the current time
                    Date currentTime = Calendar.getInstance().getTime();
                    String hmsTime = new SimpleDateFormat("HHmmss").format( currentTime );
                    Constants2.getInstance().getSpeedTimeStampArray().add( hmsTime );


                    if (Constants2.getInstance().getVehicleSpeedArray().size()  > 1 && Constants2.getInstance().getSpeedTimeStampArray().size() >1){


                        // difference between the last two speed readings
                        float vehicleSpeedDif = Constants2.getInstance().getVehicleSpeedArray().get( Constants2.getInstance().getVehicleSpeedArray().size()-1) - Constants2.getInstance().vehicleSpeedArray.get( Constants2.getInstance().getVehicleSpeedArray().size()-2);

                        // seconds between the last two HHmmss time stamps
                        double cur_hour = Double.parseDouble ( Constants2.getInstance().getSpeedTimeStampArray().get( Constants2.getInstance().getSpeedTimeStampArray().size()-2).substring(0,2)  );
                        double nxt_hour = Double.parseDouble ( Constants2.getInstance().getSpeedTimeStampArray().get( Constants2.getInstance().getSpeedTimeStampArray().size()-1).substring(0,2)  );
                        double cur_minute = Double.parseDouble ( Constants2.getInstance().getSpeedTimeStampArray().get( Constants2.getInstance().getSpeedTimeStampArray().size()-2).substring(2,4)  );
                        double nxt_minute = Double.parseDouble ( Constants2.getInstance().getSpeedTimeStampArray().get( Constants2.getInstance().getSpeedTimeStampArray().size()-1).substring(2,4)  );
                        double time_dif  = (-cur_hour * 60.0 * 60.0) - ( cur_minute *60.0) -  Double.parseDouble ( Constants2.getInstance().getSpeedTimeStampArray().get( Constants2.getInstance().getSpeedTimeStampArray().size()-2).substring(4)  )  + (nxt_hour * 60.0 * 60.0) + ( nxt_minute *60.0)+ Double.parseDouble ( Constants2.getInstance().getSpeedTimeStampArray().get( Constants2.getInstance().getSpeedTimeStampArray().size()-1).substring(4)  );

                        // A zero gap skips the scoring, as in the Constants0 branch.
                        if (time_dif != 0){
                            float accel_ft_sec = (float) (((vehicleSpeedDif / 3600.0f)/time_dif) /32.2) *(Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size()-1))*2200;





                            float localAccel = 0;

                            float localDecel = 0;


                            if (accel_ft_sec >=-2 && accel_ft_sec <=2 ) {
                                localAccel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));
                                localDecel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));

                            } else if (accel_ft_sec>2){
                                localAccel = -1 * accel_ft_sec;
                            } else if (accel_ft_sec<-2) {
                                localDecel =  1 * accel_ft_sec;
                            }

                            if (Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size()-1) ==0){
                                Constants2.getInstance().finalAccelScore = Constants2.getInstance().finalAccelScore + 0;
                                Constants2.getInstance().finalDecelScore = Constants2.getInstance().finalDecelScore + 0;
                            } else {
                                Constants2.getInstance().finalAccelScore = Constants2.getInstance().finalAccelScore + localAccel;
                                Constants2.getInstance().finalDecelScore = Constants2.getInstance().finalDecelScore + localDecel;
                            }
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

                            if (Constants2.getInstance().vehicleSpeedArray.get(Constants2.getInstance().vehicleSpeedArray.size()-1) !=0  ){
                                Constants2.getInstance().accelScoreArray.add( Constants2.getInstance().finalAccelScore );
                                Constants2.getInstance().decelScoreArray.add( Constants2.getInstance().finalDecelScore );
                            }




                        }   }

                    maxDrag=2025;
                    curSpeed=0;
                    curDrag=0;
                    finalDrag=0;


                    // Same drag curve: floor 50, cap 2025, score from 0 to 100.
                    curSpeed = (float) ((vehicleSpeed/1.6));
                    if (curSpeed<50){ curSpeed=50;}
                    curDrag = (curSpeed - 50) *  (curSpeed - 50 );
                    if (curDrag>maxDrag){curDrag=maxDrag;}
                    Constants2.getInstance().dragScore =100-((100*curDrag)/maxDrag);
                    Constants2.getInstance().getDragScoreArray().add( Constants2.getInstance().getDragScore() );


                } else if  (choosedVehicle == 2){
                    // Same steps as the Constants0 branch, applied to Constants3.
                    Constants3.getInstance().getVehicleSpeedArray().add((float) vehicleSpeed);

                    // getting the current time
                    Date currentTime = Calendar.getInstance().getTime();
                    String hmsTime = new SimpleDateFormat("HHmmss").format( currentTime );
                    Constants3.getInstance().getSpeedTimeStampArray().add( hmsTime );


                    if (Constants3.getInstance().getVehicleSpeedArray().size()  > 1 && Constants3.getInstance().getSpeedTimeStampArray().size() >1){


                        // difference between the last two speed readings
                        float vehicleSpeedDif = Constants3.getInstance().getVehicleSpeedArray().get( Constants3.getInstance().getVehicleSpeedArray().size()-1) - Constants3.getInstance().vehicleSpeedArray.get( Constants3.getInstance().getVehicleSpeedArray().size()-2);

                        // seconds between the last two HHmmss time stamps
                        double cur_hour = Double.parseDouble ( Constants3.getInstance().getSpeedTimeStampArray().get( Constants3.getInstance().getSpeedTimeStampArray().size()-2).substring(0,2)  );
                        double nxt_hour = Double.parseDouble ( Constants3.getInstance().getSpeedTimeStampArray().get( Constants3.getInstance().getSpeedTimeStampArray().size()-1).substring(0,2)  );
                        double cur_minute = Double.parseDouble ( Constants3.getInstance().getSpeedTimeStampArray().get( Constants3.getInstance().getSpeedTimeStampArray().size()-2).substring(2,4)  );
                        double nxt_minute = Double.parseDouble ( Constants3.getInstance().getSpeedTimeStampArray().get( Constants3.getInstance().getSpeedTimeStampArray().size()-1).substring(2,4)  );
                        double time_dif  = (-cur_hour * 60.0 * 60.0) - ( cur_minute *60.0) -  Double.parseDouble ( Constants3.getInstance().getSpeedTimeStampArray().get( Constants3.getInstance().getSpeedTimeStampArray().size()-2).substring(4)  )  + (nxt_hour * 60.0 * 60.0) + ( nxt_minute *60.0)+ Double.parseDouble ( Constants3.getInstance().getSpeedTimeStampArray().get( Constants3.getInstance().getSpeedTimeStampArray().size()-1).substring(4)  );

                        // A zero gap skips the scoring, as in the Constants0 branch.
                        if (time_dif != 0){
                            float accel_ft_sec = (float) (((vehicleSpeedDif / 3600.0f)/time_dif) /32.2) *(Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size()-1))*2200;





                            float localAccel = 0;

                            float localDecel = 0;


                            if (accel_ft_sec >=-2 && accel_ft_sec <=2 ) {
                                localAccel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));
                                localDecel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));

                            } else if (accel_ft_sec>2){
                                localAccel = -1 * accel_ft_sec;
                            } else if (accel_ft_sec<-2) {
                                localDecel =  1 * accel_ft_sec;
                            }

                            if (Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size()-1) ==0){
                                Constants3.getInstance().finalAccelScore = Constants3.getInstance().finalAccelScore + 0;
                                Constants3.getInstance().finalDecelScore = Constants3.getInstance().finalDecelScore + 0;
                            } else {
                                Constants3.getInstance().finalAccelScore = Constants3.getInstance().finalAccelScore + localAccel;
                                Constants3.getInstance().finalDecelScore = Constants3.getInstance().finalDecelScore + localDecel;
                            }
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

                            if (Constants3.getInstance().vehicleSpeedArray.get(Constants3.getInstance().vehicleSpeedArray.size()-1) !=0  ){
                                Constants3.getInstance().accelScoreArray.add( Constants3.getInstance().finalAccelScore );
                                Constants3.getInstance().decelScoreArray.add( Constants3.getInstance().finalDecelScore );
                            }




                        }   }

                    maxDrag=2025;
                    curSpeed=0;
                    curDrag=0;
                    finalDrag=0;


                    // Same drag curve: floor 50, cap 2025, score from 0 to 100.
                    curSpeed = (float) ((vehicleSpeed/1.6));
                    if (curSpeed<50){ curSpeed=50;}
                    curDrag = (curSpeed - 50) *  (curSpeed - 50 );
                    if (curDrag>maxDrag){curDrag=maxDrag;}
                    Constants3.getInstance().dragScore =100-((100*curDrag)/maxDrag);
                    Constants3.getInstance().getDragScoreArray().add( Constants3.getInstance().getDragScore() );


                } else if  (choosedVehicle == 3){
                    // Same steps as the Constants0 branch, applied to Constants4.
                    Constants4.getInstance().getVehicleSpeedArray().add((float) vehicleSpeed);

                    // getting the current time
                    Date currentTime = Calendar.getInstance().getTime();
                    String hmsTime = new SimpleDateFormat("HHmmss").format( currentTime );
                    Constants4.getInstance().getSpeedTimeStampArray().add( hmsTime );


                    if (Constants4.getInstance().getVehicleSpeedArray().size()  > 1 && Constants4.getInstance().getSpeedTimeStampArray().size() >1){


                        // difference between the last two speed readings
                        float vehicleSpeedDif = Constants4.getInstance().getVehicleSpeedArray().get( Constants4.getInstance().getVehicleSpeedArray().size()-1) - Constants4.getInstance().vehicleSpeedArray.get( Constants4.getInstance().getVehicleSpeedArray().size()-2);

                        // seconds between the last two HHmmss time stamps
                        double cur_hour = Double.parseDouble ( Constants4.getInstance().getSpeedTimeStampArray().get( Constants4.getInstance().getSpeedTimeStampArray().size()-2).substring(0,2)  );
                        double nxt_hour = Double.parseDouble ( Constants4.getInstance().getSpeedTimeStampArray().get( Constants4.getInstance().getSpeedTimeStampArray().size()-1).substring(0,2)  );
                        double cur_minute = Double.parseDouble ( Constants4.getInstance().getSpeedTimeStampArray().get( Constants4.getInstance().getSpeedTimeStampArray().size()-2).substring(2,4)  );
                        double nxt_minute = Double.parseDouble ( Constants4.getInstance().getSpeedTimeStampArray().get( Constants4.getInstance().getSpeedTimeStampArray().size()-1).substring(2,4)  );
                        double time_dif  = (-cur_hour * 60.0 * 60.0) - ( cur_minute *60.0) -  Double.parseDouble ( Constants4.getInstance().getSpeedTimeStampArray().get( Constants4.getInstance().getSpeedTimeStampArray().size()-2).substring(4)  )  + (nxt_hour * 60.0 * 60.0) + ( nxt_minute *60.0)+ Double.parseDouble ( Constants4.getInstance().getSpeedTimeStampArray().get( Constants4.getInstance().getSpeedTimeStampArray().size()-1).substring(4)  );

                        // A zero gap skips the scoring, as in the Constants0 branch.
                        if (time_dif != 0){
                            float accel_ft_sec = (float) (((vehicleSpeedDif / 3600.0f)/time_dif) /32.2) *(Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size()-1))*2200;





                            float localAccel = 0;

                            float localDecel = 0;


                            if (accel_ft_sec >=-2 && accel_ft_sec <=2 ) {
                                localAccel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));
                                localDecel = (float) (0.6 + (-0.15 * (Math.abs(accel_ft_sec))));

                            } else if (accel_ft_sec>2){
                                localAccel = -1 * accel_ft_sec;
                            } else if (accel_ft_sec<-2) {
                                localDecel =  1 * accel_ft_sec;
                            }

                            if (Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size()-1) ==0){
                                Constants4.getInstance().finalAccelScore = Constants4.getInstance().finalAccelScore + 0;
                                Constants4.getInstance().finalDecelScore = Constants4.getInstance().finalDecelScore + 0;
                            } else {
                                Constants4.getInstance().finalAccelScore = Constants4.getInstance().finalAccelScore + localAccel;
                                Constants4.getInstance().finalDecelScore = Constants4.getInstance().finalDecelScore + localDecel;
                            }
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

                            if (Constants4.getInstance().vehicleSpeedArray.get(Constants4.getInstance().vehicleSpeedArray.size()-1) !=0  ){
                                Constants4.getInstance().accelScoreArray.add( Constants4.getInstance().finalAccelScore );
                                Constants4.getInstance().decelScoreArray.add( Constants4.getInstance().finalDecelScore );
                            }




                        }   }

                    maxDrag=2025;
                    curSpeed=0;
                    curDrag=0;
                    finalDrag=0;


                    // Same drag curve: floor 50, cap 2025, score from 0 to 100.
                    curSpeed = (float) ((vehicleSpeed/1.6));
                    if (curSpeed<50){ curSpeed=50;}
                    curDrag = (curSpeed - 50) *  (curSpeed - 50 );
                    if (curDrag>maxDrag){curDrag=maxDrag;}
                    Constants4.getInstance().dragScore =100-((100*curDrag)/maxDrag);
                    Constants4.getInstance().getDragScoreArray().add( Constants4.getInstance().getDragScore() );


                }
            }
        }


        // Runs on every path, including error replies, short replies and unknown vehicle numbers,
        // so polling never stops after a bad reply.
        bt.send("0110",true);







    }


}
