/*
 * Holds the single search text that Gson sends under the key "anti_Name"; SearchAntibiotic fills
 * it from the search box.
 */
package com.solvovel.clinbiotics.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class searchAntiRequest {
    @SerializedName("anti_Name")
    @Expose
    private String antiName;
    public String getAntiName() {
        return antiName;
    }

    public void setAntiName(String antiName) {
        this.antiName = antiName;
    }
}
