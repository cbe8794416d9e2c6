/*
 * Fixed label choices, each paired with the display title that getTitle returns; Other carries an
 * empty title.
 */
package com.telvavan.scoopapi.api;

public enum AddressLabelType {
    Home  ("Home"),
    Work("Work"),
    Bar("Bar"),
    Daycare("Daycare"),
    Grocery("Grocery"),
    Gym("Gym"),
    School("School"),
    Other("");

    String title;

    AddressLabelType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
