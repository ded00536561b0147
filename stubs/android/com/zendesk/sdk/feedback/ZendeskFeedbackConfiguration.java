// Stand-in for the Zendesk support SDK (a support service these machines cannot reach): what a support request
// carries besides the user's message.
package com.zendesk.sdk.feedback;

public interface ZendeskFeedbackConfiguration {
    String getAdditionalInfo();

    String getRequestSubject();
}
