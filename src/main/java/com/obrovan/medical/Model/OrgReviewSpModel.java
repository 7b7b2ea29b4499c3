/*
 * Holds one review of an organization: ids, the reviewer's email, a float rating, comment text, a
 * creation Date and a TotalComments count, with accessors that store and return values unchanged.
 * The class is Serializable and its Date field is too, so a whole review can go through Java
 * serialization.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;
import java.util.Date;

public class OrgReviewSpModel implements Serializable {
    public int OrgReviewId;
    public int OrganizationId;
    public String UserEmailId;
    /**
     * Rating is stored as given, with no range enforced, so any float, including a negative value
     * or NaN, is kept.
     */
    public float Rating;
    public String Comments;
    public Date CreatedDate;
    public int TotalComments;

    public String getComments() {
        return Comments;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public int getOrgReviewId() {
        return OrgReviewId;
    }

    public int getOrganizationId() {
        return OrganizationId;
    }

    public float getRating() {
        return Rating;
    }

    public int getTotalComments() {
        return TotalComments;
    }

    public String getUserEmailId() {
        return UserEmailId;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setOrgReviewId(int orgReviewId) {
        OrgReviewId = orgReviewId;
    }

    public void setOrganizationId(int organizationId) {
        OrganizationId = organizationId;
    }

    public void setRating(float rating) {
        Rating = rating;
    }

    public void setTotalComments(int totalComments) {
        TotalComments = totalComments;
    }

    public void setUserEmailId(String userEmailId) {
        UserEmailId = userEmailId;
    }
}
