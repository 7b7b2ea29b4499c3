/*
 * Serializable data holder for one organization's details: location coordinates, contact and web
 * fields, rating and visitor counts, pricing, a TotalRows count, and two lists of
 * FacilitiesSpModel and ImageUploadModel entries. Every getter returns its field as stored and
 * every setter overwrites it without checks, so nothing here validates ranges or keeps values
 * consistent with each other.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;
import java.util.List;

public class FutsalOrgInfoSpModel implements Serializable {
    public int OrganizationId;
    /**
     * Coordinates are plain doubles defaulting to 0.0, so an unset location reads as 0.0, 0.0
     * rather than as missing.
     */
    public double LatLocation;
    public double LonLocation;
    public int OrganizationMediaId;
    /**
     * Both counts are stored as given; nothing here increments them or relates them to Rating.
     */
    public int NoOfVisitors;
    public int NoOfRatedUsers;
    public String Address;
    public String PhoneNo;
    public String MobileNo;
    public String Description;
    public String MediaUrl;
    public String Website;
    public String District;
    public String FacebookLink;
    /**
     * Rating is a float while Pricing is a double; neither is rounded or bounded here.
     */
    public float Rating;
    public String Title;
    public String UserNote;
    public double Pricing;
    /**
     * Carried as its own field and not computed from the lists below.
     */
    public int TotalRows;
    /**
     * Both lists start null, so callers must check before iterating; their element types are
     * Serializable, but serializing this object also needs the list implementations passed to the
     * setters to be Serializable.
     */
    public List<FacilitiesSpModel> FacilitiesList;
    public List<ImageUploadModel> ImgListModel;

    public String getAddress() {
        return Address;
    }

    public String getDescription() {
        return Description;
    }

    public String getDistrict() {
        return District;
    }

    public String getFacebookLink() {
        return FacebookLink;
    }

    public List<FacilitiesSpModel> getFacilitiesList() {
        return FacilitiesList;
    }

    public List<ImageUploadModel> getImgListModel() {
        return ImgListModel;
    }

    public double getLatLocation() {
        return LatLocation;
    }

    public double getLonLocation() {
        return LonLocation;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public int getNoOfRatedUsers() {
        return NoOfRatedUsers;
    }

    public int getNoOfVisitors() {
        return NoOfVisitors;
    }

    public int getOrganizationId() {
        return OrganizationId;
    }

    public int getOrganizationMediaId() {
        return OrganizationMediaId;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public double getPricing() {
        return Pricing;
    }

    public float getRating() {
        return Rating;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalRows() {
        return TotalRows;
    }

    public String getUserNote() {
        return UserNote;
    }

    public String getWebsite() {
        return Website;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setFacebookLink(String facebookLink) {
        FacebookLink = facebookLink;
    }

    public void setFacilitiesList(List<FacilitiesSpModel> facilitiesList) {
        // Stores the passed list reference, so later changes to that list are seen through
        // getFacilitiesList.
        FacilitiesList = facilitiesList;
    }

    public void setImgListModel(List<ImageUploadModel> imgListModel) {
        // Same reference storing as setFacilitiesList; null is accepted.
        ImgListModel = imgListModel;
    }

    public void setLatLocation(double latLocation) {
        LatLocation = latLocation;
    }

    public void setLonLocation(double lonLocation) {
        LonLocation = lonLocation;
    }

    public void setMediaUrl(String mediaUrl) {
        MediaUrl = mediaUrl;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setNoOfRatedUsers(int noOfRatedUsers) {
        NoOfRatedUsers = noOfRatedUsers;
    }

    public void setNoOfVisitors(int noOfVisitors) {
        NoOfVisitors = noOfVisitors;
    }

    public void setOrganizationId(int organizationId) {
        OrganizationId = organizationId;
    }

    public void setOrganizationMediaId(int organizationMediaId) {
        OrganizationMediaId = organizationMediaId;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public void setPricing(double pricing) {
        Pricing = pricing;
    }

    public void setRating(float rating) {
        // Any float is accepted, including negative values or NaN.
        Rating = rating;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalRows(int totalRows) {
        TotalRows = totalRows;
    }

    public void setUserNote(String userNote) {
        UserNote = userNote;
    }

    public void setWebsite(String website) {
        Website = website;
    }
}
