/*
 * Holds one match entry like the seven-string model in this package, plus a date string and a
 * withdate flag. All nine values are set by the single constructor and read back through getters,
 * with no setters or checks.
 */
package com.lannozo.mos.Model;

public class Provinsi1 {

    String id_match,championship,team1,time,team2,date,logo1,logo2;
    boolean withdate;

    /**
     * The parameter order differs from the field order: date and withdate come before the two
     * logos, so callers must pass the arguments in this order.
     */
    public Provinsi1(String id_match, String championship, String team1, String time, String team2, String date, boolean withdate, String logo1, String logo2) {
        this.id_match = id_match;
        this.championship = championship;
        this.team1 = team1;
        this.time = time;
        this.team2 = team2;
        this.date = date;
        this.withdate = withdate;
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

    public String getDate() {
        return date;
    }

    /**
     * Returns the withdate flag given at construction; the getter's capitalisation differs from
     * the field name.
     */
    public boolean isWithDate() {
        return withdate;
    }

    public String getLogo1() {
        return logo1;
    }

    public String getLogo2() {
        return logo2;
    }
}
