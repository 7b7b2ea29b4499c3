/*
 * Carries an AccessToken and a RefreshToken as two plain Strings, with getters and setters that
 * store and return them unchanged. Neither setter checks for null or empty input.
 */
package com.obrovan.medical.Model;

public class RefreshRequest {
    public String AccessToken;
    public String RefreshToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }
}
