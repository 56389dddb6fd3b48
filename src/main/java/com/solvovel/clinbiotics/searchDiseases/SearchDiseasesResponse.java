/*
 * Gson target for a disease search reply: "status" holds the reply status as text and "data" holds
 * the list of matching diseases, which stays null when the key is missing.
 */
package com.solvovel.clinbiotics.searchDiseases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchDiseasesResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<SearchDiseasesModel> DiseasesResponse = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SearchDiseasesModel> getResponeModles() {
        return DiseasesResponse;
    }

    public void setResponeModles(List<SearchDiseasesModel> ResponeModles) {
        this.DiseasesResponse = ResponeModles;
    }
}
