/*
 * Holds one configuration choice: a numeric id, a code and a description of that code, with plain
 * accessors and a no-argument constructor.
 */
package com.obrovan.medical.Model;

public class ConfigChoiceModel {
    public int ConfigChoiceId;

    public ConfigChoiceModel() {
    }

    public int getConfigChoiceId() {
        return ConfigChoiceId;
    }

    public void setConfigChoiceId(int configChoiceId) {
        ConfigChoiceId = configChoiceId;
    }

    /**
     * ChoiceCode and ChoiceCodeDesc default to null, and their setters accept null, unlike the
     * String setters in the blood pressure and blood sugar models.
     */
    public String ChoiceCode;

    public String getChoiceCode() {
        return ChoiceCode;
    }

    public void setChoiceCode(String choiceCode) {
        ChoiceCode = choiceCode;
    }

    public String ChoiceCodeDesc;

    public String getChoiceCodeDesc() {
        return ChoiceCodeDesc;
    }

    public void setChoiceCodeDesc(String choiceCodeDesc) {
        ChoiceCodeDesc = choiceCodeDesc;
    }


}
