/*
 * Gson maps the "status" and "data" keys of a reply into these fields, and getResponeModles passes
 * the "data" list to AntiDiseasesVeiwModel.
 */
package com.solvovel.clinbiotics.AntiDeseases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAntiModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<AntiDiseasesModel> ResponeAntiModles = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AntiDiseasesModel> getResponeModles() {
        return ResponeAntiModles;
    }

    public void setResponeModles(List<AntiDiseasesModel> responeModles) {
        this.ResponeAntiModles = responeModles;
    }
}
