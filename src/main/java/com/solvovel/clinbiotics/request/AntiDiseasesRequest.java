/*
 * Holds a pair of ids that Gson writes under "antibiotic_id" and "disease_id", linking one
 * antibiotic to one disease.
 */
package com.solvovel.clinbiotics.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AntiDiseasesRequest {
    /**
     * Boxed Integer, so an unset id stays null, and Gson by default leaves null fields out of the
     * JSON it writes.
     */
    @SerializedName("antibiotic_id")
    @Expose
    private Integer antibioticId;
    @SerializedName("disease_id")
    @Expose
    private Integer diseaseId;

    public Integer getAntibioticId() {
        return antibioticId;
    }

    public void setAntibioticId(Integer antibioticId) {
        this.antibioticId = antibioticId;
    }

    public Integer getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(Integer diseaseId) {
        this.diseaseId = diseaseId;
    }

}
