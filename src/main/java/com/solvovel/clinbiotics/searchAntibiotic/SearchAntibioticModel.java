/*
 * Holds one antibiotic record as eleven text fields. Gson fills them from the server's JSON keys,
 * or one of the constructors fills them from local data. Both adapters read them to draw rows and
 * to build the details bundle.
 */
package com.solvovel.clinbiotics.searchAntibiotic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchAntibioticModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("small_name")
    @Expose
    private String smallName;
    @SerializedName("trade_upa")
    @Expose
    private String tradeUpa;
    @SerializedName("pharmaclass")
    @Expose
    private String pharmaclass;
    @SerializedName("adult_dosing")
    @Expose
    private String adultDosing;
    @SerializedName("pregnancy_category")
    @Expose
    private String pregnancyCategory;
    @SerializedName("breastfeeding_considerations")
    @Expose
    private String breastfeedingConsiderations;
    @SerializedName("precautions")
    @Expose
    private String precautions;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("add_date")
    @Expose
    private String addDate;

    /**
     * Leaves every field except id, name and smallName null, so a details bundle built from such
     * an object holds nulls for the rest.
     */
    public SearchAntibioticModel(String id, String name, String smallName) {
        this.id = id;
        this.name = name;
        this.smallName = smallName;
    }

    /**
     * Every field starts null; Gson can construct through it before setting the fields found in
     * the JSON.
     */
    public SearchAntibioticModel() {
    }

    /**
     * Sets every field the adapters put in the details bundle, and leaves state and addDate null.
     */
    public SearchAntibioticModel(String id, String name, String smallName, String tradeUpa, String pharmaclass, String adultDosing, String pregnancyCategory, String breastfeedingConsiderations, String precautions) {
        this.id = id;
        this.name = name;
        this.smallName = smallName;
        this.tradeUpa = tradeUpa;
        this.pharmaclass = pharmaclass;
        this.adultDosing = adultDosing;
        this.pregnancyCategory = pregnancyCategory;
        this.breastfeedingConsiderations = breastfeedingConsiderations;
        this.precautions = precautions;
    }

    /**
     * Sets all eleven fields, taking the arguments in the order the fields are declared.
     */
    public SearchAntibioticModel(String id, String name, String smallName, String tradeUpa, String pharmaclass, String adultDosing, String pregnancyCategory, String breastfeedingConsiderations, String precautions, String state, String addDate) {
        this.id = id;
        this.name = name;
        this.smallName = smallName;
        this.tradeUpa = tradeUpa;
        this.pharmaclass = pharmaclass;
        this.adultDosing = adultDosing;
        this.pregnancyCategory = pregnancyCategory;
        this.breastfeedingConsiderations = breastfeedingConsiderations;
        this.precautions = precautions;
        this.state = state;
        this.addDate = addDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public String getTradeUpa() {
        return tradeUpa;
    }

    public void setTradeUpa(String tradeUpa) {
        this.tradeUpa = tradeUpa;
    }

    public String getPharmaclass() {
        return pharmaclass;
    }

    public void setPharmaclass(String pharmaclass) {
        this.pharmaclass = pharmaclass;
    }

    public String getAdultDosing() {
        return adultDosing;
    }

    public void setAdultDosing(String adultDosing) {
        this.adultDosing = adultDosing;
    }

    public String getPregnancyCategory() {
        return pregnancyCategory;
    }

    public void setPregnancyCategory(String pregnancyCategory) {
        this.pregnancyCategory = pregnancyCategory;
    }

    public String getBreastfeedingConsiderations() {
        return breastfeedingConsiderations;
    }

    public void setBreastfeedingConsiderations(String breastfeedingConsiderations) {
        this.breastfeedingConsiderations = breastfeedingConsiderations;
    }

    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }
}
