// Stand-in for the Zendesk support SDK (a support service these machines cannot reach): the contact screen. It
// shows the identity set on ZendeskConfig and the subject and additional info of the configuration it was started
// with (extras EXTRA_NAME, EXTRA_EMAIL, EXTRA_SUBJECT, EXTRA_ADDITIONAL_INFO), takes a message, and on Send logs
// the request and closes with RESULT_OK.
package com.zendesk.sdk.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

public class ContactZendeskActivity extends Activity {
    public static final String EXTRA_NAME = "zendesk_name";
    public static final String EXTRA_EMAIL = "zendesk_email";
    public static final String EXTRA_SUBJECT = "zendesk_subject";
    public static final String EXTRA_ADDITIONAL_INFO = "zendesk_additional_info";

    public static void startActivity(Context context, ZendeskFeedbackConfiguration configuration) {
        Intent intent = new Intent(context, ContactZendeskActivity.class);
        Identity identity = ZendeskConfig.INSTANCE.getIdentity();
        if (identity != null) {
            intent.putExtra(EXTRA_NAME, identity.getName());
            intent.putExtra(EXTRA_EMAIL, identity.getEmail());
        }
        intent.putExtra(EXTRA_SUBJECT, configuration.getRequestSubject());
        intent.putExtra(EXTRA_ADDITIONAL_INFO, configuration.getAdditionalInfo());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        addLine(layout, intent.getStringExtra(EXTRA_NAME));
        addLine(layout, intent.getStringExtra(EXTRA_EMAIL));
        addLine(layout, intent.getStringExtra(EXTRA_SUBJECT));
        addLine(layout, intent.getStringExtra(EXTRA_ADDITIONAL_INFO));
        final EditText message = new EditText(this);
        message.setHint("Message");
        layout.addView(message);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only logs the request and closes the screen. The contact screen of the
                // Zendesk SDK sends the message to the Zendesk server as a support request.
                Log.i("ContactZendeskActivity", "support request from " + intent.getStringExtra(EXTRA_EMAIL)
                        + ", subject " + intent.getStringExtra(EXTRA_SUBJECT) + ": " + message.getText());
                setResult(RESULT_OK);
                finish();
            }
        });
        layout.addView(send);
        setContentView(layout);
    }

    private void addLine(LinearLayout layout, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        layout.addView(view);
    }
}
