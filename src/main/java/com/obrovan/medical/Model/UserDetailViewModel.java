/*
 * Holds one user's details: an int id, display name, email, password, creation Date, an IsActive
 * string and two token strings. Every accessor stores or returns its field unchanged, with no null
 * checks. The class is Serializable and its Date field is too, so an instance can be written
 * through Java serialization as a whole.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;
import java.util.Date;

public class UserDetailViewModel implements Serializable {

    public int UserDetailId;
    public String DisplayName;
    public String EmailId;
    public String password;
    public Date CreatedDate;
    /**
     * IsActive is a String, not a boolean, so getIsActive returns the stored text and nothing here
     * converts it.
     */
    public String IsActive;
    public String Token;
    public String RefreshToken;

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getIsActive() {
        return IsActive;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public String getToken() {
        return Token;
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }
}
