/*
 * Shows the one-to-one conversation with the user named by the userId extra and sends text to that
 * user. onCreate reads the extras, fetches the conversation, and binds the ListView through an
 * ArrayAdapter over that conversation's own message list. Each row picks the peer's or the current
 * user's avatar by sender. The send button builds a text message, hands it to the chat manager and
 * redraws the list, so a new row appears only if sending puts the message into that same list.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrino.teamoments.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/** A chat with one user: its messages, each beside its sender's avatar, and a field to send text. */
public class ChatActivity extends Activity {
    private String toChatUsername;
    private ArrayAdapter<EMMessage> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // userId is required, because it keys the conversation and getView calls equals on it; the
        // other extras may be absent.
        toChatUsername = getIntent().getStringExtra("userId");
        final String username = getIntent().getStringExtra("username");
        final String userAvatar = getIntent().getStringExtra("userAvatar");
        final String myAvatar = getIntent().getStringExtra("myAvatar");
        // Falls back to the id when username is missing or empty: extras of only userId chat2 give
        // the title chat2.
        setTitle(TextUtils.isEmpty(username) ? toChatUsername : username);

        // The true flag creates the conversation when none exists yet, so a first chat opens
        // empty.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        // ArrayAdapter keeps the given list rather than a copy, so its rows follow that list's
        // contents.
        adapter = new ArrayAdapter<EMMessage>(this, R.layout.row_message, conversation.getAllMessages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView offers one and inflates a new row only
                // otherwise.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.row_message, parent, false);
                EMMessage message = getItem(position);
                // A message from the peer shows userAvatar and any other message shows myAvatar:
                // with userId bob, a message from bob gets userAvatar. A null path clears the
                // image instead of being parsed.
                String avatar = toChatUsername.equals(message.getFrom()) ? userAvatar : myAvatar;
                ((ImageView) row.findViewById(R.id.avatar))
                        .setImageURI(avatar == null ? null : Uri.parse(avatar));
                ((TextView) row.findViewById(R.id.text)).setText(message.getBody().getMessage());
                return row;
            }
        };
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);

        final EditText input = (EditText) findViewById(R.id.input);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                // Empty input sends nothing and leaves the list unchanged.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                EMClient.getInstance().chatManager()
                        .sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                // Clears the field only after the send call returns.
                input.setText("");
                // Redraws from the backing list; nothing else tells the adapter about the new
                // item.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
