/*
 * Serializable holder for one chapter's notes text; the fixed serialVersionUID keeps stored
 * instances readable while the fields stay compatible.
 */
package com.garnero.networking_concise_notes.model;

import java.io.Serializable;

/**
 * One chapter's notes as stored in assets/notes: the content is AES encrypted and Base64 encoded.
 */
public class Notes implements Serializable {
    private static final long serialVersionUID = 1L;

    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
