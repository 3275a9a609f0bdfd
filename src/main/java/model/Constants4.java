/*
 * Holds one process-wide, mutable record of vehicle settings, trip totals, driving scores and
 * lists of sampled sensor values, which other code reads and updates through getInstance(). The
 * private constructor seeds every default once, and it reads a single flag from Android
 * SharedPreferences, so the application context must be available before the first getInstance()
 * call. All fields are public, so code can use direct field access and the getter or setter for
 * the same field interchangeably. The getters and setters are plain reads and assignments with no
 * validation, copying or notification.
 */
package model;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants4 {

    /**
     * Only the first currency flag starts true. The setters assign one flag without touching the
     * others, so keeping exactly one of the four true is the callers' job. gCircleCaptured is set
     * to false here and again at the end of the constructor.
     */
    public Boolean currencyDollar1TrueOrFalse=true,currencyDollar2TrueOrFalse=false,currencyDollar3TrueOrFalse=false,currencyDollar4TrueOrFalse=false,gCircleCaptured=false;

    /**
     * Stays null until the first getInstance() call. From then on it holds the single object that
     * every later call returns.
     */
    private static Constants4 mInstance = null;
    /**
     * The constructor sets protocolName to an empty string, not null.
     */
    public String protocolName;
    /**
     * Both are boxed Booleans, and the constructor sets both to false, so unboxing them right
     * after construction cannot throw.
     */
    public Boolean gearRatioSaved,connectedTrueOrFalse;
    public int numberOfStops,numberOfGear;
    /**
     * The constructor zeroes all ten gear ratios and accelerationG. A ratio of 0 is the "not set"
     * value alongside numberOfGear = 0 and gearRatioSaved = false.
     */
    public float gear1Ratio,gear2Ratio,gear3Ratio,gear4Ratio,gear5Ratio,gear6Ratio,gear7Ratio,gear8Ratio,gear9Ratio,gear10Ratio,accelerationG;

    /**
     * The constructor sets the three zeroOne flags to true but never assigns the three
     * fuel-efficiency unit flags. Those stay null until their setters run, and using a null
     * Boolean in a condition throws NullPointerException.
     */
    public Boolean zeroOneZeroC,zeroOneZeroD,zeroOneOneZero,fuelEffUnitsMpgTrueOrFalse,fuelEffUnitsKmLiterTrueOrFalse,fuelEffUnitsLiter100kmTrueOrFalse;
    public Boolean centerButtonGreenOrNot;
    /**
     * Several of these Strings hold numbers as text, such as vehicleWeight "0", engineRedline
     * "5000" and fuelPrice "3.0". Any arithmetic use needs parsing, for example
     * Float.parseFloat("3.0") gives 3.0f. vehicleModel is never assigned in the constructor, so it
     * is null, unlike vehicleMake and vehicleYear, which start as "".
     */
    public String vehicleMake,vehicleModel,vehicleYear,distTraveledSinceTripReset,dateAndTimeSinceTripReset,vehicleWeight,setCurrency,distToEmpty,driveTimeSinceTripReset,driveTimeSinceEngineStart,driveTimeSinceEngineStart2,driveTimeSinceEngineStartFinal,engineRedline,specialUnits,fuelEfficiencyUnits,fuelPrice;
    /**
     * tankSize and numberOfCylinder start at 0, so any float division by them before they are set
     * gives Infinity or NaN instead of an exception. engineDisplacement starts at 2 and
     * fuelTypeAFRRatio at 14.7.
     */
    public float vehicleSpeedMax,vehicleEngineMax,fuelTypeAFRRatio,numberOfCylinder,fuelCompensationFactor,tankSize,engineDisplacement,co2EmissionSinceTripReset,savedDistTraveled,savedDistTraveledSinceEngineStart,savedFuelUsed,currentFuelUsed;
    /**
     * usOrNonus comes from saved preferences at construction, and tripDataOnOrOff starts true.
     */
    public boolean usOrNonus,tripDataOnOrOff;

    /**
     * The constructor creates every one of these lists, so none is null on a fresh instance. Three
     * of them, the zero-to lists, start with fixed zero entries, and all the others start empty.
     */
    public ArrayList<Float> vehicleSpeedArray,vehicleEngineArray,vehicleMPGAVG,engineCoolant,batteryVolrage,baroPressure,intakeAirTemperature,maf,map,calcEngineLoad,fuelLevelInput,fuelPressure,fuelSystemStatus,absLoadValue,o2SensorB1S1,o2SensorB1S2,o2SensorB2S1,o2SensorB2S2,throttlePosition,timingAdbvance,stFuelTrimB1,ltFuelTrimB1,stFuelTrimB2,ltFuelTrimB2,catTempB1S1,catTempB1S2,catTempB2S1,catTempB2S2,smoothnessScoreArray,dragScoreArray,
            fuelFlow,enginePowerMax,engineTorqueMax,accelScoreArray,decelScoreArray,driveGreenScoreArray,zeroToFiveArray,zeroToThirtyArray,zeroToTwoArray,co2EmissionRateArray,tempSecondDiffArray;
    /**
     * Timestamps are kept as Strings in lists separate from the value lists. Nothing here keeps
     * their lengths matched to any Float list.
     */
    public ArrayList<String> timeStampArray,speedTimeStampArray;
    /**
     * The constructor never assigns the three sampleAcceleration fields, so they hold Java's
     * default 0.0f. The four scores start at 100 and finalAcceleration starts at 0.
     */
    public float finalAcceleration,sampleAccelerationX,sampleAccelerationY,sampleAccelerationZ,smoothnessScore,dragScore,finalAccelScore,finalDecelScore;

    /**
     * Starts at 0 and changes only through its setter or direct field writes.
     */
    public int counterForEvery9ElementInMafArray;
    /**
     * Starts as an empty, non-null list.
     */
    public ArrayList<Integer> selectedParamsArray;

    /**
     * Returns the boxed flag. It is non-null after construction unless a caller has stored null
     * through the setter.
     */
    public Boolean getCurrencyDollar1TrueOrFalse() {
        return currencyDollar1TrueOrFalse;
    }

    /**
     * Accepts null. A later unboxing of the stored value would then throw NullPointerException.
     */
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
     * Returns the stored list itself, so any additions or removals by the caller change the shared
     * state directly.
     */
    public ArrayList<Integer> getSelectedParamsArray() {
        return selectedParamsArray;
    }

    /**
     * Replaces the reference. Code that kept the old list from an earlier get keeps working on
     * that old list and no longer sees updates.
     */
    public void setSelectedParamsArray(ArrayList<Integer> selectedParamsArray) {
        this.selectedParamsArray = selectedParamsArray;
    }


    /**
     * The first call builds the instance, and that also reads SharedPreferences, so
     * MyApplication.getContext() must already return a usable context. Every later call returns
     * the same object without touching preferences again.
     */
    public static Constants4 getInstance(){
        if(mInstance == null)
        {
            mInstance = new Constants4();
        }
        return mInstance;
    }

    /**
     * Private, so getInstance() is the only way to get an instance.
     */
    private Constants4(){

        connectedTrueOrFalse =false;
        vehicleSpeedMax=0;
        vehicleEngineMax=0;
        vehicleWeight="0";
        numberOfCylinder=0;
        tankSize=0;
        engineDisplacement=2;
        engineRedline="5000";
        fuelTypeAFRRatio=14.7f;
        fuelCompensationFactor=1;
        // Reads key "finalusornonus" from preferences file "myPref" in mode 0, which is
        // Context.MODE_PRIVATE. If the key is absent it falls back to true. This is the only place
        // the value is loaded.
        usOrNonus=MyApplication.getContext().getSharedPreferences("myPref", 0).getBoolean("finalusornonus", true);
        smoothnessScore=100;
        dragScore=100;
        finalAccelScore=100;
        finalDecelScore=100;
        numberOfStops=0;
        vehicleMake="";
        vehicleYear="";
        // specialUnits and fuelEfficiencyUnits both start as "MPG" but are separate fields, so
        // setting one leaves the other unchanged.
        specialUnits="MPG";
        setCurrency="$";
        fuelEfficiencyUnits="MPG";
        // Stored as text. A caller computing cost must parse it, and a non-numeric string set
        // later would make Float.parseFloat throw NumberFormatException.
        fuelPrice="3.0";
        tripDataOnOrOff=true;
        protocolName="";
        gearRatioSaved=false;
        // numberOfGear 0 together with ten zero ratios is the starting state before any gear data
        // is saved.
        numberOfGear=0;
        gear1Ratio=0;
        gear2Ratio=0;
        gear3Ratio=0;
        gear4Ratio=0;
        gear5Ratio=0;
        gear6Ratio=0;
        gear7Ratio=0;
        gear8Ratio=0;
        gear9Ratio=0;
        gear10Ratio=0;
        accelerationG=0;
        finalAcceleration=0;
        counterForEvery9ElementInMafArray=0;

        // These three flags start true, while the fuel-unit flags declared beside them are left
        // null.
        zeroOneZeroC=true;
        zeroOneZeroD=true;
        zeroOneOneZero=true;

        // Each list is a new ArrayList, so the sample series never share storage with one another.
        vehicleSpeedArray=new ArrayList<>();
        vehicleEngineArray=new ArrayList<>();
        vehicleMPGAVG=new ArrayList<>();
        engineCoolant=new ArrayList<>();
        batteryVolrage=new ArrayList<>();
        baroPressure=new ArrayList<>();
        intakeAirTemperature=new ArrayList<>();
        maf=new ArrayList<>();
        map=new ArrayList<>();
        calcEngineLoad=new ArrayList<>();
        fuelLevelInput=new ArrayList<>();
        fuelPressure=new ArrayList<>();
        fuelSystemStatus=new ArrayList<>();
        absLoadValue=new ArrayList<>();
        o2SensorB1S1=new ArrayList<>();
        o2SensorB1S2=new ArrayList<>();
        o2SensorB2S1=new ArrayList<>();
        o2SensorB2S2=new ArrayList<>();
        throttlePosition=new ArrayList<>();
        timingAdbvance=new ArrayList<>();
        stFuelTrimB1=new ArrayList<>();
        ltFuelTrimB1=new ArrayList<>();
        stFuelTrimB2=new ArrayList<>();
        ltFuelTrimB2=new ArrayList<>();
        catTempB1S1=new ArrayList<>();
        catTempB1S2=new ArrayList<>();
        catTempB2S1=new ArrayList<>();
        catTempB2S2=new ArrayList<>();
        fuelFlow=new ArrayList<>();
        timeStampArray=new ArrayList<>();
        speedTimeStampArray=new ArrayList<>();
        smoothnessScoreArray=new ArrayList<>();
        dragScoreArray=new ArrayList<>();
        accelScoreArray=new ArrayList<>();
        decelScoreArray=new ArrayList<>();
        driveGreenScoreArray=new ArrayList<>();


        // These three lists are pre-filled with 5, 10 and 4 zeros, so index writes work at once.
        // For example, zeroToFiveArray.set(4, x) succeeds, but set(5, x) throws
        // IndexOutOfBoundsException. Wrapping Arrays.asList in new ArrayList makes them resizable,
        // which the fixed-size list from Arrays.asList alone is not.
        zeroToFiveArray=new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f));
        zeroToThirtyArray=new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f));
        zeroToTwoArray=new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f));
        // Starts empty, unlike the three pre-filled lists above, so get(0) throws until something
        // is added.
        tempSecondDiffArray=new ArrayList<>();
        // Drive-time and date values start as the text "0", not empty or null, so parsing them
        // right after construction yields 0.
        dateAndTimeSinceTripReset="0";
        driveTimeSinceTripReset="0";
        driveTimeSinceEngineStart="0";
        driveTimeSinceEngineStart2="0";
        driveTimeSinceEngineStartFinal="0";
        distToEmpty="0";
        enginePowerMax=new ArrayList<>();
        engineTorqueMax=new ArrayList<>();

        // The distance appears twice: as text here and as floats below. The constructor zeroes
        // both, and nothing in this class keeps them in step afterwards.
        distTraveledSinceTripReset="0";
        savedDistTraveled=0;
        savedDistTraveledSinceEngineStart=0;
        savedFuelUsed=0;
        currentFuelUsed=0;
        co2EmissionSinceTripReset=0;
        // Starts as an empty list, beside the running total co2EmissionSinceTripReset, which
        // starts at 0.
        co2EmissionRateArray = new ArrayList<>();

        // The boxed flag starts false, so unboxing it right away is safe from
        // NullPointerException.
        centerButtonGreenOrNot=false;

        // selectedParamsArray is created again here after its declaration, and gCircleCaptured is
        // set false again, so both are fixed by the time getInstance() returns.
        selectedParamsArray=new ArrayList<>();
        gCircleCaptured=false;

    }


    /**
     * Returns "" on a fresh instance, never null unless a caller stores null.
     */
    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    /**
     * Returns null until setVehicleModel is called, because the constructor does not assign this
     * field.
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
     * Returns text, "0" by default, so any numeric use needs parsing.
     */
    public String getVehicleWeight() {
        return vehicleWeight;
    }

    public void setVehicleWeight(String vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
    }

    /**
     * Returns 0 until set. The class does not compare this value with the samples in
     * vehicleSpeedArray.
     */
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

    /**
     * Reads the same field as getUsOrNonus(), so either accessor gives the same result.
     */
    public boolean isUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Defaults to true from the constructor.
     */
    public boolean isTripDataOnOrOff() {
        return tripDataOnOrOff;
    }

    public void setTripDataOnOrOff(boolean tripDataOnOrOff) {
        this.tripDataOnOrOff = tripDataOnOrOff;
    }

    /**
     * Returns 14.7 until changed through the setter.
     */
    public float getFuelTypeAFRRatio() {
        return fuelTypeAFRRatio;
    }

    public void setFuelTypeAFRRatio(float fuelTypeAFRRatio) {
        this.fuelTypeAFRRatio = fuelTypeAFRRatio;
    }

    /**
     * The cylinder count is stored as a float, so a value such as 6 comes back as 6.0f.
     */
    public float getNumberOfCylinder() {
        return numberOfCylinder;
    }

    public void setNumberOfCylinder(float numberOfCylinder) {
        this.numberOfCylinder = numberOfCylinder;
    }

    /**
     * Returns the redline as text, "5000" by default.
     */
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

    /**
     * Returns 2 until set, not 0 like most other numeric defaults.
     */
    public float getEngineDisplacement() {
        return engineDisplacement;
    }

    public void setEngineDisplacement(float engineDisplacement) {
        this.engineDisplacement = engineDisplacement;
    }

    public String getSpecialUnits() {
        return specialUnits;
    }

    public void setSpecialUnits(String specialUnits) {
        this.specialUnits = specialUnits;
    }

    /**
     * The getter is named getSetCurrency because the field itself is called setCurrency. It
     * returns "$" by default.
     */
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

    public void setIntakeAirTemperature(ArrayList<Float> intakeAirTemperature) {
        this.intakeAirTemperature = intakeAirTemperature;
    }

    /**
     * Returns the live MAF sample list. The separate counterForEvery9ElementInMafArray is not
     * updated when this list changes.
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
     * Returns the live timestamp list, empty at construction.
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

    public float getFinalAcceleration() {
        return finalAcceleration;
    }

    public void setFinalAcceleration(float finalAcceleration) {
        this.finalAcceleration = finalAcceleration;
    }

    /**
     * Returns 0.0f until set, because the constructor never assigns the sample acceleration
     * fields.
     */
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
     * Starts at 100, as do the drag, accel and decel scores.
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
     * Returns the stored counter, 0 at construction.
     */
    public int getCounterForEvery9ElementInMafArray() {
        return counterForEvery9ElementInMafArray;
    }

    public void setCounterForEvery9ElementInMafArray(int counterForEvery9ElementInMafArray) {
        this.counterForEvery9ElementInMafArray = counterForEvery9ElementInMafArray;
    }

    /**
     * Returns the pre-filled five-slot list. If the setter replaces it with a shorter list, later
     * index writes that worked before can throw IndexOutOfBoundsException.
     */
    public ArrayList<Float> getZeroToFiveArray() {
        return zeroToFiveArray;
    }

    public void setZeroToFiveArray(ArrayList<Float> zeroToFiveArray) {
        this.zeroToFiveArray = zeroToFiveArray;
    }

    /**
     * Returns the ten-slot list, which starts as all zeros.
     */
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

    /**
     * Returns the list that starts empty.
     */
    public ArrayList<Float> getTempSecondDiffArray() {
        return tempSecondDiffArray;
    }

    public void setTempSecondDiffArray(ArrayList<Float> tempSecondDiffArray) {
        this.tempSecondDiffArray = tempSecondDiffArray;
    }

    /**
     * Returns the text "0" until a caller stores a real value.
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
     * Returns the live list, empty at construction. The name suggests a single maximum, but the
     * field is a list.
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
     * Returns text, "0" by default, independent of the float savedDistTraveled.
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
     * currentFuelUsed and savedFuelUsed both start at 0 and are updated only through their own
     * setters or direct field writes.
     */
    public float getCurrentFuelUsed() {
        return currentFuelUsed;
    }

    public void setCurrentFuelUsed(float currentFuelUsed) {
        this.currentFuelUsed = currentFuelUsed;
    }

    /**
     * Returns the running float total, 0 at construction.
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
     * Returns false on a fresh instance.
     */
    public Boolean getCenterButtonGreenOrNot() {
        return centerButtonGreenOrNot;
    }

    public void setCenterButtonGreenOrNot(Boolean centerButtonGreenOrNot) {
        this.centerButtonGreenOrNot = centerButtonGreenOrNot;
    }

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
     * Returns null on a fresh instance, because the constructor never assigns it. Compare it with
     * Boolean.TRUE.equals instead of unboxing.
     */
    public Boolean getFuelEffUnitsMpgTrueOrFalse() {
        return fuelEffUnitsMpgTrueOrFalse;
    }

    public void setFuelEffUnitsMpgTrueOrFalse(Boolean fuelEffUnitsMpgTrueOrFalse) {
        this.fuelEffUnitsMpgTrueOrFalse = fuelEffUnitsMpgTrueOrFalse;
    }

    /**
     * Returns null until set, like the other two fuel-unit flags.
     */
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


    /**
     * Returns 0 until a ratio is stored. The same holds for each of the ten gear getters.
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
     * Returns the stop count, 0 at construction.
     */
    public int getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }
    /**
     * Returns text, "3.0" by default.
     */
    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }


    /**
     * Same field as isUsOrNonus(), exposed under a second name.
     */
    public  boolean getUsOrNonus() {
        return usOrNonus;
    }

    /**
     * Updates only the in-memory value and writes nothing back to the "myPref" preferences. The
     * stored "finalusornonus" entry is left as it was.
     */
    public void setUsOrNonus(boolean usOrNonus) {
        this.usOrNonus = usOrNonus;
    }



    /**
     * Returns "MPG" by default.
     */
    public String getFuelEfficiencyUnits() {
        return fuelEfficiencyUnits;
    }

    public void setFuelEfficiencyUnits(String fuelEfficiencyUnits) {
        this.fuelEfficiencyUnits = fuelEfficiencyUnits;
    }


    /**
     * Returns "" on a fresh instance.
     */
    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }


    /**
     * Returns 0 until set.
     */
    public float getAccelerationG() {
        return accelerationG;
    }

    public void setAccelerationG(float accelerationG) {
        this.accelerationG = accelerationG;
    }


    /**
     * Returns false at construction. It can become null if the setter is given null.
     */
    public Boolean getConnectedTrueOrFalse() {
        return connectedTrueOrFalse;
    }

    /**
     * Stores the value as given, including null, with no check or notification.
     */
    public void setConnectedTrueOrFalse(Boolean connectedTrueOrFalse) {
        this.connectedTrueOrFalse = connectedTrueOrFalse;
    }
}
