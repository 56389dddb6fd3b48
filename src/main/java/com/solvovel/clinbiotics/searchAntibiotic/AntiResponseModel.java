/*
 * Gson target for a search reply: a status string plus the "data" array of antibiotics.
 */
package com.solvovel.clinbiotics.searchAntibiotic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AntiResponseModel {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts null, so a reply with no "data" key makes getResponeModles return null rather than an
     * empty list.
     */
    @SerializedName("data")
    @Expose
    private List<SearchAntibioticModel> AntiResponseModel = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SearchAntibioticModel> getResponeModles() {
        return AntiResponseModel;
    }

    public void setResponeModles(List<SearchAntibioticModel> ResponeModles) {
        this.AntiResponseModel = ResponeModles;
    }

}
