/*
 * Gson envelope of a home-search reply: a "status" string and a "data" array mapped into a list of
 * HomeModel, which HomeViewModel publishes for Home to show.
 */
package com.solvovel.clinbiotics.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<HomeModel> HomeResponeModles = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null when the reply had no "data" key or sent it as null.
     */
    public List<HomeModel> getResponeModles() {
        return HomeResponeModles;
    }

    public void setResponeModles(List<HomeModel> ResponeModles) {
        this.HomeResponeModles = ResponeModles;
    }
}
