package app.alert.data;

/**
 * Enum class for message keys
 */
public enum NotificationKey {
    /**
     * The constant names are used as they are, so renaming one changes its name() string.
     */
    req_type, title, body, lat, lon
}
