package com.obrovan.medical.Utilities;

/**
 * The mail account that sends job applications. The values come from the system properties
 * medical.jobVacancyEmail (Base64 form) and medical.jobVacancyPwd; none is kept in the source.
 */
public class KeyUtils {

    public String getJobVacancyEmail() {
        return System.getProperty("medical.jobVacancyEmail", "");
    }

    public String getJobVacancyPwd() {
        return System.getProperty("medical.jobVacancyPwd", "");
    }
}
