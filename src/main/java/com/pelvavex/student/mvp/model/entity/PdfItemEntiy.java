/*
 * Describes one PDF item: a title from file_name, a tid, a stored object name and a size, all kept
 * as strings.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class PdfItemEntiy {


    /**
     * tid : 2
     * object_name : bucketdn/43fd8eb666fa9df41ca8daf930043d65.pdf
     */

    @SerializedName("file_name")
    private String pdfTitle;
    @SerializedName("tid")
    private String tid;
    @SerializedName("object_name")
    private String objectName;
    /**
     * The size stays as text, so callers format or parse it themselves.
     */
    @SerializedName("size")
    private String size;//大小

    public String getTid() {
        return tid;
    }


    public String getSize() {
        return size;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPdfTitle() {
        return pdfTitle;
    }

    /**
     * Only the title can change after parsing; the other fields have getters only.
     */
    public void setPdfTitle(String pdfTitle) {
        this.pdfTitle = pdfTitle;
    }


}
