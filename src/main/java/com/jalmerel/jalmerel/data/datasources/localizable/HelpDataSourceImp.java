/*
 * Builds the help content as a tree of HelpItem values, with each title and body read from the
 * app's string resources. getHelpItems calls one private builder per section and returns the
 * results in a fixed order. Five builders return a HelpItemMenu that groups HelpItemContent
 * entries under a section title, while itemMore returns a single HelpItemContent, so a top-level
 * entry can be either a menu or a plain entry. Every text passes through getStringById, which
 * reads from the application context, so the strings follow the resource configuration in effect
 * when the list is built and nothing is cached between calls.
 */
package com.jalmerel.jalmerel.data.datasources.localizable;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.HelpItem;
import com.jalmerel.jalmerel.domain.entities.HelpItemContent;
import com.jalmerel.jalmerel.domain.entities.HelpItemMenu;

import java.util.ArrayList;
import java.util.List;

public class HelpDataSourceImp implements HelpDataSource {

    @Override
    public List<HelpItem> getHelpItems() {

        // All builders run first and their results are added afterwards; the add order below, not
        // this call order, decides the order the caller sees.
        HelpItem itemAccount = itemAccount();
        HelpItem itemHowToUse = itemHowToUse();
        HelpItem itemTechnicalInfo = itemTechnicalInfo();
        HelpItem itemBeacon = itemBeacon();
        HelpItem itemSafety = itemSafety();
        HelpItem itemMore = itemMore();

        List<HelpItem> helpItems = new ArrayList<>();

        // Six entries go into a fresh ArrayList, with the account menu first and the single help
        // entry last; a new list is built on every call, so a caller that changes it does not
        // affect later results.
        helpItems.add(itemAccount);
        helpItems.add(itemHowToUse);
        helpItems.add(itemTechnicalInfo);
        helpItems.add(itemBeacon);
        helpItems.add(itemSafety);
        helpItems.add(itemMore);

        return helpItems;
    }


    /**
     * Account section: five title and content pairs wrapped in a menu titled by
     * section_account_title.
     */
    private HelpItem itemAccount() {

        HelpItemContent itemUpdateProfile = new HelpItemContent(getStringById(R.string.section_update_profile_info_title), getStringById(R.string.section_update_profile_info_content));
        HelpItemContent itemChangePassword = new HelpItemContent(getStringById(R.string.section_change_password_title), getStringById(R.string.section_change_password_content));
        HelpItemContent itemOtherPhone = new HelpItemContent(getStringById(R.string.section_use_on_other_phone_title), getStringById(R.string.section_use_on_other_phone_content));
        HelpItemContent itemNotEmails = new HelpItemContent(getStringById(R.string.section_not_getting_emails_title), getStringById(R.string.section_not_getting_emails_content));
        HelpItemContent itemDeleteAccount = new HelpItemContent(getStringById(R.string.section_delete_account_title), getStringById(R.string.section_delete_account_content));

        // Typed as List<HelpItem>, which the HelpItemContent entries fit because each is a
        // HelpItem; the add order below is the order of entries within the menu.
        List<HelpItem> items = new ArrayList<HelpItem>();

        items.add(itemUpdateProfile);
        items.add(itemChangePassword);
        items.add(itemOtherPhone);
        items.add(itemNotEmails);
        items.add(itemDeleteAccount);

        return new HelpItemMenu(getStringById(R.string.section_account_title), items);
    }

    /**
     * How-to-use section with seven entries, from installation through battery status, titled by
     * section_how_to_use_title.
     */
    private HelpItem itemHowToUse() {

        HelpItemContent itemInstallation = new HelpItemContent(getStringById(R.string.section_installation_title), getStringById(R.string.section_installation_content));
        HelpItemContent itemOpen = new HelpItemContent(getStringById(R.string.section_open_title), getStringById(R.string.section_open_content));
        HelpItemContent itemUpdateParking = new HelpItemContent(getStringById(R.string.section_update_parking_title), getStringById(R.string.section_update_parking_content));
        HelpItemContent itemGuests = new HelpItemContent(getStringById(R.string.section_guests_title), getStringById(R.string.section_guests_content));
        HelpItemContent itemAccess = new HelpItemContent(getStringById(R.string.section_access_title), getStringById(R.string.section_access_content));
        HelpItemContent itemOwners = new HelpItemContent(getStringById(R.string.section_owners_title), getStringById(R.string.section_owners_content));
        HelpItemContent itemBatteryStatus = new HelpItemContent(getStringById(R.string.section_battery_status_title), getStringById(R.string.section_battery_status_content));

        List<HelpItem> items = new ArrayList<HelpItem>();

        items.add(itemInstallation);
        items.add(itemOpen);
        items.add(itemUpdateParking);
        items.add(itemGuests);
        items.add(itemAccess);
        items.add(itemOwners);
        items.add(itemBatteryStatus);

        return new HelpItemMenu(getStringById(R.string.section_how_to_use_title), items);
    }

    /**
     * Technical section with four entries: platforms, permissions, compatibility and error
     * reporting.
     */
    private HelpItem itemTechnicalInfo() {

        HelpItemContent itemPlatforms = new HelpItemContent(getStringById(R.string.section_platforms_title), getStringById(R.string.section_platforms_content));
        HelpItemContent itemPermissions = new HelpItemContent(getStringById(R.string.section_permissions_title), getStringById(R.string.section_permissions_content));
        HelpItemContent itemCompatibility = new HelpItemContent(getStringById(R.string.section_compatibility_title), getStringById(R.string.section_compatibility_content));
        HelpItemContent itemReportError = new HelpItemContent(getStringById(R.string.section_report_error_title), getStringById(R.string.section_report_error_content));

        List<HelpItem> items = new ArrayList<HelpItem>();

        items.add(itemPlatforms);
        items.add(itemPermissions);
        items.add(itemCompatibility);
        items.add(itemReportError);

        return new HelpItemMenu(getStringById(R.string.section_technical_info_title), items);
    }

    /**
     * Device section whose four entries cover how it works, installation, power and range; its
     * title key is section_jalmerel_device_title.
     */
    private HelpItem itemBeacon() {

        HelpItemContent itemHowItWorks = new HelpItemContent(getStringById(R.string.section_how_it_works_title), getStringById(R.string.section_how_it_works_content));
        HelpItemContent itemDeviceInstallation = new HelpItemContent(getStringById(R.string.section_device_installation_title), getStringById(R.string.section_device_installation_content));
        HelpItemContent itemDevicePower = new HelpItemContent(getStringById(R.string.section_device_power_title), getStringById(R.string.section_device_power_content));
        HelpItemContent itemDeviceRadioOfAction = new HelpItemContent(getStringById(R.string.section_device_radio_of_action_title), getStringById(R.string.section_device_radio_of_action_content));

        List<HelpItem> items = new ArrayList<HelpItem>();

        items.add(itemHowItWorks);
        items.add(itemDeviceInstallation);
        items.add(itemDevicePower);
        items.add(itemDeviceRadioOfAction);

        return new HelpItemMenu(getStringById(R.string.section_jalmerel_device_title), items);
    }

    /**
     * Safety section with six entries on car use, communications, and a stolen or drained phone or
     * device.
     */
    private HelpItem itemSafety() {

        HelpItemContent itemCarUse = new HelpItemContent(getStringById(R.string.section_car_use_title), getStringById(R.string.section_car_use_content));
        HelpItemContent itemSecurityCommunications = new HelpItemContent(getStringById(R.string.section_security_communitations_title), getStringById(R.string.section_security_communitations_content));
        HelpItemContent itemStolenPhone = new HelpItemContent(getStringById(R.string.section_stolen_phone_title), getStringById(R.string.section_stolen_phone_content));
        HelpItemContent itemOutOfBatteryPhone = new HelpItemContent(getStringById(R.string.section_out_of_battery_phone_title), getStringById(R.string.section_out_of_battery_phone_content));
        HelpItemContent itemStolenDevice = new HelpItemContent(getStringById(R.string.section_stolen_device_title), getStringById(R.string.section_stolen_device_content));
        HelpItemContent itemOutOfBatteryDevice = new HelpItemContent(getStringById(R.string.section_out_of_battery_device_title), getStringById(R.string.section_out_of_battery_device_content));

        List<HelpItem> items = new ArrayList<HelpItem>();

        items.add(itemCarUse);
        items.add(itemSecurityCommunications);
        items.add(itemStolenPhone);
        items.add(itemOutOfBatteryPhone);
        items.add(itemStolenDevice);
        items.add(itemOutOfBatteryDevice);

        return new HelpItemMenu(getStringById(R.string.section_safety_title), items);
    }

    /**
     * Returns one content entry rather than a menu, so this top-level item has no sub-entries.
     */
    private HelpItem itemMore() {

        HelpItemContent itemNeedMoreHelp = new HelpItemContent(getStringById(R.string.section_need_more_help_title), getStringById(R.string.section_need_more_help_content));

        return itemNeedMoreHelp;
    }

    /**
     * Resolves a resource id to text through the application context; an id with no string
     * resource makes getString throw Resources.NotFoundException.
     */
    private String getStringById(int id){
        return JalmeRelApp.getContext().getResources().getString(id);
    }


}
