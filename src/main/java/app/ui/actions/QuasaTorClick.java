/*
 * Two actions for one QuasaTor item on the broken-details screen, picked by kind. Kind 0 navigates
 * to the play screen, passing the item through PlayBrokenFragmentArgs in a bundle. Any other kind
 * asks the fragment's view model repository to load the item's screen image, with the result
 * handled by a QuasaTorBitmapHandler built for that view model and item.
 */
package app.ui.actions;

import button.craft.ideas.R;
import button.craft.ideas.data.model.QuasaTor;
import button.craft.ideas.ui.fragment.BrokenDetailsFragment;

import app.ui.helpers.FragmentExtensionsKt;
import ui.viewmodel.QuasaTorBitmapHandler;
import ui.viewmodel.MainViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class QuasaTorClick implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final BrokenDetailsFragment fragment;
    /**
     * The item both actions act on; it is checked for null only when run() executes, not in the
     * constructor.
     */
    public final QuasaTor screen;

    public QuasaTorClick(BrokenDetailsFragment brokenDetailsFragment, QuasaTor quasaTor, int i) {
        this.kind = i;
        this.fragment = brokenDetailsFragment;
        this.screen = quasaTor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BrokenDetailsFragment fragment = this.fragment;
                QuasaTor quasaTor = this.screen;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(quasaTor, "$quasaTor");
                // The item reaches the destination only through the bundle built from
                // PlayBrokenFragmentArgs.
                FragmentExtensionsKt.navigateToDestination(fragment, R.id.playBrokenFragment, new PlayBrokenFragmentArgs(quasaTor).toBundle());
                return;
            default:
                BrokenDetailsFragment fragment2 = this.fragment;
                QuasaTor brokenItem = this.screen;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(brokenItem, "$brokenItem");
                MainViewModel viewModel = fragment2.getViewModel();
                // Throws NullPointerException if the fragment has no view model, before any load
                // is started.
                Objects.requireNonNull(viewModel);
                // Nothing comes back from this call; the result goes to a
                // QuasaTorBitmapHandler built for this view model and item.
                viewModel.getAppRepository().loadScreenImage(brokenItem, new QuasaTorBitmapHandler(viewModel, brokenItem));
                return;
        }
    }
}
