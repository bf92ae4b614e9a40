/*
 * Handles a two-argument callback, taking a container and a view, by running one of three actions
 * on the stored host for the stored item, chosen by caseIndex. Case 0 launches the item-settings
 * coroutine and any index other than 0 or 1 launches the reset coroutine, both in the host's
 * scope. Case 1 hands a badge action to the host's badge receiver. Every case returns Unit.
 */
package app.settings;

import kotlin.Unit;
import android.view.View;

public final class ViewActionLambda extends LambdaBase implements Combiner {
    public final int caseIndex;
    public final ItemActionHost owner;
    public final LauncherItem state;

    public ViewActionLambda(ItemActionHost host, LauncherItem item, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.owner = host;
        this.state = item;
    }

    @Override
    public final Object invoke(Object container, Object view) {
        switch (caseIndex) {
        case 0: {
            ContainerRef ref = (ContainerRef) container;
            View button = (View) view;
            ItemActionHost host = this.owner;
            CoroutineUtils.launch(host.scope, null, new ItemSettingsAction(host, this.state, null), 3);

            return Unit.INSTANCE;
        }

        case 1: {
            ContainerRef ref = (ContainerRef) container;
            View button = (View) view;
            ItemActionHost host = this.owner;

            RuntimeHelpers.observe((BadgeReceiver) host.badgeReceiver, new BadgeAction(this.state, 14, (BadgeQuery) host.badge));

            return Unit.INSTANCE;
        }

        default: {
            ContainerRef ref = (ContainerRef) container;
            View button = (View) view;
            ItemActionHost host = this.owner;
            CoroutineUtils.launch(host.scope, null, new ResetSettingsAction(host, this.state, null), 3);

            return Unit.INSTANCE;
        }
       }
    }
}
