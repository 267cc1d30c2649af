/*
 * Holds one satellite, frequency and encryption string triple, set by the constructor and read
 * through getters.
 */
package com.lannozo.mos.Model;

public class ProvinsiFrequency {
    String satellite,frequency,encryption;

    /**
     * Leaves all three fields null, and with no setters they stay null unless code in this package
     * assigns them.
     */
    public ProvinsiFrequency() {}

    public ProvinsiFrequency(String satellite, String frequency, String encryption) {
        this.satellite = satellite;
        this.frequency = frequency;
        this.encryption = encryption;
    }

    public String getSatellite() {
        return satellite;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getEncryption() {
        return encryption;
    }
}
