/*
 * Gson envelope of a disease-details reply: a "status" string and a "data" object mapped into one
 * DiseaseDetailsModel, which DiseaseDetailsViewModel reads and treats as an error when it is null.
 */
package com.solvovel.clinbiotics.diseaseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiseaseDetailsResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private DiseaseDetailsModel DisDetailsResponse = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null when the reply had no "data" key or sent it as null.
     */
    public DiseaseDetailsModel getResponeModles() {
        return DisDetailsResponse;
    }

    public void setResponeModles(DiseaseDetailsModel ResponeModles) {
        this.DisDetailsResponse = ResponeModles;
    }
}
