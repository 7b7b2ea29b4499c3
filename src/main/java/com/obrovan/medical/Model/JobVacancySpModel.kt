package com.obrovan.medical.Model

import java.util.Date

/**
 * Class working as model for the companies job vacancies
 */
data class JobVacancySpModel(
      // Own ID
    var JobVacancyId: Int = 0,
        // Reference ID
    var MedicalId: Int = 0,
        // Number of openings
    var NoOfOpenings: Int = 0,
        // Medical phone
    var PhoneNo: String = "",
        // Medical name
    var MedicalOrgName: String = "",
        // Medical address
    var Address: String = "",
        // Medical latitude
    var Latitude: Double,
        // Medical longitude
    var Longitude: Double,
        // Title of the vacancy
    var Title: String = "",
        // Whether the vacancy is active
    var IsActive: Boolean,
        // Job description
    var JobDescription: String = "",
        // Salary for the role
    var Salary: String = "",
        // Apply before date
    var ApplyBefore: Date,
        // Company's HR emailid
    var CompanyHREmailId: String = "",
        // Created date
    var CreatedDate: Date,
        // Total row count
    var TotalRows: Int
)
