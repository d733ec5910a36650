// Stand-in for Koin's ScopeRegistry: d is the root scope.
package gh;

public class a_2 {
    public final Object d = new Object();
}
