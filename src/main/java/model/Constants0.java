/*
 * Keeps one shared, mutable in-memory store of vehicle details, user settings, live sensor sample
 * lists and trip and driving-score totals, reached only through getInstance. Apart from building
 * the single instance, nothing here computes: other code writes values through setters or public
 * fields and reads them back. Most settings start at fixed defaults, and the units flag is read
 * once from shared preferences when the instance is built. The sample lists start empty except
 * three lists pre-filled with zeros. Getters hand back the stored objects themselves and setters
 * replace whole references, so a list taken from here and then changed also changes this store.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants0 {
    /**
     * Holds the single instance built by getInstance; it is null only until the first call.
     */
    private static Constants0 mInstance = null;


    /**
     * Unlike vehicleMake and vehicleYear, which start as empty strings, this has no initializer,
     * so it stays null until setVehicleModel is called and readers must handle null.
     */
    public String vehicleModel;
    /**
     * Starts false; the constructor assigns false again after the field initializers have run.
     */
    public Boolean gCircleCaptured=false;
    /**
     * The four currency flags start with only the first one true, and their setters take any
     * value, so keeping exactly one set is up to the caller, who must clear the others.
     */
    public Boolean currencyDollar1TrueOrFalse=true; //Start with a currency dollar selected
    public Boolean currencyDollar2TrueOrFalse=false;
    public Boolean currencyDollar3TrueOrFalse=false;
    public Boolean currencyDollar4TrueOrFalse=false;

    public float accelerationG=0;
    /**
     * Starts false, so getConnectedTrueOrFalse reports not connected until something calls the
     * setter.
     */
    public Boolean connectedTrueOrFalse=false;


    /**
     * The three unit flags have no initializer, so as Boolean objects they are null until set;
     * unboxing one in an if or a boolean expression before then throws NullPointerException.
     */
    public Boolean fuelEffUnitsMpgTrueOrFalse;
    public Boolean fuelEffUnitsKmLiterTrueOrFalse;
    public Boolean fuelEffUnitsLiter100kmTrueOrFalse;
    /**
     * A separate string from the flags above; setting either one leaves the other unchanged, so
     * callers keep them in step themselves.
     */
    public String fuelEfficiencyUnits = "MPG";
    public String protocolName="";
    public String vehicleMake="";
    public String vehicleYear="";
    /**
     * Kept as the text "0" rather than a number; to use it in arithmetic a caller must parse it,
     * and Float.parseFloat throws NumberFormatException on text that is not a number.
     */
    public String vehicleWeight="0";
    public float vehicleSpeedMax=0;
    public float vehicleEngineMax=0;
    /**
     * Both lists start empty; their setters swap in a new list object, so a reference taken
     * earlier through the getter keeps pointing at the old list.
     */
    public ArrayList<Float> vehicleSpeedArray = new ArrayList<>();
    public ArrayList<Float> vehicleEngineArray = new ArrayList<>();
    /**
     * Starts at 0, and the ten ratios below also start at 0 as separate fields rather than an
     * array, so code that picks a ratio by gear number must map that number to the matching
     * getter.
     */
    public int numberOfGear = 0;
    public float gear1Ratio=0;
    public float gear2Ratio=0;
    public float gear3Ratio=0;
    public float gear4Ratio=0;
    public float gear5Ratio=0;
    public float gear6Ratio=0;
    public float gear7Ratio=0;
    public float gear8Ratio=0;
    public float gear9Ratio=0;
    public float gear10Ratio=0;
    /**
     * Has no getter or setter here, so it is read and written directly as a public field; it
     * starts false.
     */
    public Boolean gearRatioSaved = false;

    //Variables for settings part 1
    public boolean usOrNonus = MyApplication.getContext().getSharedPreferences("myPref", 0).getBoolean("finalusornonus", true);
    public boolean tripDataOnOrOff = true;
    /**
     * Default air-fuel ratio 14.7, the usual stoichiometric value for gasoline; fuel figures derived
     * from airflow scale by 1/ratio. The pages read this store while no vehicle is chosen;
     * MainActivity.onResume gives each vehicle's store (Constants1 to 4) its fuel type's ratio.
     */
    public float fuelTypeAFRRatio = 14.7F;
    /**
     * Stored as a float, so a cylinder count is kept as a value such as 4.0; it starts at 0.
     */
    public float numberOfCylinder = 0;
    /**
     * Starts at exactly 1.000.
     */
    public float fuelCompensationFactor = 1.000f;
    /**
     * Defaults to 2, while the cylinder count above defaults to 0.
     */
    public float engineDisplacement = 2;
    /**
     * Kept as text like the weight and fuel price, so a numeric use must parse it first.
     */
    public String engineRedline = "5000";
    public float tankSize = 0;
    /**
     * The price is text, "3.0" by default, and setCurrency holds the currency symbol as a separate
     * string, "$" by default.
     */
    public String fuelPrice = "3.0";
    /**
     * Also starts as "MPG", but it is a separate field from fuelEfficiencyUnits with its own
     * setter.
     */
    public String specialUnits = "MPG";
    public String setCurrency = "$";

    //Variables for PIDs
    public ArrayList<Float> vehicleMPGAVG = new ArrayList<>();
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
     * These two lists hold strings, not floats, and nothing here ties an index in them to an index
     * in any sample list.
     */
    public ArrayList<String> timeStampArray = new ArrayList<>();
    public ArrayList<String> speedTimeStampArray = new ArrayList<>();

    //Variables for Accels/Decels Scores
    public float finalAcceleration = 0;
    public float sampleAccelerationX = 0;
    public float sampleAccelerationY = 0;
    public float sampleAccelerationZ = 0;
    /**
     * Each single score starts at 100, while its history list starts empty.
     */
    public float smoothnessScore=(float)100.0;
    public ArrayList<Float> smoothnessScoreArray = new ArrayList<>();
    public float dragScore=(float)100.0;
    public ArrayList<Float> dragScoreArray = new ArrayList<>();
    public float finalAccelScore=(float)100.0;
    public float finalDecelScore=(float)100.0;
    public ArrayList<Float> accelScoreArray = new ArrayList<>();
    public ArrayList<Float> decelScoreArray = new ArrayList<>();
    public ArrayList<Float> driveGreenScoreArray = new ArrayList<>();
    /**
     * A plain counter starting at 0; nothing here ties it to the size of maf or resets it when maf
     * is replaced.
     */
    public int counterForEvery9ElementInMafArray = 0;
    public int numberOfStops=0;
    /**
     * Pre-filled with five zeros so that get(i) and set(i, v) work at once for indices 0 to 4;
     * Arrays.asList alone gives a fixed-size list, and copying it into a new ArrayList lets the
     * list grow.
     */
    public ArrayList<Float> zeroToFiveArray = new ArrayList<>(Arrays.asList((float)0.0, (float)0.0, (float)0.0, (float)0.0, (float)0.0));
    /**
     * Pre-filled with ten zeros, indices 0 to 9, and the next list with four zeros, indices 0 to
     * 3; a set at an index at or past the size throws IndexOutOfBoundsException.
     */
    public ArrayList<Float> zeroToThirtyArray = new ArrayList<>(Arrays.asList((float)0.0, (float)0.0, (float)0.0, (float)0.0, (float)0.0,(float)0.0, (float)0.0, (float)0.0, (float)0.0, (float)0.0));
    public ArrayList<Float> zeroToTwoArray = new ArrayList<>(Arrays.asList((float)0.0, (float)0.0, (float)0.0, (float)0.0));
    public ArrayList<Float> tempSecondDiffArray = new ArrayList<>();
    /**
     * These time fields hold text and start as "0", not as a date or a duration value.
     */
    public String dateAndTimeSinceTripReset = "0";
    public String driveTimeSinceTripReset = "0";
    public String driveTimeSinceEngineStart = "0";
    public String driveTimeSinceEngineStart2 = "0";
    public String driveTimeSinceEngineStartFinal = "0";

    /**
     * Despite the Max in their names, both are lists that start empty, not single values.
     */
    public ArrayList<Float> enginePowerMax = new ArrayList<>();
    public ArrayList<Float> engineTorqueMax = new ArrayList<>();
    /**
     * Trip distance and distance to empty are text starting at "0", while the saved distances
     * below are floats starting at 0.
     */
    public String distTraveledSinceTripReset = "0";
    public String distToEmpty = "0";
    public float savedDistTraveled = 0;
    public float savedDistTraveledSinceEngineStart = 0;
    /**
     * Saved and current fuel used are two independent floats; setting one leaves the other
     * unchanged.
     */
    public float savedFuelUsed = 0;
    public float currentFuelUsed = 0;
    /**
     * A running float total starting at 0, kept apart from the list of rates below, which starts
     * empty.
     */
    public float co2EmissionSinceTripReset = 0;
    public ArrayList<Float> co2EmissionRateArray = new ArrayList<>();
    
    public Boolean centerButtonGreenOrNot = false;
    /**
     * Holds Integer entries and starts empty; setSelectedParamsArray replaces the whole list.
     */
    public ArrayList<Integer> selectedParamsArray = new ArrayList<Integer>();

    /**
     * All three flags start true and are Boolean objects, so a setter given null leaves them null.
     */
    public Boolean zeroOneZeroC = true;
    public Boolean zeroOneZeroD = true;
    public Boolean zeroOneOneZero = true;

    /**
     * Plain accessors; the ten gear setters accept any float, including 0 and negatives, and do
     * not check against numberOfGear.
     */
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
     * Returns a Boolean object; after a setter is given null this returns null, and unboxing that
     * throws NullPointerException.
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

    //private for singleton pattern
    private Constants0() {
        // The field initializers, including the preference read for usOrNonus, have already run by
        // this point, so this repeats the false the field already holds.
        gCircleCaptured=false;
    }

    /**
     * Returns the stored list itself, so adding to the returned list changes this store directly.
     */
    public ArrayList<Integer> getSelectedParamsArray() {
        return selectedParamsArray;
    }

    public void setSelectedParamsArray(ArrayList<Integer> selectedParamsArray) {
        this.selectedParamsArray = selectedParamsArray;
    }

    /**
     * The first call builds the instance, which runs every field initializer and the preference
     * read; each later call returns that same object.
     */
    public static Constants0 getInstance() {
        if (mInstance == null) {
            mInstance = new Constants0();
        }
        return mInstance;
    }

    /**
     * Starts at 0, and the setter accepts any int, including negatives.
     */
    public int getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    /**
     * Returns the price as text, "3.0" until set, which a caller must parse before doing
     * arithmetic with it.
     */
    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    /**
     * Returns the same field as isUsOrNonus, so the two getters always agree.
     */
    public boolean getUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Changes only the value held in memory; nothing here writes it back to the "myPref"
     * preference file.
     */
    public void setUsOrNonus(boolean usOrNonus) {
        this.usOrNonus = usOrNonus;
    }

    /**
     * Returns "MPG" until set, regardless of the three unit flags.
     */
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

    /**
     * Starts at 0 and is overwritten whole by each set; no history is kept.
     */
    public float getAccelerationG() {
        return accelerationG;
    }

    public void setAccelerationG(float accelerationG) {
        this.accelerationG = accelerationG;
    }

    /**
     * Not null at start, since the field starts as false, but it can become null if the setter is
     * given null.
     */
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
     * Can return null, since this field has no initializer.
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

    /**
     * Returns the weight as text, "0" until set.
     */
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

    /**
     * Returns the live list, not a copy.
     */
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

    /**
     * Same field as getUsOrNonus, under the is prefix.
     */
    public boolean isUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Starts true, and changes only through setTripDataOnOrOff or the public field.
     */
    public boolean isTripDataOnOrOff() {
        return tripDataOnOrOff;
    }

    public void setTripDataOnOrOff(boolean tripDataOnOrOff) {
        this.tripDataOnOrOff = tripDataOnOrOff;
    }

    /**
     * With the default ratio 14.7 and the 1/ratio scaling, an airflow of 29.4 grams per second
     * gives 2 grams of fuel per second.
     */
    public float getFuelTypeAFRRatio() {
        return fuelTypeAFRRatio;
    }

    public void setFuelTypeAFRRatio(float fuelTypeAFRRatio) {
        this.fuelTypeAFRRatio = fuelTypeAFRRatio;
    }

    /**
     * Returns a float, 0 until set.
     */
    public float getNumberOfCylinder() {
        return numberOfCylinder;
    }

    public void setNumberOfCylinder(float numberOfCylinder) {
        this.numberOfCylinder = numberOfCylinder;
    }

    /**
     * Returns the redline as text, "5000" until set.
     */
    public String getEngineRedline() {
        return engineRedline;
    }

    public void setEngineRedline(String engineRedline) {
        this.engineRedline = engineRedline;
    }

    /**
     * Returns 1.000 until set.
     */
    public float getFuelCompensationFactor() {
        return fuelCompensationFactor;
    }

    public void setFuelCompensationFactor(float fuelCompensationFactor) {
        this.fuelCompensationFactor = fuelCompensationFactor;
    }

    /**
     * Returns 2 until set.
     */
    public float getEngineDisplacement() {
        return engineDisplacement;
    }

    public void setEngineDisplacement(float engineDisplacement) {
        this.engineDisplacement = engineDisplacement;
    }

    /**
     * Returns "MPG" until set, independently of getFuelEfficiencyUnits.
     */
    public String getSpecialUnits() {
        return specialUnits;
    }

    public void setSpecialUnits(String specialUnits) {
        this.specialUnits = specialUnits;
    }

    /**
     * Returns the currency symbol, "$" until set; the doubled "Set" in the accessor names comes
     * from the field being named setCurrency.
     */
    public String getSetCurrency() {
        return setCurrency;
    }

    public void setSetCurrency(String setCurrency) {
        this.setCurrency = setCurrency;
    }

    /**
     * Returns the live list, which starts empty.
     */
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

    public void setIntakeAirTemperature(ArrayList<Float> intakeAirTemperature) {
        this.intakeAirTemperature = intakeAirTemperature;
    }

    /**
     * Replacing maf through setMaf leaves counterForEvery9ElementInMafArray unchanged.
     */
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

    /**
     * Returns the stored list under its field name as spelled, timingAdbvance.
     */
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

    /**
     * Returns the live fuelFlow list, which starts empty.
     */
    public ArrayList<Float> getFuelFlow() {
        return fuelFlow;
    }

    public void setFuelFlow(ArrayList<Float> fuelFlow) {
        this.fuelFlow = fuelFlow;
    }

    /**
     * Returns the live list of timestamp strings.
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

    /**
     * Starts at 0 and is overwritten by each set.
     */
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

    /**
     * Returns 100 until set.
     */
    public float getSmoothnessScore() {
        return smoothnessScore;
    }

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

    /**
     * Both final scores start at 100 and change only through their setters or the public fields.
     */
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
     * Returns the counter, 0 until set.
     */
    public int getCounterForEvery9ElementInMafArray() {
        return counterForEvery9ElementInMafArray;
    }

    public void setCounterForEvery9ElementInMafArray(int counterForEvery9ElementInMafArray) {
        this.counterForEvery9ElementInMafArray = counterForEvery9ElementInMafArray;
    }

    /**
     * Returns the pre-filled list; after the setter installs a shorter list, a set at index 4
     * throws IndexOutOfBoundsException.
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

    /**
     * Returns the text "0" until set.
     */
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

    /**
     * The three engine-start times are separate strings, each "0" at start, and setting one leaves
     * the others unchanged.
     */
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

    public void setDriveTimeSinceEngineStartFinal(String driveTimeSinceEngineStartFinal) {
        this.driveTimeSinceEngineStartFinal = driveTimeSinceEngineStartFinal;
    }

    /**
     * Returns the live list, which starts empty.
     */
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
     * Returns the text "0" until set.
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
     * Returns 0 until set.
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

    /**
     * Returns 0 until set, independently of savedFuelUsed.
     */
    public float getCurrentFuelUsed() {
        return currentFuelUsed;
    }

    public void setCurrentFuelUsed(float currentFuelUsed) {
        this.currentFuelUsed = currentFuelUsed;
    }

    /**
     * Returns the running total, 0 until set.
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

    /**
     * Returns false until set.
     */
    public Boolean getCenterButtonGreenOrNot() {
        return centerButtonGreenOrNot;
    }

    public void setCenterButtonGreenOrNot(Boolean centerButtonGreenOrNot) {
        this.centerButtonGreenOrNot = centerButtonGreenOrNot;
    }

    /**
     * Returns true until set, as do getZeroOneZeroD and getZeroOneOneZero.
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
     * Returns null until the matching setter is called, since the field has no initializer.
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

    /**
     * Like the other two unit setters, this leaves fuelEfficiencyUnits and the other flags
     * unchanged.
     */
    public void setFuelEffUnitsLiter100kmTrueOrFalse(Boolean fuelEffUnitsLiter100kmTrueOrFalse) {
        this.fuelEffUnitsLiter100kmTrueOrFalse = fuelEffUnitsLiter100kmTrueOrFalse;
    }
}
