package app.alert.data;

/**
 * Enum for Defining the Authentication Screens Type.
 */

public enum AuthScreen {
    /**
     * These are the screens of the sign-in flow, and ordinal() follows this order.
     */
    Login, Register, Continue, CodeVerify, ForgotPassword
}
