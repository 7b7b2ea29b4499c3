/*
 * Two urgency levels: Emergency has ordinal 0 and Urgent has ordinal 1.
 */
package app.alert.data;

public enum EmergencyLevel { Emergency, Urgent }
