/*
 * Implements four callback interfaces over one selector and three untyped arguments, so a single
 * instance can be handed to whichever API expects that callback. Each interface method reads the
 * selector on its own terms: attachCompleter handles 0 and 1, then handles 3, itemClicked handles
 * 5 and 6, and execute ignores it. Where the callback supplies a value (the completer, the task or
 * the clicked position), it is passed after the three stored arguments.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Context;

import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenuBuilder;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.community.fragment.PendingTopFavoritesFragment;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Relationship;

/**
 * Forwards several callback types to static calls with three stored arguments, picked by the selector.
 */
public final class g_2 implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection,
        Continuation, CancellationMenuBuilder.OnItemClickListener {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The selector sits second, as in b. Every method has a default branch, so an instance must be
     * used only through the interface its selector belongs to, or its fields are cast to that
     * branch's types.
     */
    public g_2(Object arg1, int selector, Object arg2, Object arg3) {
        this.a = selector;
        this.b = arg1;
        this.c = arg2;
        this.d = arg3;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Only 0 is matched. The value 1 and every other value call ExtensionsManager.a, and its
        // returned object is returned directly as the resolver result.
        switch (a) {
            case 0:
                return DefaultSurfaceProcessor.e(
                        (DefaultSurfaceProcessor) b,
                        (DynamicRange) c, (ShaderProvider) d,
                        completer);
            case 1:
            default:
                return ExtensionsManager.a(
                        (ClientVersion) b, (Context) c, (CameraProvider) d,
                        completer);
        }
    }

    @Override
    public final Object execute() {
        // The selector is not consulted. This method always casts b, c and d to the scheduler, the
        // transport context and the event, and returns whatever DefaultScheduler.b yields.
        return DefaultScheduler.b(
                (DefaultScheduler) b, (TransportContext) c, (EventInternal) d);
    }

    @Override
    public final void itemClicked(int position) {
        // Case 6 stores the Relationship in b and the fragment in c, the reverse of case 5, where
        // the view model comes first.
        switch (a) {
            case 5:
                CardMenuViewModel.handleCancelOrHelpItem(
                        (CardMenuViewModel) b, (Match) c, (BlockViewModel) d,
                        position);
                break;
            case 6:
                PendingTopFavoritesFragment.handleActionSelected(
                        (Relationship) b, (PendingTopFavoritesFragment) c,
                        (BottomMenuDialog.ShouldDismissListener) d, position);
                break;
            // Every value other than 5 and 6 ends up here, with the clicked position passed after
            // the activity, the SystemInfoManager and the dismiss listener.
            default:
                ActionSheet.onSupportActionSelected(
                        (Activity) b, (SystemInfoManager) c,
                        (BottomMenuDialog.ShouldDismissListener) d,
                        position);
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        // Both branches take the two stored Tasks plus the task just received. Only 3 selects
        // FirebaseRemoteConfig.g and any other value selects ConfigRealtimeHttpClient.b, whose
        // result becomes the continuation's value.
        switch (a) {
            case 3:
                return FirebaseRemoteConfig.g(
                        (FirebaseRemoteConfig) b, (Task) c, (Task) d, task);
            default:
                return ConfigRealtimeHttpClient.b(
                        (ConfigRealtimeHttpClient) b, (Task) c, (Task) d,
                        task);
        }
    }
}
