package com.solvovel.clinbiotics.antibioticDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one antibiotic record; every field maps to the snake_case JSON key named in its
 * annotation.
 */
public class AntibioticDetailsModel {
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("small_name")
    @Expose
    private String smallName = "";
    @SerializedName("trade_upa")
    @Expose
    private String tradeUpa = "";
    @SerializedName("pharmaclass")
    @Expose
    private String pharmaclass = "";
    @SerializedName("adult_dosing")
    @Expose
    private String adultDosing = "";
    @SerializedName("pregnancy_category")
    @Expose
    private String pregnancyCategory = "";
    @SerializedName("breastfeeding_considerations")
    @Expose
    private String breastfeedingConsiderations = "";
    @SerializedName("state")
    @Expose
    private String state = "";
    @SerializedName("precautions")
    @Expose
    private String precautions = "";


    /**
     * Kept as the raw string from the server; no date parsing is done here.
     */
    @SerializedName("add_date")
    @Expose
    private String addDate = "";

    /**
     * No args constructor for use in serialization
     */
    public AntibioticDetailsModel() {
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The smallName
     */
    public String getSmallName() {
        return smallName;
    }

    /**
     * @param smallName The small_name
     */
    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    /**
     * @return The tradeUpa
     */
    public String getTradeUpa() {
        return tradeUpa;
    }

    /**
     * @param tradeUpa The trade_upa
     */
    public void setTradeUpa(String tradeUpa) {
        this.tradeUpa = tradeUpa;
    }

    /**
     * @return The pharmaclass
     */
    public String getPharmaclass() {
        return pharmaclass;
    }

    /**
     * @param pharmaclass The pharmaclass
     */
    public void setPharmaclass(String pharmaclass) {
        this.pharmaclass = pharmaclass;
    }

    /**
     * @return The adultDosing
     */
    public String getAdultDosing() {
        return adultDosing;
    }

    /**
     * @param adultDosing The adult_dosing
     */
    public void setAdultDosing(String adultDosing) {
        this.adultDosing = adultDosing;
    }

    /**
     * @return The pregnancyCategory
     */
    public String getPregnancyCategory() {
        return pregnancyCategory;
    }

    /**
     * @param pregnancyCategory The pregnancy_category
     */
    public void setPregnancyCategory(String pregnancyCategory) {
        this.pregnancyCategory = pregnancyCategory;
    }

    /**
     * @return The breastfeedingConsiderations
     */
    public String getBreastfeedingConsiderations() {
        return breastfeedingConsiderations;
    }

    /**
     * @param breastfeedingConsiderations The breastfeeding_considerations
     */
    public void setBreastfeedingConsiderations(String breastfeedingConsiderations) {
        this.breastfeedingConsiderations = breastfeedingConsiderations;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return The addDate
     */
    public String getAddDate() {
        return addDate;
    }

    /**
     * @param addDate The add_date
     */
    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * Like the other getters this returns "" when the key was absent, but null if the server sent
     * null explicitly.
     */
    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }
}
