/*
 * Opens the Zendesk SDK contact form with a fixed subject and a description of the app version and
 * device attached. The constructor sets the SDK-wide identity from the user's email and full name,
 * so building the command already changes global Zendesk state even if execute() is never called.
 * execute() asks about the camera permission first and opens the form from that callback.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.Manifest;
import android.app.Activity;

import com.elparking.permissionchecker.PermissionChecker;
import com.elparking.permissionchecker.PermissionCheckerImp;
import com.jalmerel.jalmerel.data.datasources.app.AppDataSource;
import com.jalmerel.jalmerel.data.datasources.app.AppDataSourceImp;
import com.jalmerel.jalmerel.device.info.DeviceInfoDataSource;
import com.jalmerel.jalmerel.device.info.DeviceInfoDataSourceImp;
import com.jalmerel.jalmerel.ui.viewmodels.UserDataViewModel;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

public class ContactSupportActionCommand implements ActionCommand {

    private PermissionChecker permissionChecker = new PermissionCheckerImp();
    private Activity activity;
    private String subject;

    public ContactSupportActionCommand(Activity activity, String subject, UserDataViewModel userDataViewModel){
        this.activity = activity;
        this.subject = subject;
        configZendeskIdentity(userDataViewModel);
    }

    private ZendeskFeedbackConfiguration getZendeskConfigForSubjectAndDeviceInfo(final String subject){

        // getAdditionalInfo builds fresh data sources on every call, so the version and device
        // text are read each time the method is called, not when the command is built.
        return new BaseZendeskFeedbackConfiguration() {
            @Override
            public String getAdditionalInfo() {
                AppDataSource appDataSource = new AppDataSourceImp();
                DeviceInfoDataSource deviceInfoDataSource = new DeviceInfoDataSourceImp();
                String deviceString = String.format("App version: %s, Device info: %s", appDataSource.getAppVersionString(), deviceInfoDataSource.deviceDescription());
                return deviceString;
            }
            @Override
            public String getRequestSubject() { return subject; }

        };
    }

    private void configZendeskIdentity(UserDataViewModel userDataViewModel) {
        Identity identity = new AnonymousIdentity.Builder()
                .withEmailIdentifier(userDataViewModel.getEmail())
                .withNameIdentifier(userDataViewModel.getFullName())
                .build();
        // Global setting: a later command built with other user data replaces this identity for
        // every form opened afterwards.
        ZendeskConfig.INSTANCE.setIdentity(identity);
    }

    @Override
    public void execute() {

        permissionChecker.isPermissionGrantedAsync(
                Manifest.permission.CAMERA,
                false,
                new PermissionChecker.Callback() {
                    @Override
                    public void requestPermissionResponse(boolean isGranted) {
                        // The form opens whether or not the camera permission was granted, since
                        // isGranted is not checked.
                        ContactZendeskActivity.startActivity(activity, getZendeskConfigForSubjectAndDeviceInfo(ContactSupportActionCommand.this.subject));
                    }
                });
    }
}
