package com.solvovel.clinbiotics.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a name search; the text is sent under the key "disease_Name", with that exact casing.
 */
public class searchDiseasesRequest {
    @SerializedName("disease_Name")
    @Expose
    private String diseaseName;

    /**
     * The JSON key comes from the annotation, so renaming this field leaves the request body
     * unchanged.
     */
    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }
}
