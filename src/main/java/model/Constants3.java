/*
 * Holds the app's shared vehicle, unit, trip and score state in one lazily created instance,
 * reached through getInstance. The state covers settings such as currency, fuel units and engine
 * figures, Float lists that collect readings, scores and timestamps, and scalar running totals and
 * maxima. Each getter and setter only reads or assigns its own field, with no checks, copying or
 * saving, so a public field and its accessor are two routes to the same storage. List getters
 * return the live list, so one caller's appends are seen by all others, while a list setter swaps
 * in a new reference that earlier holders of the old list will not see.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants3 {

    /**
     * Null until the first getInstance call creates the instance; nothing in this class clears it
     * afterwards, so later calls reuse the same object and its accumulated lists.
     */
    private static Constants3 mInstance;
    public String vehicleModel;
    /**
     * These three unit flags have no initializer, so they and their getters yield null until a
     * setter runs; unboxing one in a condition before then throws NullPointerException. Nothing
     * here keeps them consistent with each other or with fuelEfficiencyUnits.
     */
    public Boolean fuelEffUnitsKmLiterTrueOrFalse, fuelEffUnitsLiter100kmTrueOrFalse,
            fuelEffUnitsMpgTrueOrFalse ;



    /**
     * Only the first currency flag starts true. Each setter changes a single flag and leaves the
     * other three as they were, so keeping one flag true at a time is up to callers. The currency
     * symbol itself is held separately in setCurrency.
     */
    public Boolean currencyDollar1TrueOrFalse = true, currencyDollar2TrueOrFalse = false,
    currencyDollar3TrueOrFalse = false, currencyDollar4TrueOrFalse = false;



    /**
     * The private constructor sets this to false again; there is no accessor for it, so callers
     * use the public field directly.
     */
    public Boolean gCircleCaptured = false;
    /**
     * Zero until setAccelerationG stores a value, which it does as given.
     */
    public float accelerationG = 0;

    /**
     * False until setConnectedTrueOrFalse changes it; being a boxed Boolean, it can also be set to
     * null through the setter.
     */
    public Boolean connectedTrueOrFalse = false;
    /**
     * Starts with the same text as specialUnits, but the two fields are set independently, so
     * changing one leaves the other as it was.
     */
    public String fuelEfficiencyUnits = "MPG";
    /**
     * Protocol name, make and year start as empty strings rather than null, so string methods can
     * be called on them before any setter runs.
     */
    public String protocolName = "";
    public String vehicleMake = "";
    public String vehicleYear = "";
    /**
     * Weight is held as text starting at "0"; the setter stores any string without checking it, so
     * a caller doing arithmetic must parse it first.
     */
    public String vehicleWeight = "0";
    /**
     * Both maxima start at 0, and their setters overwrite them without comparison. Keeping the
     * largest value is therefore the caller's job: with a current max of 80 and a new reading of
     * 60, the caller must skip the set.
     */
    public float vehicleSpeedMax = 0;
    public float vehicleEngineMax = 0;
    /**
     * Both start empty and grow only through callers; these are the lists returned and replaced by
     * the vehicle speed and engine accessors further down.
     */
    public ArrayList<Float> vehicleSpeedArray = new ArrayList<>();
    public ArrayList<Float> vehicleEngineArray = new ArrayList<>();
    /**
     * Read once from the "myPref" shared preferences under "finalusornonus" while the instance is
     * built, defaulting to true when the key is absent, so the first getInstance call needs
     * MyApplication's context to be available. Later changes to the preference are not picked up
     * by this field.
     */
    public boolean usOrNonus = MyApplication.getContext().getSharedPreferences("myPref",0).getBoolean("finalusornonus",true);
    /**
     * Starts true and is read back through isTripDataOnOrOff.
     */
    public boolean tripDataOnOrOff = true;
    /**
     * Defaults to 14.7 until setFuelTypeAFRRatio replaces it.
     */
    public float fuelTypeAFRRatio = 14.7f;
    /**
     * Held as a float although it counts cylinders, and 0 until set, so a caller that divides by
     * it must set it first.
     */
    public float numberOfCylinder = 0;
    /**
     * Defaults to 1, as displacement defaults to 2.0, until their setters run.
     */
    public float fuelCompensationFactor = 1f;
    public float engineDisplacement = 2.0f;
    /**
     * Held as text, like fuelPrice below; "5000" and "3.0" are only starting strings and must be
     * parsed by callers that need numbers.
     */
    public String engineRedline = "5000";
    /**
     * Zero until setTankSize is called.
     */
    public float tankSize = 0;
    public String fuelPrice = "3.0";
    /**
     * Same "MPG" start as fuelEfficiencyUnits, but an independent field.
     */
    public String specialUnits = "MPG";
    /**
     * Currency symbol text, read and written through getSetCurrency and setSetCurrency.
     */
    public String setCurrency = "$";


    /** iso 15031-5 OBD2 PARAMETERS */

    public ArrayList<Float> vehicleMPGAVG = new ArrayList<>();
    /**
     * Each reading list below starts empty and is a separate object. Nothing here caps their size
     * or clears them, so they grow for as long as callers append and the instance lives.
     */
    public ArrayList<Float> engineCoolant = new ArrayList<>();
    public ArrayList<Float> batteryVolrage = new ArrayList<>();
    public ArrayList<Float> baroPressure = new ArrayList<>();
    public ArrayList<Float> intakeAirTemperature = new ArrayList<>();
    public ArrayList<Float> maf = new ArrayList<>();
    public ArrayList<Float> map = new ArrayList<>();
    public ArrayList<Float> calcEngineLoad = new ArrayList<>();
    public ArrayList<Float> fuelLevelInput = new ArrayList<>();
    public ArrayList<Float> fuelPressure = new ArrayList<>();
    public ArrayList<Float> fuelSystemStatus = new ArrayList<>();
    public ArrayList<Float> absLoadValue = new ArrayList<>();
    public ArrayList<Float> o2SensorB1S1 = new ArrayList<>();
    public ArrayList<Float> o2SensorB1S2 = new ArrayList<>();
    public ArrayList<Float> o2SensorB2S1 = new ArrayList<>();
    public ArrayList<Float> o2SensorB2S2 = new ArrayList<>();
    public ArrayList<Float> throttlePosition = new ArrayList<>();
    public ArrayList<Float> timingAdbvance = new ArrayList<>();
    public ArrayList<Float> stFuelTrimB1 = new ArrayList<>();
    public ArrayList<Float> ltFuelTrimB1 = new ArrayList<>();
    public ArrayList<Float> stFuelTrimB2 = new ArrayList<>();
    public ArrayList<Float> ltFuelTrimB2 = new ArrayList<>();
    public ArrayList<Float> catTempB1S1 = new ArrayList<>();
    public ArrayList<Float> catTempB1S2 = new ArrayList<>();
    public ArrayList<Float> catTempB2S1 = new ArrayList<>();
    public ArrayList<Float> catTempB2S2 = new ArrayList<>();
    public ArrayList<Float> fuelFlow = new ArrayList<>();


    /**
     * TIMING INFORMATION
     **/
    public ArrayList<String> timeStampArray = new ArrayList<>();
    /**
     * Array to store the time stamp when a speed value was recorded
     ***/
    public ArrayList<String> speedTimeStampArray = new ArrayList<>();


    /**
     * ARRAY AND VAR FOR SCORES
     ***/
    //    ACCELERATION SCORE
    public float finalAcceleration = 0;

    /**
     * Each axis has its own setter, so the three values are updated one at a time rather than as
     * one sample.
     */
    public float sampleAccelerationX = 0, sampleAccelerationY = 0, sampleAccelerationZ = 0;

    //    SMOOTHNESS SCORE
    public float smoothnessScore = 100;
    /**
     * Smoothness and drag each keep a current float starting at 100 beside an empty list; setting
     * one of these never touches the other.
     */
    public ArrayList<Float> smoothnessScoreArray = new ArrayList<>();

    //    DRAG SCORE
    public float dragScore = 100;
    public ArrayList<Float> dragScoreArray = new ArrayList<Float>();

    //    DRIVE GREEN SCORE
    public float finalAccelScore = 100;
    /**
     * Accel and decel scores also start at 100, while their lists and driveGreenScoreArray start
     * empty and are filled only by callers.
     */
    public float finalDecelScore = 100;
    public ArrayList<Float> accelScoreArray = new ArrayList<>();
    public ArrayList<Float> decelScoreArray = new ArrayList<>();
    public ArrayList<Float> driveGreenScoreArray = new ArrayList<>();

    /**
     * Starts at 0; its setter stores any int, so counting and resetting it happen in callers.
     */
    public int counterForEvery9ElementInMafArray = 0;


    /**
     * Zero until setNumberOfStops assigns a count.
     */
    public int numberOfStops = 0;

    //STUFF TO RESET EVERY 9 ELEMENTS IN MAF ARRAY
    public ArrayList<Float> zeroToFiveArray = new ArrayList<Float>(Arrays.asList(0f, 0f, 0f, 0f, 0f));
    /**
     * These lists are pre-filled: zeroToFiveArray holds 5 zeros, this one 10 and zeroToTwoArray 4.
     * Indexes 0 to 4, 0 to 9 and 0 to 3 can therefore be read or set from the start, while a set
     * at index 10 here throws IndexOutOfBoundsException.
     */
    public ArrayList<Float> zeroToThirtyArray = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f));
    public ArrayList<Float> zeroToTwoArray = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f));
    /**
     * Unlike the three lists above, this one starts empty, so it has no readable index until
     * something is added.
     */
    public ArrayList<Float> tempSecondDiffArray = new ArrayList<>();

    //    --------------------------------START TRIP STATS STUFF--------------------------------//

    public String dateAndTimeSinceTripReset = "0";
    /**
     * The drive times are strings starting at "0", as is dateAndTimeSinceTripReset; each has its
     * own setter, and none is derived from another here.
     */
    public String driveTimeSinceTripReset = "0";
    public String driveTimeSinceEngineStart = "0";
    public String driveTimeSinceEngineStart2 = "0";
    public String driveTimeSinceEngineStartFinal = "0";

//    ------------------------------START POWER AND TORQUE MAX STUFF--------------------------//

//    MAX POWER (HP) AND TORQUE (LB.FT) max values

    public ArrayList<Float> enginePowerMax = new ArrayList<>();
    /**
     * Like enginePowerMax, this is a list rather than a single value and starts empty.
     */
    public ArrayList<Float> engineTorqueMax = new ArrayList<>();

    /**
     * Distance traveled and distance to empty are strings beginning at "0".
     */
    public String distTraveledSinceTripReset = "0";
    public String distToEmpty = "0";


    /**
     * Has no accessor here, and neither does numberOfGear below; callers read and write these
     * public fields directly.
     */
    public Boolean gearRatioSaved = false;
    //variables to store number of gears, and gear ratio
    public int numberOfGear = 0;
    /**
     * Ten fixed ratio slots rather than a list, each 0 until its setter runs. The setters do not
     * consult numberOfGear, so a slot above that count can still be set.
     */
    public float gear1Ratio = 0;
    public float gear2Ratio = 0;
    public float gear3Ratio = 0;
    public float gear4Ratio = 0;
    public float gear5Ratio = 0;
    public float gear6Ratio = 0;
    public float gear7Ratio = 0;
    public float gear8Ratio = 0;
    public float gear9Ratio = 0;
    public float gear10Ratio = 0;


    /**
     * Saved distances and fuel used are float totals starting at 0, and the setters overwrite them
     * rather than add. Accumulating is done in the caller: 12.5 saved plus 0.3 new means passing
     * 12.8.
     */
    public float savedDistTraveled = 0;
    public float savedDistTraveledSinceEngineStart = 0;
    public float savedFuelUsed = 0;
    /**
     * Kept apart from savedFuelUsed; nothing here combines the two.
     */
    public float currentFuelUsed = 0;

    /**
     * The CO2 total is a single float starting at 0, while co2EmissionRateArray collects the
     * individual rates.
     */
    public float co2EmissionSinceTripReset = 0;
    public ArrayList<Float> co2EmissionRateArray = new ArrayList<>();

    //----------------------------------------------------------------------------------------------------------//
    //END CO2 EMISSION VARIABLES

//    ---------------------------------START SELECTED PARAMS STUFF--------------------------------------------//

//    Array that will store the parameters the user has selected.
    public ArrayList<Integer> selectedParamsArray = new ArrayList<>();

//    Changes the color of the center button
    public Boolean centerButtonGreenOrNot = false;
//-----------------------------------------------------------------------------------------------------------//
//    START GA CIRCLE CAPTURE STUFF

//    VARIABLES TO STORE WHICH COORDINATES CORRESPOND TO WHICH ACCELERATION QUADRANTS
    public Boolean zeroOneZeroC = true, zeroOneZeroD = true, zeroOneOneZero = true;

//    END GA CIRCLE CAPTURE STUFF
//-------------------------------------------------------------------------------------------------------------//

    public float getGear1Ratio() {
        // Each gear getter returns its own field, and there is no lookup by index, so callers
        // choose from getGear1Ratio to getGear10Ratio by gear number.
        return gear1Ratio;
    }

    /**
     * Stores the ratio as given, including 0 or negative values, and leaves gearRatioSaved
     * unchanged.
     */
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
     * Private, so instances come only from getInstance. The field initializers, including the
     * preference read for usOrNonus, run before this body.
     */
    private Constants3() {
        gCircleCaptured = false;

    }

    /**
     * Returns whatever was last set, which may be null if a setter was passed null.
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
     * Returns the live list, so adding a selected parameter through it changes the shared state
     * directly.
     */
    public ArrayList<Integer> getSelectedParamsArray() {
        return selectedParamsArray;
    }

    /**
     * Replaces the list reference, so a caller still holding the previous list keeps editing that
     * old one.
     */
    public void setSelectedParamsArray(ArrayList<Integer> selectedParamsArray) {
        this.selectedParamsArray = selectedParamsArray;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Constants3 getInstance(){
        if(mInstance == null)
        {
            // Building the instance runs every field initializer, so lists start empty or
            // pre-filled as declared and usOrNonus is read from preferences at this point.
            mInstance = new Constants3();
        }
        return mInstance;
    }


    public int getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    /**
     * Stores the price string without checking that it is numeric.
     */
    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    /**
     * Returns the same field as isUsOrNonus; both give the value read at creation unless
     * setUsOrNonus has changed it.
     */
    public boolean getUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Changes this field only and writes nothing back to the "myPref" preferences, so a new
     * process reads the stored value again.
     */
    public void setUsOrNonus(boolean usOrNonus) {
        this.usOrNonus = usOrNonus;
    }

    public String getFuelEfficiencyUnits() {
        return fuelEfficiencyUnits;
    }

    public void setFuelEfficiencyUnits(String fuelEfficiencyUnits) {
        this.fuelEfficiencyUnits = fuelEfficiencyUnits;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public float getAccelerationG() {
        return accelerationG;
    }

    public void setAccelerationG(float accelerationG) {
        this.accelerationG = accelerationG;
    }

    public Boolean getConnectedTrueOrFalse() {
        return connectedTrueOrFalse;
    }

    public void setConnectedTrueOrFalse(Boolean connectedTrueOrFalse) {
        this.connectedTrueOrFalse = connectedTrueOrFalse;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    /**
     * Returns null until setVehicleModel is called, unlike the make and year getters, whose fields
     * start as empty strings.
     */
    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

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

    public ArrayList<Float> getVehicleSpeedArray() {
        return vehicleSpeedArray;
    }

    public void setVehicleSpeedArray(ArrayList<Float> vehicleSpeedArray) {
        this.vehicleSpeedArray = vehicleSpeedArray;
    }

    public ArrayList<Float> getVehicleEngineArray() {
        return vehicleEngineArray;
    }

    public void setVehicleEngineArray(ArrayList<Float> vehicleEngineArray) {
        this.vehicleEngineArray = vehicleEngineArray;
    }



    public boolean isUsOrNonus() {
        return usOrNonus;
    }



    public boolean isTripDataOnOrOff() {
        return tripDataOnOrOff;
    }

    /**
     * Only stores the flag; nothing in this class stops or clears any list when it turns false.
     */
    public void setTripDataOnOrOff(boolean tripDataOnOrOff) {
        this.tripDataOnOrOff = tripDataOnOrOff;
    }

    public float getFuelTypeAFRRatio() {
        return fuelTypeAFRRatio;
    }

    public void setFuelTypeAFRRatio(float fuelTypeAFRRatio) {
        this.fuelTypeAFRRatio = fuelTypeAFRRatio;
    }

    public float getNumberOfCylinder() {
        return numberOfCylinder;
    }

    /**
     * Takes a float, so a fractional count is stored as given.
     */
    public void setNumberOfCylinder(float numberOfCylinder) {
        this.numberOfCylinder = numberOfCylinder;
    }

    public String getEngineRedline() {
        return engineRedline;
    }

    public void setEngineRedline(String engineRedline) {
        this.engineRedline = engineRedline;
    }

    public float getFuelCompensationFactor() {
        return fuelCompensationFactor;
    }

    public void setFuelCompensationFactor(float fuelCompensationFactor) {
        this.fuelCompensationFactor = fuelCompensationFactor;
    }

    public float getEngineDisplacement() {
        return engineDisplacement;
    }

    public void setEngineDisplacement(float engineDisplacement) {
        this.engineDisplacement = engineDisplacement;
    }

    public String getSpecialUnits() {
        return specialUnits;
    }

    public void setSpecialUnits(String specialUnits)
    {
        this.specialUnits = specialUnits;
    }

    public String getSetCurrency() {
        return setCurrency;
    }

    public void setSetCurrency(String setCurrency) {
        this.setCurrency = setCurrency;
    }

    public ArrayList<Float> getVehicleMPGAVG() {
        return vehicleMPGAVG;
    }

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

    public float getTankSize() {
        return tankSize;
    }

    public void setTankSize(float tankSize) {
        this.tankSize = tankSize;
    }

    public ArrayList<Float> getIntakeAirTemperature() {
        return intakeAirTemperature;
    }

    public void setIntakeAirTemperature(ArrayList<Float> intakeAirTemperature)
    {
        this.intakeAirTemperature = intakeAirTemperature;
    }

    public ArrayList<Float> getMaf() {
        return maf;
    }

    /**
     * Swapping the maf list leaves counterForEvery9ElementInMafArray untouched; that counter is
     * separate and must be reset by callers if needed.
     */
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

    public ArrayList<String> getTimeStampArray() {
        return timeStampArray;
    }

    /**
     * Replaces only the general timestamp list; speedTimeStampArray is separate, so the two lists
     * need not stay the same length.
     */
    public void setTimeStampArray(ArrayList<String> timeStampArray) {
        this.timeStampArray = timeStampArray;
    }

    public ArrayList<String> getSpeedTimeStampArray() {
        return speedTimeStampArray;
    }

    public void setSpeedTimeStampArray(ArrayList<String> speedTimeStampArray) {
        this.speedTimeStampArray = speedTimeStampArray;
    }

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

    /**
     * Sets only the current score and adds nothing to smoothnessScoreArray; setDragScore likewise
     * leaves dragScoreArray alone.
     */
    public void setSmoothnessScore(float smoothnessScore) {
        this.smoothnessScore = smoothnessScore;
    }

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

    /**
     * As with smoothness, setting the final accel or decel score adds nothing to accelScoreArray
     * or decelScoreArray.
     */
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

    public int getCounterForEvery9ElementInMafArray() {
        return counterForEvery9ElementInMafArray;
    }

    public void setCounterForEvery9ElementInMafArray(int counterForEvery9ElementInMafArray) {
        this.counterForEvery9ElementInMafArray = counterForEvery9ElementInMafArray;
    }

    public ArrayList<Float> getZeroToFiveArray() {
        return zeroToFiveArray;
    }

    /**
     * Replacing this list drops the five pre-filled zeros, and the new list's size is whatever the
     * caller passes, so reads at fixed indexes may then go out of range.
     */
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

    public String getDriveTimeSinceEngineStartFinal() {
        return driveTimeSinceEngineStartFinal;
    }

    /**
     * The engine-start drive time strings are stored independently; setting this one does not
     * update driveTimeSinceEngineStart or driveTimeSinceEngineStart2.
     */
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

    public String getDistTraveledSinceTripReset()
    {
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

    /**
     * Overwrites currentFuelUsed only; savedFuelUsed stays as it was.
     */
    public void setCurrentFuelUsed(float currentFuelUsed) {
        this.currentFuelUsed = currentFuelUsed;
    }

    public float getCo2EmissionSinceTripReset() {
        return co2EmissionSinceTripReset;
    }

    public void setCo2EmissionSinceTripReset(float co2EmissionSinceTripReset)
    {
        this.co2EmissionSinceTripReset = co2EmissionSinceTripReset;
    }

    public ArrayList<Float> getCo2EmissionRateArray() {
        return co2EmissionRateArray;
    }

    public void setCo2EmissionRateArray(ArrayList<Float> co2EmissionRateArray) {
        this.co2EmissionRateArray = co2EmissionRateArray;
    }

    public Boolean getCenterButtonGreenOrNot() {
        return centerButtonGreenOrNot;
    }

    /**
     * Boxed flag starting false and stored as given, null included.
     */
    public void setCenterButtonGreenOrNot(Boolean centerButtonGreenOrNot) {
        this.centerButtonGreenOrNot = centerButtonGreenOrNot;
    }

    /**
     * All three of these flags start true and are set one at a time; nothing here ties their
     * values together.
     */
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
     * Returns null until setFuelEffUnitsMpgTrueOrFalse runs, because the field has no initializer;
     * the other two unit getters behave the same.
     */
    public Boolean getFuelEffUnitsMpgTrueOrFalse() {
        return fuelEffUnitsMpgTrueOrFalse;
    }

    /**
     * Leaves fuelEffUnitsKmLiterTrueOrFalse and fuelEffUnitsLiter100kmTrueOrFalse as they were, so
     * callers clear those themselves when switching units.
     */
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

    /**
     * Like the other two unit setters, this leaves fuelEfficiencyUnits and specialUnits unchanged.
     */
    public void setFuelEffUnitsLiter100kmTrueOrFalse(Boolean fuelEffUnitsLiter100kmTrueOrFalse) {
        this.fuelEffUnitsLiter100kmTrueOrFalse = fuelEffUnitsLiter100kmTrueOrFalse;
    }


}
