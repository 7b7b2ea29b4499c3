/*
 * Holds one user's login state as a Serializable bean whose public fields can also be reached
 * through matching getters and setters, so callers may use either. The same type serves two roles.
 * As a request body for login, code and password calls, EmailId, Password and Code are filled. As
 * a stored session, the id, name and token pair are filled.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * The session of the logged-in user, also the body of the User login, code and password calls.
 */
public class LoginModel implements Serializable {

    public int UserDetailId;
    /**
     * Integer rather than int, so an organisation id can be absent (null), while UserDetailId
     * defaults to 0.
     */
    public Integer MedicalOrgId;
    public String DisplayName;
    public String EmailId;
    public String Password;
    public String Code;
    public String Token;
    public String RefreshToken;
    public Date IssueAt;

    public LoginModel() {
    }

    /**
     * Fills only the session fields; MedicalOrgId, Password, Code and IssueAt stay null.
     */
    public LoginModel(String emailId, int userDetailId, String displayName, String token, String refreshToken) {
        EmailId = emailId;
        UserDetailId = userDetailId;
        DisplayName = displayName;
        Token = token;
        RefreshToken = refreshToken;
    }

    /**
     * Reads nothing from this instance; it builds and returns a separate object from the five
     * arguments.
     */
    public LoginModel getLoginModel(String emailId, int userDetailId, String displayName, String token, String refreshToken) {
        return new LoginModel(emailId, userDetailId, displayName, token, refreshToken);
    }

    public int getUserDetailId() {
        return UserDetailId;
    }

    public void setUserDetailId(int userDetailId) {
        UserDetailId = userDetailId;
    }

    public Integer getMedicalOrgId() {
        return MedicalOrgId;
    }

    public void setMedicalOrgId(Integer medicalOrgId) {
        MedicalOrgId = medicalOrgId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public Date getIssueAt() {
        return IssueAt;
    }

    public void setIssueAt(Date issueAt) {
        IssueAt = issueAt;
    }
}
