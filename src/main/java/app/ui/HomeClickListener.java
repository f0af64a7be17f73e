/*
 * Opens the events screen for the home screen's next or previous race when one of its cards is
 * tapped. Mode 0 uses nextEvent and any other mode uses previousEvent. Both paths do nothing while
 * the fragment is detached or the chosen event is still null, which covers taps made before
 * loading ends.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment owner;

    public HomeClickListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The bundle keys match the ones ListItemClickListener sends for a tap on a list
                // row.
                if (owner.hostActivity != null && owner.nextEvent != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("season_id", owner.nextEvent.season.id);
                    bundle.putInt("grand_prix_id", owner.nextEvent.grandPrix.id);
                    bundle.putInt("race_number", owner.nextEvent.raceNumber);
                    owner.hostActivity.loadFragment("fragment_events", bundle);
                }
                break;
            }
            default: {
                if (owner.hostActivity != null && owner.previousEvent != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("season_id", owner.previousEvent.season.id);
                    bundle.putInt("grand_prix_id", owner.previousEvent.grandPrix.id);
                    bundle.putInt("race_number", owner.previousEvent.raceNumber);
                    // activity and hostActivity are set together in onAttach and cleared together
                    // in onDetach, so the null check above also covers this call.
                    owner.activity.loadFragment("fragment_events", bundle);
                }
            }
        }
    }
}
