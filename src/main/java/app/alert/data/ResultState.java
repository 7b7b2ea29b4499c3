package app.alert.data;

/**
 * Result State Enum
 */
public enum ResultState {
    /**
     * The order of the constants fixes ordinal(), so new states belong at the end.
     */
    SUCCESS, ERROR, LOADING, UNAUTHORIZED;
}
