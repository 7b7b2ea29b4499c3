/*
 * Data holder for one video entry of the kind DiseaseModel keeps in its RelatedVideos list, with
 * two int ids and two text fields, each exposed as a public field and through a getter and setter
 * that touch only that field.
 */
package com.obrovan.medical.Model;

public class DiseaseRelatedVideoModel {
    public int DiseaseId;
    public int DiseaseRelatedVideoId;
    public String VideoTitle;
    public String VideoUrl;

    public int getDiseaseId() {
        return DiseaseId;
    }

    public int getDiseaseRelatedVideoId() {
        return DiseaseRelatedVideoId;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setDiseaseId(int diseaseId) {
        DiseaseId = diseaseId;
    }

    public void setDiseaseRelatedVideoId(int diseaseRelatedVideoId) {
        DiseaseRelatedVideoId = diseaseRelatedVideoId;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
