// Stand-in for the Koin container internals that app/startup/EagerInitializer reads: its logger, instance registry and scope registry.
package d2;

import ch.c_2;
import gh.a_2;
import l1.t_2;

import org.koin.core.logger.Level;

public class r_2 {
    public final c_2 d;
    public final t_2 b;
    public final a_2 a_5;

    public r_2(int level) {
        this.d = new c_2(Level.values()[level]);
        this.b = new t_2(this);
        this.a_5 = new a_2();
    }
}
