/*
 * Abstract callback with an enabled flag a, registered Cancellables in b, and an optional listener
 * c that is told when the flag changes.
 */
package androidx.activity;

import androidx.core.util.Consumer;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class i_2 {
   public boolean a;

    public i_2(boolean enabled) {
        this.a = enabled;
    }

   public Consumer<Boolean> c;
   public CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();
    public abstract void a();

   /**
    * Iterates a copy-on-write snapshot, so a cancellable may remove itself from b during cancel().
    */
   public final void b() {
      Iterator<Cancellable> iterator = this.b.iterator();

      while(iterator.hasNext()) {
         Cancellable cancellable = iterator.next();
         cancellable.cancel();
      }
   }

   /**
    * Updates a before notifying, so the listener sees the new state.
    */
   public final void c(boolean enabled) {
      this.a = enabled;
      Consumer<Boolean> listener = this.c;
      if(listener != null) {
         listener.accept(Boolean.valueOf(enabled));
      }

   }
}
