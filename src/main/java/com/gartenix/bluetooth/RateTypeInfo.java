/*
 * Holds the data for one rate-type option in RateTypeDialog: the name shown in the row, the
 * hexType handed to the callback when it is chosen, and the bitType, where "0" hides the row.
 */
package com.gartenix.bluetooth;

public class RateTypeInfo {
    private String hexType;
    private String name;

    private String bitType;

    public String getHexType() {
        return hexType;
    }

    public void setHexType(String hexType) {
        this.hexType = hexType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBitType() {
        return bitType;
    }

    public void setBitType(String bitType) {
        this.bitType = bitType;
    }
}
