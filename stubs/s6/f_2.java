// Stand-in for Facebook's codeless ViewIndexer (shrunk s6.f_2): c() schedules indexing.
package s6;

public class f_2 {
    public boolean scheduled;

    public void c() {
        scheduled = true;
    }
}
