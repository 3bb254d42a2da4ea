// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry serves: told the index of the
// item a wheel settles on.
package com.sobot.chat.widget.timePicker.listener;

public interface SobotOnItemSelectedListener {
    void onItemSelected(int index);
}
