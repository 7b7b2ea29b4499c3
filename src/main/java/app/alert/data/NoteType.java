package app.alert.data;

/**
 * Note Type Enum
 */

public enum NoteType {
    /**
     * There is only one note type, and the ordinal() of UserNote is 0.
     */
    UserNote
}
