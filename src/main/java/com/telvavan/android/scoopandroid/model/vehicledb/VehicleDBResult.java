package com.telvavan.android.scoopandroid.model.vehicledb;

/**
 * One row of the vehicle database: a make, a model and the model years it was built in.
 */
public class VehicleDBResult {
    private String make;
    private String model;
    private String[] years;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String[] getYears() {
        return years;
    }

    public void setYears(String[] years) {
        this.years = years;
    }
}
