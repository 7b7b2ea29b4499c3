/*
 * Plain data holder for one disease record: an int id, several free-text sections and a list of
 * related video entries, each reachable through a public field or through a matching getter and
 * setter that read and write that same field with no checks.
 */
package com.obrovan.medical.Model;

import java.util.ArrayList;
import java.util.List;

public class DiseaseModel {
    public int DiseaseId;
    public String Title;
    public String Description;
    public String Symptomes;
    public String Dont;
    public String Prevention;
    public String HotLineNumbers;
    public String Dos;
    /**
     * Starts as an empty ArrayList, so getRelatedVideos returns a usable list on a new object; it
     * becomes null only if null is passed to setRelatedVideos or assigned to the field directly.
     */
    public List<DiseaseRelatedVideoModel> RelatedVideos = new ArrayList<>();

    public String getDescription() {
        return Description;
    }

    public int getDiseaseId() {
        return DiseaseId;
    }

    public String getDont() {
        return Dont;
    }

    public String getDos() {
        return Dos;
    }

    public String getHotLineNumbers() {
        return HotLineNumbers;
    }

    public String getPrevention() {
        return Prevention;
    }

    public List<DiseaseRelatedVideoModel> getRelatedVideos() {
        return RelatedVideos;
    }

    public String getSymptomes() {
        return Symptomes;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDiseaseId(int diseaseId) {
        DiseaseId = diseaseId;
    }

    public void setDont(String dont) {
        Dont = dont;
    }

    public void setDos(String dos) {
        Dos = dos;
    }

    public void setHotLineNumbers(String hotLineNumbers) {
        HotLineNumbers = hotLineNumbers;
    }

    public void setPrevention(String prevention) {
        Prevention = prevention;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getRelatedVideos.
     */
    public void setRelatedVideos(List<DiseaseRelatedVideoModel> relatedVideos) {
        RelatedVideos = relatedVideos;
    }

    public void setSymptomes(String symptomes) {
        Symptomes = symptomes;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
