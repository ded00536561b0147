/*
 * Exposes a help menu's title and its child items. Each getItems call converts the children into
 * view models again through Transformer and the help factory, so nested menus become nested view
 * models.
 */
package com.jalmerel.jalmerel.ui.viewmodels.help;

import com.jalmerel.jalmerel.domain.entities.HelpItemMenu;
import com.jalmerel.jalmerel.util.Transformer;

import java.io.Serializable;
import java.util.List;

public class HelpItemMenuViewModel implements HelpItemViewModel, Serializable {

    private HelpItemMenu helpItemMenu;

    public  HelpItemMenuViewModel(HelpItemMenu helpItemMenu){
        this.helpItemMenu = helpItemMenu;
    }

    @Override
    public String getTitle() {
        return helpItemMenu.getTitle();
    }

    public List<HelpItemViewModel> getItems() {
        return Transformer.convertToHelpItemViewModels(helpItemMenu.getHelpItems());
    }
}
