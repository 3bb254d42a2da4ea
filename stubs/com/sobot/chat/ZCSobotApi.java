// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry serves: the chat is a remote
// service, so opening it shows nothing and returns.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    public static void openZCChat(Context context, Information info) {
        Log.i("ZCSobotApi", "openZCChat: no customer-service chat on this host");
    }
}
