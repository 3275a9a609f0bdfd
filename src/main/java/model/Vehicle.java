/*
 * Holds one vehicle's make, model, year, weight, tank, fuel and engine settings as public fields,
 * plus a selection flag that callers toggle through setSelected.
 */
package model;

public class Vehicle {

    public boolean selected;
    public String vehicleMake;
    public String vehicleModel;
    public String vehicleYear;
    public float vehicleWeight;
    public int tankSize;
    public String fuelType;
    public String fuelCompensationFactor;
    public String numberOfCylinders;
    public String engineDisplacement;
    public float engineRedline;
    public int   tripDataOnOrOff;
    /**
     * Copies each argument unchanged into its field with no range checks; year, cylinder count,
     * displacement and fuel compensation stay as text, while weight and redline are floats.
     */
    public Vehicle(String vehicleMake,
                   String vehicleModel,
                   String vehicleYear,
                   float vehicleWeight,
                   int tankSize,
                   String fuelType,
                   String fuelCompensationFactor,
                   String numberOfCylinders,
                   String engineDisplacement,
                   float engineRedline,
                   int tripDataOnOrOff
                   ) {
        // Not a parameter, so every new vehicle starts unselected until setSelected is called.
        this.selected = false;
        this.vehicleMake = vehicleMake;
        this.vehicleModel = vehicleModel;
        this.vehicleYear = vehicleYear;
        this.vehicleWeight = vehicleWeight;
        this.tankSize = tankSize;
        this.fuelType = fuelType;
        this.fuelCompensationFactor = fuelCompensationFactor;
        this.numberOfCylinders = numberOfCylinders;
        this.engineDisplacement = engineDisplacement;
        this.engineRedline = engineRedline;
        this.tripDataOnOrOff = tripDataOnOrOff;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the same public field that setSelected writes, so direct writes to the field show up
     * here too.
     */
    public boolean getSelected() {
        return selected;
    }
}
