/*
 * Gson mapping of a brand search reply: "status" becomes a string and "data" becomes a list of
 * SearchBrandsModel. The list stays null when the reply has no "data" field, and
 * SearchBrandsViewModel passes that null on unchanged.
 */
package com.solvovel.clinbiotics.searchBrands;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<SearchBrandsModel> ResponeModles = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SearchBrandsModel> getResponeModles() {
        return ResponeModles;
    }

    public void setResponeModles(List<SearchBrandsModel> responeModles) {
        ResponeModles = responeModles;
    }
}
