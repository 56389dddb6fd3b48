/*
 * Gson maps a reply's "status" string and its "data" object onto this class. The ResponeModles
 * getter and setter read and write the data field, which stays null when the reply has no "data".
 */
package com.solvovel.clinbiotics.antibioticDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AntibioticDetailResponse {
    @SerializedName("status")
    @Expose
    private String status;


    @SerializedName("data")
    @Expose
    private AntibioticDetailsModel AntiDetailsResponse = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AntibioticDetailsModel getResponeModles() {
        return AntiDetailsResponse;
    }

    public void setResponeModles(AntibioticDetailsModel ResponeModles) {
        this.AntiDetailsResponse = ResponeModles;
    }

}
