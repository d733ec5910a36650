// Stand-in for Koin's Logger: b(level) tells whether a level is shown, a(level, msg) writes to Android's log.
package ch;

import android.util.Log;

import org.koin.core.logger.Level;

public class c_2 {
    public final Level level;

    public c_2(Level level) {
        this.level = level;
    }

    public boolean b(Level msgLevel) {
        return msgLevel != Level.NONE && level.compareTo(msgLevel) <= 0;
    }

    public void a(Level msgLevel, String msg) {
        Log.println(msgLevel == Level.ERROR ? Log.ERROR : msgLevel == Level.INFO ? Log.INFO : Log.DEBUG, "[Koin]", msg);
    }
}
