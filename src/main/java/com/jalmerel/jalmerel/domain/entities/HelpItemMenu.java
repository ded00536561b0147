/*
 * Help entry that groups child HelpItems under a title, so menus can nest other menus;
 * getHelpItems returns the same list reference given to the constructor.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;
import java.util.List;

public class HelpItemMenu implements HelpItem, Serializable {
    private String title;
    private List<HelpItem> helpItems;

    public HelpItemMenu(String title, List<HelpItem> helpItems) {
        this.title = title;
        this.helpItems = helpItems;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public List<HelpItem> getHelpItems() {
        return helpItems;
    }
}
