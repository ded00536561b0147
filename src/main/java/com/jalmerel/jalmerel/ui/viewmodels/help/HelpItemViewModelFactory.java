/*
 * Picks the help view model by the item's runtime class, so menus and content items each get their
 * own wrapper.
 */
package com.jalmerel.jalmerel.ui.viewmodels.help;

import com.jalmerel.jalmerel.domain.entities.HelpItem;
import com.jalmerel.jalmerel.domain.entities.HelpItemContent;
import com.jalmerel.jalmerel.domain.entities.HelpItemMenu;

public class HelpItemViewModelFactory {
    public static HelpItemViewModel build(HelpItem helpItem){
        if(helpItem instanceof  HelpItemMenu){
            return   new HelpItemMenuViewModel((HelpItemMenu) helpItem);
        }else if(helpItem instanceof HelpItemContent){
            return new HelpItemContentViewModel((HelpItemContent) helpItem);
        }else{
            // Any other subclass, or a null item, yields null.
            return null;
        }


    }
}
