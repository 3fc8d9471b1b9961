/*
 * Holds timing values and an ordered list of periods, and derives each period's length from the
 * start of the next period or, for the last one, from the overall duration. applyAdjustments
 * builds a new manifest that keeps only the periods, adaptation sets and representations named by
 * a list of track references. Periods without references are removed, and their lengths are
 * subtracted from the start of each later kept period and from the total duration. groupTracks
 * takes one period's references from a shared queue and puts the next period's first reference
 * back at its head, so the loop in applyAdjustments can peek at it.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PeriodManifest implements FilterableManifest<PeriodManifest> {

    // Marks an unknown time or duration.
    private static final long TIME_UNSET = -9223372036854775807L;

    public final long windowStartUs;
    public final long durationUs;
    public final long timeShiftBufferDepthUs;
    public final boolean dynamic;
    public final long minBufferTimeUs;
    public final long minUpdatePeriodUs;
    public final long liveEdgeUs;
    public final long publishTimeUs;
    public final Uri manifestUri;

    public final ManifestUtc manifestUtc;

    public final FormatInfo formatInfo;

    public final UtcTiming utcTiming;
    private final List<Period> periods;

    public PeriodManifest(
            long windowStartUs,
            long durationUs,
            long timeShiftBufferDepthUs,
            boolean dynamic,
            long minBufferTimeUs,
            long minUpdatePeriodUs,
            long liveEdgeUs,
            long publishTimeUs,
            ManifestUtc manifestUtc,
            FormatInfo formatInfo,
            UtcTiming utcTiming,
            Uri manifestUri,
            List<Period> periods) {
        this.manifestUri = manifestUri;
        this.windowStartUs = windowStartUs;
        this.durationUs = durationUs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.dynamic = dynamic;
        this.minBufferTimeUs = minBufferTimeUs;
        this.minUpdatePeriodUs = minUpdatePeriodUs;
        this.liveEdgeUs = liveEdgeUs;
        this.publishTimeUs = publishTimeUs;
        this.manifestUtc = manifestUtc;
        this.formatInfo = formatInfo;
        this.utcTiming = utcTiming;
        // A null list becomes an empty one, so getPeriodCount returns 0 and applyAdjustments
        // returns a copy with no periods and an unchanged duration.
        this.periods = periods == null ? Collections.emptyList() : periods;
    }

    @Override
    public final PeriodManifest applyAdjustments(List<TrackReference> trackReferences) {
        LinkedList<TrackReference> trackRefs = new LinkedList<>(trackReferences);
        // Sorting a copy leaves the caller's list untouched; groupTracks merges references into
        // one adaptation set only while they sit next to each other.
        Collections.sort(trackRefs);
        // The sentinel's period index of -1 matches no period, so peek and poll never run out, and
        // groupTracks stops at the sentinel instead of meeting a null from an empty queue.
        trackRefs.add(new TrackReference(-1, -1, -1));
        long offsetAccum = 0;
        ArrayList<Period> adjustedPeriods = new ArrayList<>();

        for (int i = 0; i < getPeriodCount(); i++) {
            // A period whose index is not at the head of the queue is dropped, and its length goes
            // into offsetAccum; with starts 0, 10 and 25, a duration of 40 and references only in
            // period 1, period 0 adds 10, period 1 moves to start 0, and period 2 adds 15.
            if (trackRefs.peek().periodIndex != i) {
                long duration = getPeriodDurationUs(i);
                if (duration != TIME_UNSET) {
                    offsetAccum += duration;
                }
            } else {
                Period period = getPeriod(i);
                ArrayList<AdaptationSet> grouped = groupTracks(period.adaptationSets, trackRefs);
                adjustedPeriods.add(new Period(period.id, period.startUs - offsetAccum, grouped, period.eventStreams));
            }
        }

        // Continuing that example, the new duration is 40 - 25 = 15, which is the length of the
        // one period kept; an unset duration stays unset.
        long newDuration = durationUs != TIME_UNSET ? durationUs - offsetAccum : TIME_UNSET;
        return new PeriodManifest(
                windowStartUs,
                newDuration,
                timeShiftBufferDepthUs,
                dynamic,
                minBufferTimeUs,
                minUpdatePeriodUs,
                liveEdgeUs,
                publishTimeUs,
                manifestUtc,
                formatInfo,
                utcTiming,
                manifestUri,
                adjustedPeriods);
    }

    private static ArrayList<AdaptationSet> groupTracks(List<AdaptationSet> adaptationSets, LinkedList<TrackReference> trackRefs) {
        // The caller has already checked with peek that this first reference belongs to the
        // current period.
        TrackReference firstRef = trackRefs.poll();
        int periodIdx = firstRef.periodIndex;
        ArrayList<AdaptationSet> grouped = new ArrayList<>();

        TrackReference currentRef = firstRef;
        while (true) {
            int adaptIdx = currentRef.adaptationSetIndex;
            AdaptationSet sourceSet = adaptationSets.get(adaptIdx);
            List<Representation> representations = sourceSet.representations;

            ArrayList<Representation> selectedReps = new ArrayList<>();
            // Collects representations while the next reference has the same period and adaptation
            // set; references (0,0,1), (0,0,2), (0,1,0), (1,0,0) give set 0 with representations 1
            // and 2, then set 1 with representation 0. A duplicate reference adds the same
            // representation twice.
            do {
                selectedReps.add(representations.get(currentRef.representationIndex));
                currentRef = trackRefs.poll();
            } while (currentRef.periodIndex == periodIdx && currentRef.adaptationSetIndex == adaptIdx);

            // The new set keeps the source set's id, type, descriptors and properties, and holds
            // only the chosen representations.
            grouped.add(new AdaptationSet(sourceSet.id, sourceSet.type, selectedReps,
                    sourceSet.descriptors, sourceSet.essentialProperties, sourceSet.supplementalProperties));

            if (currentRef.periodIndex != periodIdx) {
                break;
            }
        }
        // Puts back the first reference of the next period, or the sentinel, so the caller's next
        // peek sees it; without this step that reference would be lost.
        trackRefs.addFirst(currentRef);

        return grouped;
    }

    public final Period getPeriod(int i) {
        return periods.get(i);
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    public final long getPeriodDurationUs(int i) {
        // The last period runs to the end of the overall duration, and any other period ends where
        // the next one starts; starts 0 and 10 with a duration of 40 give lengths of 10 and 30.
        if (i == periods.size() - 1) {
            if (durationUs == TIME_UNSET) {
                return TIME_UNSET;
            }
            return durationUs - periods.get(i).startUs;
        }
        return periods.get(i + 1).startUs - periods.get(i).startUs;
    }

    public final long getPeriodDurationMs(int i) {
        // An unset length is passed to IntArrays.usToMs as it is.
        return IntArrays.usToMs(getPeriodDurationUs(i));
    }
}
