/*
 * Lists the ids of the other users that the logged-in user has conversations with, and opens
 * ChatActivity for the tapped id. The rows are rebuilt from the chat manager on every resume. A
 * connection listener is added in onCreate and removed in onDestroy. It closes the screen with
 * result code 2 when the session is ended by a log-in elsewhere.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrino.teamoments.R;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;

/** The chat home: the current user's conversations, one row per other user. */
public class MainActivity extends Activity {
    private ArrayAdapter<String> adapter;

    /**
     * Held in a field so that onDestroy removes the same instance that onCreate added.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int errorCode) {
            // Other disconnect codes are ignored, and the screen stays open.
            if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // The listener may be called on any thread; runOnUiThread runs the block at once
                // when already on the UI thread and posts it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // EasePlug replies code 1 for result 2
                        setResult(2);
                        finish();
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only userId is passed, so ChatActivity titles the chat with the id and both
                // avatars are cleared.
                startActivity(new Intent(MainActivity.this, ChatActivity.class)
                        .putExtra("userId", adapter.getItem(position)));
            }
        });
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and refilling lets a conversation begun in ChatActivity show up on return; the
        // keys are the other users' ids, in the map's iteration order.
        adapter.clear();
        adapter.addAll(EMClient.getInstance().chatManager().getAllConversations().keySet());
    }

    @Override
    protected void onDestroy() {
        // Without this, the client's listener list would keep calling into, and holding, a
        // destroyed activity.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }
}
