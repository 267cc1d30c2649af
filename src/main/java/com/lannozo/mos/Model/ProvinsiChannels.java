/*
 * Holds a channel entry as two strings, a name and a logo, read through getters.
 */
package com.lannozo.mos.Model;

public class ProvinsiChannels {
    String nom_chaine,logo;

    /**
     * Leaves both fields null.
     */
    public ProvinsiChannels() {
    }

    public ProvinsiChannels(String nom_chaine, String logo) {
        this.nom_chaine = nom_chaine;
        this.logo = logo;
    }

    public String getNom_chaine() {
        return nom_chaine;
    }

    public String getLogo() {
        return logo;
    }
}
