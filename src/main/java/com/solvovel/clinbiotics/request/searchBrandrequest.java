package com.solvovel.clinbiotics.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a name search; the text is sent under the key "brand_Name", with that exact casing.
 */
public class searchBrandrequest {
    @SerializedName("brand_Name")
    @Expose
    private String brandName;

    /**
     * The JSON key is fixed by the annotation, so renaming the Java field does not change the
     * request.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
