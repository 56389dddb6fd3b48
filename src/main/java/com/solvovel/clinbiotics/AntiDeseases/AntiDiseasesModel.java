package com.solvovel.clinbiotics.AntiDeseases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One brand of an antibiotic given for a disease: its name and price.
 */
public class AntiDiseasesModel {
    /**
     * Gson alone fills both fields from the keys b_name and b_price; there is no constructor or
     * setter.
     */
    @SerializedName("b_name")
    @Expose
    private String bName;
    @SerializedName("b_price")
    @Expose
    private String bPrice;

    public String getbName() {
        return bName;
    }

    public String getbPrice() {
        return bPrice;
    }
}
