/*
 * Stores vehicles column by column: a list of whole Vehicle objects plus eleven parallel lists,
 * one per Vehicle field, where position i in each list belongs to the same vehicle. addVehicle
 * appends to all twelve lists in one call, and deleteVehicleAtIndex removes one position from the
 * field lists, so callers read a column such as makes for display and use an index to reach a row.
 * getInstance lazily creates one shared manager, while the public constructor still builds
 * separate, independent managers.
 */
package model;

import java.util.ArrayList;

public class VehicleManager {
    /**
     * Each list is a raw ArrayList, so primitive fields such as weight, tank size and redline are
     * stored boxed, and reads need a cast.
     */
    public ArrayList vehicleArray;
    public ArrayList vehicleMakeArray;
    public ArrayList vehicleModelArray;
    public ArrayList vehicleYearArray;
    public ArrayList vehicleWeightArray;
    public ArrayList tankSizeArray;
    public ArrayList fuelTypeArray;
    public ArrayList fuelCompensationFactorArray;
    public ArrayList numberOfCylindersArray;
    public ArrayList engineDisplacementArray;
    public ArrayList engineRedlineArray;
    public ArrayList tripDataOnOrOffArray;


    public VehicleManager() {
        vehicleArray = new ArrayList();
        vehicleMakeArray = new ArrayList();
        vehicleModelArray = new ArrayList();
        vehicleYearArray = new ArrayList();
        vehicleWeightArray = new ArrayList();
        tankSizeArray = new ArrayList();
        fuelTypeArray = new ArrayList();
        fuelCompensationFactorArray = new ArrayList();
        numberOfCylindersArray = new ArrayList();
        engineDisplacementArray = new ArrayList();
        engineRedlineArray = new ArrayList();
        tripDataOnOrOffArray = new ArrayList();
    }

    /**
     * Getters hand out the live list rather than a copy, so changes made through them alter this
     * manager's state directly.
     */
    public ArrayList getVehicleArray(){
        return vehicleArray;
    }
    /**
     * Each setter swaps one list only; the caller must keep its length and order matching the
     * other lists, or indexes stop lining up.
     */
    public void setVehicleArray(ArrayList vehicleArry){
        this.vehicleArray = vehicleArry;
    }

    public ArrayList getVehicleMakeArray(){
        return vehicleMakeArray;
    }
    public void setVehicleMakeArray(ArrayList Array){
        this.vehicleMakeArray = Array;
    }

    public ArrayList getVehicleModelArray(){
        return vehicleModelArray;
    }
    public void setVehicleModelArray(ArrayList Array){
        this.vehicleModelArray = Array;
    }

    public ArrayList getVehicleYearArray(){
        return vehicleYearArray;
    }
    public void setVehicleYearArray(ArrayList Array){
        this.vehicleYearArray = Array;
    }

    public ArrayList getVehicleWeightArray(){
        return vehicleWeightArray;
    }
    public void setVehicleWeightArray(ArrayList Array){
        this.vehicleWeightArray = Array;
    }

    public ArrayList getTankSizeArray(){
        return tankSizeArray;
    }
    public void setTankSizeArray(ArrayList Array){
        this.tankSizeArray = Array;
    }

    public ArrayList getFuelTypeArray(){
        return fuelTypeArray;
    }
    public void setFuelTypeArray(ArrayList Array){
        this.fuelTypeArray = Array;
    }

    public ArrayList getFuelCompensationFactorArray(){
        return fuelCompensationFactorArray;
    }
    public void setFuelCompensationFactorArray(ArrayList Array){
        this.fuelCompensationFactorArray = Array;
    }

    public ArrayList getNumberOfCylindersArray(){
        return numberOfCylindersArray;
    }
    public void setNumberOfCylindersArray(ArrayList Array){
        this.numberOfCylindersArray = Array;
    }

    public ArrayList getEngineDisplacementArray(){
        return engineDisplacementArray;
    }
    public void setEngineDisplacementArray(ArrayList Array){
        this.engineDisplacementArray = Array;
    }

    public ArrayList getEngineRedlineArray(){
        return engineRedlineArray;
    }
    public void setEngineRedlineArray(ArrayList Array){
        this.engineRedlineArray = Array;
    }

    public ArrayList getTripDataOnOrOffArray(){
        return tripDataOnOrOffArray;
    }
    public void setTripDataOnOrOffArray(ArrayList Array){
        this.tripDataOnOrOffArray = Array;
    }

    /**
     * Appends in the same call to every list, so after adding vehicles A then B, index 0 is A and
     * index 1 is B in each of them.
     */
    public void addVehicle(Vehicle vehicle){
        vehicleArray.add(vehicle);
        vehicleMakeArray.add(vehicle.vehicleMake);
        vehicleModelArray.add(vehicle.vehicleModel);
        vehicleYearArray.add(vehicle.vehicleYear);
        vehicleWeightArray.add(vehicle.vehicleWeight);
        tankSizeArray.add(vehicle.tankSize);
        fuelTypeArray.add(vehicle.fuelType);
        fuelCompensationFactorArray.add(vehicle.fuelCompensationFactor);
        numberOfCylindersArray.add(vehicle.numberOfCylinders);
        engineDisplacementArray.add(vehicle.engineDisplacement);
        engineRedlineArray.add(vehicle.engineRedline);
        tripDataOnOrOffArray.add(vehicle.tripDataOnOrOff);

    }

    private static VehicleManager mInstance= null;

    /**
     * Creates the shared manager on the first call and returns that same object on every later
     * call.
     */
    public static VehicleManager getInstance(){
        if(mInstance == null)
        {
            mInstance = new VehicleManager();
        }
        return mInstance;
    }
    /**
     * Each remove shifts later entries down by one; with three vehicles, deleting index 1 moves
     * the third to index 1 in every field list touched. An index outside the first list throws
     * IndexOutOfBoundsException before any list changes.
     */
    public void deleteVehicleAtIndex(int index){
        vehicleMakeArray.remove(index);
        vehicleModelArray.remove(index);
        vehicleYearArray.remove(index);
        vehicleWeightArray.remove(index);
        tankSizeArray.remove(index);
        fuelTypeArray.remove(index);
        fuelCompensationFactorArray.remove(index);
        numberOfCylindersArray.remove(index);
        engineDisplacementArray.remove(index);
        engineRedlineArray.remove(index);
        tripDataOnOrOffArray.remove(index);
    }

}
