package com.gartenix.bluetooth;

/**
 * One saved remark; stored as Gson JSON in the "bluetooth" preferences.
 */
public class RemarkInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
