/*
 * Mutable holder for a commute estimate. It stores a CO2 saving counted in trees per year, driver
 * and passenger savings figures, a solo expense, and yearly tons of CO2 with and without Scoop.
 * Each field has a plain getter and setter with no range checks, so a field reads 0 until it is
 * set.
 */
package com.telvavan.scoopapi;

public class CommuteEstimate {
    /**
     * This is the only double field. The other six are ints, so a fractional amount must be cast
     * or rounded before it is passed to their setters.
     */
    private double co2SavingsInTreesPerYear;
    private int driverSavingsAvg;
    private int driverSavingsMax;
    private int passengerSavingsAvg;
    private int soloExpense;
    private int tonsCO2PerYearWithScoop;
    private int tonsCO2PerYearWithoutScoop;

    public double getCo2SavingsInTreesPerYear() {
        return co2SavingsInTreesPerYear;
    }

    public int getDriverSavingsAvg() {
        return driverSavingsAvg;
    }

    public int getDriverSavingsMax() {
        return driverSavingsMax;
    }

    public int getPassengerSavingsAvg() {
        return passengerSavingsAvg;
    }

    public int getSoloExpense() {
        return soloExpense;
    }

    public int getTonsCO2PerYearWithScoop() {
        return tonsCO2PerYearWithScoop;
    }

    public int getTonsCO2PerYearWithoutScoop() {
        return tonsCO2PerYearWithoutScoop;
    }

    public void setCo2SavingsInTreesPerYear(double co2SavingsInTreesPerYear) {
        this.co2SavingsInTreesPerYear = co2SavingsInTreesPerYear;
    }

    public void setDriverSavingsAvg(int driverSavingsAvg) {
        this.driverSavingsAvg = driverSavingsAvg;
    }

    public void setDriverSavingsMax(int driverSavingsMax) {
        this.driverSavingsMax = driverSavingsMax;
    }

    public void setPassengerSavingsAvg(int passengerSavingsAvg) {
        this.passengerSavingsAvg = passengerSavingsAvg;
    }

    public void setSoloExpense(int soloExpense) {
        this.soloExpense = soloExpense;
    }

    public void setTonsCO2PerYearWithScoop(int tonsCO2PerYearWithScoop) {
        this.tonsCO2PerYearWithScoop = tonsCO2PerYearWithScoop;
    }

    public void setTonsCO2PerYearWithoutScoop(int tonsCO2PerYearWithoutScoop) {
        this.tonsCO2PerYearWithoutScoop = tonsCO2PerYearWithoutScoop;
    }
}
