/*
 * Holds one process-wide, mutable store of vehicle settings, sensor sample lists, trip totals,
 * gear ratios and driving scores, which the rest of the app reads and writes through
 * getInstance(). The first getInstance() call builds the object. The field initializers run first,
 * including a SharedPreferences read for usOrNonus. The private constructor then overwrites most
 * fields with its own defaults and gives every list a fresh ArrayList. After that every caller
 * sees the same object, and because the fields are public, state can change through a setter or a
 * direct field write alike. Getters return the stored list objects themselves, so appending to a
 * returned list changes what every other reader sees.
 */
package model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants2 {
    /**
     * Starts false here, then the constructor sets it false again at its top and once more as its
     * last step, so the constructor's value is what a new instance holds.
     */
    public Boolean gCircleCaptured = false;

    /**
     * Returns the boxed Boolean as stored. The constructor leaves all four currency flags
     * non-null, but a setter called with null would make unboxing in a caller throw
     * NullPointerException.
     */
    public Boolean getCurrencyDollar1TrueOrFalse() {
        return currencyDollar1TrueOrFalse;
    }

    public void setCurrencyDollar1TrueOrFalse(Boolean currencyDollar1TrueOrFalse) {
        this.currencyDollar1TrueOrFalse = currencyDollar1TrueOrFalse;
    }

    public Boolean getCurrencyDollar2TrueOrFalse() {
        return currencyDollar2TrueOrFalse;
    }

    public void setCurrencyDollar2TrueOrFalse(Boolean currencyDollar2TrueOrFalse) {
        this.currencyDollar2TrueOrFalse = currencyDollar2TrueOrFalse;
    }

    public Boolean getCurrencyDollar3TrueOrFalse() {
        return currencyDollar3TrueOrFalse;
    }

    public void setCurrencyDollar3TrueOrFalse(Boolean currencyDollar3TrueOrFalse) {
        this.currencyDollar3TrueOrFalse = currencyDollar3TrueOrFalse;
    }

    public Boolean getCurrencyDollar4TrueOrFalse() {
        return currencyDollar4TrueOrFalse;
    }

    public void setCurrencyDollar4TrueOrFalse(Boolean currencyDollar4TrueOrFalse) {
        this.currencyDollar4TrueOrFalse = currencyDollar4TrueOrFalse;
    }

    /**
     * Only the first flag starts true, both here and in the constructor. Nothing in this class
     * keeps exactly one of the four true, so a caller that sets one must clear the others itself.
     */
    public Boolean currencyDollar1TrueOrFalse = true;
    public Boolean currencyDollar2TrueOrFalse = false;
    public Boolean currencyDollar3TrueOrFalse = false;
    public Boolean currencyDollar4TrueOrFalse = false;

    public float getAccelerationG() {
        return accelerationG;
    }

    public void setAccelerationG(float accelerationG) {
        this.accelerationG = accelerationG;
    }

    /**
     * Starts at 0 here and again in the constructor. As a primitive float it can never be null,
     * unlike the Boolean fields beside it.
     */
    public float accelerationG = 0;

    public Boolean getConnectedTrueOrFalse() {
        return connectedTrueOrFalse;
    }

    public void setConnectedTrueOrFalse(Boolean connectedTrueOrFalse) {
        this.connectedTrueOrFalse = connectedTrueOrFalse;
    }

    /**
     * Starts false, and the constructor sets it false again. It changes only through the setter or
     * a direct write, because nothing else in this class assigns it.
     */
    public Boolean connectedTrueOrFalse = false;
    /**
     * These three unit flags have no initializer and the constructor never assigns them, so each
     * stays null until its setter runs. Unboxing one into a boolean before then throws
     * NullPointerException.
     */
    public Boolean fuelEffUnitsMpgTrueOrFalse;
    public Boolean fuelEffUnitsKmLiterTrueOrFalse;
    public Boolean fuelEffUnitsLiter100kmTrueOrFalse;

    public String getFuelEfficiencyUnits() {
        return fuelEfficiencyUnits;
    }

    public void setFuelEfficiencyUnits(String fuelEfficiencyUnits) {
        this.fuelEfficiencyUnits = fuelEfficiencyUnits;
    }

    /**
     * The constructor assigns "MPG" again after this initializer has run. Changing only this
     * literal would therefore not change the starting value; both places must be edited together.
     */
    public String  fuelEfficiencyUnits = "MPG";

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    /**
     * Starts as an empty string rather than null, both here and in the constructor, so callers can
     * call String methods on it before any protocol is stored.
     */
    public String protocolName = "";


    /**
     * Holds the single instance once getInstance() has built it. Because it is private, that
     * method is the only way to reach the object.
     */
    private static Constants2 mInstance = null;

    public ArrayList<Integer> getSelectedParamsArray() {
        return selectedParamsArray;
    }

    /**
     * Replaces the stored reference rather than copying elements. A list obtained earlier from the
     * getter keeps its old contents and no longer reflects what is stored here.
     */
    public void setSelectedParamsArray(ArrayList<Integer> selectedParamsArray) {
        this.selectedParamsArray = selectedParamsArray;
    }

    /**
     * An Integer list, unlike the Float sample lists. It has no initializer, and the constructor
     * starts it as a new empty list.
     */
    public ArrayList<Integer> selectedParamsArray;

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String vehicleMake;

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Has no initializer and the constructor does not assign it, so it is null after construction.
     * vehicleMake and vehicleYear, by contrast, start as empty strings. Code comparing it or
     * calling methods on it must allow for null.
     */
    public String vehicleModel;

    public String getVehicleYear() {
        return vehicleYear;
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    public String getVehicleWeight() {
        return vehicleWeight;
    }

    public void setVehicleWeight(String vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
    }

    public String vehicleYear;
    /**
     * Kept as text. The constructor starts it as "0", so a caller needing a number must parse it;
     * for example, Float.parseFloat("0") gives 0.0f.
     */
    public String vehicleWeight;

    public float getVehicleSpeedMax() {
        return vehicleSpeedMax;
    }

    public void setVehicleSpeedMax(float vehicleSpeedMax) {
        this.vehicleSpeedMax = vehicleSpeedMax;
    }

    public float getVehicleEngineMax() {
        return vehicleEngineMax;
    }

    public void setVehicleEngineMax(float vehicleEngineMax) {
        this.vehicleEngineMax = vehicleEngineMax;
    }

    /**
     * Both maxima start at 0 here and in the constructor. As plain floats they are overwritten
     * only through their setters or direct writes.
     */
    public float vehicleSpeedMax = 0;
    public float vehicleEngineMax = 0;

    // private constructor to prevent client from using "new"
    private Constants2() {
        // This body runs after every field initializer in the class, so each assignment here
        // overrides the matching initializer. Fields it does not touch keep their initializer
        // values, such as engineRedline "5000", fuelPrice "3.0", tankSize 0 and the
        // preference-backed usOrNonus.
        gCircleCaptured = false;
        currencyDollar1TrueOrFalse = true;
        currencyDollar2TrueOrFalse = false;
        currencyDollar3TrueOrFalse = false;
        currencyDollar4TrueOrFalse = false;
        accelerationG = 0;
        connectedTrueOrFalse = false;

        fuelEfficiencyUnits = "MPG";
        protocolName = "";
        // Each list field gets its own new ArrayList, so no two fields share a list object when
        // the instance is first built.
        selectedParamsArray = new ArrayList<Integer>();
        vehicleMake = "";
        vehicleYear = "";
        vehicleWeight = "0";
        vehicleSpeedMax = 0;
        vehicleEngineMax = 0;
        vehicleSpeedArray = new ArrayList<>();
        vehicleEngineArray = new ArrayList<>();
        vehicleMPGAVG = new ArrayList<>();
        engineCoolant = new ArrayList<>();
        batteryVolrage = new ArrayList<>();
        baroPressure = new ArrayList<>();
        intakeAirTemperature = new ArrayList<>();
        maf = new ArrayList<>();
        map = new ArrayList<>();
        calcEngineLoad = new ArrayList<>();
        fuelLevelInput = new ArrayList<>();
        fuelPressure = new ArrayList<>();
        fuelSystemStatus = new ArrayList<>();
        absLoadValue = new ArrayList<>();
        o2SensorB1S1 = new ArrayList<>();
        o2SensorB1S2 = new ArrayList<>();
        o2SensorB2S1 = new ArrayList<>();
        o2SensorB2S2 = new ArrayList<>();
        throttlePosition = new ArrayList<>();
        timingAdbvance = new ArrayList<>();
        stFuelTrimB1 = new ArrayList<>();
        ltFuelTrimB1 = new ArrayList<>();
        stFuelTrimB2 = new ArrayList<>();
        ltFuelTrimB2 = new ArrayList<>();
        catTempB1S1 = new ArrayList<>();
        catTempB1S2 = new ArrayList<>();
        catTempB2S1 = new ArrayList<>();
        catTempB2S2 = new ArrayList<>();
        fuelFlow = new ArrayList<>();

        // The two timestamp lists hold Strings and start empty. Nothing in this class keeps their
        // lengths in step with any Float sample list.
        timeStampArray = new ArrayList<>();
        speedTimeStampArray = new ArrayList<>();
        finalAcceleration = 0;
        sampleAccelerationX = 0;
        sampleAccelerationY = 0;
        sampleAccelerationZ = 0;
        // The four score values (smoothness, drag, accel, decel) start at 100 rather than 0, while
        // their matching score lists start empty.
        smoothnessScore = 100;
        smoothnessScoreArray = new ArrayList<>();
        dragScore = 100;
        dragScoreArray = new ArrayList<>();
        finalAccelScore = 100;
        finalDecelScore = 100;
        accelScoreArray = new ArrayList<>();
        decelScoreArray = new ArrayList<>();
        driveGreenScoreArray = new ArrayList<>();
        // The counter and numberOfStops are plain ints starting at 0. Only their setters or direct
        // writes change them.
        counterForEvery9ElementInMafArray = 0;
        numberOfStops = 0;
        // These three lists are pre-filled with zeros: five here, ten in zeroToThirtyArray and
        // four in zeroToTwoArray. That means get(i) and set(i, v) work at once for indices 0
        // through size minus one, for example 0 to 4 here, and a higher index throws
        // IndexOutOfBoundsException. Each Arrays.asList result is wrapped in a new ArrayList, so
        // the lists can also grow or shrink, which the fixed-size Arrays.asList view alone would
        // not allow.
        zeroToFiveArray = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f));
        zeroToThirtyArray = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f));
        zeroToTwoArray = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f));
        // Unlike the three lists above, this one starts empty, so any get before an add throws
        // IndexOutOfBoundsException.
        tempSecondDiffArray = new ArrayList<>();

        // gearRatioSaved starts false and all ten ratios start at 0. This constructor is the only
        // place that sets gearRatioSaved, because the field has no initializer.
        gearRatioSaved = false;
        numberOfGear = 0;
        gear1Ratio = 0;
        gear2Ratio = 0;
        gear3Ratio = 0;
        gear4Ratio = 0;
        gear5Ratio = 0;
        gear6Ratio = 0;
        gear7Ratio = 0;
        gear8Ratio = 0;
        gear9Ratio = 0;
        gear10Ratio = 0;

        // The drive-time and trip values are held as Strings starting at "0", not empty or null,
        // so parsing them as numbers works before any trip data is stored.
        dateAndTimeSinceTripReset = "0";
        driveTimeSinceTripReset = "0";
        driveTimeSinceEngineStart = "0";
        driveTimeSinceEngineStart2 = "0";
        driveTimeSinceEngineStartFinal = "0";
        enginePowerMax = new ArrayList<>();
        engineTorqueMax = new ArrayList<>();

        distTraveledSinceTripReset = "0";
        distToEmpty = "0";
        // The saved distance and fuel totals are floats starting at 0. Nothing in this class adds
        // to them; callers accumulate them through the setters.
        savedDistTraveled = 0;
        savedDistTraveledSinceEngineStart = 0;

        savedFuelUsed = 0;
        currentFuelUsed = 0;
        co2EmissionSinceTripReset = 0;
        co2EmissionRateArray = new ArrayList<>();

        // centerButtonGreenOrNot has no initializer, so this assignment is what makes it non-null
        // after construction.
        centerButtonGreenOrNot = false;

        // The three zeroOne flags get true both from their initializers and here, so a new
        // instance always starts with all three true.
        zeroOneZeroC = true;
        zeroOneZeroD = true;
        zeroOneOneZero = true;
        gCircleCaptured = false;
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     * Building it reads SharedPreferences through MyApplication.getContext() for usOrNonus, so the
     * first call must happen once that context is available, or the preference lookup will fail.
     */
    public static Constants2 getInstance() {
        if (mInstance == null) {
            mInstance = new Constants2();
        }
        return mInstance;
    }

    public ArrayList<Float> getVehicleSpeedArray() {
        return vehicleSpeedArray;
    }

    /**
     * Swaps in the caller's list object. From then on, changes the caller makes to that list are
     * visible to every reader of this field.
     */
    public void setVehicleSpeedArray(ArrayList<Float> vehicleSpeedArray) {
        this.vehicleSpeedArray = vehicleSpeedArray;
    }

    public ArrayList<Float> getVehicleEngineArray() {
        return vehicleEngineArray;
    }

    public void setVehicleEngineArray(ArrayList<Float> vehicleEngineArray) {
        this.vehicleEngineArray = vehicleEngineArray;
    }

    /**
     * These fields are declared after the constructor. That is legal in Java, and they receive
     * their new lists when the constructor body runs.
     */
    public ArrayList<Float> vehicleSpeedArray;
    public ArrayList<Float> vehicleEngineArray;

    // For Settings page
    public boolean getUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Changes only the in-memory field. Nothing in this class writes the value back to "myPref",
     * so the stored preference stays as it was.
     */
    public void setUsOrNonus(boolean usOrNonus) {
        this.usOrNonus = usOrNonus;
    }

    /**
     * Returns the same field as getUsOrNonus, so either accessor gives the same answer.
     */
    public boolean isUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Read once, from the "myPref" private preferences under the key "finalusornonus", defaulting
     * to true when the key is absent. The read happens while the single instance is built, so a
     * later change to the stored preference is not seen here unless setUsOrNonus is called.
     */
    public boolean usOrNonus = MyApplication.getContext()
            .getSharedPreferences("myPref", Context.MODE_PRIVATE)
            .getBoolean("finalusornonus", true);    // true = US, false = non-US

    // Trip data reset button
    public boolean isTripDataOnOrOff() {
        return tripDataOnOrOff;
    }

    public void setTripDataOnOrOff(boolean tripDataOnOrOff) {
        this.tripDataOnOrOff = tripDataOnOrOff;
    }

    /**
     * The constructor does not reset this field, so it starts true from this initializer alone.
     */
    public boolean tripDataOnOrOff = true;

    /**
     * Each sample list holds boxed Float values and is created empty by the constructor. The shown
     * code places no bound on how long any of them grows.
     */
    public ArrayList<Float> vehicleMPGAVG;
    public ArrayList<Float> engineCoolant;
    public ArrayList<Float> batteryVolrage;
    public ArrayList<Float> baroPressure;
    public ArrayList<Float> intakeAirTemperature;
    public ArrayList<Float> maf;
    public ArrayList<Float> map;
    public ArrayList<Float> calcEngineLoad;
    public ArrayList<Float> fuelLevelInput;
    public ArrayList<Float> fuelPressure;
    public ArrayList<Float> absLoadValue;
    public ArrayList<Float> o2SensorB1S1;
    public ArrayList<Float> o2SensorB1S2;
    public ArrayList<Float> o2SensorB2S1;
    public ArrayList<Float> o2SensorB2S2;
    public ArrayList<Float> throttlePosition;
    public ArrayList<Float> timingAdbvance;
    /**
     * This list is typed Float like the sensor lists around it, so any status value stored here
     * must be expressed as a float.
     */
    public ArrayList<Float> fuelSystemStatus;

    public ArrayList<Float> stFuelTrimB1;
    public ArrayList<Float> ltFuelTrimB1;
    public ArrayList<Float> stFuelTrimB2;
    public ArrayList<Float> ltFuelTrimB2;

    public ArrayList<Float> catTempB1S1;
    public ArrayList<Float> catTempB1S2;
    public ArrayList<Float> catTempB2S1;
    public ArrayList<Float> catTempB2S2;

    public ArrayList<Float> fuelFlow;
    public ArrayList<String> timeStampArray;
    public ArrayList<String> speedTimeStampArray;
    /**
     * The acceleration fields are floats that start at 0. The constructor assigns the same 0
     * values a primitive field would already hold.
     */
    public float finalAcceleration;
    public float sampleAccelerationX;
    public float sampleAccelerationY;
    public float sampleAccelerationZ;
    /**
     * Without the constructor this float would default to 0; the constructor gives it 100 instead.
     */
    public float smoothnessScore;
    public ArrayList<Float> smoothnessScoreArray;
    public float dragScore;
    public ArrayList<Float> dragScoreArray;
    public float finalAccelScore;
    public float finalDecelScore;

    public ArrayList<Float> accelScoreArray;
    public ArrayList<Float> decelScoreArray;

    public float getFinalAcceleration() {
        return finalAcceleration;
    }

    public void setFinalAcceleration(float finalAcceleration) {
        this.finalAcceleration = finalAcceleration;
    }

    public float getSampleAccelerationX() {
        return sampleAccelerationX;
    }

    public void setSampleAccelerationX(float sampleAccelerationX) {
        this.sampleAccelerationX = sampleAccelerationX;
    }

    public float getSampleAccelerationY() {
        return sampleAccelerationY;
    }

    public void setSampleAccelerationY(float sampleAccelerationY) {
        this.sampleAccelerationY = sampleAccelerationY;
    }

    public float getSampleAccelerationZ() {
        return sampleAccelerationZ;
    }

    public void setSampleAccelerationZ(float sampleAccelerationZ) {
        this.sampleAccelerationZ = sampleAccelerationZ;
    }

    public float getSmoothnessScore() {
        return smoothnessScore;
    }

    public void setSmoothnessScore(float smoothnessScore) {
        this.smoothnessScore = smoothnessScore;
    }

    /**
     * Returns the live list, so an add through the result changes the shared history directly,
     * with no setter call needed.
     */
    public ArrayList<Float> getSmoothnessScoreArray() {
        return smoothnessScoreArray;
    }

    public void setSmoothnessScoreArray(ArrayList<Float> smoothnessScoreArray) {
        this.smoothnessScoreArray = smoothnessScoreArray;
    }

    public float getDragScore() {
        return dragScore;
    }

    public void setDragScore(float dragScore) {
        this.dragScore = dragScore;
    }

    public ArrayList<Float> getDragScoreArray() {
        return dragScoreArray;
    }

    public void setDragScoreArray(ArrayList<Float> dragScoreArray) {
        this.dragScoreArray = dragScoreArray;
    }

    public float getFinalAccelScore() {
        return finalAccelScore;
    }

    public void setFinalAccelScore(float finalAccelScore) {
        this.finalAccelScore = finalAccelScore;
    }

    public float getFinalDecelScore() {
        return finalDecelScore;
    }

    public void setFinalDecelScore(float finalDecelScore) {
        this.finalDecelScore = finalDecelScore;
    }

    public ArrayList<Float> getAccelScoreArray() {
        return accelScoreArray;
    }

    public void setAccelScoreArray(ArrayList<Float> accelScoreArray) {
        this.accelScoreArray = accelScoreArray;
    }

    public ArrayList<Float> getDecelScoreArray() {
        return decelScoreArray;
    }

    public void setDecelScoreArray(ArrayList<Float> decelScoreArray) {
        this.decelScoreArray = decelScoreArray;
    }

    public ArrayList<Float> getDriveGreenScoreArray() {
        return driveGreenScoreArray;
    }

    public void setDriveGreenScoreArray(ArrayList<Float> driveGreenScoreArray) {
        this.driveGreenScoreArray = driveGreenScoreArray;
    }

    /**
     * A plain int accessor. Nothing in this class increments the counter, so counting is up to
     * whichever code calls the setter.
     */
    public int getCounterForEvery9ElementInMafArray() {
        return counterForEvery9ElementInMafArray;
    }

    public void setCounterForEvery9ElementInMafArray(int counterForEvery9ElementInMafArray) {
        this.counterForEvery9ElementInMafArray = counterForEvery9ElementInMafArray;
    }

    /**
     * Returns the live five-slot list. setZeroToFiveArray can replace it with a list of any
     * length, so code that reads by position depends on whatever list was last set.
     */
    public ArrayList<Float> getZeroToFiveArray() {
        return zeroToFiveArray;
    }

    public void setZeroToFiveArray(ArrayList<Float> zeroToFiveArray) {
        this.zeroToFiveArray = zeroToFiveArray;
    }

    public ArrayList<Float> getZeroToThirtyArray() {
        return zeroToThirtyArray;
    }

    public void setZeroToThirtyArray(ArrayList<Float> zeroToThirtyArray) {
        this.zeroToThirtyArray = zeroToThirtyArray;
    }

    public ArrayList<Float> getZeroToTwoArray() {
        return zeroToTwoArray;
    }

    public void setZeroToTwoArray(ArrayList<Float> zeroToTwoArray) {
        this.zeroToTwoArray = zeroToTwoArray;
    }

    public ArrayList<Float> getTempSecondDiffArray() {
        return tempSecondDiffArray;
    }

    public void setTempSecondDiffArray(ArrayList<Float> tempSecondDiffArray) {
        this.tempSecondDiffArray = tempSecondDiffArray;
    }

    public ArrayList<Float> driveGreenScoreArray;
    public int counterForEvery9ElementInMafArray;
    public int numberOfStops;

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public ArrayList<Float> zeroToFiveArray;

    public ArrayList<Float> zeroToThirtyArray;

    public ArrayList<Float> zeroToTwoArray;
    public ArrayList<Float> tempSecondDiffArray;

    ////////// GEAR RATIOS
    public Boolean gearRatioSaved;
    /**
     * Starts at 0 in the constructor. Nothing in this class ties its value to which of the ten
     * ratio fields are filled.
     */
    public int numberOfGear;

    public float getGear1Ratio() {
        return gear1Ratio;
    }

    public void setGear1Ratio(float gear1Ratio) {
        this.gear1Ratio = gear1Ratio;
    }

    public float getGear2Ratio() {
        return gear2Ratio;
    }

    public void setGear2Ratio(float gear2Ratio) {
        this.gear2Ratio = gear2Ratio;
    }

    public float getGear3Ratio() {
        return gear3Ratio;
    }

    public void setGear3Ratio(float gear3Ratio) {
        this.gear3Ratio = gear3Ratio;
    }

    public float getGear4Ratio() {
        return gear4Ratio;
    }

    public void setGear4Ratio(float gear4Ratio) {
        this.gear4Ratio = gear4Ratio;
    }

    public float getGear5Ratio() {
        return gear5Ratio;
    }

    public void setGear5Ratio(float gear5Ratio) {
        this.gear5Ratio = gear5Ratio;
    }

    public float getGear6Ratio() {
        return gear6Ratio;
    }

    public void setGear6Ratio(float gear6Ratio) {
        this.gear6Ratio = gear6Ratio;
    }

    public float getGear7Ratio() {
        return gear7Ratio;
    }

    public void setGear7Ratio(float gear7Ratio) {
        this.gear7Ratio = gear7Ratio;
    }

    public float getGear8Ratio() {
        return gear8Ratio;
    }

    public void setGear8Ratio(float gear8Ratio) {
        this.gear8Ratio = gear8Ratio;
    }

    public float getGear9Ratio() {
        return gear9Ratio;
    }

    public void setGear9Ratio(float gear9Ratio) {
        this.gear9Ratio = gear9Ratio;
    }

    public float getGear10Ratio() {
        return gear10Ratio;
    }

    public void setGear10Ratio(float gear10Ratio) {
        this.gear10Ratio = gear10Ratio;
    }

    /**
     * Ten separate ratio fields, each starting at 0. The shown code provides no array form, so
     * reading ratio n means calling getGearNRatio for that n.
     */
    public float gear1Ratio;
    public float gear2Ratio;
    public float gear3Ratio;
    public float gear4Ratio;
    public float gear5Ratio;
    public float gear6Ratio;
    public float gear7Ratio;
    public float gear8Ratio;
    public float gear9Ratio;
    public float gear10Ratio;

    /////// DRIVE TIME
    public String dateAndTimeSinceTripReset;
    /**
     * These four drive-time strings and dateAndTimeSinceTripReset all start as "0". They change
     * only through their setters or direct writes.
     */
    public String driveTimeSinceTripReset;
    public String driveTimeSinceEngineStart;
    public String driveTimeSinceEngineStart2;
    public String driveTimeSinceEngineStartFinal;

    ////////// Engine POWER and TORQUE MAX
    public ArrayList<Float> enginePowerMax;
    /**
     * Both lists start empty, so their maximum has to be computed by the caller from whatever
     * values are added.
     */
    public ArrayList<Float> engineTorqueMax;

    /////////// Distance stuff
    public String distTraveledSinceTripReset;
    /**
     * Held as text starting at "0", parallel to the float field savedDistTraveled below, which
     * also starts at 0.
     */
    public String distToEmpty;
    public float savedDistTraveled;
    public float savedDistTraveledSinceEngineStart;
    /**
     * savedFuelUsed and currentFuelUsed are separate totals, each starting at 0. No shown code
     * combines them.
     */
    public float savedFuelUsed;
    public float currentFuelUsed;
    public float co2EmissionSinceTripReset;
    /**
     * Starts empty in the constructor, while the running total co2EmissionSinceTripReset starts at
     * 0.
     */
    public ArrayList<Float> co2EmissionRateArray;

    public float getFuelTypeAFRRatio() {
        return fuelTypeAFRRatio;
    }

    public void setFuelTypeAFRRatio(float fuelTypeAFRRatio) {
        this.fuelTypeAFRRatio = fuelTypeAFRRatio;
    }

    /**
     * Starts at 14.7f from this initializer alone. The constructor does not reset it, so a value
     * given to setFuelTypeAFRRatio lasts for the life of the instance.
     */
    public float fuelTypeAFRRatio =14.7f;

    public float getNumberOfCylinder() {
        return numberOfCylinder;
    }

    public void setNumberOfCylinder(float numberOfCylinder) {
        this.numberOfCylinder = numberOfCylinder;
    }

    /**
     * Starts at 0 and is not reset by the constructor. A caller dividing by it must allow for that
     * starting zero.
     */
    public float numberOfCylinder = 0;

    public String getEngineRedline() {
        return engineRedline;
    }

    public void setEngineRedline(String engineRedline) {
        this.engineRedline = engineRedline;
    }

    /**
     * Held as text. Float.parseFloat on the default gives 5000.0f, and a non-numeric value set
     * later would make that parse throw NumberFormatException.
     */
    public String engineRedline = "5000";

    public float getFuelCompensationFactor() {
        return fuelCompensationFactor;
    }

    public void setFuelCompensationFactor(float fuelCompensationFactor) {
        this.fuelCompensationFactor = fuelCompensationFactor;
    }

    /**
     * Starts at 1 rather than 0. It has no constructor assignment, so this initializer is its only
     * default.
     */
    public float fuelCompensationFactor = 1;

    public float getEngineDisplacement() {
        return engineDisplacement;
    }

    public void setEngineDisplacement(float engineDisplacement) {
        this.engineDisplacement = engineDisplacement;
    }

    /**
     * Starts at 2f from this initializer, which is its only default.
     */
    public float engineDisplacement = 2f;

    public float getTankSize() {
        return tankSize;
    }

    public void setTankSize(float tankSize) {
        this.tankSize = tankSize;
    }

    /**
     * Starts at 0. A caller dividing by it before a real value is set must allow for zero.
     */
    public float tankSize = 0;

    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    /**
     * Float.parseFloat on this default gives 3.0f.
     */
    public String fuelPrice = "3.0";    // in dollars per gallon or litre

    public String getSpecialUnits() {
        return specialUnits;
    }

    public void setSpecialUnits(String specialUnits) {
        this.specialUnits = specialUnits;
    }

    /**
     * Kept separate from fuelEfficiencyUnits, although both start as "MPG". The constructor
     * re-assigns only fuelEfficiencyUnits, so setting one does not change the other.
     */
    public String specialUnits = "MPG";
    /**
     * The field's own name starts with "set", so its accessors are getSetCurrency and
     * setSetCurrency. It starts as "$", and the constructor does not reset it.
     */
    public String setCurrency = "$";

    public String getSetCurrency() {
        return setCurrency;
    }

    public void setSetCurrency(String setCurrency) {
        this.setCurrency = setCurrency;
    }

    public ArrayList<Float> getVehicleMPGAVG() {
        return vehicleMPGAVG;
    }

    /**
     * Replaces the stored list reference, as all the list setters here do. Readers holding the
     * previous list object keep seeing the old data.
     */
    public void setVehicleMPGAVG(ArrayList<Float> vehicleMPGAVG) {
        this.vehicleMPGAVG = vehicleMPGAVG;
    }

    public ArrayList<Float> getEngineCoolant() {
        return engineCoolant;
    }

    public void setEngineCoolant(ArrayList<Float> engineCoolant) {
        this.engineCoolant = engineCoolant;
    }

    public ArrayList<Float> getBatteryVolrage() {
        return batteryVolrage;
    }

    public void setBatteryVolrage(ArrayList<Float> batteryVolrage) {
        this.batteryVolrage = batteryVolrage;
    }

    public ArrayList<Float> getBaroPressure() {
        return baroPressure;
    }

    public void setBaroPressure(ArrayList<Float> baroPressure) {
        this.baroPressure = baroPressure;
    }

    public ArrayList<Float> getFuelLevelInput() {
        return fuelLevelInput;
    }

    public void setFuelLevelInput(ArrayList<Float> fuelLevelInput) {
        this.fuelLevelInput = fuelLevelInput;
    }

    public ArrayList<Float> getFuelPressure() {
        return fuelPressure;
    }

    public void setFuelPressure(ArrayList<Float> fuelPressure) {
        this.fuelPressure = fuelPressure;
    }

    public ArrayList<Float> getFuelSystemStatus() {
        return fuelSystemStatus;
    }

    public void setFuelSystemStatus(ArrayList<Float> fuelSystemStatus) {
        this.fuelSystemStatus = fuelSystemStatus;
    }

    public ArrayList<Float> getIntakeAirTemperature() {
        return intakeAirTemperature;
    }

    public void setIntakeAirTemperature(ArrayList<Float> intakeAirTemperature) {
        this.intakeAirTemperature = intakeAirTemperature;
    }

    public ArrayList<Float> getMaf() {
        return maf;
    }

    public void setMaf(ArrayList<Float> maf) {
        this.maf = maf;
    }

    public ArrayList<Float> getMap() {
        return map;
    }

    public void setMap(ArrayList<Float> map) {
        this.map = map;
    }

    public ArrayList<Float> getCalcEngineLoad() {
        return calcEngineLoad;
    }

    public void setCalcEngineLoad(ArrayList<Float> calcEngineLoad) {
        this.calcEngineLoad = calcEngineLoad;
    }

    public ArrayList<Float> getAbsLoadValue() {
        return absLoadValue;
    }

    public void setAbsLoadValue(ArrayList<Float> absLoadValue) {
        this.absLoadValue = absLoadValue;
    }

    public ArrayList<Float> getO2SensorB1S1() {
        return o2SensorB1S1;
    }

    public void setO2SensorB1S1(ArrayList<Float> o2SensorB1S1) {
        this.o2SensorB1S1 = o2SensorB1S1;
    }

    public ArrayList<Float> getO2SensorB1S2() {
        return o2SensorB1S2;
    }

    public void setO2SensorB1S2(ArrayList<Float> o2SensorB1S2) {
        this.o2SensorB1S2 = o2SensorB1S2;
    }

    public ArrayList<Float> getO2SensorB2S1() {
        return o2SensorB2S1;
    }

    public void setO2SensorB2S1(ArrayList<Float> o2SensorB2S1) {
        this.o2SensorB2S1 = o2SensorB2S1;
    }

    public ArrayList<Float> getO2SensorB2S2() {
        return o2SensorB2S2;
    }

    public void setO2SensorB2S2(ArrayList<Float> o2SensorB2S2) {
        this.o2SensorB2S2 = o2SensorB2S2;
    }

    public ArrayList<Float> getThrottlePosition() {
        return throttlePosition;
    }

    public void setThrottlePosition(ArrayList<Float> throttlePosition) {
        this.throttlePosition = throttlePosition;
    }

    public ArrayList<Float> getTimingAdbvance() {
        return timingAdbvance;
    }

    public void setTimingAdbvance(ArrayList<Float> timingAdbvance) {
        this.timingAdbvance = timingAdbvance;
    }

    public ArrayList<Float> getStFuelTrimB1() {
        return stFuelTrimB1;
    }

    public void setStFuelTrimB1(ArrayList<Float> stFuelTrimB1) {
        this.stFuelTrimB1 = stFuelTrimB1;
    }

    public ArrayList<Float> getLtFuelTrimB1() {
        return ltFuelTrimB1;
    }

    public void setLtFuelTrimB1(ArrayList<Float> ltFuelTrimB1) {
        this.ltFuelTrimB1 = ltFuelTrimB1;
    }

    public ArrayList<Float> getStFuelTrimB2() {
        return stFuelTrimB2;
    }

    public void setStFuelTrimB2(ArrayList<Float> stFuelTrimB2) {
        this.stFuelTrimB2 = stFuelTrimB2;
    }

    public ArrayList<Float> getLtFuelTrimB2() {
        return ltFuelTrimB2;
    }

    public void setLtFuelTrimB2(ArrayList<Float> ltFuelTrimB2) {
        this.ltFuelTrimB2 = ltFuelTrimB2;
    }

    public ArrayList<Float> getCatTempB1S1() {
        return catTempB1S1;
    }

    public void setCatTempB1S1(ArrayList<Float> catTempB1S1) {
        this.catTempB1S1 = catTempB1S1;
    }

    public ArrayList<Float> getCatTempB1S2() {
        return catTempB1S2;
    }

    public void setCatTempB1S2(ArrayList<Float> catTempB1S2) {
        this.catTempB1S2 = catTempB1S2;
    }

    public ArrayList<Float> getCatTempB2S1() {
        return catTempB2S1;
    }

    public void setCatTempB2S1(ArrayList<Float> catTempB2S1) {
        this.catTempB2S1 = catTempB2S1;
    }

    public ArrayList<Float> getCatTempB2S2() {
        return catTempB2S2;
    }

    public void setCatTempB2S2(ArrayList<Float> catTempB2S2) {
        this.catTempB2S2 = catTempB2S2;
    }

    public ArrayList<Float> getFuelFlow() {
        return fuelFlow;
    }

    public void setFuelFlow(ArrayList<Float> fuelFlow) {
        this.fuelFlow = fuelFlow;
    }

    /**
     * Returns the String timestamp list itself, not a copy.
     */
    public ArrayList<String> getTimeStampArray() {
        return timeStampArray;
    }

    public void setTimeStampArray(ArrayList<String> timeStampArray) {
        this.timeStampArray = timeStampArray;
    }

    public ArrayList<String> getSpeedTimeStampArray() {
        return speedTimeStampArray;
    }

    public void setSpeedTimeStampArray(ArrayList<String> speedTimeStampArray) {
        this.speedTimeStampArray = speedTimeStampArray;
    }

    public String getDateAndTimeSinceTripReset() {
        return dateAndTimeSinceTripReset;
    }

    public void setDateAndTimeSinceTripReset(String dateAndTimeSinceTripReset) {
        this.dateAndTimeSinceTripReset = dateAndTimeSinceTripReset;
    }

    public String getDriveTimeSinceTripReset() {
        return driveTimeSinceTripReset;
    }

    public void setDriveTimeSinceTripReset(String driveTimeSinceTripReset) {
        this.driveTimeSinceTripReset = driveTimeSinceTripReset;
    }

    public String getDriveTimeSinceEngineStart() {
        return driveTimeSinceEngineStart;
    }

    public void setDriveTimeSinceEngineStart(String driveTimeSinceEngineStart) {
        this.driveTimeSinceEngineStart = driveTimeSinceEngineStart;
    }

    public String getDriveTimeSinceEngineStart2() {
        return driveTimeSinceEngineStart2;
    }

    public void setDriveTimeSinceEngineStart2(String driveTimeSinceEngineStart2) {
        this.driveTimeSinceEngineStart2 = driveTimeSinceEngineStart2;
    }

    /**
     * The Final drive-time string is stored independently of driveTimeSinceEngineStart and
     * driveTimeSinceEngineStart2. Nothing in this class derives one from the others.
     */
    public String getDriveTimeSinceEngineStartFinal() {
        return driveTimeSinceEngineStartFinal;
    }

    public void setDriveTimeSinceEngineStartFinal(String driveTimeSinceEngineStartFinal) {
        this.driveTimeSinceEngineStartFinal = driveTimeSinceEngineStartFinal;
    }

    public ArrayList<Float> getEnginePowerMax() {
        return enginePowerMax;
    }

    public void setEnginePowerMax(ArrayList<Float> enginePowerMax) {
        this.enginePowerMax = enginePowerMax;
    }

    public ArrayList<Float> getEngineTorqueMax() {
        return engineTorqueMax;
    }

    public void setEngineTorqueMax(ArrayList<Float> engineTorqueMax) {
        this.engineTorqueMax = engineTorqueMax;
    }

    /**
     * Returns the distance as stored text, "0" until a setter writes something else.
     */
    public String getDistTraveledSinceTripReset() {
        return distTraveledSinceTripReset;
    }

    public void setDistTraveledSinceTripReset(String distTraveledSinceTripReset) {
        this.distTraveledSinceTripReset = distTraveledSinceTripReset;
    }

    public String getDistToEmpty() {
        return distToEmpty;
    }

    public void setDistToEmpty(String distToEmpty) {
        this.distToEmpty = distToEmpty;
    }

    /**
     * Returns the float total as last set, 0 on a new instance.
     */
    public float getSavedDistTraveled() {
        return savedDistTraveled;
    }

    public void setSavedDistTraveled(float savedDistTraveled) {
        this.savedDistTraveled = savedDistTraveled;
    }

    public float getSavedDistTraveledSinceEngineStart() {
        return savedDistTraveledSinceEngineStart;
    }

    public void setSavedDistTraveledSinceEngineStart(float savedDistTraveledSinceEngineStart) {
        this.savedDistTraveledSinceEngineStart = savedDistTraveledSinceEngineStart;
    }

    public float getSavedFuelUsed() {
        return savedFuelUsed;
    }

    public void setSavedFuelUsed(float savedFuelUsed) {
        this.savedFuelUsed = savedFuelUsed;
    }

    public float getCurrentFuelUsed() {
        return currentFuelUsed;
    }

    public void setCurrentFuelUsed(float currentFuelUsed) {
        this.currentFuelUsed = currentFuelUsed;
    }

    /**
     * Returns the running float total, 0 on a new instance. Nothing here adds the entries of
     * co2EmissionRateArray into it.
     */
    public float getCo2EmissionSinceTripReset() {
        return co2EmissionSinceTripReset;
    }

    public void setCo2EmissionSinceTripReset(float co2EmissionSinceTripReset) {
        this.co2EmissionSinceTripReset = co2EmissionSinceTripReset;
    }

    public ArrayList<Float> getCo2EmissionRateArray() {
        return co2EmissionRateArray;
    }

    public void setCo2EmissionRateArray(ArrayList<Float> co2EmissionRateArray) {
        this.co2EmissionRateArray = co2EmissionRateArray;
    }
    //////// For COLOR values of CENTER BUTTON - eco drive gauge.
    public Boolean getCenterButtonGreenOrNot() {
        // Non-null on a new instance only because the constructor assigns false. A setter call
        // with null would make unboxing in a caller throw NullPointerException.
        return centerButtonGreenOrNot;
    }

    public void setCenterButtonGreenOrNot(Boolean centerButtonGreenOrNot) {
        this.centerButtonGreenOrNot = centerButtonGreenOrNot;
    }

    /**
     * Declared with no initializer, so the constructor's false is its only starting value.
     */
    public Boolean centerButtonGreenOrNot;

    public Boolean getZeroOneZeroC() {
        return zeroOneZeroC;
    }

    public void setZeroOneZeroC(Boolean zeroOneZeroC) {
        this.zeroOneZeroC = zeroOneZeroC;
    }

    public Boolean getZeroOneZeroD() {
        return zeroOneZeroD;
    }

    public void setZeroOneZeroD(Boolean zeroOneZeroD) {
        this.zeroOneZeroD = zeroOneZeroD;
    }

    public Boolean getZeroOneOneZero() {
        return zeroOneOneZero;
    }

    public void setZeroOneOneZero(Boolean zeroOneOneZero) {
        this.zeroOneOneZero = zeroOneOneZero;
    }

    /**
     * All three flags start true both here and in the constructor, so a reset via setters is
     * needed to change them.
     */
    public Boolean zeroOneZeroC = true;
    public Boolean zeroOneZeroD = true;
    public Boolean zeroOneOneZero = true;

    /**
     * These three getters can return null until their setters run, since neither an initializer
     * nor the constructor gives the fields a value.
     */
    public Boolean getFuelEffUnitsMpgTrueOrFalse() {
        return fuelEffUnitsMpgTrueOrFalse;
    }

    public void setFuelEffUnitsMpgTrueOrFalse(Boolean fuelEffUnitsMpgTrueOrFalse) {
        this.fuelEffUnitsMpgTrueOrFalse = fuelEffUnitsMpgTrueOrFalse;
    }

    public Boolean getFuelEffUnitsKmLiterTrueOrFalse() {
        return fuelEffUnitsKmLiterTrueOrFalse;
    }

    public void setFuelEffUnitsKmLiterTrueOrFalse(Boolean fuelEffUnitsKmLiterTrueOrFalse) {
        this.fuelEffUnitsKmLiterTrueOrFalse = fuelEffUnitsKmLiterTrueOrFalse;
    }

    public Boolean getFuelEffUnitsLiter100kmTrueOrFalse() {
        return fuelEffUnitsLiter100kmTrueOrFalse;
    }

    public void setFuelEffUnitsLiter100kmTrueOrFalse(Boolean fuelEffUnitsLiter100kmTrueOrFalse) {
        this.fuelEffUnitsLiter100kmTrueOrFalse = fuelEffUnitsLiter100kmTrueOrFalse;
    }
}
