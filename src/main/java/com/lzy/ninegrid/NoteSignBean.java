package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * Event posted by the image preview when a sign certificate image is deleted there. page is the
 * "page" extra the preview was opened with ("1" the note-sign page, "2" the confirm page), url the
 * deleted image and type the "type" extra ("4" load certificates, "5" unload certificates).
 */
public class NoteSignBean implements Serializable {

    public String page;
    public String url;
    public String type;

    public NoteSignBean(String page, String url, String type) {
        this.page = page;
        this.url = url;
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
