/*
 * Holds one match entry as seven strings, all set by the single constructor and read back through
 * getters; there are no setters.
 */
package com.lannozo.mos.Model;

public class Provinsi {
    /**
     * These fields are package-private, so other classes in this package can read or change them
     * without the getters.
     */
    String id_match,championship,team1,time,team2,logo1,logo2;

    /**
     * Stores each argument as given; null or empty values are kept without checking.
     */
    public Provinsi(String id_match, String championship, String team1, String time, String team2, String logo1, String logo2) {
        this.id_match = id_match;
        this.championship = championship;
        this.team1 = team1;
        this.time = time;
        this.team2 = team2;
        this.logo1 = logo1;
        this.logo2 = logo2;
    }

    public String getId_match() {
        return id_match;
    }

    public String getChampionship() {
        return championship;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTime() {
        return time;
    }

    public String getTeam2() {
        return team2;
    }

    public String getLogo1() {
        return logo1;
    }

    public String getLogo2() {
        return logo2;
    }
}
