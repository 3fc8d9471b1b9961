/*
 * Reads the hosts file line by line, skipping blank and comment-only lines. Each hostname on a
 * line, other than exactly "localhost" or one starting "ip6-", becomes a TagHolder holding that
 * name and the line's address. The result is true when any such entry exists, and the entries are
 * passed to EventReporter.reportPharming only when report is true. A file that cannot be read
 * yields false.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks the device's hosts file for entries that redirect names other than the local host's; when
 * asked, reports those found as a pharming event.
 */
public class PharmingChecker {
    private static final String HOSTS_FILE = "/system/etc/hosts";
    private final Context context;

    public PharmingChecker(Context context) {
        this.context = context;
    }

    public boolean check(boolean report) {
        List<TagHolder> suspicious = new ArrayList<TagHolder>();
        File hosts = new File(HOSTS_FILE);
        if (hosts.canRead()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(hosts))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Text after the first '#' is dropped, so "ADDR name1 name2 # note" keeps
                    // "ADDR name1 name2". Index 0 is the address, so the names start at index 1.
                    String entry = line.split("#", 2)[0].trim();
                    if (entry.isEmpty()) continue;
                    String[] parts = entry.split("\\s+");
                    for (int i = 1; i < parts.length; i++) {
                        // The match is exact, so "localhost.localdomain" is flagged while
                        // "ip6-localhost" is not.
                        if (!parts[i].equals("localhost") && !parts[i].startsWith("ip6-")) {
                            TagHolder item = new TagHolder();
                            item.setName(parts[i]);
                            item.setValues(Collections.singletonList(parts[0]));
                            suspicious.add(item);
                        }
                    }
                }
            } catch (IOException e) {
                // A read error returns false and reports nothing, even for entries collected
                // before the error.
                return false;
            }
        }
        if (!suspicious.isEmpty() && report) {
            new EventReporter(context).reportPharming(suspicious);
        }
        return !suspicious.isEmpty();
    }
}
