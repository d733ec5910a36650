// Stand-in for Koin's Logger: b(level) tells whether a level is shown, a(level, msg) writes to Android's log.
package ch;

import android.util.Log;

public class c_2 {
    public final b_2 level;

    public c_2(b_2 level) {
        this.level = level;
    }

    public boolean b(b_2 msgLevel) {
        return msgLevel != b_2.NONE && level.compareTo(msgLevel) <= 0;
    }

    public void a(b_2 msgLevel, String msg) {
        Log.println(msgLevel == b_2.ERROR ? Log.ERROR : msgLevel == b_2.INFO ? Log.INFO : Log.DEBUG, "[Koin]", msg);
    }
}
