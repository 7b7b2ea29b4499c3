/*
 * Holds one emergency message record (text, poster, region, coordinates, phone, support count and
 * dates); every field has a default, so it can be built with no arguments.
 */
package com.obrovan.medical.Model

import java.util.Date

/**
 * PostedOn and ExpiringDate both default to the time the object is constructed, so they need
 * setting explicitly.
 */
data class EmergencyMsgModel (
    var Title: String = "",
    var Description: String = "",
    var DisplayName: String = "",
    var PostedOn: Date = Date(),
    var CurrentLocation: String = "",
    var RegionName: String = "",
    var TotalSupports: Int = 0,
    var RequestType: String = "Urgent",
    var UserDetailId: Int = 1,
    var EmergencyMsgId: Int = 0,
    var ExpiringDate: Date = Date(),
    var PhoneNo: String = "0000000000",
    var Lattitude: Double = 0.0,
    var Longitude: Double = 0.0,
    var FToken: String = ""
)
