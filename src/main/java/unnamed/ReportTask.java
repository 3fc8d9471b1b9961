package unnamed;

import android.content.Context;

/**
 * The report sent once the SDK's tasks have finished: the daily-run event.
 */
public class ReportTask {
    private final Context context;

    public ReportTask(Context context) {
        this.context = context;
    }

    public void execute() {
        new EventReporter(context).reportDailyRun();
    }
}
