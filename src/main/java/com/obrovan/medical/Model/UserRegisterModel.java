/*
 * Carries a display name, email and password as public strings with matching getters and setters;
 * no checks or changes are applied to any of them here.
 */
package com.obrovan.medical.Model;

public class UserRegisterModel {
    public String DisplayName;
    public String Email;
    public String Password;

    public String getDisplayName() {
        return DisplayName;
    }

    public String getEmail() {
        return Email;
    }

    public String getPassword() {
        return Password;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
