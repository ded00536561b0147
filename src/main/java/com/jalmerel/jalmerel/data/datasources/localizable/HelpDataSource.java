/*
 * Supplies the help content as a list of HelpItem values.
 */
package com.jalmerel.jalmerel.data.datasources.localizable;

import com.jalmerel.jalmerel.domain.entities.HelpItem;

import java.util.List;

public interface HelpDataSource {

    List<HelpItem> getHelpItems();
}
