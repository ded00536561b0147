/*
 * Exposes a help content item's title and body text for display, as the leaf kind of help item
 * next to menu items.
 */
package com.jalmerel.jalmerel.ui.viewmodels.help;

import com.jalmerel.jalmerel.domain.entities.HelpItemContent;

import java.io.Serializable;

public class HelpItemContentViewModel implements HelpItemViewModel, Serializable {

    private HelpItemContent helpItemContent;

    public  HelpItemContentViewModel(HelpItemContent helpItemContent){
        this.helpItemContent = helpItemContent;
    }
    @Override
    public String getTitle() {
        return helpItemContent.getTitle();
    }

    public String getContent() {
        return helpItemContent.getContent();
    }
}
