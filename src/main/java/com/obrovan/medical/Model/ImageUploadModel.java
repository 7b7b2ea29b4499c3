/*
 * Serializable data holder for one image entry: its URL text, a media type given both as text and
 * as an int id, and an organization id; FutsalOrgInfoSpModel lists these in ImgListModel.
 */
package com.obrovan.medical.Model;

import java.io.Serializable;

public class ImageUploadModel implements Serializable {
    public String ImageUrl;
    /**
     * Both media type fields are kept separately; setting one does not update the other.
     */
    public String ConfigMediaType;
    public int MediaTypeId;
    public int OrganizationId;

    public String getConfigMediaType() {
        return ConfigMediaType;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getMediaTypeId() {
        return MediaTypeId;
    }

    public int getOrganizationId() {
        return OrganizationId;
    }

    public void setConfigMediaType(String configMediaType) {
        ConfigMediaType = configMediaType;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setMediaTypeId(int mediaTypeId) {
        MediaTypeId = mediaTypeId;
    }

    public void setOrganizationId(int organizationId) {
        OrganizationId = organizationId;
    }
}
