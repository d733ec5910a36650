/*
 * Looks up a view by id inside a fragment's view on first use and caches it. When the fragment's
 * view lifecycle is destroyed, the cache is cleared, so the next call finds the view in the
 * recreated layout.
 */
package button.craft.ideas.core.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class FragmentViewProperty<T extends View> implements LifecycleObserver {

    public final Fragment _fragment;
    public final int _id;
    public final LifecycleObserver _observer =
            new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    FragmentViewProperty.this._view = null;
                }
            };

    public T _view;

    public FragmentViewProperty(Fragment fragment, int id) {
        _fragment = fragment;
        _id = id;
    }

    public final View getView() {
        // Returns null while the fragment has no view; a missing id also leaves the cache empty,
        // so later calls search again.
        if (_view == null && _fragment.getView() != null) {
            _view = _fragment.getView().findViewById(_id);
            _fragment.getViewLifecycleOwner().getLifecycle().addObserver(_observer);
        }
        return _view;
    }
}
