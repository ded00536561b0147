// Stand-in for the Zendesk support SDK (a support service these machines cannot reach): base the app extends to
// give the subject and additional info of a support request.
package com.zendesk.sdk.feedback;

public abstract class BaseZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {
}
