/*
 * Help entry whose title and body are set once in the constructor and never changed afterwards;
 * Serializable, so it can be written with Java serialization.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;

/**
 * Leaf help entry: a title and its body text.
 */
public class HelpItemContent implements HelpItem, Serializable {
    private String title;
    private String content;

    public HelpItemContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
